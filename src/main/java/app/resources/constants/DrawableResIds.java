/*
 * Drawable resource ids set in a static block, so they aren't compile-time constants.
 */
package app.resources.constants;

public final class DrawableResIds {

    public static final int primaryDrawable;

    public static final int secondaryDrawable;

    static {
        primaryDrawable = 2131230931;
        secondaryDrawable = 2131230947;
    }
}
