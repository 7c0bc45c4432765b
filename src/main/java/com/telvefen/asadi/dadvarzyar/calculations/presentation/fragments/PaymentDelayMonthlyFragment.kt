/*
 * Collects an amount and a due and a payment year/month, loads monthly inflation indexes through
 * the view model, and shows the delayed-payment result in a dialog. onViewCreated observes the
 * indexes and the load state, then asks for an index update. When indexes arrive, the year
 * dropdowns are filled, and picking a year fills the matching month dropdown. The calculate button
 * validates the form before calculating. The binding is shared by every method and is only valid
 * between onViewCreated and onDestroyView.
 */
package com.telvefen.asadi.dadvarzyar.calculations.presentation.fragments

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.annotation.StringRes
import androidx.core.net.toUri
import androidx.core.view.forEach
import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import calculations.R
import com.google.android.material.textfield.TextInputLayout
import com.telvefen.asadi.dadvarzyar.calculations.presentation.dialogs.CalculationResultDialog
import app.ui.binding.FragmentPaymentDelayMonthlyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.model.Status
import app.util.LicenseType
import app.util.ThousandsSeparatorWatcher
import app.util.TrialUtils
import app.util.getNormalizedText
import app.util.showSnackbar
import app.calculations.viewmodel.PaymentDelayMonthlyViewModel

class PaymentDelayMonthlyFragment : Fragment(R.layout.fragment_payment_delay_monthly) {

    private val viewModel: PaymentDelayMonthlyViewModel by viewModel()

    private var _binding: FragmentPaymentDelayMonthlyBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView has cleared _binding. The
     * observers are tied to viewLifecycleOwner, so their callbacks stop with the view.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentPaymentDelayMonthlyBinding.bind(view)

        // The year range is taken from the first and last elements and is inclusive. For example,
        // first year 10 and last year 12 give [10, 11, 12]. An empty list makes indexes[0] throw.
        viewModel.indexes.observe(viewLifecycleOwner) { indexes ->
            val firstYear = indexes[0].year
            val lastYear = indexes[indexes.lastIndex].year
            val yearList = (firstYear..lastYear).toList()

            val dueYearField = binding.inputDueDateYear.editText as AutoCompleteTextView
            val dueMonthField = binding.inputDueDateMonth.editText as AutoCompleteTextView
            linkDropdowns(dueYearField, yearList, dueMonthField)


            val paymentYearField = binding.inputPaymentYear.editText as AutoCompleteTextView
            val paymentMonthField = binding.inputPaymentMonth.editText as AutoCompleteTextView
            // The payment years are listed newest first, while the due years stay in ascending
            // order.
            linkDropdowns(paymentYearField, yearList.reversed(), paymentMonthField)


            // This listener is set inside the observer, so each new emission of indexes replaces
            // it. The button does nothing until indexes have arrived.
            binding.firstButton.setOnClickListener {
                if (isFormValid()) {
                    calculate()
                }
            }
        }

