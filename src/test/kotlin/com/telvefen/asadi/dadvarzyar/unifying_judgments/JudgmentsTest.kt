/*
 * Covers the unifying-judgment screens and their repository. The screens include categories and
 * bookmarks from the drawer, a category's list with search, the voice-search fallback, sharing and
 * bookmarking from list and detail, and the trial limit before the premium screen. Most tests
 * start with openCivilList, which launches the app as a returning user and walks from the drawer
 * to the civil category's list of three judgments. tearDown stops Koin and drops the database
 * singleton, so the next test opens the database from its file. closeDatabase is also called
 * mid-test when the app is restarted.
 */
package com.telvefen.asadi.dadvarzyar.unifying_judgments

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import androidx.paging.DataSource
import androidx.recyclerview.widget.RecyclerView
import androidx.room.paging.LimitOffsetDataSource
import app.data.JudgmentRepository
import app.data.TheoryPreview
import app.util.LicenseType
import com.google.android.material.navigation.NavigationView
import com.telvefen.asadi.dadvarzyar.R
import com.telvefen.asadi.dadvarzyar.core.widgets.MySearchBox
import com.telvefen.asadi.dadvarzyar.payment.PremiumActivity
import com.telvefen.asadi.dadvarzyar.start.AppHost
import com.telvefen.asadi.dadvarzyar.start.AppHost.State
import com.telvefen.asadi.dadvarzyar.unifying_judgments.db.UnifyingJudgmentDatabase
import com.telvefen.asadi.dadvarzyar.unifying_judgments.presentation.fragments.BookmarkedJudgmentsFragment
import com.telvefen.asadi.dadvarzyar.unifying_judgments.presentation.fragments.JudgmentCategoriesFragment
import com.telvefen.asadi.dadvarzyar.unifying_judgments.presentation.fragments.JudgmentDetailFragment
import com.telvefen.asadi.dadvarzyar.unifying_judgments.presentation.fragments.JudgmentListFragment
import com.telvefen.asadi.dadvarzyar.unifying_judgments.presentation.fragments.JudgmentPremiumFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.Callable
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h960dp")
class JudgmentsTest {
    /**
     * Title of the first category on the categories screen; its row is the one openCivilList taps.
     */
    private val civil = "آرای وحدت رویه حقوقی"
    private val civilTitles = listOf( // the seed's judgments of the civil category, newest first
        "خسارت تأخیر تأدیه وجه چک از تاریخ سررسید",
        "صلاحیت دادگاه محل وقوع مال غیرمنقول در دعوای خلع ید",
        "محاسبه مهریه وجه رایج بر اساس شاخص تورم در زمان مطالبه"
    )
    private lateinit var activity: Activity

    @After
    fun tearDown() {
        stopKoin()
        closeDatabase()
    }

    /** Closes the database as the end of the app's process does: the next use opens its file again. */
    private fun closeDatabase() = UnifyingJudgmentDatabase::class.java.getDeclaredField("instance").run {
        isAccessible = true
        (get(null) as UnifyingJudgmentDatabase?)?.close()
        set(null, null)
    }

