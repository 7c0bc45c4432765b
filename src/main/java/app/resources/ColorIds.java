/*
 * Holds one resource identifier as a compile-time constant for use elsewhere.
 */
package app.resources;

public final class ColorIds {
    public static final int resourceId = 2131689472;
}
