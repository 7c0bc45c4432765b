/*
 * Converts an amount from a due year to a later payment year using the yearly indexes in
 * PaymentDelayYearlyViewModel, and shows the result in a CalculationResultDialog. When
 * yearlyIndexes emits, both year dropdowns are filled and the submit button is wired. Pressing the
 * button runs validateForm, and only if every field is filled, calculateResult. That method
 * rejects payment years not after the due year, asks the view model for the converted amount and
 * formats it.
 */
package com.telvefen.asadi.dadvarzyar.calculations.presentation.fragments

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import com.telvefen.asadi.dadvarzyar.calculations.presentation.dialogs.CalculationResultDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.calculations.viewmodel.PaymentDelayYearlyViewModel
import app.util.ThousandsSeparatorWatcher
import app.util.normalizedText
import app.util.showSnackbar
import res.R
import app.ui.binding.ConstraintFormSimpleBinding

class PaymentDelayYearlyFragment : Fragment(R.layout.payment_delay_yearly) {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so binding throws if it is read outside
     * that window.
     */
    private var _binding: ConstraintFormSimpleBinding? = null
    private val binding get() = _binding!!
    private val viewModel by viewModel<PaymentDelayYearlyViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = ConstraintFormSimpleBinding.bind(view)

        // Each emission rebuilds both adapters and replaces the click listener. Until the first
        // emission, the button has no listener.
        viewModel.yearlyIndexes.observe(viewLifecycleOwner) { indexes ->
            val years = indexes.map { it.year }

            setupDropdown(
                binding.inputDueDateYear.editText as AutoCompleteTextView,
                years
            )

            // Payment years are offered one year after each index year
            setupDropdown(
                binding.inputPaymentYear.editText as AutoCompleteTextView,
                years.map { it + 1 }.toList()
            )

            binding.submitButton.setOnClickListener {
                if (validateForm()) calculateResult()
            }
        }

        // Apply number formatting
        binding.inputAmount.editText?.let {
            it.addTextChangedListener(ThousandsSeparatorWatcher(it))
        }
    }

    /**
     * Checks amount, due year and payment year in that order. Only the first blank field gets an
     * error, so a later blank field is flagged on a later press.
     */
    private fun validateForm(): Boolean {
        // Clear previous errors
        val content = binding.layoutForm
        for (i in 0 until content.childCount) {
            val child = content.getChildAt(i)
            if (child is TextInputLayout) {
                child.error = null
            }
        }

        val errorMessage = getString(R.string.dialog_message_error_empty_input)

        return when {
            binding.inputAmount.normalizedText.isBlank() -> {
                binding.inputAmount.error = errorMessage
                false
            }
            binding.inputDueDateYear.normalizedText.isBlank() -> {
                binding.inputDueDateYear.error = errorMessage
                false
            }
            binding.inputPaymentYear.normalizedText.isBlank() -> {
                binding.inputPaymentYear.error = errorMessage
                false
            }
            else -> true
        }
    }

    private fun calculateResult() {
        val amount = binding.inputAmount.normalizedText.toLong()
        val dueYear = binding.inputDueDateYear.normalizedText.toInt()
        // Map the chosen payment year back to its index year
        val paymentYear = binding.inputPaymentYear.normalizedText.toInt() - 1

        // Example: with index years Y and Y+1, the payment dropdown offers Y+1 and Y+2. Due Y with
        // payment Y+1 gives paymentYear Y, which is rejected as equal; payment Y+2 gives Y+1 and
        // proceeds.
        if (paymentYear < dueYear) {
            showError(R.string.errorPaymentBeforeDue)
            return
        }

        if (paymentYear == dueYear) {
            showError(R.string.errorPaymentEqualsDue)
            return
        }

        // Calculate converted amount
        val convertedAmount = viewModel.convertAmount(amount, dueYear, paymentYear)
            ?: return showError(R.string.error_index_not_available)

        // Show Result
        val title = getString(R.string.fragment_title_payment_delay)
        // %,d groups digits with the default locale's separator; in an English locale, 1234567
        // becomes 1,234,567.
        val amountString = "%,d %s".format(
            convertedAmount,
            getString(R.string.currencyUnit)
        )
        CalculationResultDialog
            .newInstance(title , amountString)
            .show(parentFragmentManager , "dialog")
    }

    private fun setupDropdown(view: AutoCompleteTextView, list: List<Int>) {
        view.setAdapter(ArrayAdapter(requireContext(), R.layout.dropdown_item, list))
        // With no key listener the field cannot be typed into, so its text comes only from picking
        // a list entry.
        view.keyListener = null
    }

    private fun showError(@StringRes messageResId: Int) {
        val errorMessage = getString(messageResId)
        requireView().showSnackbar(errorMessage)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
