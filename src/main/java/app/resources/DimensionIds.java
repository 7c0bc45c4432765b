/*
 * Groups four literal integer resource identifiers with a fifth that is read from the generated
 * drawable resource class instead.
 */
package app.resources;

public final class DimensionIds {
    public static final int firstId = 2131230888;

    public static final int secondId = 2131230889;

    public static final int thirdId = 2131230922;

    public static final int fourthId = 2131230940;

    public static final int markerIcon = com.telvefen.asadi.dadvarzyar.R.drawable.ic_marker;
}
