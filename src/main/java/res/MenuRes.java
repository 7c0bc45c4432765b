/*
 * Two menu resource ids, to be inflated with MenuInflater.inflate(id, menu).
 */
package res;

import com.telvefen.asadi.dadvarzyar.R;

public final class MenuRes {
    public static final int articlesMenu = R.menu.articles_menu;

    public static final int categoriesMenu = R.menu.categories_menu;
}
