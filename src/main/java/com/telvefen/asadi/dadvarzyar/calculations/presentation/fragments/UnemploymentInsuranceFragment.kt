/*
 * Runs the unemployment benefit form. onViewCreated binds the views and wires both buttons. The
 * calculate button validates the two inputs, checks the trial, and shows either an ineligibility
 * message or the monthly benefit, the number of months and their product in a
 * CalculationResultDialog. The binding exists only between onViewCreated and onDestroyView, and
 * every handler reaches it through getBinding.
 */
package com.telvefen.asadi.dadvarzyar.calculations.presentation.fragments

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.telvefen.asadi.dadvarzyar.calculations.presentation.dialogs.CalculationResultDialog
import app.ui.binding.ScrollFormBinding
import model.WageLevel
import res.R
import app.util.LicenseType
import app.util.ThousandsSeparatorWatcher
import app.util.TrialUtils
import app.util.formatPriceRial
import app.util.getNormalizedText
import app.util.getSuggestionPosition
import app.util.setInputText

/**
 * Unemployment benefit by the Unemployment Insurance Act, art. 6 and 7: paid for involuntary unemployment to an
 * insured person registered with the employment office who paid at least six months of premiums; 55 % of the
 * average monthly wage plus 10 % of the minimum wage for each dependant (four at most), not less than the minimum
 * wage and not more than 80 % of the average wage; for a number of months set by the premium record and marriage.
 */
class UnemploymentInsuranceFragment : Fragment(R.layout.unemployment_insurance) {

    private var binding: ScrollFormBinding? = null

    /**
     * The fragment outlives its view, so the binding is dropped in onDestroyView; getBinding
     * throws NullPointerException if it is called after that.
     */
    private fun getBinding() = binding!!

    /**
     * Example: an average wage of 100,000,000, two dependants and a minimum wage of 50,000,000
     * give 55,000,000 + 10,000,000 = 65,000,000, which is under the 80,000,000 cap and above the
     * floor. The floor is applied last, so it wins whenever 80 % of the average wage is below the
     * minimum wage. toLong truncates fractions.
     */
    private fun calculateMonthlyBenefit(averageWage: Long, dependants: Int, minimumWage: Long): Long {
        val benefit = (averageWage * 0.55 + minimumWage * 0.10 * dependants).toLong()
        return benefit.coerceAtMost((averageWage * 0.80).toLong()).coerceAtLeast(minimumWage)
    }

    /**
     * The thresholds are inclusive: a 24-month record falls in the first band and a 25-month
     * record in the second. For example, 30 months for a married person gives 18.
     */
    private fun benefitMonths(recordMonths: Int, isMarried: Boolean): Int = when {
        recordMonths <= 24 -> if (isMarried) 12 else 6
        recordMonths <= 120 -> if (isMarried) 18 else 12
        recordMonths <= 180 -> if (isMarried) 26 else 18
        recordMonths <= 240 -> if (isMarried) 36 else 26
        else -> if (isMarried) 50 else 36
    }

    /**
     * Old errors are cleared first, so a corrected field loses its message. Checking stops at the
     * first blank field, so at most one error shows.
     */
    private fun validateInput(): Boolean {
        getBinding().inputLayout1.error = null
        getBinding().inputLayout2.error = null
        val errorMessage = getString(R.string.error_empty_input)
        if (getBinding().inputLayout1.getNormalizedText().isBlank()) {
            getBinding().inputLayout1.error = errorMessage
            return false
        }
        if (getBinding().inputLayout2.getNormalizedText().isBlank()) {
            getBinding().inputLayout2.error = errorMessage
            return false
        }
        return true
    }

    private fun onCalculateClicked(view: View) {
        if (!validateInput()) return

        if (TrialUtils.hasTrialAvailable(LicenseType.INSURANCE)) {
            showCalculationResult()
        } else {
            findNavController().navigate("shop://premium".toUri())
        }
    }

    private fun showCalculationResult() {
        // Both inputs are parsed even when a message replaces the result. toLong and toInt need
        // whole-number text within range.
        val averageWage = getBinding().inputLayout1.getNormalizedText().toLong()
        val recordMonths = getBinding().inputLayout2.getNormalizedText().toInt()
        // The first condition that holds picks the message: radioButton4, then an unchecked
        // checkBox2, then a record under six months. Only when none holds is the benefit computed.
        val message = when {
            getBinding().radioButton4.isChecked -> getString(R.string.unemployment_not_involuntary)
            !getBinding().checkBox2.isChecked -> getString(R.string.unemployment_not_registered)
            recordMonths < 6 -> getString(R.string.unemployment_short_record)
            else -> {
                val dependants =
                    if (getBinding().checkBox1.isChecked) getBinding().autoCompleteInput.getSuggestionPosition() + 1 else 0
                val monthly = calculateMonthlyBenefit(averageWage, dependants, WageLevel.getMinimumWage(resources))
                val months = benefitMonths(recordMonths, getBinding().radioButton2.isChecked)
                buildString {
                    append(getString(R.string.unemployment_monthly_label)).append(": ")
                    append(monthly.formatPriceRial())
                    appendLine()
                    append(getString(R.string.unemployment_months_format, months))
                    appendLine()
                    // The total is the monthly benefit times the months, e.g. 65,000,000 × 18 =
                    // 1,170,000,000.
                    append(getString(R.string.total_share_format, (monthly * months).formatPriceRial()))
                }
            }
        }
        CalculationResultDialog.newInstance(getString(R.string.unemployment_title), message)
            .show(parentFragmentManager, "dialog")
    }

    /**
     * If checkBox1 was checked, unchecking it fires its listener, which hides the dependants label
     * and dropdown again.
     */
    private fun clearForm(view: View) = with(getBinding()) {
        inputLayout1.setInputText("")
        inputLayout2.setInputText("")
        radioButton1.isChecked = true
        radioButton3.isChecked = true
        checkBox1.isChecked = false
        checkBox2.isChecked = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ScrollFormBinding.bind(view)
        getBinding().inputLayout1.editText?.let { editText ->
            ThousandsSeparatorWatcher(editText).also(editText::addTextChangedListener)
        }
        val dependants = resources.getStringArray(R.array.unemployment_dependants)
        getBinding().autoCompleteInput.setAdapter(ArrayAdapter(requireContext(), R.layout.dropdown_item, android.R.id.text1, dependants))
        // Passing false skips filtering, so showing the first entry does not narrow the dropdown.
        getBinding().autoCompleteInput.setText(dependants[0], false)
        // With no key listener the field cannot be typed into, so its value comes only from the
        // dropdown that opens on click.
        getBinding().autoCompleteInput.keyListener = null
        getBinding().autoCompleteInput.setOnClickListener { getBinding().autoCompleteInput.showDropDown() }
        getBinding().checkBox1.setOnCheckedChangeListener { _, isChecked ->
            getBinding().textView2.isVisible = isChecked
            getBinding().autoCompleteInput.isVisible = isChecked
        }
        getBinding().primaryButton.setOnClickListener(::onCalculateClicked)
        getBinding().secondaryButton.setOnClickListener(::clearForm)
        val minWage = WageLevel.getMinimumWage(resources).formatPriceRial()
        getBinding().textView1.text = getString(R.string.minimum_wage_format, minWage)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