        // Only SUCCESS, LOADING and ERROR change the UI. Any other status is ignored.
        viewModel.loadState.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    setLoadingVisible(false)
                    showMessageResource(R.string.success_message)
                }

                Status.LOADING -> {
                    setLoadingVisible(true)
                }

                Status.ERROR -> {
                    setLoadingVisible(false)
                    showMessageText(resource.message)
                }

                else -> {}
            }

        }

        // The indexes are requested every time the view is created. The refresh button below
        // repeats the same call.
        viewModel.updateIndexes()

        binding.inputAmount.editText?.let { editText ->
            editText.addTextChangedListener(ThousandsSeparatorWatcher(editText))
        }

        binding.btnUpdateIndexes.setOnClickListener {
            viewModel.updateIndexes()
        }

    }

    private fun populateDropdown(targetDropdown: AutoCompleteTextView, selectedYear: Int) {
        // Clears any earlier month so that a stale month cannot stay paired with a newly picked
        // year.
        targetDropdown.text.clear()
        if (!targetDropdown.isEnabled) {
            targetDropdown.isEnabled = true
        }
        val monthList = mutableListOf<Int>()
        // The months for the chosen year are added in list order. If indexes is null, the text is
        // still cleared but the adapter is left unchanged.
        viewModel.indexes.value?.let {
            it.forEach { monthlyInflationIndex ->
                if (monthlyInflationIndex.year == selectedYear) {
                    monthList.add(monthlyInflationIndex.month)
                }
            }
            setDropdownItems(targetDropdown, monthList)
        }
    }

    private fun setDropdownItems(dropdown: AutoCompleteTextView, items: List<Int>) {
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.spinner_item,
            items
        )
        dropdown.setAdapter(adapter)
        // With no key listener the field cannot be typed into, so only list items can be entered.
        dropdown.keyListener = null
    }

    private fun linkDropdowns(
        parentDropdown: AutoCompleteTextView, items: List<Int>,
        childDropdown: AutoCompleteTextView
    ) {
        setDropdownItems(parentDropdown, items)
        parentDropdown.setOnItemClickListener { parent, _, position, _ ->
            val selectedItem = parent.getItemAtPosition(position) as Int
            populateDropdown(childDropdown, selectedItem)
        }
    }

    private fun showMessageResource(@StringRes message: Int) {
        requireView().showSnackbar(getString(message))
    }

    private fun showMessageText(message: String) {
        requireView().showSnackbar(message)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun isFormValid(): Boolean {
        // Only direct TextInputLayout children of layoutForm have their old errors cleared.
        binding.layoutForm.forEach {
            if (it is TextInputLayout) {
                it.error = null
            }
        }

        val emptyError = getString(R.string.dialog_message_error_empty_input)

        // The fields are checked in order and only the first blank one gets an error. The method
        // returns true only when no field is blank.
        when {
            binding.inputAmount.getNormalizedText().isBlank() ->
                binding.inputAmount.error = emptyError

            binding.inputDueDateYear.getNormalizedText().isBlank() ->
                binding.inputDueDateYear.error = emptyError

            binding.inputDueDateMonth.getNormalizedText().isBlank() ->
                binding.inputDueDateMonth.error = emptyError

            binding.inputPaymentYear.getNormalizedText().isBlank() ->
                binding.inputPaymentYear.error = emptyError

            binding.inputPaymentMonth.getNormalizedText().isBlank() ->
                binding.inputPaymentMonth.error = emptyError

            else -> return true
        }

        return false
    }


    private fun calculate() {
        val amountDemand = binding.inputAmount.getNormalizedText().toLong()

        val initialYear = binding.inputDueDateYear.getNormalizedText().toInt()
        val initialMonth = binding.inputDueDateMonth.getNormalizedText().toInt()

        val paymentYear = binding.inputPaymentYear.getNormalizedText().toInt()
        val paymentMonth = binding.inputPaymentMonth.getNormalizedText().toInt()

        // Each date is encoded as year*100+month. For example, year 5 month 12 gives 512 and year
        // 6 month 1 gives 601, so that pair is valid. An equal or earlier payment month is
        // rejected.
        val isDateValid = paymentYear * 100 + paymentMonth > initialYear * 100 + initialMonth
        if (!isDateValid) {
            showMessageResource(R.string.invalid_payment_date)
            return
        }

        val result = viewModel.calculateDelayedPayment(
            amountDemand,
            initialYear,
            initialMonth,
            paymentYear,
            paymentMonth,
        ) ?: return showMessageResource(R.string.error_index_not_available)

        val title = getString(R.string.fragment_title_payment_delay)
        // %,d inserts locale grouping separators, for example 1234567 becomes 1,234,567 in an
        // English locale.
        val resultText = "%,d %s".format(result, getString(R.string.currency_unit))

        // The result is computed before this check. Without an available trial, the user is sent
        // to the premium deep link instead of seeing the dialog.
        if (TrialUtils.hasTrialAvailable(LicenseType.PAYMENT_DELAY)) {
            CalculationResultDialog.newInstance(title, resultText).show(parentFragmentManager, "dialog")
        } else {
            findNavController().navigate("shop://premium".toUri())
        }

    }

    private fun setLoadingVisible(visible: Boolean) {
        // The refresh button and the animation swap places. isInvisible keeps their layout space,
        // so the form does not shift.
        binding.btnUpdateIndexes.isInvisible = visible
        binding.animLoading.isInvisible = !visible
        if (visible) {
            binding.animLoading.playAnimation()
        } else {
            binding.animLoading.cancelAnimation()
        }
    }

}
