/*
 * Layout resource ids assigned at class initialization rather than as inline constants.
 */
package app.resources.constants;

public final class LayoutResIds {

    public static final int primaryLayout;

    public static final int secondaryLayout;

    static {
        primaryLayout = 2131558461;
        secondaryLayout = 2131558518;
    }
}
