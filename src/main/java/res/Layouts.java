/*
 * Four layout ids under their R.layout names; item_dropdown is the same id that
 * LayoutIds.item_dropdown holds.
 */
package res;

import com.telvefen.asadi.dadvarzyar.R;

public final class Layouts {
    public static final int dropdown_form = R.layout.dropdown_form;

    public static final int item_dropdown = R.layout.item_dropdown;

    public static final int profile_form = R.layout.profile_form;

    public static final int recycler_frame = R.layout.recycler_frame;
}
