/*
 * Drives the question and article screens end to end under Robolectric. Each test opens a screen
 * from the navigation drawer through open, reads and taps RecyclerView rows through row and
 * rowTitle, and checks what was launched through sharedText. The stub server starts with four
 * posts of each kind, as the retry test shows. Every count in the tests is therefore the posts a
 * test publishes plus those four. tearDown stops whichever server the field holds last, and stops
 * Koin so the next launch can start it again.
 */
package com.telvefen.asadi.dadvarzyar.posts

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.telvefen.asadi.dadvarzyar.R
import com.telvefen.asadi.dadvarzyar.start.AppHost
import com.telvefen.asadi.dadvarzyar.start.AppHost.State
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h960dp")
class PostsTest {
    /**
     * Nullable and reassignable so the retry test can stop this server and put a new one in its
     * place; tearDown then stops the replacement rather than the first one.
     */
    private var server: StubServer? = StubServer().start()
    private lateinit var activity: FragmentActivity

    @After
    fun tearDown() {
        server?.stop()
        stopKoin()
    }

    /**
     * Launches the app as a returning user and selects a drawer item by its menu id. It then
     * returns the fragment the nav host shows afterwards.
     */
    private fun open(drawerRow: Int): Fragment {
        activity = AppHost.launch(State.RETURNING) as FragmentActivity
        activity.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(drawerRow, 0)
        return shown()
    }

    /**
     * The condition holds at once, so the call is made only for whatever waiting waitFor does
     * before the nav host's child fragments are read. The last child fragment is taken as the
     * screen just shown.
     */
    private fun shown(): Fragment {
        AppHost.waitFor { true }
        val host = activity.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.fragments.last()
    }

    private fun list(fragment: Fragment, id: Int) = fragment.requireView().findViewById<RecyclerView>(id)

    /**
     * Scrolls first because only a laid-out row has a view holder. It then waits until the holder
     * for that position exists and returns its item view.
     */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        AppHost.waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun rowTitle(list: RecyclerView, position: Int) = row(list, position).findViewById<TextView>(R.id.title).text.toString()

    /**
     * Consumes the next activity started from the application, asserts that it is a chooser, and
     * returns the EXTRA_TEXT of the intent the chooser wraps.
     */
    private fun sharedText(): String {
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        return chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    @Test
    fun questionsArePagedFromTheServerSharedAndOpenTheirAnswerPage() {
        // Eight questions with rising timestamps. With the server's four, the list must reach 12
        // rows, newest first: question 8 is row 0 and the seeded question is row 11.
        val posts = server!!.posts
        (1..8).forEach { posts.publishQuestion("پرسش شماره $it", "متن پرسش $it", "پاسخ $it", "2025-02-0$it 10:00:00") }
        val fragment = open(R.id.question_list)
        val list = list(fragment, R.id.recycler)

        assertTrue(AppHost.waitFor { list.adapter!!.itemCount == 12 })
        assertEquals("پرسش شماره 8", rowTitle(list, 0))
        assertEquals("مهریه عندالمطالبه چه زمانی قابل مطالبه است؟", rowTitle(list, 11))

        // a tap on a row while the list is redrawn (the row has no position yet) is let go
        val redrawn = row(list, 11)
        // After notifyDataSetChanged the old holder has no adapter position until the next layout,
        // so both taps below must be ignored. peekNextStartedActivity staying null shows that
        // nothing was launched.
        list.adapter!!.notifyDataSetChanged()
        redrawn.performClick()
        redrawn.findViewById<View>(R.id.share).performClick()
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())

        row(list, 11).findViewById<View>(R.id.share).performClick()
        // Only the text before the first blank line is compared: the question, a newline and the
        // URL of its answer page.
        assertEquals("مهریه عندالمطالبه چه زمانی قابل مطالبه است؟\n${posts.answerUrl(1)}", sharedText().substringBefore("\n\n"))

        // A freshly looked-up row does navigate, to question_answer. Its WebView loads the same
        // answer URL that the share text carried.
        row(list, 11).performClick()
        val answer = shown()
        val webView = answer.requireView().findViewById<WebView>(R.id.web_view)
        assertEquals(posts.answerUrl(1), shadowOf(webView).lastLoadedUrl)
        assertEquals(R.id.question_answer, NavHostFragment.findNavController(answer).currentDestination!!.id)
    }

