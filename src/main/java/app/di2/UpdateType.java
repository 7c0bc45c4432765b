/*
 * Names two update kinds, SOFT_UPDATE and PUBLIC, with no behaviour of their own.
 */
package app.di2;

public enum UpdateType {
    SOFT_UPDATE, PUBLIC
}
