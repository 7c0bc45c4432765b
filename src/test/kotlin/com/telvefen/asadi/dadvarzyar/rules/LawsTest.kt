/*
 * Exercises the constitution browser against its bundled database: category levels with breadcrumb
 * chips, article cards that expand, bookmark and share, the bookmarks screen, search, and the
 * premium upsell. setUp drops the database singleton before each launch so every test reads the
 * database from its file. closeDatabase is also called mid-test to show that bookmarks are stored,
 * not held in memory. Screens are found as the nav host's primary navigation fragment. The
 * RecyclerView helpers see only rows attached as children, which is why waitForRows waits for both
 * the adapter count and the child count.
 */
package com.telvefen.asadi.dadvarzyar.rules

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.adapter.LawArticleAdapter
import app.adapter.ChipAdapter
import com.google.android.material.navigation.NavigationView
import com.telvefen.asadi.dadvarzyar.R
import com.telvefen.asadi.dadvarzyar.core.widgets.MySearchBox
import com.telvefen.asadi.dadvarzyar.payment.PremiumActivity
import com.telvefen.asadi.dadvarzyar.rules.db.ConstitutionDatabase
import com.telvefen.asadi.dadvarzyar.rules.presentation.fragments.ArticleCategoriesFragment
import com.telvefen.asadi.dadvarzyar.rules.presentation.fragments.ArticlesFragment
import com.telvefen.asadi.dadvarzyar.rules.presentation.fragments.BookmarkedArticlesFragment
import com.telvefen.asadi.dadvarzyar.rules.presentation.fragments.RulePremiumFragment
import com.telvefen.asadi.dadvarzyar.rules.presentation.fragments.SearchRuleFragment
import com.telvefen.asadi.dadvarzyar.start.AppHost
import com.telvefen.asadi.dadvarzyar.start.AppHost.State
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h960dp")
class LawsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var activity: Activity

    /**
     * Category titles from the seed, used both as breadcrumb chips and as row texts to click.
     */
    private val root = "قانون اساسی جمهوری اسلامی ایران"
    private val chapter3 = "فصل سوم: حقوق ملت"
    private val trial = "دادرسی و حقوق متهم"

    @Before
    fun setUp() {
        closeDatabase()
        activity = AppHost.launch(State.RETURNING)
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** The app's process ends: the database is closed and opened again from its file on the next start. */
    private fun closeDatabase() {
        // Reflection reaches the private static instance field. Closing the stored database and
        // setting the field to null makes the next access open a new instance from the file.
        val field = ConstitutionDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (field.get(null) as ConstitutionDatabase?)?.close()
        field.set(null, null)
    }

    private val navHost get() =
        (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
    private val nav: NavController get() = navHost.navController
    /**
     * The destination the NavHostFragment currently shows, or null before any destination is
     * shown.
     */
    private val shown: Fragment? get() = navHost.childFragmentManager.primaryNavigationFragment

    private fun openDrawerItem(id: Int) {
        activity.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(id, 0)
        // Waits only until some screen has a view, not for a particular type; callers follow with
        // await for that.
        AppHost.waitFor { shown?.view != null }
    }

    /**
     * Asserts that the shown screen is of type F and has a view, then returns it. The reified type
     * lets the is-check run at runtime.
     */
    private inline fun <reified F : Fragment> await(): F {
        assertTrue(AppHost.waitFor { shown is F && shown!!.view != null })
        return shown as F
    }

    private fun Fragment.list(id: Int) = requireView().findViewById<RecyclerView>(id)

    /**
     * Only attached children, not every adapter item.
     */
    private fun RecyclerView.rows(): List<View> = (0 until childCount).map { getChildAt(it) }

    /**
     * With no id, the row itself must be the TextView; otherwise the child with that id is read.
     * Either way, a view of another type makes the cast fail.
     */
    private fun RecyclerView.texts(id: Int = View.NO_ID) =
        rows().map { (if (id == View.NO_ID) it else it.findViewById<View>(id)) as TextView }.map { it.text.toString() }

    /**
     * Both counts must match, so every item is laid out and rows() covers the whole list.
     */
    private fun RecyclerView.waitForRows(count: Int) = assertTrue(AppHost.waitFor { adapter?.itemCount == count && childCount == count })

    /**
     * indexOf gives -1 for a text that no row shows, and the lookup then throws.
     */
    private fun RecyclerView.clickRow(text: String, id: Int = View.NO_ID) = rows()[texts(id).indexOf(text)].performClick()

    /**
     * Null while the chip list has no ChipAdapter yet, so a waitFor comparing against it keeps
     * polling.
     */
    private fun chips(fragment: Fragment, id: Int) = (fragment.list(id).adapter as ChipAdapter?)?.items

    /**
     * The drawable resource id that Robolectric records the ImageView's drawable as created from.
     */
    private fun iconOf(view: ImageView) = shadowOf(view.drawable).createdFromResId

    private fun sharedText(): String {
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        return chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    @Test
    fun drawerLeadsThroughTheCategoriesToTheArticlesWithTheirPath() {
        openDrawerItem(R.id.laws_categories)
        val top = await<ArticleCategoriesFragment>()
        // The root level shows three categories and hides the breadcrumb list.
        top.list(R.id.firstList).waitForRows(3)
        assertEquals(View.GONE, top.list(R.id.secondList).visibility)

        top.list(R.id.firstList).clickRow(chapter3)
        val level2 = await<ArticleCategoriesFragment>()
        level2.list(R.id.firstList).waitForRows(3)
        // Below the root, the first row is always the all-categories row, followed by the
        // subcategories.
        assertEquals(
            listOf(app.getString(R.string.button_title_all_categories), "برابری و مصونیت‌ها", trial),
            level2.list(R.id.firstList).texts()
        )
        // The chips list the path from the root down to the current level.
        assertTrue(AppHost.waitFor { chips(level2, R.id.secondList) == listOf(root, chapter3) })

        level2.list(R.id.firstList).clickRow(trial)
        val articles = await<ArticlesFragment>()
        // The subcategory holds seven articles; the first subtitle names article thirty-two.
        articles.list(R.id.primaryList).waitForRows(7)
        assertEquals("اصل سی و دوم", articles.list(R.id.primaryList).texts(R.id.subtitleView).first())
        assertTrue(AppHost.waitFor { chips(articles, R.id.secondaryList) == listOf(root, chapter3, trial) })

        // the root chip pops back to the root level
        articles.list(R.id.secondaryList).rows().first().performClick()
        assertEquals(R.id.laws_categories, nav.currentDestination!!.id)
        // The root chip opens laws_categories with parentId 1, the id of the root level.
        assertEquals(1, nav.currentBackStackEntry!!.arguments!!.getInt("parentId"))
    }

    @Test
    fun theAllRowCollectsEveryArticleBelowItsLevel() {
        // Navigates straight to category 4, without the drawer.
        nav.navigate(R.id.laws_categories, bundleOf("parentId" to 4))
        val level = await<ArticleCategoriesFragment>()
        level.list(R.id.firstList).waitForRows(3)
        level.list(R.id.firstList).rows().first().performClick()

        val all = await<ArticlesFragment>()
        // The all row gathers 11 articles from every subcategory of level 4. Titles are read from
        // the adapter's currentList because not all 11 rows need be attached.
        assertTrue(AppHost.waitFor { all.list(R.id.primaryList).adapter?.itemCount == 11 })
        val adapter = all.list(R.id.primaryList).adapter as LawArticleAdapter
        val titles = adapter.currentList.map { it.article.title }
        assertEquals("اصل نوزدهم", titles.first())
        assertEquals("اصل سی و نهم", titles.last())
    }

    @Test
    fun articleCardsExpandBookmarkAndShare() {
        // Category 2 holds five articles, few enough that all five cards are attached.
        nav.navigate(R.id.laws_articles, bundleOf("parentId" to 2))
        val list = await<ArticlesFragment>().list(R.id.primaryList)
        list.waitForRows(5)
        val first = list.rows()[0]
        val second = list.rows()[1]
        assertTrue(first.findViewById<TextView>(R.id.titleView).text.startsWith("حکومت ایران جمهوری اسلامی است"))
        assertEquals(app.getString(R.string.laws_show_more), first.findViewById<TextView>(R.id.toggleButton).text)
        first.findViewById<View>(R.id.toggleButton).performClick()
        // Expanding lifts the title's line limit to Int.MAX_VALUE.
        assertEquals(Int.MAX_VALUE, first.findViewById<TextView>(R.id.titleView).maxLines)

        second.findViewById<View>(R.id.iconView).performClick()
        // The icon is looked up again from the list, because the card may be rebound once the
        // bookmark is stored.
        assertTrue(AppHost.waitFor { iconOf(list.rows()[1].findViewById(R.id.iconView)) == R.drawable.bookmark_filled })

        // back from another screen the cards are drawn anew: the expanded one stays expanded, not bookmarked
        nav.navigate(R.id.premium_action)
        await<RulePremiumFragment>()
        nav.popBackStack()
        val again = await<ArticlesFragment>().list(R.id.primaryList)
        again.waitForRows(5)
        assertEquals(R.drawable.bookmark_outline, iconOf(again.rows()[0].findViewById(R.id.iconView)))
        assertTrue(again.rows()[0].findViewById<ToggleButton>(R.id.toggleButton).isChecked)
        assertEquals(R.drawable.bookmark_filled, iconOf(again.rows()[1].findViewById(R.id.iconView)))
        // a card expanded with no change of the list since stays expanded too
        again.rows()[2].findViewById<View>(R.id.toggleButton).performClick()
        nav.navigate(R.id.premium_action)
        await<RulePremiumFragment>()
        nav.popBackStack()
        val redrawn = await<ArticlesFragment>().list(R.id.primaryList)
        redrawn.waitForRows(5)
        assertTrue(redrawn.rows()[2].findViewById<ToggleButton>(R.id.toggleButton).isChecked)
        assertEquals(R.drawable.bookmark_outline, iconOf(redrawn.rows()[2].findViewById(R.id.iconView)))

        again.rows()[1].findViewById<View>(R.id.thumbnailView).performClick()
        assertTrue(AppHost.waitFor { shadowOf(app).peekNextStartedActivity() != null })
        // The shared text has the article's title and body, then its breadcrumb path in brackets,
        // then the store page link built from the package name.
        val text = sharedText()
        assertTrue(text.startsWith("اصل چهارم\nکلیه قوانین و مقررات مدنی"))
        assertTrue(text.contains("\n[$root > فصل اول: اصول کلی]"))
        assertTrue(text.contains("https://play.google.com/store/apps/details?id=${app.packageName}"))
    }

    @Test
    fun bookmarksSurviveReopeningTheAppAndCanBeRemoved() {
        // Category 6 holds seven articles; the fifth card's icon must switch to filled once its
        // bookmark is stored.
        nav.navigate(R.id.laws_articles, bundleOf("parentId" to 6))
        val list = await<ArticlesFragment>().list(R.id.primaryList)
        list.waitForRows(7)
        list.rows()[4].findViewById<View>(R.id.iconView).performClick()
        assertTrue(AppHost.waitFor { iconOf(list.rows()[4].findViewById(R.id.iconView)) == R.drawable.bookmark_filled })

        // Dropping the singleton and relaunching means the bookmark must be read back from the
        // file.
        closeDatabase()
        activity = AppHost.launch(State.RETURNING)
        openDrawerItem(R.id.laws_bookmarks)
        // The bookmarks screen's root view is the RecyclerView itself.
        val bookmarks = await<BookmarkedArticlesFragment>().requireView() as RecyclerView
        bookmarks.waitForRows(1)
        assertEquals(listOf("اصل سی و هفتم"), bookmarks.texts(R.id.subtitleView))

        // Removing the bookmark from this screen drops its row, leaving none.
        bookmarks.rows()[0].findViewById<View>(R.id.iconView).performClick()
        bookmarks.waitForRows(0)
    }

    /**
     * Search is reached from the categories screen's options menu, so that screen is opened first.
     */
    private fun openSearch(): SearchRuleFragment {
        openDrawerItem(R.id.laws_categories)
        await<ArticleCategoriesFragment>()
        shadowOf(activity).clickMenuItem(R.id.search_menu_item)
        return await()
    }

    /**
     * Setting the search box's edit text is how the tests type a query.
     */
    private fun SearchRuleFragment.type(text: String) =
        requireView().findViewById<MySearchBox>(R.id.searchBox).editText!!.setText(text)

    @Test
    fun searchTakesPersianAndArabicDigitsAndShowsEachResultsPathWithTheQueryMarked() {
        val search = openSearch()
        val results = search.list(R.id.primaryList)
        // A query in Persian digits must match the Latin digits 98 in the article text. Exactly
        // one background span marks the match, and it covers just those two characters.
        search.type("۹۸")
        results.waitForRows(1)
        val row = results.rows()[0]
        assertEquals("اصل اول", row.findViewById<TextView>(R.id.titleView).text.toString())
        // Each result shows its category path from the root, joined by " > ".
        assertEquals("$root > فصل اول: اصول کلی", row.findViewById<TextView>(R.id.headerView).text.toString())
        val content = row.findViewById<TextView>(R.id.subtitleView).text as Spanned
        val mark = content.getSpans(0, content.length, BackgroundColorSpan::class.java).single()
        assertEquals("98", content.subSequence(content.getSpanStart(mark), content.getSpanEnd(mark)).toString())

        // Arabic-Indic digits are accepted too; the single result is article thirty-two.
        search.type("٢٤")
        assertTrue(AppHost.waitFor { results.childCount == 1 && results.texts(R.id.titleView) == listOf("اصل سی و دوم") })
    }

    @Test
    fun searchLoadsTwelveResultsAPageAndBookmarksInPlace() {
        val search = openSearch()
        val results = search.list(R.id.primaryList)
        search.type("است")
        // The first page of results holds 12 rows.
        assertTrue(AppHost.waitFor { results.adapter?.itemCount == 12 })

        // the user scrolls to the end of the list: the frames of the scroll run until it settles
        results.smoothScrollToPosition(11)
        // Each waitFor check advances the main looper by one 16 ms frame, so the smooth scroll
        // moves on. Reaching the end loads the rest, for 14 in all.
        assertTrue(AppHost.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); results.adapter?.itemCount == 14 })

        results.scrollToPosition(0)
        assertTrue(AppHost.waitFor { results.findViewHolderForAdapterPosition(0) != null })
        // A lambda, so each call looks up the current holder; a rebind may put a new view at
        // position 0.
        val icon = { results.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.iconView) }
        assertEquals(R.drawable.bookmark_outline, iconOf(icon()))
        icon().performClick()
        assertTrue(AppHost.waitFor { iconOf(icon()) == R.drawable.bookmark_filled })
    }

    @Test
    fun voiceSearchWithoutARecogniserOpensTheGoogleAppPage() {
        val search = openSearch()
        val url = app.getString(R.string.url_google_app)
        // With checkActivities on, Robolectric throws when an intent resolves to no activity. The
        // resolver added below lets only the Google app page open, and no speech recogniser is
        // registered.
        shadowOf(app).checkActivities(true)
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse(url)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } }
        )
        // The text input's end icon is the voice search button.
        search.requireView().findViewById<View>(R.id.text_input_end_icon).performClick()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(url, opened.dataString)
    }

    @Test
    fun premiumItemOfTheArticlesOpensTheUpsellWhoseButtonOpensPremium() {
        // Category 3's articles screen carries the premium menu item.
        nav.navigate(R.id.laws_articles, bundleOf("parentId" to 3))
        await<ArticlesFragment>()
        shadowOf(activity).clickMenuItem(R.id.premium_menu_item)
        val upsell = await<RulePremiumFragment>()

        upsell.requireView().findViewById<View>(R.id.actionButton).performClick()
        // Starting PremiumActivity also leaves the upsell: the nav controller is back on
        // laws_articles.
        assertEquals(PremiumActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(R.id.laws_articles, nav.currentDestination!!.id)
    }
}
