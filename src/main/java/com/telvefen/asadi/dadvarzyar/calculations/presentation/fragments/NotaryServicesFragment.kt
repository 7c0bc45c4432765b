/*
 * Runs a notary cost calculator screen. The user picks a service from a first dropdown, which
 * fills a second dropdown of document types and shows an amount field only for the first service,
 * then presses submit. The submit handler checks the visible fields, reads both dropdown positions
 * and the amount, and passes them to fee functions that pick fixed sums or tiered percentage
 * formulas by those positions. The parts are added up and shown as a text breakdown in a
 * CalculationResultDialog. The binding exists only between onViewCreated and onDestroyView, and
 * every helper reads it through the non-null accessor, so they must run inside that window.
 */
package com.telvefen.asadi.dadvarzyar.calculations.presentation.fragments

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import app.ui.binding.FormScrollBinding
import app.util.ThousandsSeparatorWatcher
import app.util.formatPriceRial
import app.util.getNormalizedText
import app.util.getSuggestionPosition
import app.util.setInputText
import com.google.android.material.textfield.TextInputLayout
import com.telvefen.asadi.dadvarzyar.calculations.presentation.dialogs.CalculationResultDialog
import res.R

class NotaryServicesFragment : Fragment(R.layout.form_scroll) {
    /**
     * Set in onViewCreated and cleared in onDestroyView; reading binding outside that span throws
     * a NullPointerException.
     */
    private var _binding: FormScrollBinding? = null
    private val binding: FormScrollBinding
        get() = _binding!!

    /**
     * Service 0 applies one of three tiered formulas to the entered amount, while services 1, 2
     * and any other position return fixed sums per document position, with each else branch
     * covering the unlisted positions. Only service 0 uses priceAmount, which is why showResult
     * passes 0 for the rest.
     */
    private fun calculateNotaryFee(serviceType: Int, docType: Int, priceAmount: Long): Long {
        return when (serviceType) {
            0 -> when (docType) {
                0 -> calculateLargeValueFee(priceAmount)
                1 -> calculateSmallValueFee(priceAmount)
                else -> calculateMediumValueFee(priceAmount)
            }
            1 -> when (docType) {
                0, 5 -> 300000
                1, 2 -> 200000
                3, 7 -> 100000
                4 -> 20000
                6 -> 150000
                8 -> 120000
                else -> 80000
            }
            2 -> when (docType) {
                0, 10 -> 60000
                1 -> 200000
                2 -> 20000
                3 -> 160000
                4 -> 80000
                5 -> 25000
                6 -> 1500
                7 -> 12000
                8 -> 30000
                9 -> 50000
                else -> 5000
            }
            else -> when (docType) {
                0 -> 844429
                1 -> 1055537
                2, 3 -> 316661
                4 -> 84443
                5, 7 -> 105553
                6 -> 211107
                8 -> 4222
                9 -> 200000
                10 -> 50000
                else -> 150000
            }
        }
    }

    /**
     * Services 0 and 1 pay the same fixed seal amount; every other position pays zero.
     */
    private fun calculateSealFee(serviceType: Int): Long {
        return when (serviceType) {
            0, 1 -> 15000
            else -> 0
        }
    }

    /**
     * Service 0 takes one percent of the amount, truncated, so 12,345,678 gives 123,456. Service 1
     * pays a flat sum, service 2 pays it only for the listed document positions, and every other
     * service pays nothing.
     */
    private fun calculateStampDuty(serviceType: Int, docType: Int, priceAmount: Long): Long {
        return when (serviceType) {
            0 -> (priceAmount * 0.01).toLong() // 1%
            1 -> 4000
            2 -> when (docType) {
                0, 9, 11, 3, 4, 6, 7 -> 4000
                else -> 0
            }
            else -> 0
        }
    }

    // محاسبه مالیات
    private fun calculateTax(serviceType: Int, notaryFee: Long): Long {
        // Nine percent of the notary fee, truncated toward zero, for every service except 3. For
        // example, a fee of 45,500 gives 4,095.
        return if (isTaxable(serviceType)) {
            (notaryFee * 0.09).toLong()
        } else 0
    }

    /**
     * Marginal tiers: each block adds its rate only on the part of the amount inside it, with
     * coerceAtMost capping the block's upper edge. Amounts up to 200,000 pay only the base.
     * Example 500,000: 35,000 + 300,000 × 0.035 = 45,500.
     */
    private fun calculateSmallValueFee(amount: Long): Long {
        var fee = 35000.0
        if (amount > 200000L) {
            fee += ((amount.coerceAtMost(1000000L) - 200000L) * 0.035)
        }
        if (amount > 1000000L) {
            fee += ((amount.coerceAtMost(20000000L) - 1000000L) * 0.006)
        }
        if (amount > 20000000L) {
            fee += ((amount.coerceAtMost(100000000L) - 20000000L) * 0.004)
        }
        if (amount > 100000000L) {
            fee += ((amount - 100000000L) * 0.001)
        }
        return fee.toLong()
    }

