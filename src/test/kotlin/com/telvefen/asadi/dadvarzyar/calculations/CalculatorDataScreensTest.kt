/*
 * Drives the calculators that read the calculator database or the rates server through the real
 * activity under Robolectric. Each test launches the app as a returning user, reaches a screen by
 * a list click or by navigating to its destination, switches to a tab, fills fields and reads the
 * result dialog or on-screen text. The screens fill in only after loading, so every read is polled
 * through AppHost.waitFor rather than made at once. Tests that start no StubServer depend on the
 * connection failing and on the indexes already stored in the database. tearDown stops any server,
 * then closes and forgets the database, then stops Koin.
 */
package com.telvefen.asadi.dadvarzyar.calculations

import android.app.Activity
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.DatePicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.calculations.viewmodel.HolidaysViewModel
import app.calculations.viewmodel.MahrInCoinViewModel
import app.model.Status
import app.util.LicenseType
import com.google.android.material.textfield.TextInputLayout
import com.orhanobut.hawk.Hawk
import com.telvefen.asadi.dadvarzyar.R
import com.telvefen.asadi.dadvarzyar.calculations.presentation.fragments.HolidaysFragment
import com.telvefen.asadi.dadvarzyar.payment.PremiumActivity
import com.telvefen.asadi.dadvarzyar.start.AppHost
import com.telvefen.asadi.dadvarzyar.start.AppHost.State
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * Runs every test at a fixed 400 by 960 dp screen configuration.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h960dp")
class CalculatorDataScreensTest {
    /**
     * Null when a test runs without a server. The coin test stops its server itself and sets this
     * to null, so tearDown does not stop it a second time.
     */
    private var server: StubServer? = null
    /**
     * Set by each test through AppHost.launch, directly or through open. shows, shown and the
     * string lookups all read it, so a test must launch before it uses them.
     */
    private lateinit var activity: Activity

    @After
    fun tearDown() {
        // The server is stopped before the database is reset and Koin is stopped.
        server?.stop()
        // The database instance lives in a static field that outlives the test, so it is closed
        // and cleared here. Without this, the next test would reuse an open instance.
        resetCalculatorDatabase()
        stopKoin()
    }

    @Test
    fun mahrInCoinShowsTheServersPriceAndUpdatesIt() {
        // The server starts before the launch, so the coin tab's first load already gets the
        // server's price.
        server = StubServer().start()
        activity = AppHost.launch(State.RETURNING)
        // Clicks the second child of the calculation list, then tab(0) waits until the coin page
        // has a view.
        activity.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(1).performClick()
        val coin = tab(0).requireView()
        val price = coin.findViewById<TextView>(R.id.textView1)
        assertTrue(AppHost.waitFor { price.text == "118,600,000 تومان" })

        // Adds a price stamped 60,000 ms ago, so the age label below reads as one minute old after
        // the update.
        server!!.rates.addCoinPrice(System.currentTimeMillis() - 60_000, 121_400_000)
        coin.findViewById<View>(R.id.secondButton).performClick()
        assertTrue(AppHost.waitFor { price.text == "121,400,000 تومان" && shows(activity.getString(R.string.message_update_success)) })
        assertEquals("1 دقیقه پیش", coin.findViewById<TextView>(R.id.textView3).text)

        // Computes 14 × 121,400,000 = 1,699,600,000 from the updated price, not from the first
        // one.
        coin.findViewById<TextInputLayout>(R.id.textInputLayout2).editText!!.setText("14")
        coin.findViewById<View>(R.id.button).performClick()
        assertEquals("1,699,600,000 تومان", resultMessage())

        // With the server stopped, the next update fails. The error is shown, and the price keeps
        // its last value.
        server!!.stop()
        server = null
        coin.findViewById<View>(R.id.secondButton).performClick()
        assertTrue(AppHost.waitFor { shows("خطا در برقراری ارتباط با سرور") })
        assertEquals("121,400,000 تومان", price.text)
    }

