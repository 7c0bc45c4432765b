/*
 * Computes a tiered transfer fee for a sale amount and shows it in a CalculationResultDialog. The
 * action button first runs validateInputs, which clears old field errors and flags a blank amount.
 * Only on success does it run calculate, which parses the amount, applies calculateTransferFee and
 * formats the result with grouping separators and the currency unit.
 */
package com.telvefen.asadi.dadvarzyar.calculations.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import com.telvefen.asadi.dadvarzyar.calculations.presentation.dialogs.CalculationResultDialog
import app.util.ThousandsSeparatorWatcher
import app.util.normalizedText
import res.R
import app.ui.binding.LinearTextInputBinding
import kotlin.math.min

class SaleTransferFragment : Fragment(R.layout.sale_transfer) {
    private var _binding: LinearTextInputBinding? = null
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = LinearTextInputBinding.bind(view)

        binding.inputAmount.editText?.addTextChangedListener(
            ThousandsSeparatorWatcher(binding.inputAmount.editText!!)
        )

        binding.actionButton.setOnClickListener {
            if (validateInputs()) calculate()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Errors on the direct TextInputLayout children of layoutForm are cleared before checking, so
     * a corrected field loses its old message.
     */
    private fun validateInputs(): Boolean {
        // Clear previous errors
        val content = binding.layoutForm
        for (i in 0 until content.childCount) {
            val child = content.getChildAt(i)
            if (child is TextInputLayout) {
                child.error = null
            }
        }
        val errorMessage = getString(R.string.dialog_message_error_empty_input)

        return if (binding.inputAmount.normalizedText.isBlank()) {
            binding.inputAmount.error = errorMessage
            false
        }
        else true
    }

    private fun calculate() {
        val amount = binding.inputAmount.normalizedText.toLong()
        val transferCost = calculateTransferFee(amount)

        val title = getString(R.string.fragment_title_estate_transfer)
        val cost = "%,d %s".format(transferCost, getString(R.string.currencyUnit))
        CalculationResultDialog
            .newInstance(title, cost)
            .show(parentFragmentManager , "dialog")
    }

    /**
     * The first 500,000,000 is charged at 0.005 and any part above it at 0.0025; 9% of the sum is
     * then truncated and added. Example: 600,000,000 gives 2,500,000 + 250,000 = 2,750,000, plus
     * 247,500, for 2,997,500. At or below 500,000,000, secondTier is 0.
     */
    fun calculateTransferFee(amount: Long): Long {
        val firstTier = min(amount, 500_000_000L) * 0.005
        val secondTier = if (amount > 500_000_000L) {
            (amount - 500_000_000L) * 0.0025
        } else 0.0

        val totalBeforeVat = firstTier + secondTier
        // The tax is truncated to whole units before it is added
        val taxAmount = (totalBeforeVat * 0.09).toLong()
        val totalFee = taxAmount + totalBeforeVat

        return totalFee.toLong()
    }
}

// The names this screen gives to the views of LinearTextInputBinding
private val LinearTextInputBinding.inputAmount get() = inputLayout
/**
 * validateInputs walks the children of this layout to clear their errors.
 */
private val LinearTextInputBinding.layoutForm get() = contentLayout
