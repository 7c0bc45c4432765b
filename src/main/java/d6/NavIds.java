/*
 * Gathers the navigation ids used by the judgment screens as int constants. They cover the moves
 * from the loader to categories or bookmarks, categories to list, list to detail or premium, and
 * bookmarks to detail.
 */
package d6;

import com.telvefen.asadi.dadvarzyar.R;

public final class NavIds {
    public static final int bookmarkedJudgmentsToDetail = R.id.bookmarked_judgments_to_detail;

    public static final int judgmentCategories = R.id.judgment_categories;

    public static final int judgmentCategoriesToList = R.id.judgment_categories_to_list;

    public static final int judgmentListToDetail = R.id.judgment_list_to_detail;

    public static final int judgmentListToPremium = R.id.judgment_list_to_premium;

    public static final int judgmentLoaderToBookmarks = R.id.judgment_loader_to_bookmarks;

    public static final int judgmentLoaderToCategories = R.id.judgment_loader_to_categories;
}