    @Test
    fun mahrInMoneyScalesByTheYearlyIndexUntilTrialsRunOut() {
        // This is the tab at position 1. Position 0, the coin tab, still loads in the same
        // container.
        val money = open(R.id.calculation_destination_2, tab = 1).requireView()
        // no server runs: the coin tab's update fails first, so its error does not take the place of the one below
        val coin = shown().childFragmentManager.findFragmentByTag("f0")!!
        // Waits until the coin tab's load has ended in ERROR before any input is typed.
        assertTrue(AppHost.waitFor { coin.getViewModel<MahrInCoinViewModel>().loadState.value?.status == Status.ERROR })
        money.findViewById<TextInputLayout>(R.id.textInputLayout1).editText!!.setText("10000000")
        choose(money, R.id.autoCompleteView1, "1389") // a year with no index
        choose(money, R.id.autoCompleteView2, "1403")
        money.findViewById<View>(R.id.button).performClick()
        // Waits for the error text, because the index lookup completes after the click.
        assertTrue(AppHost.waitFor { shows(activity.getString(R.string.error_index_not_available)) })

        choose(money, R.id.autoCompleteView1, "1395")
        choose(money, R.id.autoCompleteView2, "1403")
        money.findViewById<View>(R.id.button).performClick()
        // 10,000,000 x index(1402) / index(1395) = 10,000,000 x 744.2 / 100
        assertEquals("74,420,000 تومان", resultMessage())

        // Sets the stored count under the MAHR license key to 0. The same press that computed
        // before now starts PremiumActivity, and that start is read from the shadow activity.
        Hawk.put(LicenseType.MAHR.key, 0)
        money.findViewById<View>(R.id.button).performClick()
        assertEquals(PremiumActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun paymentDelayYearlyComputesFromTheIndexesAndRefusesAnEarlierPaymentYear() {
        // The yearly tab is at position 0 of the payment delay screen.
        val yearly = open(R.id.calculation_destination_3, tab = 0).requireView()
        yearly.findViewById<TextInputLayout>(R.id.firstInputLayout).editText!!.setText("50000000")
        choose(yearly, R.id.firstDropdown, "1400")
        choose(yearly, R.id.secondDropdown, "1400")
        yearly.findViewById<View>(R.id.button).performClick()
        // Equal due and payment years, 1400 and 1400, are refused as well, not only earlier ones.
        assertTrue(AppHost.waitFor { shows(activity.getString(R.string.errorPaymentBeforeDue)) })

        choose(yearly, R.id.firstDropdown, "1398")
        choose(yearly, R.id.secondDropdown, "1401")
        yearly.findViewById<View>(R.id.button).performClick()
        // 50,000,000 x index(1400) / index(1398) = 50,000,000 x 371.4 / 196.6 = 94,455,747.7
        assertEquals("94,455,747 تومان", resultMessage())
    }

    @Test
    fun paymentDelayMonthlyComputesFromTheStoredIndexesWhenTheServerIsUnreachable() {
        val monthly = open(R.id.calculation_destination_3, tab = 1).requireView()
        // No server runs in this test, so opening the monthly tab first shows the connection
        // error.
        assertTrue(AppHost.waitFor { shows("خطا در برقراری ارتباط با سرور") })
        monthly.findViewById<TextInputLayout>(R.id.firstInputLayout).editText!!.setText("20000000")
        choose(monthly, R.id.firstDropdown, "1404")
        choose(monthly, R.id.secondDropdown, "12")
        choose(monthly, R.id.thirdDropdown, "1405") // its first month has no stored index yet
        choose(monthly, R.id.fourthDropdown, "1")
        monthly.findViewById<View>(R.id.button).performClick()
        assertTrue(AppHost.waitFor { shows(activity.getString(R.string.error_index_not_available)) })

        choose(monthly, R.id.firstDropdown, "1401")
        choose(monthly, R.id.secondDropdown, "6")
        choose(monthly, R.id.thirdDropdown, "1402")
        choose(monthly, R.id.fourthDropdown, "6")
        monthly.findViewById<View>(R.id.button).performClick()
        // 20,000,000 x index(1402/6) / index(1401/6) = 20,000,000 x 198.2 / 146.4 = 27,076,502.7
        assertEquals("27,076,502 تومان", resultMessage())
    }

    @Test
    fun holidayCalendarTellsAHolidayFromAnOrdinaryDay() {
        activity = AppHost.launch(State.RETURNING)
        // Navigates straight to the destination, with no list click.
        activity.findNavController(R.id.my_nav_host_fragment).navigate(R.id.calculation_destination_14)
        val screen = shown() as HolidaysFragment
        // The date checks below are only meaningful once the view model's holiday timestamps have
        // loaded.
        assertTrue(AppHost.waitFor { screen.getViewModel<HolidaysViewModel>().holidayTimestamps != null })
        val picker = screen.requireView().findViewById<DatePicker>(R.id.date_picker)
        val text = screen.requireView().findViewById<TextView>(R.id.holiday_text)

        // DatePicker months start at 0, so (2025, 2, 21) is 21 March, shown as 1404/1/1 with the
        // holiday text.
        picker.updateDate(2025, 2, 21)
        assertEquals(activity.getString(R.string.holiday_yes, "1404/1/1"), text.text)
        // (2025, 3, 30) is 30 April, shown as 1404/2/10 with the ordinary-day text.
        picker.updateDate(2025, 3, 30)
        assertEquals(activity.getString(R.string.holiday_no, "1404/2/10"), text.text)
    }

    /**
     * Launches a new activity on every call, so any earlier screen in the test is left behind.
     */
    private fun open(destination: Int, tab: Int): Fragment {
        activity = AppHost.launch(State.RETURNING)
        activity.findNavController(R.id.my_nav_host_fragment).navigate(destination)
        return tab(tab)
    }

    private fun shown(): Fragment {
        // Called only for its side effect. Its condition already holds and its result is ignored.
        AppHost.waitFor { true }
        val host = (activity as FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.my_nav_host_fragment)!!
        // The primary navigation fragment is the destination currently shown. The !! fails the
        // test if there is none.
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /** The page [position] of the shown screen's tabs. */
    private fun tab(position: Int): Fragment {
        val screen = shown()
        screen.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem = position
        var page: Fragment? = null
        // ViewPager2's fragment adapter tags each page "f" followed by its item id, which here
        // equals the position. The loop keeps the page once it exists and has a view.
        assertTrue(AppHost.waitFor { screen.childFragmentManager.findFragmentByTag("f$position")?.also { page = it }?.view != null })
        return page!!
    }

    /** Picks [value] in a dropdown once the screen has filled it from the database. */
    private fun choose(view: View, dropdown: Int, value: String) {
        val field = view.findViewById<AutoCompleteTextView>(dropdown)
        // Waits until the screen has set the dropdown's adapter, or has disabled the field.
        assertTrue(AppHost.waitFor { field.adapter != null || !field.isEnabled })
        // The false argument only sets the text and shows no filtered list. No item click fires,
        // so the screen must read the typed text.
        field.setText(value, false)
    }

    /**
     * Looks for the text among AppHost.texts of the activity's whole window, not just the screen's
     * own view.
     */
    private fun shows(text: String) = text in AppHost.texts(activity.window.decorView)

    private fun resultMessage(): String {
        var dialog: DialogFragment? = null
        assertTrue(AppHost.waitFor {
            // Looks in the current screen's child fragment manager. For a tabbed screen this is
            // the container, not the page.
            dialog = shown().childFragmentManager.findFragmentByTag("dialog") as DialogFragment?
            dialog?.dialog?.isShowing == true
        })
        // The message is taken from the platform dialog's message view while it is still showing.
        val message = dialog!!.requireDialog().findViewById<TextView>(android.R.id.message).text.toString()
        dialog!!.dismiss()
        // Waits until the dialog is gone, so the next call cannot find this stale one.
        AppHost.waitFor { dialog!!.dialog == null }
        return message
    }
}
