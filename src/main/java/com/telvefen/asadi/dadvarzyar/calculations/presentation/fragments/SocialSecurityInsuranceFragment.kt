/*
 * Shows a salary form and turns one entered salary into social-security insurance shares at fixed
 * rates of 7% (employee), 23% (employer) and 30% (total). A click first validates the field, then
 * checks the insurance trial; only with a trial does it compute the shares and show them in a
 * result dialog, otherwise it navigates to a premium shop deep link. The binding lives only
 * between onViewCreated and onDestroyView, and every helper reads views through it. Private
 * extension properties at the end give the shared layout binding screen-specific names.
 */
package com.telvefen.asadi.dadvarzyar.calculations.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.core.view.forEach
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputLayout
import com.telvefen.asadi.dadvarzyar.calculations.presentation.dialogs.CalculationResultDialog
import app.ui.binding.LinearTextLabelBinding
import model.WageLevel
import res.R
import app.util.LicenseType
import app.util.ThousandsSeparatorWatcher
import app.util.TrialUtils
import app.util.formatPriceRial
import app.util.getNormalizedText

class SocialSecurityInsuranceFragment :
    Fragment(R.layout.social_security_insurance) {

    private var binding: LinearTextLabelBinding? = null

    /**
     * Throws if called before onViewCreated or after onDestroyView, when binding is null.
     */
    private fun getBinding() = binding!!

    /**
     * Each share is truncated with toLong on its own, so the total is not their sum. For example,
     * a salary of 20 gives 1, 4 and 6.
     */
    private fun calculateEmployeeShare(salary: Long): Long {
        return (salary * 0.07).toLong()
    }

    private fun calculateEmployerShare(salary: Long): Long {
        return (salary * 0.23).toLong()
    }

    private fun calculateTotalShare(salary: Long): Long {
        return (salary * 0.30).toLong()
    }

    private fun validateInput(): Boolean {
        val layoutForm = getBinding().layoutForm
        // Clears errors left on every TextInputLayout in the form from an earlier click before
        // checking again.
        layoutForm.forEach {
            if (it is TextInputLayout)
                it.error = null
        }
        val errorMessage = getString(R.string.error_empty_input)
        if (getBinding().inputSalary.getNormalizedText().isBlank()) {
            getBinding().inputSalary.error = errorMessage
            return false
        }
        return true
    }

    private fun onCalculateClicked(view: View) {
        // Must run before showCalculationResult, which parses the salary text and only works once
        // it is known to be non-blank.
        if (!validateInput()) return

        if (TrialUtils.hasTrialAvailable(LicenseType.INSURANCE)) {
            showCalculationResult()
        } else {
            // Without an available insurance trial, no result is computed and the user is sent to
            // the premium shop URI instead.
            findNavController().navigate("shop://premium".toUri())
        }
    }

    private fun showCalculationResult() {
        val salary = getBinding().inputSalary.getNormalizedText().toLong()
        val employee = calculateEmployeeShare(salary).formatPriceRial()
        val employer = calculateEmployerShare(salary).formatPriceRial()
        val total = calculateTotalShare(salary).formatPriceRial()
        val message = buildString {
            append("برای سال 1402")
            appendLine()
            append(getString(R.string.employee_share_label)).append(": ")
            append(employee)
            appendLine()
            append(getString(R.string.employer_share_label)).append(": ")
            append(employer)
            appendLine()
            append(getString(R.string.total_share_format, total))
        }
        showResultDialog(message)
    }

    private fun showResultDialog(message: String) {
        CalculationResultDialog.newInstance(
            getString(R.string.insurance_title),
            message
        ).show(parentFragmentManager, "dialog")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = LinearTextLabelBinding.bind(view)
        // Attaches a ThousandsSeparatorWatcher to the salary field's EditText, if it has one.
        getBinding().inputSalary.editText?.let { editText ->
            ThousandsSeparatorWatcher(editText).also(editText::addTextChangedListener)
        }
        getBinding().actionButton.setOnClickListener(::onCalculateClicked)
        // Fills the label with the minimum wage taken from resources and formatted in rials.
        val minWage = WageLevel.getMinimumWage(resources).formatPriceRial()
        getBinding().labelText.text = getString(R.string.minimum_wage_format, minWage)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed views are not kept while the fragment lives on.
        binding = null
    }
}

// The names this screen gives to the views of LinearTextLabelBinding
private val LinearTextLabelBinding.layoutForm get() = contentLayout
/**
 * Renames the layout's generic views for this form; contentLayout is the container that
 * validateInput scans.
 */
private val LinearTextLabelBinding.inputSalary get() = labelInputLayout
private val LinearTextLabelBinding.actionButton get() = button
private val LinearTextLabelBinding.labelText get() = valueText
