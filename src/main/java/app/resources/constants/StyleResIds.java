/*
 * Four style resource ids set in a static initializer; being non-constant, they cannot serve as
 * switch case labels.
 */
package app.resources.constants;

public final class StyleResIds {

    public static final int titleStyle;

    public static final int bodyStyle;

    public static final int captionStyle;

    public static final int buttonStyle;

    static {
        titleStyle = 2132017563;
        bodyStyle = 2132017564;
        captionStyle = 2132017753;
        buttonStyle = 2132017785;
    }
}