    /**
     * Same stepwise scheme with seven blocks. Example 3,000,000: 160,000 + 800,000 × 0.4 +
     * 2,000,000 × 0.24 = 160,000 + 320,000 + 480,000 = 960,000.
     */
    private fun calculateMediumValueFee(amount: Long): Long {
        var fee = 160000.0
        if (amount > 200000L) {
            fee += ((amount.coerceAtMost(1000000L) - 200000L) * 0.4)
        }
        if (amount > 1000000L) {
            fee += ((amount.coerceAtMost(5000000L) - 1000000L) * 0.24)
        }
        if (amount > 5000000L) {
            fee += ((amount.coerceAtMost(10000000L) - 5000000L) * 0.08)
        }
        if (amount > 10000000L) {
            fee += ((amount.coerceAtMost(20000000L) - 10000000L) * 0.04)
        }
        if (amount > 20000000L) {
            fee += ((amount.coerceAtMost(50000000L) - 20000000L) * 0.024)
        }
        if (amount > 50000000L) {
            fee += ((amount.coerceAtMost(100000000L) - 50000000L) * 0.012)
        }
        if (amount > 100000000L) {
            fee += ((amount - 100000000L) * 0.006)
        }
        return fee.toLong()
    }

    /**
     * Same scheme, but nothing is added below 1,000,000 and the last block has no cap. Example
     * 15,000,000: 80,000 + 9,000,000 × 0.012 + 5,000,000 × 0.008 = 80,000 + 108,000 + 40,000 =
     * 228,000.
     */
    private fun calculateLargeValueFee(amount: Long): Long {
        var fee = 80000.0
        if (amount > 1000000L) {
            fee += ((amount.coerceAtMost(10000000L) - 1000000L) * 0.012)
        }
        if (amount > 10000000L) {
            fee += ((amount.coerceAtMost(20000000L) - 10000000L) * 0.008)
        }
        if (amount > 20000000L) {
            fee += ((amount.coerceAtMost(50000000L) - 20000000L) * 0.005)
        }
        if (amount > 50000000L) {
            fee += ((amount.coerceAtMost(100000000L) - 50000000L) * 0.004)
        }
        if (amount > 100000000L) {
            fee += ((amount.coerceAtMost(300000000L) - 100000000L) * 0.002)
        }
        if (amount > 300000000L) {
            fee += ((amount.coerceAtMost(600000000L) - 300000000L) * 0.001)
        }
        if (amount > 600000000L) {
            fee += ((amount.coerceAtMost(1000000000L) - 600000000L) * 0.0007)
        }
        if (amount > 1000000000L) {
            fee += ((amount.coerceAtMost(2000000000L) - 1000000000L) * 0.0005)
        }
        if (amount > 2000000000L) {
            fee += ((amount.coerceAtMost(10000000000L) - 2000000000L) * 0.0002)
        }
        if (amount > 10000000000L) {
            fee += (amount - 10000000000L) * 0.00004
        }
        return fee.toLong()
    }

    /**
     * Service 3 is the only exempt position. calculateTax uses this check.
     */
    private fun isTaxable(serviceType: Int) = serviceType != 3

    /**
     * True only for service 0 with document position 1. In that case showResult reuses the stamp
     * duty value as the promissory note line, so the total counts that value on both lines.
     */
    private fun isPromissoryNoteIncluded(serviceType: Int, docType: Int) =
        serviceType == 0 && docType == 1

    /**
     * Clears earlier errors on the form's direct TextInputLayout children, then checks the fields
     * in order and returns at the first empty one, so at most one error shows at a time.
     */
    private fun validateInputs(): Boolean {
        binding.layoutForm
            .children
            .filterIsInstance<TextInputLayout>()
            .forEach { it.error = null }

        val requiredError = getString(R.string.dialog_message_error_empty_input)

        // 1. اعتبارسنجی نام خدمت (Root Dropdown)
        if (binding.inputServiceType.getNormalizedText().isBlank()) {
            binding.inputServiceType.error = requiredError
            return false
        }

        // 2. اعتبارسنجی نوع سند (Secondary Dropdown)
        if (binding.inputDocumentType.getNormalizedText().isBlank()) {
            binding.inputDocumentType.error = requiredError
            return false
        }

        // 3. اعتبارسنجی مبلغ سند (Input Field)
        // فقط وقتی چک می‌شود که فیلد ورودی قابل مشاهده باشد
        if (binding.inputPromissoryNoteValue.visibility == View.VISIBLE) {
            if (binding.inputPromissoryNoteValue.getNormalizedText().isBlank()) {
                binding.inputPromissoryNoteValue.error = requiredError
                return false
            }
        }

        return true
    }

