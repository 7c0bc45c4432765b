/*
 * Computes five percent of an amount typed into one field and shows the result in a dialog. A
 * thousands-separator watcher formats the field while the user types. Tapping the button runs
 * validateInput, and only when that passes does showResult read the field through normalizedText,
 * divide by 20 and open CalculationResultDialog.
 */
package com.telvefen.asadi.dadvarzyar.calculations.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.core.view.forEach
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import com.telvefen.asadi.dadvarzyar.calculations.presentation.dialogs.CalculationResultDialog
import app.ui.binding.ButtonInputBinding
import res.LayoutIds
import res.StringIds
import app.util.ThousandsSeparatorWatcher
import app.util.normalizedText

class Gov5PercentFragment : Fragment(LayoutIds.fragment_gov_5_percent) {

    private var _binding: ButtonInputBinding? = null
    private val binding
        get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = ButtonInputBinding.bind(view)
        binding.inputLayout.editText?.let { editText ->
            editText.addTextChangedListener(ThousandsSeparatorWatcher(editText))
        }
        // کنترل کلیک دکمه
        binding.primaryButton.setOnClickListener {
            onCalculateClick(it)
        }
    }


    /**
     * Long division truncates toward zero: 1,234,567 / 20 gives 61,728 and drops the 0.35
     * remainder.
     */
    private fun calculateFivePercent(amount: Long): Long {
        // فرمول: 5٪ = amount / 20
        return amount / 20
    }

    private fun validateInput(): Boolean {
        // پاک کردن خطاهای قبلی
        binding.container.forEach { view ->
            if (view is TextInputLayout) {
                // forEach visits only the direct children of container, so a TextInputLayout
                // nested deeper keeps its old error.
                view.error = null
            }
        }
        val requiredMsg = getString(StringIds.message_error_empty_input)
        // This is only a blank check: whitespace-only input fails, and any other text goes on to
        // toLong in showResult.
        if (binding.inputLayout.normalizedText.isBlank()) {
            binding.inputLayout.error = requiredMsg
            return false
        }
        return true
    }

    private fun onCalculateClick(it:View){
        if (validateInput()){
                showResult()
        }
    }

    private fun showResult(){
        val inputAmount = binding.inputLayout.normalizedText.toLong()
        val resultValue = calculateFivePercent(inputAmount)
        // Without an explicit Locale, String.format uses the device default, so the grouping
        // separator and digits follow it; in an English locale 61728 prints as 61,728 followed by
        // the currency unit.
        val body        = String.format("%,d %s", resultValue,getString(StringIds.currency_unit))
        // The dialog title reuses the same string as the list entry that opens this screen, and
        // the dialog is shown on parentFragmentManager under the tag dialog.
        CalculationResultDialog.newInstance(getString(StringIds.fragment_title_gov_5_percent), body)
            .show(parentFragmentManager, "dialog")

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
