/*
 * Computes an assessment fee from a category picked in one dropdown, a type picked in a second
 * dropdown whose list depends on the category, and an optional numeric amount. Picking a category
 * refills or hides the type list and resets the amount field. Picking a type then shows or hides
 * the amount field with a matching hint. On submit the form is validated, and the two dropdown
 * positions and the parsed amount go through computeResultText, which dispatches to the fee
 * formulas below. The formatted text is shown in a result dialog. The view binding lives only from
 * onViewCreated until onDestroyView.
 */
package com.telvefen.asadi.dadvarzyar.calculations.presentation.fragments

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.annotation.ArrayRes
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import com.telvefen.asadi.dadvarzyar.calculations.presentation.dialogs.CalculationResultDialog
import app.ui.binding.LinearFormBinding
import java.text.DecimalFormat
import res.ArrayIds
import res.IntegerIds
import res.LayoutIds
import res.StringIds
import app.util.ThousandsSeparatorWatcher
import app.util.formatPriceRial
import app.util.getNormalizedText
import app.util.getSuggestionPosition
import app.util.setInputText

class AssessmentWageFragment : Fragment(LayoutIds.fragment_assessment_wage) {
    /**
     * Set in onViewCreated and cleared in onDestroyView; reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: LinearFormBinding? = null
    private val binding get() = _binding!!

    /**
     * Null when the layout's edit text is not an AutoCompleteTextView; every caller then returns
     * early and does nothing.
     */
    private val categoryDropdown get() = binding.inputAssessmentCategory.editText as? AutoCompleteTextView
    private val typeDropdown get() = binding.inputAssessmentType.editText as? AutoCompleteTextView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = LinearFormBinding.bind(view)

        setupCategoryDropdown()

        binding.primaryButton.setOnClickListener { submitCalculation() }