    /**
     * The fee tables are indexed by suggestion positions, not labels, so reordering items in the
     * string arrays changes which fee applies.
     */
    private fun showResult() {
        val edt = binding.inputServiceType.editText as AutoCompleteTextView

        // دریافت نوع خدمت
        val serviceType = edt.getSuggestionPosition()


        val documentType =
            (binding.inputDocumentType.editText as AutoCompleteTextView).getSuggestionPosition()

        val documentTypeStr = binding.inputDocumentType.getNormalizedText()


        // دریافت مبلغ سند
        val priceAmount =
            if (serviceType == 0) {
                // Only service 0 shows this field, so only it is parsed. toLong throws on any text
                // that is not a whole number, so this relies on the normalized text holding only
                // digits.
                binding.inputPromissoryNoteValue.getNormalizedText().toLong()
            } else {
                0L
            }

        // محاسبه هزینه‌ها
        val notaryFee = calculateNotaryFee(serviceType, documentType, priceAmount)
        val tax = calculateTax(serviceType, notaryFee)
        val stampDuty = calculateStampDuty(serviceType, documentType, priceAmount)
        val sealFee = calculateSealFee(serviceType)
        val promissoryNoteFee = if (isPromissoryNoteIncluded(serviceType, documentType)) {
            stampDuty
        } else {
            0L
        }
        // Example for service 1 with document 4: notary 20,000 + tax 1,800 + stamp duty 4,000 +
        // seal 15,000 + note 0 = 40,800.
        val totalFee = notaryFee + tax + stampDuty + sealFee + promissoryNoteFee

        // ساخت متن تفصیلی
        val stringBuilder = StringBuilder()
        stringBuilder.appendLine("${getString(R.string.notary_fee)}: ${formatPriceRial(notaryFee)}")
        stringBuilder.appendLine("${getString(R.string.tax)}: ${formatPriceRial(tax)}")
        stringBuilder.appendLine("${getString(R.string.stamp_duty)}: ${formatPriceRial(stampDuty)}")
        stringBuilder.appendLine("${getString(R.string.seal_fee)}: ${formatPriceRial(sealFee)}")
        stringBuilder.appendLine(
            "${getString(R.string.promissory_note_fee)}: ${
                formatPriceRial(
                    promissoryNoteFee
                )
            }"
        )
        // The total uses the total_fee_format resource with the formatted sum as its argument and
        // gets no trailing newline.
        stringBuilder.append(getString(R.string.total_fee_format, formatPriceRial(totalFee)))

        val result = stringBuilder.toString()

        // نمایش دیالوگ
        CalculationResultDialog.newInstance(documentTypeStr, result).show(parentFragmentManager, "dialog")

    }

    // تنظیم Spinner اصلی
    private fun setupServiceTypeDropdown() {
        // Each service pick rebuilds the document list from the matching array. Because
        // setupDropdown calls setText(null), the earlier document choice is wiped and must be made
        // again.
        setupDropdown(
            binding.inputServiceType.editText as AutoCompleteTextView,
            resources.getStringArray(R.array.notary_service_type)
        ) { position ->
            val documentTypesArrayRes = when (position) {
                0 -> R.array.document_types_first_service
                1 -> R.array.document_types_second_service
                2 -> R.array.document_types_third_service
                else -> R.array.document_types_other_services
            }

            // Shown once a service has been chosen.
            binding.inputDocumentType.visibility = View.VISIBLE
            setupDropdown(
                binding.inputDocumentType.editText as AutoCompleteTextView,
                resources.getStringArray(documentTypesArrayRes)
            )


            // Clearing the amount on every service change keeps a value typed under service 0 from
            // carrying into a later pick.
            binding.inputPromissoryNoteValue.apply {
                visibility = if (position == 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                setInputText("")
            }
        }



    }
    /**
     * Turns the field into a pick-only list. The key listener is removed so typing is blocked, old
     * text is wiped, and item clicks report the list position to the callback. For the document
     * list the callback defaults to doing nothing.
     */
    private fun setupDropdown(
        materialAutoCompleteTextView: AutoCompleteTextView,
        stringArray: Array<String>,
        itemSelectedListener: (Int) -> Unit = {}
    ) {
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.item_dropdown,
            android.R.id.text1,
            stringArray
        )
        materialAutoCompleteTextView.apply {
            setText(null)
            setKeyListener(null)
            setAdapter(adapter)
            setOnItemClickListener { _, _, position, _ ->
                itemSelectedListener(position)
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here frees the view hierarchy while the fragment itself may stay
        // alive.
        _binding = null

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before setupServiceTypeDropdown and the listeners below, because they all
        // read binding.
        _binding = FormScrollBinding.bind(view)
        setupServiceTypeDropdown()

        // رفتار برای دکمه
        binding.submitButton.setOnClickListener {
            if (validateInputs()) {
                showResult()
            }
        }
        // Inserts thousands separators into the amount as the user types.
        binding.inputPromissoryNoteValue.editText?.addTextChangedListener(
            ThousandsSeparatorWatcher(binding.inputPromissoryNoteValue.editText!!)
        )
    }
}

// The names this screen gives to the views of FormScrollBinding
private val FormScrollBinding.inputServiceType get() = firstInputLayout
/**
 * These aliases are the only link between the shared form layout and this screen's fields.
 * Remapping one changes which view every method above reads.
 */
private val FormScrollBinding.inputDocumentType get() = secondInputLayout
private val FormScrollBinding.inputPromissoryNoteValue get() = thirdInputLayout
/**
 * validateInputs walks only the direct children of this layout when it clears errors.
 */
private val FormScrollBinding.layoutForm get() = contentLayout
