/*
 * Gives short names to the fab_fragment and image_text layout resources.
 */
package resources;

import com.telvefen.asadi.dadvarzyar.R;

public final class LayoutIds {
    public static final int fabFragment = R.layout.fab_fragment;

    public static final int imageText = R.layout.image_text;
}
