/*
 * Four layout ids under camelCase names that differ from the files; for example, premiumFragment
 * is fragment_rule_premium.
 */
package res;

import com.telvefen.asadi.dadvarzyar.R;

public final class LayoutRes {
    public static final int articlesFragment = R.layout.fragment_articles;

    public static final int bookmarkedFragment = R.layout.fragment_bookmarked_articles;

    public static final int categoriesFragment = R.layout.fragment_article_categories;

    public static final int premiumFragment = R.layout.fragment_rule_premium;
}
