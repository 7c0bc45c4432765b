/*
 * Exercises the calculators that need no database, each reached by its row index in the
 * calculation list through CalcScreens. Those helpers idle the main looper after each click, so
 * errors and result dialogs can be read right after a click. shown dismisses the dialog it reads,
 * so each result is read only once. Some tests press again after a result to reach the trial
 * limit, which starts PremiumActivity and shows no dialog. tearDown stops Koin after each test.
 */
package com.telvefen.asadi.dadvarzyar.calculations

import com.telvefen.asadi.dadvarzyar.R
import com.telvefen.asadi.dadvarzyar.payment.PremiumActivity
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

/** The calculators without a database, opened from the calculation list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h960dp")
class FeeCalculatorsTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun governmentFivePercent() {
        // Each new CalcScreens launches its own activity.
        val screen = CalcScreens().open(14)
        screen.click(R.id.primaryButton)
        assertEquals(screen.getString(R.string.error_empty_input), screen.error(R.id.inputLayout))
        // An empty input only sets the field error, so no dialog is found and result is null.
        assertNull(screen.result())
        screen.type(R.id.inputLayout, ",") // a lone separator left after editing: the field is empty again
        screen.click(R.id.primaryButton)
        assertEquals(screen.getString(R.string.error_empty_input), screen.error(R.id.inputLayout))

        screen.type(R.id.inputLayout, "1000000")
        screen.click(R.id.primaryButton)
        // 5 % of 1,000,000 is 50,000.
        assertEquals("50,000 تومان", screen.result())
    }

    @Test
    fun estateTransferRentAndSaleTiers() {
        val screens = CalcScreens()
        val screen = screens.open(5)
        val rent = screens.tab(screen, 0)
        rent.type(R.id.fifthInputLayout, "12000000")
        rent.type(R.id.eleventhInputLayout, "100000000")
        rent.click(R.id.button)
        // (100,000,000 x 3 % + 12,000,000) x 25 % = 3,750,000, plus 9 % tax
        assertEquals("4,087,500 تومان", rent.result())

        // Both tabs are pages of the same container, so screen is reused to reach the sale tab.
        val sale = screens.tab(screen, 1)
        sale.click(R.id.button)
        assertEquals(sale.getString(R.string.error_empty_input), sale.error(R.id.firstInputLayout))
        sale.type(R.id.firstInputLayout, "200000000")
        sale.click(R.id.button)
        assertEquals("1,090,000 تومان", sale.result()) // 0.5 % = 1,000,000 + 90,000 tax
        sale.type(R.id.firstInputLayout, "1000000000")
        sale.click(R.id.button)
        // The first tier's 2,500,000 at 0.5 % means a 500,000,000 boundary. The remaining
        // 500,000,000 at 0.25 % adds 1,250,000. The total of 3,750,000 × 1.09 again gives
        // 4,087,500.
        assertEquals("4,087,500 تومان", sale.result()) // 2,500,000 + 0.25 % of the rest 1,250,000, + tax
    }

    @Test
    fun executionFeeTiersAndNonFinancial() {
        val screen = CalcScreens().open(9)
        screen.click(R.id.button)
        assertEquals(screen.getString(R.string.error_empty_input), screen.error(R.id.textInputLayout1))

        screen.type(R.id.textInputLayout1, "30000000")
        screen.click(R.id.button)
        // 250,000 + 600,000 + 100,000 = 950,000.
        assertEquals("950,000 تومان", screen.result()) // 5 % of 5 M + 3 % of 20 M + 2 % of 5 M

        // Checking the box makes the case non-financial. The same value then gives a flat 50,000.
        screen.click(R.id.checkBox4)
        screen.click(R.id.button)
        assertEquals("50,000 تومان", screen.result())
    }

    @Test
    fun judicialEServiceFee() {
        val screen = CalcScreens().open(10)
        screen.click(R.id.button)
        // A missing service type shows its own message, not the empty-input error.
        assertEquals(screen.getString(R.string.message_service_type_not_selected), screen.error(R.id.textInputLayout9))

        screen.choose(R.id.textInputLayout9, 1)
        screen.click(R.id.button)
        val (title, message) = screen.shown()!!
        assertEquals(screen.resources.getStringArray(R.array.judicial_e_service_types)[1], title)
        // The dialog's title is the chosen service's name. Its message starts with the fee,
        // followed by a blank line.
        assertTrue(message.startsWith("55,000 تومان\n\n"))
    }

    @Test
    fun notaryFeesPerServiceAndDocument() {
        val screen = CalcScreens().open(11)
        screen.choose(R.id.secondInputLayout, 0)
        screen.choose(R.id.tenthInputLayout, 1)
        screen.click(R.id.button)
        // Service and document alone are not enough: the value field still shows the empty-input
        // error.
        assertEquals(screen.getString(R.string.error_empty_input), screen.error(R.id.twelfthInputLayout))

        screen.type(R.id.twelfthInputLayout, "10000000")
        screen.click(R.id.button)
        // fee 35,000 + 3.5 % of 800,000 + 0.6 % of 9,000,000; 9 % tax; 1 % duty and the note fee; seal 15,000
        assertEquals(
            "حق‌التحریر: 117,000 تومان\nمالیات بر ارزش افزوده: 10,530 تومان\nحق‌الثبت: 100,000 تومان\n" +
                "هزینه اوراق و تمبر: 15,000 تومان\nهزینه سفته: 100,000 تومان\nجمع کل: 342,530 تومان",
            screen.result()
        )

        screen.choose(R.id.secondInputLayout, 3) // marriage registry: no tax, no seal
        screen.choose(R.id.tenthInputLayout, 1)
        screen.click(R.id.button)
        assertTrue(screen.result()!!.endsWith("جمع کل: 1,055,537 تومان"))
    }

    @Test
    fun courtCostsByCategoryAndTrialGate() {
        val screens = CalcScreens()
        val screen = screens.open(8)
        screen.choose(R.id.firstInputLayout, 0)
        screen.choose(R.id.eighthInputLayout, 1)
        screen.click(R.id.button)
        assertEquals(screen.getString(R.string.error_empty_input), screen.error(R.id.ninthInputLayout))
        screen.type(R.id.ninthInputLayout, "100000000")
        screen.click(R.id.button)
        // This screen prints its amounts without thousands separators.
        assertEquals("2500000 تومان", screen.result()) // 2.5 % at first instance

        screen.choose(R.id.firstInputLayout, 5) // cheque: 6,000 + 30,000 + 40,000 + 0.1 % above 10 M
        screen.type(R.id.ninthInputLayout, "20000000")
        screen.click(R.id.button)
        // 0.1 % of the 10,000,000 above 10 M is 10,000, so 6,000 + 30,000 + 40,000 + 10,000 =
        // 86,000.
        assertEquals("86000 تومان", screen.result())

        screen.choose(R.id.firstInputLayout, 3)
        screen.choose(R.id.eighthInputLayout, 3)
        screen.click(R.id.button)
        // This category and stage give a fixed text amount, not a computed one. The value typed
        // earlier is left in the field.
        assertEquals("50 هزار تومان", screen.result())

        screen.click(R.id.button) // the trials are used up: the premium screen opens
        assertNull(screen.result())
        assertEquals(PremiumActivity::class.java.name, shadowOf(screens.activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun severanceFromTheWorkPeriod() {
        val screen = CalcScreens().open(12)
        val pickers = listOf(R.id.thirdPicker, R.id.secondPicker, R.id.firstPicker)
            .map { screen.requireView().findViewById<android.widget.NumberPicker>(it) }
        // The pickers are read in the order years, months, days, with maxima 50, 11 and 29.
        assertEquals(listOf(50, 11, 29), pickers.map { it.maxValue })
        screen.click(R.id.button)
        // A zero period is reported through the result dialog, not as a field error.
        assertEquals(screen.getString(R.string.message_error_zero_work_experience), screen.result())

        pickers[0].value = 2
        // 2 years and 6 months make the 910 days in the comment below.
        pickers[1].value = 6
        screen.click(R.id.button)
        // 910 days: 30 days' wage a year of 124,792,368 a year; 2 and 3 times the period's pay
        assertEquals(
            "حق سنوات: 25,572,014 تومان\nحداقل پاداش پایان خدمت: 622,252,355 تومان\nحداکثر پاداش پایان خدمت: 933,378,533 تومان",
            screen.result()
        )
    }

    @Test
    fun expertFeeCategoriesWithAndWithoutSubjects() {
        val screen = CalcScreens().open(6)
        screen.choose(R.id.inputLayout, 0) // no subjects: the value alone
        screen.type(R.id.linearInputLayout3, "20000000")
        screen.click(R.id.primaryButton)
        // 300,000 + 0.5 % of 10 M + 0.4 % of 5 M
        assertEquals(screen.resources.getStringArray(R.array.assessment_categories)[0] to "370,000 تومان", screen.shown())

        screen.choose(R.id.inputLayout, 5)
        screen.choose(R.id.linearInputLayout2, 2) // a vehicle: priced from its value
        // Choosing the vehicle subject reveals the value field. It stays hidden for subjects
        // priced without a value.
        assertTrue(screen.input(R.id.linearInputLayout3).isShown)
        screen.type(R.id.linearInputLayout3, "20000000")
        screen.click(R.id.primaryButton)
        assertEquals("370,000 تومان", screen.result())

        screen.choose(R.id.inputLayout, 14)
        screen.click(R.id.primaryButton)
        // When only a minimum exists, the maximum reads as not defined, and a note repeats the
        // minimum.
        assertEquals(
            "حداقل: 400,000 تومان\nحداکثر: تعریف نشده\n" + screen.getString(R.string.minimum_cost_note, "400,000 تومان"),
            screen.result()
        )
    }

    @Test
    fun lawyerFeeWithNoMinimumIsNotDefined() {
        val screen = CalcScreens().open(4)
        screen.choose(R.id.textInputLayout3, 3) // other disputes: drafting a petition has no minimum fee
        screen.choose(R.id.textInputLayout4, 3)
        // A radio button sets the stage. The two dropdowns pick the dispute and the service.
        screen.click(R.id.radioButton9)
        screen.click(R.id.button)
        assertEquals("تعریف نشده", screen.result())
    }

    @Test
    fun lawyerFeeTariffContractAndGate() {
        val screens = CalcScreens()
        val screen = screens.open(4)
        screen.click(R.id.radioButton12)
        screen.choose(R.id.textInputLayout3, 0)
        screen.type(R.id.textInputLayout1, "100000000")
        screen.click(R.id.button)
        assertEquals(screen.getString(R.string.error_empty_input), screen.error(R.id.textInputLayout6))
        screen.choose(R.id.textInputLayout6, 1)
        screen.click(R.id.button)
        // 10 % of 300,000 is 30,000. 8 % of the 49,700,000 up to 50 M is 3,976,000. 7 % of the
        // next 50 M is 3,500,000. The total is 7,506,000.
        assertEquals("7,506,000 تومان", screen.result()) // 10 % of 300,000, 8 % of the rest of 50 M, 7 % of 50 M

        screen.choose(R.id.textInputLayout3, 2) // criminal, juvenile court, maximum, two more crimes
        screen.choose(R.id.textInputLayout4, 2)
        // The picker counts the extra crimes, and the maximum tariff is scaled by them.
        screen.requireView().findViewById<android.widget.NumberPicker>(R.id.numberPicker1).value = 2
        screen.click(R.id.button)
        // 8,400,000 + 8,400,000 + 4,200,000 = 21,000,000. The text ends with a newline.
        assertEquals(
            "تحقیقات مقدماتی: 8,400,000 تومان\nمرحله بدوی: 8,400,000 تومان\nمرحله تجدیدنظر: 4,200,000 تومان\nجمع: 21,000,000 تومان\n",
            screen.result()
        )

        screen.click(R.id.radioButton11) // a bar lawyer's contract: the 5 % stamp and the fund's share
        screen.click(R.id.radioButton2)
        screen.type(R.id.textInputLayout1, "10000000")
        screen.click(R.id.button)
        // 5 % of 10,000,000 is 500,000 for each of the two items, so the sum is 1,000,000.
        assertTrue(screen.result()!!.startsWith("کل پرونده\nتمبر مالیاتی (۵ درصد): 500,000 تومان\nسهم صندوق کانون (۵ درصد): 500,000 تومان\nجمع: 1,000,000 تومان"))

        screen.click(R.id.button)
        // The next press is refused, with no dialog, and opens the premium screen.
        assertNull(screen.result())
        assertEquals(PremiumActivity::class.java.name, shadowOf(screens.activity).nextStartedActivity.component!!.className)
    }
}