    /**
     * Throws when the nav host or its primary navigation fragment is missing.
     */
    private fun shown(): Fragment = (activity as FragmentActivity).supportFragmentManager
        .findFragmentById(R.id.my_nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    private inline fun <reified F : Fragment> waitForScreen(): F {
        // The safe cast makes a screen of another type count as not yet shown.
        assertTrue(AppHost.waitFor { (shown() as? F)?.view != null })
        return shown() as F
    }

    private fun fromDrawer(item: Int) =
        activity.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(item, 0)

    /**
     * Some screens' root view is the RecyclerView itself; others hold it under the recyclerView
     * id.
     */
    private fun list(screen: Fragment): RecyclerView =
        screen.requireView() as? RecyclerView ?: screen.requireView().findViewById(R.id.recyclerView)

    /**
     * Only attached children, not every adapter item.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    private fun titles(list: RecyclerView, id: Int) = rows(list).map { it.findViewById<TextView>(id).text.toString() }

    /**
     * first throws when no attached row shows that title.
     */
    private fun row(list: RecyclerView, title: String) = rows(list).first { it.findViewById<TextView>(R.id.title).text == title }

    /**
     * False when the view has no drawable at all.
     */
    private fun shows(button: ImageView, drawable: Int) =
        button.drawable?.let { shadowOf(it).createdFromResId } == drawable

    private fun sharedText(): String {
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        return chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    /** From the drawer to the list of the civil category's judgments. */
    private fun openCivilList(): JudgmentListFragment {
        activity = AppHost.launch(State.RETURNING)
        fromDrawer(R.id.judgment_categories_loader)
        val categories = list(waitForScreen<JudgmentCategoriesFragment>())
        // Both categories must be listed before the first row, the civil one, is tapped.
        assertTrue(AppHost.waitFor { titles(categories, R.id.tv_title) == listOf(civil, "آرای وحدت رویه کیفری") })
        rows(categories).first().performClick()
        val screen = waitForScreen<JudgmentListFragment>()
        // The list must show exactly the three civil judgments, newest first.
        assertTrue(AppHost.waitFor { titles(list(screen), R.id.title) == civilTitles })
        return screen
    }

    /**
     * Taps the row's details button, not the row itself.
     */
    private fun openDetails(screen: JudgmentListFragment, title: String) =
        row(list(screen), title).findViewById<View>(R.id.details).performClick()

    @Test
    fun drawerRowsOpenCategoriesAndBookmarksAndBackLeavesTheLoader() {
        activity = AppHost.launch(State.RETURNING)
        val nav = activity.findNavController(R.id.my_nav_host_fragment)
        fromDrawer(R.id.judgment_categories_loader)
        waitForScreen<JudgmentCategoriesFragment>()

        activity.onBackPressed()
        // Back from the categories screen must land on home.
        assertTrue(AppHost.waitFor { nav.currentDestination?.id == R.id.fragment_home })
        // The condition never holds, so this waits the full 300 ms. Home must still be current
        // afterwards, showing that nothing navigated back to the loader.
        AppHost.waitFor(timeoutMillis = 300) { false }
        assertEquals(R.id.fragment_home, nav.currentDestination?.id)

        fromDrawer(R.id.judgment_bookmarks_loader)
        waitForScreen<BookmarkedJudgmentsFragment>()
        activity.onBackPressed()
        assertTrue(AppHost.waitFor { nav.currentDestination?.id == R.id.fragment_home })
    }

    @Test
    fun categoryListsItsJudgmentsAndTypedSearchNarrowsThem() {
        val screen = openCivilList()
        val field = screen.requireView().findViewById<MySearchBox>(R.id.searchBox).editText!!

        // A word from one title narrows the three judgments to that one.
        field.setText("مهریه")
        assertTrue(AppHost.waitFor { titles(list(screen), R.id.title) == listOf(civilTitles[2]) })
        field.setText("خسارت بیمه") // in no title of this category
        assertTrue(AppHost.waitFor { list(screen).childCount == 0 })
        // Clearing the query restores all three.
        field.setText("")
        assertTrue(AppHost.waitFor { titles(list(screen), R.id.title) == civilTitles })
    }

    @Test
    fun withoutASpeechRecogniserVoiceSearchOpensTheGoogleApp() {
        val screen = openCivilList()
        val url = activity.getString(R.string.url_google_app)
        val store = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "store"; name = "Store" } }
        // Registers an activity for the Google app page, then makes Robolectric refuse intents
        // that resolve to nothing. Only that page can therefore be opened.
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)), store)
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)

        screen.requireView().findViewById<View>(R.id.text_input_end_icon).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(url, opened.dataString)
    }

    @Test
    fun listSharesAJudgmentAndBookmarksItIntoTheBookmarks() {
        val screen = openCivilList()
        row(list(screen), civilTitles[1]).findViewById<View>(R.id.share).performClick()
        // The share text starts with the title, then the judgment_share string in brackets.
        assertTrue(sharedText().startsWith(civilTitles[1] + "\n[" + activity.getString(R.string.judgment_share) + "]"))

        row(list(screen), civilTitles[1]).findViewById<View>(R.id.bookmark).performClick()
        // the user moves on once the list shows the stored bookmark
        assertTrue(AppHost.waitFor { shows(row(list(screen), civilTitles[1]).findViewById(R.id.bookmark), R.drawable.ic_bookmark) })
        fromDrawer(R.id.judgment_bookmarks_loader)
        val bookmarks = list(waitForScreen<BookmarkedJudgmentsFragment>())
        // The bookmarks screen lists only this judgment.
        assertTrue(AppHost.waitFor { titles(bookmarks, R.id.title) == listOf(civilTitles[1]) })
    }

    @Test
    fun detailShowsTheJudgmentTogglesItsBookmarkKeptAfterReopeningAndShares() {
        val screen = openCivilList()
        openDetails(screen, civilTitles[2])
        val detail = waitForScreen<JudgmentDetailFragment>()
        val content = "هیئت عمومی دیوان عالی کشور: نظر به اینکه به موجب تبصره الحاقی به ماده ۱۰۸۲ قانون مدنی"
        // The first text read from the detail view must be the title, and the second must start
        // with the body.
        assertTrue(AppHost.waitFor { AppHost.texts(detail.requireView()).take(1) == listOf(civilTitles[2]) })
        assertTrue(AppHost.texts(detail.requireView())[1].startsWith(content))

        detail.requireView().findViewById<View>(R.id.share_button).performClick()
        val shared = sharedText()
        assertTrue(shared.startsWith(civilTitles[2] + "\n" + content))
        // The body is cut before sharing: an ellipsis ends it, followed by the judgment_share
        // string in brackets.
        assertTrue(shared.contains("...\n[" + activity.getString(R.string.judgment_share) + "]"))

        val button = detail.requireView().findViewById<ImageButton>(R.id.bookmark_button)
        // The outline icon means not bookmarked yet.
        assertTrue(shows(button, R.drawable.ic_bookmark_border))
        button.performClick()
        assertTrue(AppHost.waitFor { shows(button, R.drawable.ic_bookmark) })
        closeDatabase() // the app is closed and opened again
        activity = AppHost.launch(State.RETURNING)
        fromDrawer(R.id.judgment_bookmarks_loader)
        val bookmarks = list(waitForScreen<BookmarkedJudgmentsFragment>())
        assertTrue(AppHost.waitFor { titles(bookmarks, R.id.title) == listOf(civilTitles[2]) })

        rows(bookmarks).first().findViewById<View>(R.id.details).performClick() // from the bookmarks: no trial spent
        val reopened = waitForScreen<JudgmentDetailFragment>()
        assertTrue(AppHost.waitFor { AppHost.texts(reopened.requireView()).firstOrNull() == civilTitles[2] })
        val reopenedButton = reopened.requireView().findViewById<ImageButton>(R.id.bookmark_button)
        reopenedButton.performClick()
        // The bookmark is removed from the reopened detail, so back must then show the bookmarks
        // list empty.
        assertTrue(AppHost.waitFor { shows(reopenedButton, R.drawable.ic_bookmark_border) })
        activity.onBackPressed()
        assertTrue(AppHost.waitFor { (shown() as? BookmarkedJudgmentsFragment)?.view != null && list(shown()).childCount == 0 })
    }

    @Test
    fun freeUserReadsWhileTheoryTrialsRemainThenGetsThePremiumScreen() {
        val screen = openCivilList()
        // Each pass spends one trial: open details, go back, then wait until the same list
        // instance is shown again with its three rows.
        repeat(LicenseType.THEORIES.defaultTrialTryCount) {
            openDetails(screen, civilTitles[0])
            waitForScreen<JudgmentDetailFragment>()
            activity.onBackPressed()
            assertTrue(AppHost.waitFor { shown() === screen && screen.view != null && list(screen).childCount == 3 })
        }
        // Once the trials are used up, the details button leads to the premium screen instead of
        // the detail.
        openDetails(screen, civilTitles[0])
        val premium = waitForScreen<JudgmentPremiumFragment>()

        premium.requireView().findViewById<View>(R.id.actionButton).performClick()
        assertEquals(PremiumActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // After the button starts PremiumActivity, the premium screen gives way to the same list
        // instance.
        assertTrue(AppHost.waitFor { shown() === screen })
    }

    @Test
    fun repositoryReadsTheSeedByCategorySearchesTitlesInTheCategoryAndKeepsBookmarks() {
        AppHost.prepare(State.RETURNING)
        Robolectric.buildActivity(com.telvefen.asadi.dadvarzyar.app.MainActivity::class.java).setup()
        // After returning-user state is prepared and MainActivity is built, the repository is
        // taken from Koin's global context.
        val repository = GlobalContext.get().get<JudgmentRepository>()
        // Creates the data source, casts it to Room's LimitOffsetDataSource, and loads rows 0 to
        // 19 on a separate thread. Robolectric runs the test on the main thread, where Room by
        // default refuses queries. 20 is more than any category's three judgments.
        fun DataSource.Factory<Int, TheoryPreview>.titles(): List<String> {
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            val source = create() as LimitOffsetDataSource<TheoryPreview>
            return Executors.newSingleThreadExecutor().submit(Callable { source.loadRange(0, 20) }).get().map { it.title }
        }

        // Category 1 yields the three civil titles in newest-first order.
        assertEquals(civilTitles, repository.getTheoryPreviewsByCategory(1).titles())
        // Search is limited to the category: the word matches one civil title and nothing in
        // category 2.
        assertEquals(listOf(civilTitles[0]), repository.searchTheories(1, "چک").titles())
        assertEquals(emptyList<String>(), repository.searchTheories(2, "چک").titles())
        assertEquals(emptyList<String>(), repository.getBookmarkedTheoryPreviews().titles())

        // Judgment 4 is bookmarked and then un-bookmarked, and the bookmark list follows each
        // change.
        runBlocking { repository.setBookmark(4, true) }
        assertEquals(listOf("قابل گذشت بودن خیانت در امانت کمتر از نصاب قانونی"),
            repository.getBookmarkedTheoryPreviews().titles())
        runBlocking { repository.setBookmark(4, false) }
        assertEquals(emptyList<String>(), repository.getBookmarkedTheoryPreviews().titles())
    }
}
