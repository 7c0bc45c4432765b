/*
 * Exercises the calculators built on rule tables: blood money, inheritance, social security and
 * unemployment. Most go through the CalcScreens helpers. One test calls ShareCalculator directly,
 * with no screen. Field errors, result texts and the trial gate are checked in turn on the same
 * screen, so each step depends on the inputs left by the steps before it. The gate is reached by
 * pressing once more after the last result. That starts PremiumActivity, which assertPremiumOpened
 * reads from the shadow activity.
 */
package com.telvefen.asadi.dadvarzyar.calculations

import android.view.View
import android.widget.TextView
import app.inheritance.ShareCalculator
import app.settings.AppPreferences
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
import org.robolectric.shadows.ShadowDialog

/** The calculators with rule tables, opened from the calculation list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h960dp")
class RuleCalculatorsTest {
    @After
    fun tearDown() = stopKoin()

    /**
     * Reads the next started activity, so a second call expects a second start.
     */
    private fun assertPremiumOpened(screens: CalcScreens) =
        assertEquals(PremiumActivity::class.java.name, shadowOf(screens.activity).nextStartedActivity.component!!.className)

    @Test
    fun bloodMoneyByPercentFractionAndFetusStage() {
        val screens = CalcScreens()
        val screen = screens.open(0, tab = 0)
        // The warning dialog opens when the tab is first shown. Its shown flag is stored in
        // AppPreferences.
        assertTrue(ShadowDialog.getLatestDialog().isShowing) // the one-time warning
        // The warning dialog appears once: the flag is stored after showing it, so later openings
        // skip it.
        assertTrue(AppPreferences().isWomenBloodMoneyShown)
        ShadowDialog.getLatestDialog().dismiss()

        screen.type(R.id.radioInputLayout3, "150")
        screen.click(R.id.primaryButton)
        assertEquals(screen.getString(R.string.error_percent_over_hundred), screen.error(R.id.radioInputLayout3))
        // A lone decimal point is treated as empty input.
        screen.type(R.id.radioInputLayout3, ".") // no number: asked again, not a crash
        screen.click(R.id.primaryButton)
        assertEquals(screen.getString(R.string.error_empty_input), screen.error(R.id.radioInputLayout3))
        screen.type(R.id.radioInputLayout3, "25")
        screen.click(R.id.primaryButton)
        // 25 % of 1,600,000,000 is 400,000,000. The result goes on after the amount.
        assertTrue(screen.result()!!.startsWith("400,000,000 تومان\n")) // 25 x 1 % of 1,600,000,000

        screen.click(R.id.radioButton2)
        screen.type(R.id.radioInputLayout2, "1")
        screen.type(R.id.radioInputLayout1, "0")
        screen.click(R.id.primaryButton)
        // A 0 denominator is caught as a field error before any division.
        assertEquals(screen.getString(R.string.error_zero_denominator), screen.error(R.id.radioInputLayout1))
        screen.type(R.id.radioInputLayout1, "4")
        screen.click(R.id.primaryButton)
        // 1 / 4 is the same 25 %, so the amount matches the percent mode.
        assertTrue(screen.result()!!.startsWith("400,000,000 تومان\n"))

        screen.click(R.id.radioButton3) // the first fetus stage, 2 %, in a forbidden month (a third more)
        screen.click(R.id.radioFormCheckBox)
        screen.click(R.id.primaryButton)
        // The forbidden-month checkbox adds a third to the 2 % fetus stage.
        assertTrue(screen.result()!!.startsWith("42,666,664 تومان\n"))

        screen.click(R.id.primaryButton)
        assertNull(screen.result())
        assertPremiumOpened(screens)
    }

    @Test
    fun bloodMoneyByInjuryWithLegalNotesAndEyeItems() {
        val screen = CalcScreens().open(0, tab = 1)
        screen.choose(R.id.scrollInputLayout2, 6)
        // Some body parts give only a legal note, which starts the result in place of an amount.
        screen.choose(R.id.inputLayout, 4) // an extra tooth: a legal note, no amount
        screen.click(R.id.primaryButton)
        assertTrue(screen.result()!!.startsWith("کندن دندان اضافه"))
        screen.choose(R.id.scrollInputLayout2, 1) // another damage type clears the body part: it is asked for
        screen.click(R.id.primaryButton)
        // Changing the damage type clears the chosen body part, so the empty-input error is shown
        // again.
        assertEquals(screen.getString(R.string.error_empty_input), screen.error(R.id.inputLayout))
        assertNull(screen.result())

        screen.choose(R.id.scrollInputLayout2, 1)
        screen.choose(R.id.inputLayout, 9) // sight of both eyes, half lost: half the full diyeh
        screen.type(R.id.scrollInputLayout3, "50")
        screen.click(R.id.primaryButton)
        // 50 % of both eyes is half of 1,600,000,000, which is 800,000,000.
        assertEquals("800,000,000 تومان", screen.result())

        screen.choose(R.id.inputLayout, 10) // one eye
        screen.type(R.id.scrollInputLayout3, "150")
        screen.click(R.id.primaryButton)
        // A loss above 100 % is refused as out of range.
        assertEquals(screen.getString(R.string.amount_out_of_range), screen.error(R.id.scrollInputLayout3))
        screen.type(R.id.scrollInputLayout3, "50")
        screen.click(R.id.primaryButton)
        // One eye is half the full amount, and half its sight is 400,000,000.
        assertEquals("400,000,000 تومان", screen.result())
    }

    @Test
    fun inheritanceFirstAndSecondClassesAndTrialGate() {
        val screens = CalcScreens()
        val screen = screens.open(3)
        screen.click(R.id.submitButton)
        // The estate field is checked first, before the heirs are looked at.
        assertEquals(screen.getString(R.string.error_empty_input), screen.error(R.id.inputLayout))

        screen.type(R.id.inputLayout, "800000000") // no children: husband 1/2, mother 1/3, father the rest
        screen.click(R.id.firstRadio)
        screen.click(R.id.thirdCheckBox)
        screen.click(R.id.sixthCheckBox)
        screen.click(R.id.submitButton)
        // The father takes the rest: 800,000,000 − 400,000,000 − 266,664,000 = 133,336,000, so the
        // shares add up to the estate.
        assertEquals("سهم زوج: 400,000,000\nسهم مادر: 266,664,000\nسهم پدر: 133,336,000\n", screen.result())

        screen.type(R.id.inputLayout, "1200000000") // a wife 1/8, mother 1/6, a son twice a daughter
        screen.click(R.id.secondRadio)
        screen.click(R.id.sixthCheckBox)
        // One son and one daughter.
        screen.pick(R.id.numberPicker20, 1)
        screen.pick(R.id.numberPicker1, 1)
        screen.click(R.id.submitButton)
        // The rest, 1,200,000,000 − 150,000,000 − 199,999,200 = 850,000,800, is split 2 : 1 into
        // 566,667,200 and 283,333,600.
        assertEquals(
            "سهم هر زوجه: 150,000,000\nسهم مادر: 199,999,200\nسهم هر پسر: 566,667,200\nسهم هر دختر: 283,333,600\n",
            screen.result()
        )

        // These steps undo the spouse and children chosen above, so the second class applies.
        screen.click(R.id.thirdCheckBox) // second class: the grandfather counts as a brother; one maternal sister 1/6
        screen.pick(R.id.numberPicker20, 0)
        screen.pick(R.id.numberPicker1, 0)
        screen.click(R.id.thirdRadio)
        screen.click(R.id.firstCheckBox)
        screen.pick(R.id.numberPicker16, 1)
        screen.pick(R.id.numberPicker13, 1)
        screen.click(R.id.submitButton)
        // The sister's sixth of 1,200,000,000 is 200,000,000. The other 1,000,000,000 is split
        // equally, 500,000,000 each.
        assertEquals(
            " سهم جد ابی 500,000,000\n سهم هر برادر ابوینی  500,000,000\n سهم هر  خواهر امی 200,000,000\n",
            screen.result()
        )

        screen.click(R.id.submitButton)
        assertNull(screen.result())
        assertPremiumOpened(screens)
    }

    @Test
    fun inheritanceSecondClassSidesShareTheWholeEstate() {
        // The named arguments fill fixed positions of ShareCalculator's constructor. Every other
        // position stays false or 0, and the estate is 900,000,000.
        fun shares(fatherGrandfather: Boolean = false, motherGrandfather: Boolean = false, parentBrothers: Int = 0,
                   fatherBrothers: Int = 0, motherBrothers: Int = 0) = ShareCalculator(
            fatherGrandfather, false, motherGrandfather, false, false, false, 0,
            parentBrothers, 0, fatherBrothers, 0, motherBrothers, 0, 900_000_000.0
        ).describeShares()
        // Three brothers in all share the estate equally, 300,000,000 each.
        assertEquals(" سهم هر برادر ابی 300,000,000\n سهم هر برادر ابوینی  300,000,000\n", shares(parentBrothers = 1, fatherBrothers = 2))
        // one side only: it takes all
        assertEquals(" سهم جد ابی 450,000,000\n سهم هر برادر ابوینی  450,000,000\n", shares(fatherGrandfather = true, parentBrothers = 1))
        assertEquals(" سهم جد امی 450,000,000\n سهم هر برادر  امی 450,000,000\n", shares(motherGrandfather = true, motherBrothers = 1))
        // a maternal grandparent and a maternal brother are two maternal relatives: a third between them
        assertEquals(
            " سهم هر برادر ابوینی  600,000,000\n سهم جد امی 150,000,000\n سهم هر برادر  امی 150,000,000\n",
            shares(motherGrandfather = true, parentBrothers = 1, motherBrothers = 1)
        )
    }

    @Test
    fun inheritanceThirdClassAndSpouseAlone() {
        val screen = CalcScreens().open(3)
        screen.type(R.id.inputLayout, "900000000") // the wife 1/4; the maternal side 1/3, the paternal 2/3
        screen.click(R.id.secondRadio)
        // The numberPicker21 picker only appears once a wife is chosen.
        assertTrue(screen.requireView().findViewById<View>(R.id.numberPicker21).isShown)
        screen.pick(R.id.numberPicker15, 1)
        screen.pick(R.id.numberPicker17, 1)
        screen.click(R.id.submitButton)
        // The wife's quarter is 225,000,000. The other 675,000,000 goes one third to the maternal
        // uncle, 225,000,000, and two thirds to the paternal uncle, 450,000,000.
        assertEquals(
            " سهم هر زوجه 225,000,000\n سهم هر دایی ابوینی 225,000,000\n سهم هر عموی ابوینی 450,000,000\n",
            screen.result()
        )

        screen.click(R.id.firstRadio)
        screen.pick(R.id.numberPicker15, 0)
        screen.pick(R.id.numberPicker17, 0)
        screen.click(R.id.submitButton)
        // With no other heirs left, the husband takes the whole 900,000,000.
        assertEquals(" سهم زوج 900,000,000\n", screen.result())
    }

    @Test
    fun socialSecurityAndUnemploymentInsurance() {
        val screens = CalcScreens()
        val container = screens.open(7)
        val social = screens.tab(container, 0)
        // The minimum wage is shown as soon as the tab opens, before any input.
        assertEquals("حداقل دستمزد ماهانه: 10,399,364 تومان", social.requireView().findViewById<TextView>(R.id.valueText).text)
        social.click(R.id.button)
        assertEquals(social.getString(R.string.error_empty_input), social.error(R.id.labelInputLayout))
        social.type(R.id.labelInputLayout, "10000000")
        social.click(R.id.button)
        // 7 % of 10,000,000 is 700,000 and 23 % is 2,300,000, for 3,000,000 in all.
        assertTrue(social.result()!!.endsWith("700,000 تومان\nسهم کارفرما (۲۳ درصد): 2,300,000 تومان\nجمع: 3,000,000 تومان"))

        val unemployment = screens.tab(container, 1)
        unemployment.type(R.id.formInputLayout1, "20000000")
        unemployment.click(R.id.primaryButton)
        // With the wage given, the field still missing its input is the next one to show an error.
        assertEquals(unemployment.getString(R.string.error_empty_input), unemployment.error(R.id.formInputLayout2))
        unemployment.type(R.id.formInputLayout2, "30")
        unemployment.click(R.id.formRadioButton2)
        unemployment.click(R.id.formCheckBox2)
        unemployment.click(R.id.formCheckBox1)
        unemployment.choose(R.id.autoCompleteInput1, 1)
        unemployment.click(R.id.primaryButton)
        // 55 % of 20,000,000 and 10 % of the minimum wage for each of two dependants; 30 months, married: 18 months
        assertEquals("مقرری ماهانه: 13,079,872 تومان\nمدت دریافت: 18 ماه\nجمع: 235,437,696 تومان", unemployment.result())

        unemployment.click(R.id.formRadioButton4)
        unemployment.click(R.id.primaryButton)
        // This choice gives a message with no amount.
        assertEquals(unemployment.getString(R.string.unemployment_not_involuntary), unemployment.result())

        unemployment.click(R.id.primaryButton)
        // This extra press reaches the trial limit: no dialog, and the premium screen starts.
        assertNull(unemployment.result())
        assertPremiumOpened(screens)
    }
}
