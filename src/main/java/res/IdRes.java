/*
 * Three ids under camelCase names; for example, premiumAction holds R.id.premium_action.
 */
package res;

import com.telvefen.asadi.dadvarzyar.R;

public final class IdRes {
    public static final int premiumAction = R.id.premium_action;

    public static final int premiumMenuItem = R.id.premium_menu_item;

    public static final int searchMenuItem = R.id.search_menu_item;
}