        // The watcher inserts digit grouping while typing; submitCalculation reads the field back
        // through getNormalizedText before parsing it with toLongOrNull.
        binding.inputAmount.editText?.let { editText ->
            editText.addTextChangedListener(ThousandsSeparatorWatcher(editText))
        }

    }

    private fun setupCategoryDropdown() {
        val dropdown = categoryDropdown ?: return

        populateDropdown(dropdown, ArrayIds.assessment_categories)

        // The clicked position picks the type array. Categories 0 and 14 have no types, so the
        // type field is hidden. Any position above 15 throws, so the category array must not have
        // more than 16 entries.
        dropdown.setOnItemClickListener { _, _, position, _ ->
            val typeArrayId: Int? = when (position) {
                0 -> null
                1 -> ArrayIds.category_1_types
                2 -> ArrayIds.category_2_types
                3 -> ArrayIds.category_3_types
                4 -> ArrayIds.category_4_types
                5 -> ArrayIds.category_5_types
                6 -> ArrayIds.category_6_types
                7 -> ArrayIds.category_7_types
                8 -> ArrayIds.category_8_types
                9 -> ArrayIds.category_9_types
                10 -> ArrayIds.category_10_types
                11 -> ArrayIds.category_11_types
                12 -> ArrayIds.category_12_types
                13 -> ArrayIds.category_13_types
                14 -> null
                15 -> ArrayIds.category_15_types
                else -> throw IllegalStateException()
            }
            setupTypeDropdown(typeArrayId)
            // Position -1 matches no type branch in updateAmountInput. Categories with type lists
            // therefore hide the amount until a type is chosen, except categories 0 and 9, whose
            // hint does not depend on the type.
            updateAmountInput(-1)
        }
    }

    private fun setupTypeDropdown(typeArrayId: Int?) {
        if (typeArrayId == null) {
            binding.inputAssessmentType.visibility = View.GONE
        } else {
            binding.inputAssessmentType.visibility = View.VISIBLE
            val dropdown = typeDropdown ?: return
            populateDropdown(dropdown, typeArrayId)
            // An AutoCompleteTextView keeps only one item-click listener, so each category change
            // replaces the previous type listener.
            dropdown.setOnItemClickListener { _, _, position, _ ->
                updateAmountInput(position)
            }
        }
    }

    private fun populateDropdown(dropdown: AutoCompleteTextView, @ArrayRes entriesArrayId: Int) {
        val entries = resources.getStringArray(entriesArrayId)
        val adapter = ArrayAdapter(
            requireContext(),
            LayoutIds.dropdown_item,
            android.R.id.text1,
            entries
        )
        // Clearing the text drops any earlier selection, so after a category change the type field
        // is empty and validation will ask for it again. A null key listener blocks typing, so
        // only list items can fill the field.
        dropdown.setText(null)
        dropdown.setKeyListener(null)
        dropdown.setAdapter(adapter)
    }

    // Shows the amount input with a hint matching the selected category and type, or hides it when no amount is needed.
    private fun updateAmountInput(typePosition: Int) {
        // The category comes from the dropdown's current text, not from the click event, so the
        // amount field always follows the category on screen.
        val categoryPosition = categoryDropdown?.getSuggestionPosition() ?: return

        // The type positions that get a hint here are the ones whose computeResultText branch
        // reads the amount. For example, category 8 with type 8 gets hint_high_count, and that
        // count feeds calculateHighCountFee. Every other pair gets null, and its result is a fixed
        // amount or a range.
        val amountEntryResId: Int? = when (categoryPosition) {
            0, 9 -> StringIds.hint_amount

            1 -> when (typePosition) {
                0 -> StringIds.hint_small_fee_amount
                3 -> StringIds.hint_amount
                5, 6 -> StringIds.hint_resource_amount
                else -> null
            }

            2 -> if (typePosition in 0..3) StringIds.hint_amount else null

            3 -> if (typePosition == 0 || typePosition == 1) StringIds.hint_amount else null

            4 -> if (typePosition == 0) StringIds.hint_amount else null

            5 -> if (typePosition in 0..4 || typePosition == 7) StringIds.hint_amount else null

            6 -> if (typePosition == 3 || typePosition == 4 || typePosition == 9) StringIds.hint_amount else null

            7 -> when (typePosition) {
                0, 7 -> StringIds.hint_amount
                2, 3, 4, 5, 6, 8 -> StringIds.hint_quantity
                else -> null
            }

            8 -> when (typePosition) {
                0, 1, 2, 3, 5 -> StringIds.hint_quantity
                8 -> StringIds.hint_high_count
                9 -> StringIds.hint_count
                10 -> StringIds.hint_count_alternate
                else -> null
            }

            10 -> if (typePosition == 1 || typePosition == 5 || typePosition == 12) StringIds.hint_amount else null

            11 -> when (typePosition) {
                0, 1, 4, 5 -> StringIds.hint_amount
                3 -> StringIds.hint_quantity
                else -> null
            }

            12 -> if (typePosition == 0) StringIds.hint_amount else null

            13, 14 -> null

            15 -> when (typePosition) {
                1 -> StringIds.hint_doubled_fee_amount
                2, 3, 4 -> StringIds.hint_amount
                5, 6 -> StringIds.hint_moderate_fee_amount
                else -> null
            }

            else -> throw IllegalArgumentException()
        }

        binding.inputAmount.apply {
            if (amountEntryResId == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                // Clearing the text on each change stops an amount typed under one hint from being
                // reused under another.
                setInputText("")
                setHint(amountEntryResId)
            }
        }

    }

    private fun submitCalculation() {
        if (!validateInputs(binding)) return

        val dropdown = categoryDropdown ?: return
        val typeDropdown = typeDropdown ?: return

        // The dialog title is the type text while the type field is visible, and otherwise the
        // category text.
        val category = if (binding.inputAssessmentType.visibility == View.VISIBLE) typeDropdown.text.toString() else dropdown.text.toString()

        val categoryPos = dropdown.getSuggestionPosition()
        // The type field is hidden only for categories 0 and 14, and the branches for those
        // categories never read typePos.
        val typePos = typeDropdown.getSuggestionPosition()

        // A hidden, blank or unparseable amount becomes -1L. Branches that do not need an amount
        // simply ignore it.
        val amount = binding.inputAmount.getNormalizedText().toLongOrNull() ?: -1L

        val result = computeResultText(categoryPos, typePos, amount)

        showResultDialog(category, result)
    }

    /**
     * All TextInputLayout children have their errors cleared first, so a field the user has fixed
     * stops showing its old error. After that, only the first failing check sets an error and
     * returns false. The order is category, then type when visible, then amount when visible.
     */
    private fun validateInputs(binding: LinearFormBinding): Boolean {
        with(binding.layoutForm) {
            for (childIndex in 0 until childCount) {
                val container = getChildAt(childIndex)
                if (container is TextInputLayout) container.error = null
            }
        }

        with(binding) {
            val errorMessage = getString(StringIds.error_empty_input)
            if (inputAssessmentCategory.getNormalizedText().isBlank() || inputAssessmentType.visibility == View.VISIBLE && inputAssessmentType.getNormalizedText()
                    .isBlank()
            ) {
                // When both fields are blank, the category field gets the error.
                val emptyView = if (inputAssessmentCategory.getNormalizedText()
                        .isBlank()
                ) inputAssessmentCategory else inputAssessmentType
                emptyView.error = errorMessage
                return false
            } else if (inputAmount.visibility == View.VISIBLE && inputAmount.getNormalizedText()
                    .isBlank()
            ) {
                inputAmount.error = errorMessage
                return false
            }
        }

        return true
    }

    /**
     * The category position and the type position pick the formula. Any pair not listed throws
     * IllegalArgumentException, so these positions must stay in step with the string arrays and
     * with updateAmountInput. The result is text: one amount, a min/max range, or a range followed
     * by a minimum-cost note.
     */
    private fun computeResultText(categoryPos: Int, typePos: Int, amount: Long): String {
        return when (categoryPos) {
            0 -> formatAmount(calculateBaseFee(amount))

            1 -> when (typePos) {
                0 -> formatAmount(calculateSmallFee(amount))
                1 -> formatAmount(300_000L)
                2 -> formatAmount(800_000L)
                3 -> formatAmount(calculateBaseFee(amount))
                4 -> formatAmount(700_000L)
                5 -> formatAmount(calculateResourceFee(amount, includeElevator = false))
                6 -> formatAmount(calculateResourceFee(amount, includeElevator = true))
                7 -> formatAmount(500_000L)
                else -> throw IllegalArgumentException()
            }

            2 -> when (typePos) {
                0 -> formatAmount(calculateBaseFee(amount))
                // Example: amount 100,000,000 gives a base fee of 615,000, which coerceIn raises
                // to 1,000,000.
                1 -> formatAmount(calculateBaseFee(amount).coerceIn(1_000_000L, 2_500_000L))
                2 -> formatAmount(calculateBaseFee(amount))
                3 -> formatAmount((calculateBaseFee(amount) * 1.35).toLong())
                4 -> buildResultMessage()
                else -> throw IllegalArgumentException()
            }

            3 -> when (typePos) {
                0 -> formatAmount(calculateBaseFee(amount))
                1 -> formatAmount((calculateBaseFee(amount) * 1.2).toLong())
                else -> throw IllegalArgumentException()
            }

            4 -> when (typePos) {
                0 -> formatAmount(calculateBaseFee(amount))
                1 -> buildResultMessage(minimumCost = 300_000L, maximumCost = 3_000_000L)
                else -> throw IllegalArgumentException()
            }

            5 -> when (typePos) {
                0 -> formatAmount(calculateIncreasedFee(amount))
                1, 2, 3, 4, 7 -> formatAmount(calculateBaseFee(amount))
                5 -> formatAmountRange(300_000L, 4_000_000L)
                6 -> formatAmountRange(200_000L, 3_000_000L)
                8 -> buildResultMessage(300_000L, 4_000_000L)
                9 -> formatAmountRange(300_000L, 2_000_000L)
                else -> throw IllegalArgumentException()
            }

            6 -> when (typePos) {
                0 -> formatAmount(250_000L)
                1, 2 -> formatAmount(300_000L)
                3, 4, 9 -> formatAmount(calculateBaseFee(amount))
                5 -> formatAmount(500_000L)
                6 -> formatAmount(1_000_000L)
                7 -> formatAmount(2_000_000L)
                8 -> buildResultMessage()
                else -> throw IllegalArgumentException()
            }

            7 -> when (typePos) {
                0 -> formatAmount(calculateBaseFee(amount))
                1 -> buildResultMessage()
                2, 3 -> formatAmount(calculateRateFee(amount))
                // Here the amount is a quantity. Example: 3 × 800 = 2,400 is raised to 400,000,
                // and 10,000 × 800 = 8,000,000 is lowered to 6,000,000.
                4, 6 -> formatAmount(
                    (amount * 800).coerceIn(400_000L, 6_000_000L)
                )

                5 -> formatAmount(
                    (amount * 1000).coerceIn(400_000L, 8_000_000L)
                )

                7 -> formatAmount(calculateAdjustedFee(amount))
                8 -> formatAmount(calculateStepFee(amount))
                else -> throw IllegalArgumentException()
            }

            8 -> when (typePos) {
                0 -> formatAmount(calculateBracketFee(amount, isAttachment = true))
                1 -> formatAmount(calculateBracketFee(amount, isAttachment = false))
                2 -> formatAmount(calculateBracketFee(amount, isAttachment = false).coerceAtMost(10_000_000L))

                3 -> formatAmount(calculateCappedFee(amount))

                4 -> buildResultMessage(500_000L)
                5 -> formatAmount(calculateRatioFee(amount))

                6 -> formatAmount(300_000L)
                7 -> formatAmount(50_000L)
                // The amount is narrowed to Int because the count formulas take an Int.
                8 -> formatAmount(calculateHighCountFee(amount.toInt()))
                9, 10 -> formatAmount(calculateCountFee(amount.toInt()))

                11 -> buildResultMessage()
                else -> throw IllegalArgumentException()
            }

            9 -> when (typePos) {
                0 -> formatAmount((calculateBaseFee(amount) * 1.5).toLong())
                1 -> formatAmount((calculateBaseFee(amount) * 0.4).toLong())
                2 -> formatAmount(calculateBaseFee(amount))
                else -> throw IllegalArgumentException()
            }

            10 -> when (typePos) {
                0, 11 -> formatAmountRange(400_000L, 3_000_000L)
                1 -> formatAmount(calculateLimitedBaseFee(amount))
                2 -> formatAmountRange(400_000L, 4_000_000L)
                3 -> formatAmountRange(500_000L, -1L)

                4 -> formatAmountRange(-1L, 4_000_000L)

                5 -> formatAmount(calculateBaseFee(amount))
                6, 7, 10 -> buildResultMessage()
                8 -> formatAmount(500_000L)
                9 -> buildResultMessage(maximumCost = 4_000_000L)
                12 -> formatAmount(calculateBaseFee(amount).coerceAtLeast(400_000L))
                13 -> buildResultMessage(400_000L)

                else -> throw IllegalArgumentException()
            }

            11 -> when (typePos) {
                0, 1 -> formatAmount(calculateBaseFee(amount))
                2 -> buildResultMessage()
                3 -> formatAmount(calculateTieredFee(amount))
                4 -> formatAmount(calculateAdjustedFee(amount))
                5 -> formatAmount(calculateBaseFee(amount))
                else -> throw IllegalArgumentException()
            }

            12 -> when (typePos) {
                0 -> formatAmount(calculateBaseFee(amount))
                1 -> buildResultMessage(400_000L)
                else -> throw IllegalArgumentException()
            }

            // Category 13 has a type list, but its result ignores the type.
            13 -> buildResultMessage(500_000L)

            14 -> buildResultMessage()

            15 -> when (typePos) {
                0 -> formatAmountRange(200_000L, -1L)
                1 -> formatAmount(calculateDoubledFee(amount))
                2, 3, 4 -> formatAmount((calculateBaseFee(amount) * 1.5).toLong())
                5 -> formatAmount(calculateModerateFee(amount))
                6 -> formatAmount(calculateSurchargedFee(amount))
                else -> throw IllegalArgumentException()
            }

            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Marginal brackets on top of a 300,000 floor: each band adds its own rate only on the part of
     * the value that falls inside it, and the total is capped at 59,000,000. Example: 20,000,000
     * gives 300,000 + 10,000,000 × 0.005 + 5,000,000 × 0.004 = 370,000. Any value up to 5,000,000,
     * including -1, gives 300,000.
     */
    private fun calculateBaseFee(value: Long): Long {
        var result = 300_000.0
        if (value > 5_000_000L) result += (minOf(value, 15_000_000L) - 5_000_000L) * 0.005
        if (value > 15_000_000L) result += (minOf(value, 25_000_000L) - 15_000_000L) * 0.004
        if (value > 25_000_000L) result += (minOf(value, 100_000_000L) - 25_000_000L) * 0.003
        if (value > 100_000_000L) result += (minOf(value, 1_000_000_000L) - 100_000_000L) * 0.00125
        if (value > 1_000_000_000L) result += (minOf(value, 15_000_000_000L) - 1_000_000_000L) * 0.0006
        if (value > 15_000_000_000L) result += (minOf(value, 50_000_000_000L) - 15_000_000_000L) * 0.0003
        if (value > 50_000_000_000L) result += (minOf(value, 65_000_000_000L) - 50_000_000_000L) * 0.00025
        if (value > 65_000_000_000L) result += (minOf(value, 100_000_000_000L) - 65_000_000_000L) * 0.00015
        if (value > 100_000_000_000L) result += (minOf(value, 300_000_000_000L) - 100_000_000_000L) * 0.00012
        if (value > 300_000_000_000L) result += (value - 300_000_000_000L) * 0.0001
        // toLong drops the fraction left by the rate multiplications.
        return minOf(result, 59_000_000.0).toLong()
    }

    private fun calculateLimitedBaseFee(amount: Long): Long {
        return calculateBaseFee(amount).coerceAtMost(5_000_000L)
    }

    private fun calculateIncreasedFee(amount: Long): Long {
        return (calculateBaseFee(amount) * 1.5).toLong()
    }

    private fun calculateAdjustedFee(amount: Long): Long {
        return (calculateBaseFee(amount) * 1.2).toLong()
    }

    /**
     * Built on calculateModerateFee, unlike its neighbours, which build on calculateBaseFee.
     */
    private fun calculateSurchargedFee(amount: Long): Long {
        return (calculateModerateFee(amount) * 1.25).toLong()
    }

    private fun calculateDoubledFee(amount: Long): Long {
        return calculateBaseFee(amount) * 2
    }

    /**
     * Only whole thousands count, through integer division. Up to 10,000, each thousand above
     * 1,000 adds 10% of 400,000. Above 10,000, each thousand adds 3% of the already raised fee.
     * Example: 12,000 gives 9 chunks, so 760,000; then 2 chunks add 760,000 × 0.06 = 45,600,
     * giving 805,600.
     */
    private fun calculateTieredFee(amount: Long): Long {
        var fee = 400_000L

        if (amount > 1000L) {
            val max10k = amount.coerceAtMost(10_000L)
            val chunks10k = ((max10k - 1000L) / 1000L)
            fee += (fee * (chunks10k * 0.1)).toLong()
        }

        if (amount > 10_000L) {
            val chunks1k = ((amount - 10_000L) / 1000L)
            fee += (fee * (chunks1k * 0.03)).toLong()
        }

        return fee
    }

    /**
     * The start is 400,000 for an attachment and 1,000,000 otherwise. Each unit from 1,000 to
     * 100,000 adds 40, and each unit above 100,000 adds 20. The cap is 8,000,000 or 10,000,000.
     * Example: 11,000 without attachment gives 1,000,000 + 10,000 × 40 = 1,400,000.
     */
    private fun calculateBracketFee(amount: Long, isAttachment: Boolean): Long {
        var fee = if (isAttachment) 400_000L else 1_000_000L

        if (amount > 1_000L) fee += (minOf(amount, 100_000L) - 1_000L) * 40L
        if (amount > 100_000L) fee += (amount - 100_000L) * 20L

        return minOf(fee, if (isAttachment) 8_000_000L else 10_000_000L)
    }

    /**
     * Three bands at 150, 80 and 40 per unit above a 300,000 base. Example: 6,000 gives 300,000 +
     * 4,000 × 150 + 1,000 × 80 = 980,000.
     */
    private fun calculateCappedFee(amount: Long): Long {
        var result = 300_000L

        if (amount > 1_000L) result += (minOf(amount, 5_000L) - 1_000L) * 150L
        if (amount > 5_000L) result += (minOf(amount, 50_000L) - 5_000L) * 80L
        if (amount > 50_000L) result += (amount - 50_000L) * 40L

        return result.coerceAtMost(6_000_000L)
    }

    /**
     * The value is free up to 1,500,000, then three bands at 10%, 5% and 2%, capped at 30,000,000.
     * Example: 6,000,000 gives 300,000 + 350,000 + 50,000 = 700,000.
     */
    private fun calculateModerateFee(value: Long): Long {
        var result = 300_000.0
        if (value > 1_500_000L) result += (minOf(value, 5_000_000L) - 1_500_000L) * 0.1
        if (value > 5_000_000L) result += (minOf(value, 10_000_000L) - 5_000_000L) * 0.05
        if (value > 10_000_000L) result += (value - 10_000_000L) * 0.02
        return minOf(result, 30_000_000.0).toLong()
    }

    /**
     * The rate, minimum and maximum come from integer resources, with separate rate and maximum
     * when includeElevator is true. The fee is value / 1000 × rate, computed in Float and
     * truncated, then clamped.
     */
    private fun calculateResourceFee(value: Long, includeElevator: Boolean): Long {
        val fee = (value / 1000f * resources.getInteger(
            if (includeElevator) IntegerIds.resource_fee_rate_with_elevator else IntegerIds.resource_fee_rate
        )).toLong()
        return fee.coerceIn(
            resources.getInteger(IntegerIds.resource_fee_minimum).toLong(),
            resources.getInteger(
                if (includeElevator) IntegerIds.resource_fee_maximum_with_elevator else IntegerIds.resource_fee_maximum
            ).toLong()
        )
    }

    /**
     * Each full 1,000 above 1,000 adds 100,000. Example: 3,500 gives (2,500 / 1,000) = 2 steps, so
     * 500,000.
     */
    private fun calculateStepFee(value: Long): Long {
        val base = 300_000L
        return if (value > 1_000L) {
            base + (((value - 1_000L) / 1_000L) * 100_000L)
        } else base
    }

    /**
     * Parts are whole 10,000s, and each part after the first adds 20% of 400,000. Example: 35,000
     * gives 3 parts, so 400,000 + 160,000 = 560,000. The cap of 2,000,000 is reached at 21 parts.
     */
    private fun calculateRatioFee(value: Long): Long {
        val numberOfParts = value / 10_000
        val baseFee = 400_000L
        val fee = if (numberOfParts > 1) {
            baseFee + ((numberOfParts - 1) * 0.2 * baseFee).toLong()
        } else baseFee
        return fee.coerceAtMost(2_000_000L)
    }

    /**
     * Items 3 to 10 add 150,000 each, and each item above 10 adds 60,000. Example: 12 gives
     * 1,000,000 + 8 × 150,000 + 2 × 60,000 = 2,320,000.
     */
    private fun calculateCountFee(count: Int): Long {
        var fee = 1_000_000L
        if (count > 2) fee += (count.coerceAtMost(10) - 2) * 150_000
        if (count > 10) fee += (count - 10) * 60_000
        return fee
    }

    /**
     * Same shape as calculateCountFee, but with a 1,500,000 base and 200,000 for items 3 to 10.
     */
    private fun calculateHighCountFee(count: Int): Long {
        var fee = 1_500_000L
        if (count > 2) fee += (count.coerceAtMost(10) - 2) * 200_000
        if (count > 10) fee += (count - 10) * 60_000
        return fee
    }

    /**
     * 1,000 per unit, held between 400,000 and 4,000,000.
     */
    private fun calculateRateFee(amount: Long): Long {
        return (amount * 1000).coerceIn(400_000L, 4_000_000L)
    }

    /**
     * Example: 500 gives 300,000 + (500 − 50) × 200 = 390,000. The result is capped at 3,500,000.
     */
    private fun calculateSmallFee(amount: Long): Long {
        var result = 300_000L
        if (amount > 50L) result += (minOf(amount, 1_000L) - 50L) * 200L
        if (amount > 1_000L) result += (amount - 1_000L) * 80L
        return minOf(result, 3_500_000L)
    }

    /**
     * -1 and 0 get fixed texts. Any other value is grouped with commas and given a fixed currency
     * suffix.
     */
    private fun formatAmount(value: Long) = when (value) {
        -1L -> "تعریف نشده"
        0L -> "رایگان"
        else -> DecimalFormat("#,###").format(value) + " تومان"
    }

    /**
     * The default minimum comes from an integer resource, and the default maximum of -1 leaves the
     * upper bound unset. The note formats the minimum with formatPriceRial, while the range
     * formats it with formatAmount.
     */
    private fun buildResultMessage(
        minimumCost: Long = resources.getInteger(IntegerIds.default_minimum_cost).toLong(),
        maximumCost: Long = -1L
    ): String {
        val valueRange = formatAmountRange(minimumCost, maximumCost)
        val summary = getString(StringIds.minimum_cost_note, formatPriceRial(minimumCost))
        return "$valueRange\n$summary"
    }

    private fun formatAmountRange(min: Long, max: Long): String {
        // Equal bounds collapse into a single amount instead of two lines.
        return if (min == max) {
            formatAmount(min)
        } else {
            val minValueMessage = getString(StringIds.value_minimum_format, formatAmount(min))
            val maxValueMessage = getString(StringIds.value_maximum_format, formatAmount(max))

            "$minValueMessage\n$maxValueMessage"
        }
    }

    private fun showResultDialog(category: String, result: String) {
        // Shown through parentFragmentManager under the tag "dialog".
        CalculationResultDialog.newInstance(category, result).show(parentFragmentManager, "dialog")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }

}

// The names this screen gives to the views of LinearFormBinding
private val LinearFormBinding.inputAssessmentCategory get() = inputLayout1
private val LinearFormBinding.inputAssessmentType get() = inputLayout2
private val LinearFormBinding.inputAmount get() = inputLayout3
/**
 * validateInputs clears errors only on direct TextInputLayout children of this container.
 */
private val LinearFormBinding.layoutForm get() = container
