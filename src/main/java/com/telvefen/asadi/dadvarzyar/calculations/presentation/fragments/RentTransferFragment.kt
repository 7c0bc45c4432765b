/*
 * Estimates a transfer cost from an annual rent and a mortgage amount, and shows it in a
 * CalculationResultDialog. The action button calls calculate, which reads both fields, passes them
 * to calculateTransferCost and formats the result with grouping separators and the currency unit.
 */
package com.telvefen.asadi.dadvarzyar.calculations.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.telvefen.asadi.dadvarzyar.calculations.presentation.dialogs.CalculationResultDialog
import app.util.ThousandsSeparatorWatcher
import app.util.normalizedText
import res.R
import app.ui.binding.RentTransferBinding

class RentTransferFragment : Fragment(R.layout.rent_transfer) {

    private var _binding: RentTransferBinding? = null
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = RentTransferBinding.bind(view)

        // Apply number formatting
        binding.inputRent.editText?.addTextChangedListener(
            ThousandsSeparatorWatcher(binding.inputRent.editText!!)
        )
        binding.inputMortgage.editText?.addTextChangedListener(
            ThousandsSeparatorWatcher(binding.inputMortgage.editText!!)
        )

        binding.actionButton.setOnClickListener { calculate() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    /**
     * There is no validation step: a blank field is read as 0, so two blank fields give a cost of
     * 0.
     */
    private fun calculate() {
        val rent = binding.inputRent.normalizedText.takeIf { it.isNotBlank() }
            ?.toLong() ?: 0L
        val totalMortgage =
            binding.inputMortgage.normalizedText.takeIf { it.isNotBlank() }
                ?.toLong() ?: 0L
        val transferCost = calculateTransferCost(totalMortgage, rent)

        val title = getString(R.string.fragment_title_estate_transfer)
        val cost = "%,d %s".format(transferCost, getString(R.string.currencyUnit))
        CalculationResultDialog
            .newInstance(title , cost)
            .show(parentFragmentManager , "dialog")
    }

    /**
     * The sum is computed in Double and truncated by toLong. Example: mortgage 1,000,000 and rent
     * 100,000 give 30,000 + 100,000 = 130,000; a quarter of that is 32,500, and adding 9% gives
     * 35,425.
     */
    fun calculateTransferCost(totalMortgage: Long, annualRent: Long): Long {
        val mortgageComponent = totalMortgage * 0.03
        val baseCost = mortgageComponent + annualRent
        val rawCost = baseCost * 0.25
        val finalCost = rawCost + (rawCost * 0.09)
        return finalCost.toLong()
    }
}

// The names this screen gives to the views of RentTransferBinding
private val RentTransferBinding.inputRent get() = firstInputLayout
private val RentTransferBinding.inputMortgage get() = secondInputLayout
