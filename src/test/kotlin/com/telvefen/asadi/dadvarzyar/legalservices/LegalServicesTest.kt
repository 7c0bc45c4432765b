package com.telvefen.asadi.dadvarzyar.legalservices

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputLayout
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer

/**
 * The tall w400dp-h960dp screen lets the RecyclerView lay out all 14 category rows at once.
 * openForm needs this, because childCount counts only rows that are laid out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h960dp")
class LegalServicesTest {
    /**
     * Nullable because the server-down test stops and drops it, then starts a new one. tearDown
     * stops whichever server is current.
     */
    private var server: StubServer? = StubServer().start()
    private lateinit var activity: Activity

    @After
    fun tearDown() {
        server?.stop()
        stopKoin()
    }

    private fun stored() = server!!.forms.storedBy(AppHost.USER_NAME)

    private fun shown(): Fragment {
        val host = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        AppHost.waitFor { host.childFragmentManager.primaryNavigationFragment?.view != null }
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun texts() = AppHost.texts(activity.window.decorView)

    /** Opens the service menu from the drawer and taps the category in [row]; returns the price dialog it showed. */
    private fun openForm(row: Int): AlertDialog? {
        // Launched on the first call only. Later calls reuse the same activity and open the menu
        // again from the drawer.
        if (!::activity.isInitialized) activity = AppHost.launch(State.RETURNING)
        activity.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.fragment_legal_services, 0)
        val list = shown().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Waits until all 14 category rows are laid out, so getChildAt(row) maps row to the
        // category at that index.
        AppHost.waitFor { list.childCount == 14 }
        // The dialog seen before the tap. Comparing against it means a stale dialog from an
        // earlier row is never returned as this row's.
        val before = ShadowDialog.getLatestDialog()
        list.getChildAt(row).performClick()
        shown()
        return (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it !== before && it.isShowing }
    }

    /**
     * Collects every TextInputLayout under a view, depth first in child order. It does not look
     * inside a TextInputLayout for nested ones.
     */
    private fun layouts(view: View): List<TextInputLayout> = when (view) {
        is TextInputLayout -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { layouts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun input(id: Int) = shown().requireView().findViewById<TextInputLayout>(id)

    private fun type(id: Int, text: String) = input(id).editText!!.setText(text)

    private fun send() {
        shown().requireView().findViewById<View>(R.id.button_submit).performClick()
        AppHost.waitFor(timeoutMillis = 500) { false }
    }

    /** Fills every field of the shown form with valid input, in Persian digits where the user would type them. */
    private fun fillValid() {
        // The text depends on each field's resource entry name. Fields with format rules get valid
        // values, and every other field gets text built from its hint, so no field is left empty.
        for (layout in layouts(shown().requireView())) {
            val text = when (activity.resources.getResourceEntryName(layout.id)) {
                "input_phone" -> "۰۹۱۲ ۳۴۵ ۶۷۸۹"
                "input_email" -> "client@example.ir"
                "input_company_type" -> activity.resources.getStringArray(R.array.content_company_type)[1]
                "input_company_code" -> "۱۰۱۰۳۴۵۶۷۸۹"
                "input_doc_number" -> "۹۹۰۹۹۸۲۱۵۰۱۰۰۱۲۳"
                "input_contract_value" -> "۲۵۰۰۰۰۰۰۰۰۰"
                else -> "متن آزمون ${layout.hint}"
            }
            (layout.editText as? AutoCompleteTextView)?.setText(text, false) ?: layout.editText!!.setText(text)
        }
    }

    @Test
    fun everyServiceOfTheMenuIsStoredByTheServerWithItsTypeUserAndFields() {
        // Index i is the menu row i. Each type is also the form_type the server must store for
        // that row.
        val types = listOf(
            "ثبت شرکت", "تغییرات و تصمیمات شرکت", "ثبت برند", "تمدید کارت بازرگانی", "جواز تاسیس صنایع", "خدمات مالیاتی",
            "خدمات تامین اجتماعی", "پلمپ دفاتر", "روابط کار", "تنظیم دادخواست", "تنظیم شکوائیه", "تنظیم لایحه",
            "تنظیم قرارداد", "انحلال شرکت"
        )
        // Only rows 9 to 12 show a price dialog before their form.
        val prices = mapOf(9 to "500 هزار تومان", 10 to "500 هزار تومان", 11 to "2 میلیون تومان", 12 to "2 میلیون تومان")
        types.forEachIndexed { row, type ->
            val dialog = openForm(row)
            // The row number is the failure message, and the dialog must exist exactly for the
            // priced rows.
            assertEquals(row.toString(), prices[row] != null, dialog != null)
            if (dialog != null) {
                val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
                assertTrue(message, prices.getValue(row) in message && type in message)
                // The positive button accepts the price and goes on to the form.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            fillValid()
            send()
            // Each row adds one stored form, so after row r there are r + 1.
            assertTrue(type, AppHost.waitFor { stored().size == row + 1 })
            val form = stored().last()
            assertEquals(type, form.form_type)
            // Forms name the phone key either "phone_number" or "phone". Either way it is stored
            // with ASCII digits and the spaces kept.
            assertEquals("0912 345 6789", form.form["phone_number"] ?: form.form["phone"])
            assertTrue(AppHost.waitFor { shown() is com.telvefen.asadi.dadvarzyar.legalservices.presentation.fragments.ServiceCategoriesFragment })
            assertTrue(activity.getString(R.string.message_success) in texts())
            // the user reads it until it goes, before the next form
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10))
        }
        // Row 11 stores the Persian-digit document number as ASCII digits under
        // "shomare_parvande". Row 12 stores the contract value parsed to the double
        // 25,000,000,000.
        assertEquals("9909982150100123", stored()[11].form["shomare_parvande"])
        assertEquals(25_000_000_000.0, stored()[12].form["contract_value"])
        assertEquals(types, server!!.forms.storedBy(AppHost.USER_NAME).map { it.form_type })
    }

    @Test
    fun requiredFieldsPhoneLengthAndEmailFormAreCheckedBeforeSending() {
        // Row 6's form. Errors are set only on fields that fail, and a field's error clears once
        // it is fixed on the next send.
        openForm(6)
        val empty = activity.getString(R.string.dialog_message_error_empty_input)
        val invalid = activity.getString(R.string.dialog_message_error_invalid_input_format)
        send()
        assertEquals(empty, input(R.id.input_applicant_name).error)
        type(R.id.input_applicant_name, "مریم احمدی")
        type(R.id.input_request_description, "ثبت نام کارگاه")
        // Five digits is too short for a phone, so it gets the invalid-format error, unlike the
        // eleven digits typed later.
        type(R.id.input_phone, "۰۹۱۲۳")
        send()
        assertNull(input(R.id.input_applicant_name).error)
        assertEquals(invalid, input(R.id.input_phone).error)
        type(R.id.input_phone, "۰۹۱۲۳۴۵۶۷۸۹")
        type(R.id.input_email, "maryam@")
        send()
        assertNull(input(R.id.input_phone).error)
        assertEquals(invalid, input(R.id.input_email).error)

        // the brand form: its brand name is asked for only while no ready-made brand is wanted
        activity.onBackPressed()
        // Back from row 6 and into the brand form, row 2.
        openForm(2)
        type(R.id.input_phone, "۰۹۱۲۳۴۵۶۷۸۹")
        send()
        assertEquals(empty, input(R.id.input_brand_name).error)
        type(R.id.input_brand_name, "آوا")
        type(R.id.input_phone, "")
        send()
        assertNull(input(R.id.input_brand_name).error)
        assertEquals(empty, input(R.id.input_phone).error)
        // None of the failed sends so far stored anything.
        assertTrue(stored().isEmpty())

        type(R.id.input_phone, "۰۹۱۲۳۴۵۶۷۸۹")
        // Checking use-stock hides the brand name field and drops its requirement, so the send
        // below passes with an empty brand name.
        shown().requireView().findViewById<CheckBox>(R.id.chk_use_stock).performClick()
        assertEquals(View.GONE, input(R.id.input_brand_name).visibility)
        send()
        assertTrue(AppHost.waitFor { stored().size == 1 })
        // The brand form stores booleans as booleans and unfilled optional fields as empty
        // strings.
        assertEquals(mapOf("phone_number" to "09123456789", "email_address" to "", "brand_name" to "",
            "is_english_name" to false, "use_stock" to true), stored().single().form)

        // the contract form: its value is a number
        openForm(12)!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        fillValid()
        // Words mixed with digits cannot be parsed as a number, so the field gets the
        // invalid-format error and the stored count stays at 1.
        type(R.id.input_contract_value, "۲۵ میلیارد")
        send()
        assertEquals(invalid, input(R.id.input_contract_value).error)
        assertEquals(1, stored().size)
    }

    @Test
    fun leavingAFormWhileItIsSendingKeepsTheAppRunning() = AppHost.failOnCrash {
        // Every row in turn: accept the price dialog if there is one, fill, submit and press back
        // at once. The test expects the app not to crash.
        for (row in 0 until 14) {
            openForm(row)?.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick()
            fillValid()
            shown().requireView().findViewById<View>(R.id.button_submit).performClick()
            activity.onBackPressed()
            AppHost.waitFor(timeoutMillis = 300) { false }
        }
    }

    @Test
    fun withTheServerDownTheFailureIsShownAndTheUserCanSendAgain() {
        // The server is stopped before openForm first launches the app, so the app runs with no
        // server from the start.
        server!!.stop()
        server = null
        openForm(0)
        fillValid()
        send()
        assertTrue(AppHost.waitFor { activity.getString(R.string.message_error) in texts() })
        // After the failure, submit is enabled again and the typed text is kept, still in Persian
        // digits.
        assertTrue(shown().requireView().findViewById<View>(R.id.button_submit).isEnabled)
        assertEquals("۰۹۱۲ ۳۴۵ ۶۷۸۹", input(R.id.input_phone).editText!!.text.toString())

        // A new server on which the same send then succeeds, storing a single form.
        server = StubServer().start()
        send()
        assertTrue(AppHost.waitFor { stored().size == 1 })
        assertEquals("ثبت شرکت", stored().single().form_type)
    }
}
