/*
 * Holds a single resource identifier as a literal compile-time constant.
 */
package app.resources;

public final class StyleIds {
    public static final int resourceId = 2132017786;
}
