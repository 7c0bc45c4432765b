/*
 * Converts a money amount from a marriage year to the year before the payment year, using yearly
 * indexes provided by the view model. Both year dropdowns are filled each time yearlyIndexes
 * emits, and the calculate button listener is attached in that same observer. Until the first
 * emission, tapping the button does nothing. A tap runs validateForm, then the MAHR trial check,
 * then calculate, which calls convertAmount and shows the result either in a dialog or as an error
 * snackbar.
 */
package com.telvefen.asadi.dadvarzyar.calculations.presentation.fragments

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.annotation.StringRes
import androidx.core.net.toUri
import androidx.core.view.forEach
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputLayout
import com.telvefen.asadi.dadvarzyar.calculations.presentation.dialogs.CalculationResultDialog
import app.ui.binding.ConstraintFormBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import res.LayoutIds
import res.StringIds
import app.util.LicenseType
import app.util.ThousandsSeparatorWatcher
import app.util.TrialUtils
import app.util.getNormalizedText
import app.util.showSnackbar
import app.calculations.viewmodel.MahrInMoneyViewModel

class MahrInMoneyFragment : Fragment(LayoutIds.fragment_mahr_in_money) {

    private var _binding: ConstraintFormBinding? = null
    private val binding get() = _binding!!

    private val viewModel by viewModel<MahrInMoneyViewModel>()

    private fun validateForm(): Boolean {
        // Clears errors on every TextInputLayout child of layoutForm so that only the current
        // validation result is shown.
        binding.layoutForm.forEach { v ->
            (v as? TextInputLayout)?.error = null
        }

        val errorMessage = getString(StringIds.error_empty_input)

        // The when stops at the first blank field, so at most one error appears per tap, checked
        // in the order amount, marriage year, payment year.
        when {
            binding.inputAmount.getNormalizedText().isBlank() -> {
                binding.inputAmount.error = errorMessage
                return false
            }

            binding.inputMarriageYear.getNormalizedText().isBlank() -> {
                binding.inputMarriageYear.error = errorMessage
                return false
            }

            binding.inputPaymentYear.getNormalizedText().isBlank() -> {
                binding.inputPaymentYear.error = errorMessage
                return false
            }
        }

        return true
    }

    private fun calculate() {
        // The amount is parsed as a Long, while both years are parsed as Int.
        val amount = binding.inputAmount.getNormalizedText().toLong()
        val marriageYear = binding.inputMarriageYear.getNormalizedText().toInt()
        val paymentYear = binding.inputPaymentYear.getNormalizedText().toInt()

        // The calculation runs up to the year before the payment year
        if (paymentYear - 1 < marriageYear) {
            // For example, marriage 1400 with payment 1400 gives 1399 < 1400, so this error is
            // shown.
            showError(StringIds.error_payment_year_not_after_marriage)
            return

        } else if (paymentYear - 1 == marriageYear) {
            // Payment 1401 with marriage 1400 gives 1400 == 1400; this leaves no full year to
            // convert across.
            showError(StringIds.error_payment_year_too_close)
            return
        }

        // Payment 1402 with marriage 1400 converts from 1400 to 1401; a null result means no index
        // covers those years, and return showError works because showError returns Unit.
        val result = viewModel.convertAmount(amount, marriageYear, paymentYear - 1)
            ?: return showError(StringIds.error_index_not_available)

        CalculationResultDialog.newInstance(
            getString(StringIds.fragment_title_mahr),
            String.format("%,d %s", result, getString(StringIds.currency_unit))

        ).show(parentFragmentManager, "dialog")
    }

    private fun setDropdownItems(view: AutoCompleteTextView, list: List<Int>) {
        // Wraps the year list in an adapter that uses the item_dropdown layout.
        val adapter = ArrayAdapter(requireContext(), LayoutIds.item_dropdown, list)
        view.setAdapter(adapter)
        // With no key listener the field cannot be typed into, so a year can only come from the
        // dropdown.
        view.keyListener = null
    }

    private fun showError(@StringRes messageResId: Int) {
        val message = getString(messageResId)
        val view = requireView()
        view.showSnackbar(message)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = ConstraintFormBinding.bind(view)

        viewModel.yearlyIndexes.observe(viewLifecycleOwner) { indexes ->
            val list = indexes.map { it.year }

            val selectMarryYear = binding.inputMarriageYear.editText as AutoCompleteTextView
            setDropdownItems(selectMarryYear, list)

            // Payment year options are the index years shifted by one
            val selectNowYear = binding.inputPaymentYear.editText as AutoCompleteTextView
            // If the index years are 1399 and 1400, payment options are 1400 and 1401, and
            // calculate subtracts one to get back to an index year.
            setDropdownItems(selectNowYear, list.map { number -> number + 1 })

            // Each emission replaces both the listener and the adapters, so the latest index list
            // is always the one in use.
            binding.button.setOnClickListener {
                if (!validateForm()) {
                    return@setOnClickListener
                }

                if (TrialUtils.hasTrialAvailable(LicenseType.MAHR)) {
                    calculate()

                } else {
                    findNavController().navigate("shop://premium".toUri())
                }
            }
        }

        // editText may be null, in which case no watcher is added; otherwise the watcher is
        // attached right away, before any indexes arrive.
        binding.inputAmount.editText?.apply {
            addTextChangedListener(ThousandsSeparatorWatcher(this))
        }
    }
}
