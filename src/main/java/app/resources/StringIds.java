/*
 * Exposes one fixed integer resource ID as a public compile-time constant.
 */
package app.resources;

public final class StringIds {
    public static final int resourceId = 2131951622;
}