    @Test
    fun askDialogOpensTheAskPageInACustomTab() {
        val fragment = open(R.id.question_list)
        val fab = fragment.requireView().findViewById<View>(R.id.fab_ask_question)
        // The fab is clicked only once it is visible, which need not be the case as soon as the
        // screen opens.
        assertTrue(AppHost.waitFor { fab.visibility == View.VISIBLE })
        fab.performClick()
        AppHost.waitFor { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        var intent: Intent? = null
        // also copies the started intent out of the condition, because nextStartedActivity
        // consumes it and it cannot be read a second time.
        assertTrue(AppHost.waitFor { shadowOf(activity).nextStartedActivity?.also { intent = it } != null })
        assertEquals(Intent.ACTION_VIEW, intent!!.action)
        assertEquals(activity.getString(R.string.question_ask_url), intent!!.dataString)
    }

    @Test
    fun articlesArePaged15AtATimeAndShared() {
        (1..14).forEach { server!!.posts.publishArticle("مقاله شماره $it", "<p>متن $it</p>") }
        val list = list(open(R.id.article_list), R.id.recycler_view)

        // 14 published articles plus the server's four gives 18 rows. That is more than the 15 per
        // page in the test's name, so reaching the count shows a later page was loaded.
        assertTrue(AppHost.waitFor { list.adapter!!.itemCount == 18 })
        // rowTitle scrolls to each position, so reading all 18 titles also lays out every row
        // once.
        val titles = (0 until 18).map { rowTitle(list, it) }
        assertEquals((14 downTo 1).map { "مقاله شماره $it" }, titles.take(14))
        // The seeded article is the oldest, so it sits last, below the 14 published ones in
        // reverse order.
        assertEquals("شرایط صحت قرارداد در قانون مدنی", titles.last())

        val redrawn = row(list, 17) // tapped while the list is redrawn: let go
        list.adapter!!.notifyDataSetChanged()
        redrawn.performClick()
        redrawn.findViewById<View>(R.id.share).performClick()
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())

        row(list, 17).findViewById<View>(R.id.share).performClick()
        // An article's share text is its title followed by the in-app reading hint in brackets,
        // with no URL.
        assertEquals(
            "شرایط صحت قرارداد در قانون مدنی\n[${activity.getString(R.string.share_info_see_article_in_app)}]",
            sharedText().substringBefore("\n\n")
        )
    }

    @Test
    fun articleShowsItsBodyWithLineBreaksInWhite() {
        val list = list(open(R.id.article_list), R.id.recycler_view)
        // Only the server's four articles are listed here, and row 3 is the last of them.
        assertTrue(AppHost.waitFor { list.adapter!!.itemCount == 4 })
        row(list, 3).performClick()
        val content = shown().requireView().findViewById<TextView>(R.id.article_content)
        assertTrue(AppHost.waitFor { content.text.isNotEmpty() })

        val text = content.text as Spanned
        assertTrue(text.toString(), text.contains("۱. قصد طرفین و رضای آنها\n۲. اهلیت طرفین"))
        val colors = text.getSpans(0, text.length, ForegroundColorSpan::class.java).map { it.foregroundColor }
        // distinct() equal to a list of WHITE needs at least one span, and every span white.
        assertEquals(listOf(Color.WHITE), colors.distinct())

        val article = shown()
        val controller = (activity.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment).navController
        // Each chip must navigate to a destination that has the given local deep link. Popping the
        // back stack returns to the article before the next chip is tried.
        for ((chip, destination) in listOf(R.id.chip_consultancy to "local://consultancy",
                R.id.chip_request_attorney to "local://request_attorney", R.id.chip_legal_services to "local://legal_services")) {
            article.requireView().findViewById<View>(chip).performClick()
            AppHost.waitFor { true }
            assertTrue(destination, controller.currentDestination!!.hasDeepLink(android.net.Uri.parse(destination)))
            controller.popBackStack()
            AppHost.waitFor { true }
        }
    }

    @Test
    fun listsShowTheErrorAndRetryLoadsOnceTheServerIsBack() {
        // Runs once for each list, paired with its RecyclerView id. The first pass stops the
        // field's initial server; the second pass stops the one the first pass started.
        for ((drawerRow, listId) in listOf(R.id.question_list to R.id.recycler, R.id.article_list to R.id.recycler_view)) {
            server?.stop()
            val list = list(open(drawerRow), listId)
            var retry: View? = null
            // The snackbar's action is the retry button; also keeps a reference to it for the
            // click below.
            assertTrue(AppHost.waitFor { activity.findViewById<View>(com.google.android.material.R.id.snackbar_action)?.also { retry = it } != null })
            assertEquals(0, list.adapter!!.itemCount)

            // A new server carries the four seeded posts again. The retry must load them into the
            // same list without reopening the screen.
            server = StubServer().start()
            retry!!.performClick()
            assertTrue(AppHost.waitFor { list.adapter!!.itemCount == 4 })
        }
    }
}
