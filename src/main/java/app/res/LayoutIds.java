/*
 * Gives the category row layout and the theory preview row layout plain names.
 */
package app.res;

import com.telvefen.asadi.dadvarzyar.R;

public final class LayoutIds {
    public static final int categoryItem = R.layout.category_item;

    public static final int theoryPreviewItem = R.layout.theory_preview_item;
}
