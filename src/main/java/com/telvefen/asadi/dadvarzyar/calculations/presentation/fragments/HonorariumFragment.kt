/*
 * Works out a lawyer's fee from a form and shows it in CalculationResultDialog. onViewCreated
 * binds the views, fills the dropdowns and wires listeners so that radio, checkbox and dropdown
 * changes rerun updateFieldVisibility, which shows only the fields the chosen mode and category
 * need. The button runs validateInputs, then the trial check, then showResult. showResult derives
 * a base amount from the tiered, tabled or entered figures, applies the checkbox adjustments, and
 * picks a build method that formats stage and percentage breakdowns. Every helper reads the
 * binding, so they may run only between onViewCreated and onDestroyView.
 */
package com.telvefen.asadi.dadvarzyar.calculations.presentation.fragments

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.annotation.ArrayRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputLayout
import com.telvefen.asadi.dadvarzyar.calculations.presentation.dialogs.CalculationResultDialog
import app.inheritance.CategoryType
import app.util.LicenseType
import app.util.ThousandsSeparatorWatcher
import app.util.TrialUtils
import app.util.formatPrice
import app.util.formatPriceRial
import app.util.getNormalizedText
import app.util.getSuggestionPosition
import app.ui.binding.FormBinding
import res.R

class HonorariumFragment : Fragment(R.layout.fragment_honorarium) {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so the fragment keeps no views after they
     * are destroyed.
     */
    private var _binding: FormBinding? = null
    /**
     * Throws NullPointerException if it is read outside that window, for example from a listener
     * that fires after onDestroyView.
     */
    private val binding: FormBinding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FormBinding.bind(view)
        // Thousands separator formatting for the amount field
        binding.inputAmount.editText?.apply {
            // The watcher receives the EditText it formats. The amount is read back later through
            // getNormalizedText and parsed with toLong.
            addTextChangedListener(ThousandsSeparatorWatcher(this))
        }
        // The trial check runs only after validation passes, so an incomplete form is never routed
        // to the shop.
        binding.button.setOnClickListener {
            if (validateInputs()) {
                if (TrialUtils.hasTrialAvailable(LicenseType.HAGH_VAKIL)) {
                    showResult()
                } else {
                    findNavController().navigate(Uri.parse("shop://premium"))
                }
            }
        }

        // Only the category and result lists are filled up front. The type and crime-type lists
        // are filled later, when their parent selection is made.
        setupDropdown(binding.spDisputeCategory, R.array.dispute_categories)
        setupDropdown(binding.spDisputeResult, R.array.result_categories)

        binding.radioGroup5.setOnCheckedChangeListener { _, _ ->
            updateFieldVisibility()
        }
        binding.spDisputeCategory.setOnItemClickListener { _, _, position, _ ->
            updateFieldVisibility()
            // Picking a category rebuilds the type dropdown from that entry's arrayRes, and
            // setupDropdown blanks the type text. A null arrayRes skips the rebuild and leaves the
            // previous list in place.
            val arrayRes = CategoryType.entries[position].arrayRes

            arrayRes?.let { setupDropdown(binding.spDisputeType, it) }
        }
        binding.spDisputeType.setOnItemClickListener { _, _, position, _ ->
            updateFieldVisibility()
            // Crime-type lists exist only for the first two criminal types, which matches
            // showCrimeType in updateFieldVisibility. Other positions leave spCrimeType as it was.
            if (binding.spDisputeCategory.getSuggestionPosition() == CategoryType.CRIMINAL.ordinal) {
                val arrayRes = when (position) {
                    0 -> R.array.crime_types_1
                    1 -> R.array.crime_types_2
                    else -> null
                }
                arrayRes?.let { setupDropdown(binding.spCrimeType, it) }
            }
        }

        // The mission-count row follows this box directly. updateFieldVisibility unchecks the box
        // in licensed contingency mode, and that also hides the row through this listener.
        binding.chkLawyerHasMission.setOnCheckedChangeListener { _, isChecked ->
            binding.layoutLawyerMission.visibility = if (isChecked) View.VISIBLE else View.GONE
        }

        // checkedId is ignored; any change simply reruns the visibility rules.
        binding.radioGroup1.setOnCheckedChangeListener { _, checkedId ->
            updateFieldVisibility()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Has two branches. Licensed contingency mode shows the amount and file type and hides every
     * dispute field. Otherwise, visibility follows the category and type dropdown positions.
     * Because validateInputs checks only visible inputs, this method also decides which fields are
     * required.
     */
    private fun updateFieldVisibility() {
        val isVakil = binding.radioButtonLicense.isChecked
        val isContingency = binding.radioButton2.isChecked
        binding.layoutBaseOn.visibility = if (isVakil) View.VISIBLE else View.GONE
        binding.layoutLawyerLicenseType.visibility = if (isVakil) View.VISIBLE else View.GONE
        if (isVakil && isContingency) {
            binding.inputAmount.visibility = View.VISIBLE
            binding.inputAmount.hint = getString(R.string.hint_base_amount)
            binding.layoutFileType.visibility = View.VISIBLE
            binding.inputCrimeType.visibility = View.GONE
            binding.inputDisputeType.visibility = View.GONE
            binding.layoutTariffRange.visibility = View.GONE
            binding.inputDisputeResult.visibility = View.GONE
            binding.layoutExtraCrimeCount.visibility = View.GONE
            binding.inputDisputeCategory.visibility = View.GONE
            // Unchecking here fires the checkbox listener, which hides layoutLawyerMission along
            // with the box.
            binding.chkLawyerHasMission.isChecked = false
            binding.chkLawyerHasMission.visibility = View.GONE
            binding.chkCourtAssignedLawyer.visibility = View.GONE
            binding.chkAcceptedAfterJudgmentContradiction.visibility = View.GONE
        } else {
            val selectedCategory = binding.spDisputeCategory.getSuggestionPosition()
            val selectedType = binding.spDisputeType.getSuggestionPosition()

            // Position -1 and category 0 hide the type and tariff rows. Categories 1 to 3 show
            // them.
            val showType = selectedCategory != -1 && selectedCategory != 0

            val isFinancial = selectedCategory == 0
            val isNonFinancial = selectedCategory == 1
            val isCriminal = selectedCategory == 2
            val isOther = selectedCategory == 3

            binding.layoutFileType.visibility = View.GONE
            binding.inputDisputeCategory.visibility = View.VISIBLE
            binding.chkLawyerHasMission.visibility = View.VISIBLE
            binding.chkCourtAssignedLawyer.visibility = View.VISIBLE
            binding.chkAcceptedAfterJudgmentContradiction.visibility = View.VISIBLE
            binding.inputDisputeType.visibility = if (showType) View.VISIBLE else View.GONE
            // The amount is needed for financial disputes, or for "other" disputes of type 4
            val showBaseOn = isFinancial || (isOther && selectedType == 4)
            binding.inputAmount.visibility = if (showBaseOn) View.VISIBLE else View.GONE
            // The hint is reset on every pass, because the contingency branch replaces it with the
            // base-amount hint.
            binding.inputAmount.hint = getString(R.string.hint_dispute_amount)
            binding.layoutExtraCrimeCount.visibility = if (isCriminal) View.VISIBLE else View.GONE
            binding.layoutTariffRange.visibility = if (showType) View.VISIBLE else View.GONE
            binding.inputDisputeResult.visibility =
                if (isFinancial || isNonFinancial) View.VISIBLE else View.GONE
            // Crime type applies to the first two criminal dispute types only
            val showCrimeType = isCriminal && (selectedType == 0 || selectedType == 1)
            binding.inputCrimeType.visibility = if (showCrimeType) View.VISIBLE else View.GONE
        }
    }

    /**
     * Clears every error first, so a field fixed since the last press loses its message. It then
     * marks only the first visible empty TextInputLayout and returns false. Only direct children
     * of layoutForm are examined.
     */
    private fun validateInputs(): Boolean {
        val visibleLayouts = binding.layoutForm
        for (i in 0 until visibleLayouts.childCount) {
            val child = visibleLayouts.getChildAt(i)
            if (child is TextInputLayout) {
                child.error = null
            }
        }
        binding.apply {
            for (i in 0 until layoutForm.childCount) {
                val child = layoutForm.getChildAt(i)
                if (child is TextInputLayout && child.visibility == View.VISIBLE) {
                    if (child.getNormalizedText().isEmpty()) {
                        child.error = getString(R.string.empty_input)
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Rebinds the list and blanks the text, so no stale pick survives a list change. A null
     * keyListener blocks typing, so the field accepts only picks from the list.
     */
    private fun setupDropdown(view: AutoCompleteTextView, @ArrayRes arrayRes: Int) {
        val items = resources.getStringArray(arrayRes)

        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.item_suggestion,
            android.R.id.text1,
            items
        )

        view.setAdapter(adapter)
        view.setText("")
        view.keyListener = null
    }

    private fun showResult() {
        var baseAmount: Long
        val isVakil = binding.radioButton12.isChecked
        val isContingencyMode = binding.radioButton2.isChecked
        // isVakil here reads radioButton12, while updateFieldVisibility reads radioButton11.
        // Contingency applies only when radioButton12 is unchecked and radioButton2 is checked,
        // and then the entered amount is used untouched by the checkboxes.
        val isContingency = !isVakil && isContingencyMode

        if (isContingency) {
            // The entered amount is used directly
            baseAmount = binding.inputAmount.getNormalizedText().toLong()
        } else {
            // Calculate from the dispute category
            val category = CategoryType.entries[binding.spDisputeCategory.getSuggestionPosition()]
            // The category position indexes CategoryType.entries directly, and the same index is
            // used again when the message is chosen below.
            baseAmount = when (category) {
                CategoryType.FINANCIAL -> {
                    calculateFinancialFee(binding.inputAmount.getNormalizedText().toLong())
                }

                CategoryType.NON_FINANCIAL -> {
                    getNonFinancialBase(
                        binding.spDisputeType.getSuggestionPosition(),
                        binding.radioButton9.isChecked
                    )
                }

                CategoryType.CRIMINAL -> {
                    getCriminalCap(
                        binding.spDisputeType.getSuggestionPosition(),
                        binding.radioButton9.isChecked
                    )
                }

                CategoryType.OTHER -> {
                    getOtherBase(
                        binding.spDisputeType.getSuggestionPosition(),
                        binding.radioButton9.isChecked
                    )
                }
            }
            // -1 is a dispute type with no minimum: shown as not defined
            if (baseAmount == -1L) {
                // The -1 value skips the checkbox adjustments and any breakdown, and is passed
                // straight to formatPriceRial for the dialog.
                CalculationResultDialog.newInstance(getString(R.string.label_total_cost), baseAmount.formatPriceRial())
                    .show(parentFragmentManager, "dialog")
                return
            }
            // The order matters with Long division. For example, 100,001 halves to 50,000 and
            // doubles to 100,000. Two missions with radioButton4 unchecked then add 600,000,
            // giving 700,000.
            if (binding.chkAcceptedAfterJudgmentContradiction.isChecked) baseAmount /= 2
            if (binding.chkCourtAssignedLawyer.isChecked) baseAmount *= 2
            if (binding.chkLawyerHasMission.isChecked) baseAmount += getExtraFee(
                binding.numberPicker2.value,
                binding.radioButton4.isChecked
            )
        }
        val title = getString(R.string.label_total_cost)
        val message = if (isContingency) {
            // In contingency mode, radioButton10 gives the criminal-percent stage breakdown. Any
            // other choice gives the whole-case and dispute-stage breakdown from
            // buildNonFinancialResult position 0.
            when (binding.radioGroup2.checkedRadioButtonId) {
                R.id.radioButton10 -> buildFullBreakdown(baseAmount)
                else -> buildNonFinancialResult(0, baseAmount)
            }
        } else {
            val category = CategoryType.entries[binding.spDisputeCategory.getSuggestionPosition()]
            // Financial and non-financial cases use the spDisputeResult position. isVakil picks
            // the fixed-amount formatter, and its absence picks the percentage-based one.
            when (category) {
                CategoryType.FINANCIAL,
                CategoryType.NON_FINANCIAL -> {
                    val position = binding.spDisputeResult.getSuggestionPosition()
                    if (isVakil) {
                        buildFinancialResult(position, baseAmount)
                    } else {
                        buildNonFinancialResult(position, baseAmount)
                    }
                }

                CategoryType.CRIMINAL -> {
                    if (isVakil) {
                        buildCriminalBreakdown(baseAmount)
                    } else {
                        buildFullBreakdown(baseAmount)
                    }
                }

                CategoryType.OTHER -> {
                    if (isVakil) {
                        baseAmount.formatPriceRial()
                    } else {
                        buildPercentSummary(baseAmount)
                    }
                }
            }
        }

        CalculationResultDialog.newInstance(title, message).show(parentFragmentManager, "dialog")
    }

    /**
     * The fee is 5% of the base. For example, 10,000,000 gives 500,000. With radioButton6 checked,
     * 125,000 and 250,000 are added for a total of 875,000. Otherwise the fee is doubled to
     * 1,000,000. All of this uses Double math.
     */
    private fun buildPercentSummary(baseAmount: Long): String {
        val sb = StringBuilder()
        val fee = baseAmount * 0.05

        val total = when {
            binding.radioButton6.isChecked -> {
                val appeal = fee * 0.25
                val cassation = fee * 0.5

                sb.append(getString(R.string.format_base_fee, fee.formatPrice())).append('\n')
                sb.append(getString(R.string.format_half_fee, cassation.formatPrice())).append('\n')
                sb.append(getString(R.string.format_quarter_fee, appeal.formatPrice())).append('\n')

                fee + appeal + cassation
            }

            else -> {
                sb.append(getString(R.string.format_base_fee, fee.formatPrice())).append('\n')
                sb.append(getString(R.string.format_second_fee, fee.formatPrice())).append('\n')
                fee * 2
            }
        }

        sb.append(getString(R.string.format_total_fee, total.formatPrice()))

        return sb.toString()
    }

    private fun buildCriminalBreakdown(baseAmount: Long): String {
        // Each stage is a whole-number percent from resources, multiplied before dividing by 100,
        // so Long truncation happens last. The total line shows baseAmount, not the sum of the
        // stages.
        val investigation = baseAmount * resources.getInteger(R.integer.criminal_stage_1_percent) / 100
        val firstLevel = baseAmount * resources.getInteger(R.integer.criminal_stage_2_percent) / 100
        val deterrent = baseAmount * resources.getInteger(R.integer.criminal_stage_3_percent) / 100
        return buildString {
            append(getString(R.string.format_stage_1_fee, investigation.formatPriceRial()))
            appendLine()
            append(getString(R.string.format_stage_2_fee, firstLevel.formatPriceRial()))
            appendLine()
            append(getString(R.string.format_stage_3_fee, deterrent.formatPriceRial()))
            appendLine()
            append(getString(R.string.format_total_fee, baseAmount.formatPriceRial()))
            appendLine()
        }
    }

    private fun buildFullBreakdown(baseAmount: Long): String {
        val results = StringBuilder()
        // Each stage amount, and the whole base, is passed to buildPercentSummary, so every
        // section shows the 5%-based fee lines rather than the raw stage amount.
        val investigation = baseAmount * resources.getInteger(R.integer.criminal_stage_1_percent) / 100
        val firstLevel = baseAmount * resources.getInteger(R.integer.criminal_stage_2_percent) / 100
        val deterrent = baseAmount * resources.getInteger(R.integer.criminal_stage_3_percent) / 100
        results.append(getString(R.string.title_whole_case)).appendLine()
        results.append(buildPercentSummary(baseAmount)).appendLine()
        results.appendLine()

        results.append(getString(R.string.title_stage_1)).appendLine()
        results.append(buildPercentSummary(investigation)).appendLine()
        results.appendLine()
        results.append(getString(R.string.title_stage_2)).appendLine()
        results.append(buildPercentSummary(firstLevel)).appendLine()
        results.appendLine()
        results.append(getString(R.string.title_stage_3)).appendLine()
        results.append(buildPercentSummary(deterrent)).appendLine()

        return results.toString()
    }

    /**
     * Each band is charged only on the part of the amount inside it. For example, 100,000,000
     * gives 30,000 + 49,700,000×0.08 (3,976,000) + 50,000,000×0.07 (3,500,000) = 7,506,000. The
     * sum is kept as a Double and truncated by toLong.
     */
    private fun calculateFinancialFee(disputeAmount: Long): Long {
        val tier0_300K = 300_000L
        val tier300kTo50M = 50_000_000L
        val tier50mTo200M = 200_000_000L
        val tier200mTo1B = 1_000_000_000L
        val tier1bTo3B = 3_000_000_000L

        // Up to 300,000: 10% of the amount, then 8% of the amount above 300,000 up to 50M
        var fee = if (disputeAmount <= tier0_300K) {
            disputeAmount * 0.10
        } else {
            tier0_300K * 0.10 + (minOf(disputeAmount, tier300kTo50M) - tier0_300K) * 0.08
        }

        // 50M-200M = 7%
        if (disputeAmount > tier300kTo50M) {
            val afterSecond = minOf(disputeAmount, tier50mTo200M)
            fee += (afterSecond - tier300kTo50M) * 0.07
        }

        // 200M-1B = 5%
        if (disputeAmount > tier50mTo200M) {
            val afterThird = minOf(disputeAmount, tier200mTo1B)
            fee += (afterThird - tier50mTo200M) * 0.05
        }

        // 1B-3B = 4%
        if (disputeAmount > tier200mTo1B) {
            val afterFourth = minOf(disputeAmount, tier1bTo3B)
            fee += (afterFourth - tier200mTo1B) * 0.04
        }

        // Above 3B = 3%
        if (disputeAmount > tier1bTo3B) {
            fee += (disputeAmount - tier1bTo3B) * 0.03
        }

        return fee.toLong()
    }

    /**
     * The stage amounts use the dispute_stage_2 and dispute_stage_3 percents. Positions 3 to 6
     * return a quarter or a half of one stage. Any other position, including -1, falls to the
     * half-first-level case.
     */
    private fun buildFinancialResult(
        position: Int,
        baseAmount: Long
    ): String {
        val investigation = baseAmount * resources.getInteger(R.integer.dispute_stage_2_percent) / 100
        val firstLevel = baseAmount * resources.getInteger(R.integer.dispute_stage_3_percent) / 100

        return when (position) {
            // Positions 0 and 2 produce the same stage-by-stage text.
            2,
            0
                -> buildString {
                append(getString(R.string.format_stage_2_fee, investigation.formatPriceRial()))
                appendLine()

                append(getString(R.string.format_stage_3_fee, firstLevel.formatPriceRial()))
                appendLine()

                append(getString(R.string.format_total_fee, baseAmount.formatPriceRial()))
                appendLine()
            }

            1 -> baseAmount.formatPriceRial()
            // These products are Doubles, so they go through formatPrice rather than
            // formatPriceRial.
            3 -> (investigation * 0.25).formatPrice()
            4 -> (investigation * 0.50).formatPrice()
            5 -> (firstLevel * 0.25).formatPrice()
            else -> (firstLevel * 0.50).formatPrice()
        }
    }

    private fun buildNonFinancialResult(
        position: Int,
        baseAmount: Long
    ): String {
        // Built the same way as buildFinancialResult, except that every figure is passed through
        // buildPercentSummary instead of being shown as is.
        val investigation = baseAmount * resources.getInteger(R.integer.dispute_stage_2_percent) / 100
        val firstLevel = baseAmount * resources.getInteger(R.integer.dispute_stage_3_percent) / 100

        return when (position) {
            0 -> {
                buildString {
                    append(getString(R.string.title_whole_case))
                    appendLine()
                    append(buildPercentSummary(baseAmount))
                    appendLine()
                    appendLine()

                    append(getString(R.string.title_stage_2))
                    appendLine()
                    append(buildPercentSummary(investigation))
                    appendLine()
                    appendLine()

                    append(getString(R.string.title_stage_3))
                    appendLine()
                    append(buildPercentSummary(firstLevel))
                    appendLine()
                }
            }

            1 -> {
                buildPercentSummary(baseAmount)
            }
            2 -> {
                buildString {
                    append(getString(R.string.title_whole_case))
                    appendLine()
                    append(buildPercentSummary(baseAmount))
                    appendLine()
                    appendLine()

                    append(getString(R.string.title_stage_2))
                    appendLine()
                    append(buildPercentSummary(investigation))
                    appendLine()
                    appendLine()

                    append(getString(R.string.title_stage_3))
                    appendLine()
                    append(buildPercentSummary(firstLevel))
                    appendLine()
                }
            }
            3 -> {
                // Long math truncates before summarising. For example, an investigation amount of
                // 1,000,003 becomes 250,000.
                buildPercentSummary(investigation * 25 / 100)
            }

            4 -> {
                buildPercentSummary(investigation * 50 / 100)
            }

            5 -> {
                buildPercentSummary(firstLevel * 25 / 100)
            }

            else -> {
                buildPercentSummary(firstLevel * 50 / 100)
            }
        }
    }

    /**
     * The base is chosen by dispute type and, for types 0 and 1, by crime type. isAnnouncer picks
     * the smaller figure in each pair.
     */
    private fun getCriminalCap(position: Int, isAnnouncer: Boolean): Long {
        val base = when (position) {
            0 -> when (binding.spCrimeType.getSuggestionPosition()) {
                0 -> if (isAnnouncer) 5_000_000 else 200_000_000
                1 -> if (isAnnouncer) 3_000_000 else 100_000_000
                else -> if (isAnnouncer) 1_000_000 else 50_000_000
            }
            1 -> when (binding.spCrimeType.getSuggestionPosition()) {
                0 -> if (isAnnouncer) 1_000_000 else 50_000_000
                1 -> if (isAnnouncer) 500_000 else 30_000_000
                else -> if (isAnnouncer) 200_000 else 20_000_000
            }
            2 -> if (isAnnouncer) 100_000 else 15_000_000
            3 -> if (isAnnouncer) 200_000 else 20_000_000
            else -> if (isAnnouncer) 5_000_000 else 50_000_000
        }
        // Each extra crime adds 20% of the base
        val extra = binding.numberPicker1.value

        // Each extra crime adds 20% of the base. For example, a base of 50,000,000 with
        // numberPicker1 at 2 gives 50,000,000 + 20,000,000 = 70,000,000. The sum is computed as an
        // Int before toLong.
        return (
                if (extra > 0) base + (base * 0.2 * extra).toInt()
                else base
                ).toLong()
    }

    private fun getOtherBase(position: Int, isAnnouncer: Boolean): Long = when (position) {
        0 -> if (isAnnouncer) 100_000L else 10_000_000L
        1 -> if (isAnnouncer) 400_000L else 50_000_000L
        2 -> if (isAnnouncer) 400_000L else 20_000_000L
        // The -1 here is the value that showResult catches before any adjustment.
        3 -> if (isAnnouncer) -1L else 2_000_000L
        // This reads the amount field that updateFieldVisibility shows for type 4 of category 3.
        // For example, 100,000,000 × 0.02 gives 2,000,000.
        4 -> if (isAnnouncer) 400_000L else (binding.inputAmount.getNormalizedText()
            .toLong() * 0.02).toLong()
        5 -> if (isAnnouncer) 400_000L else 15_000_000L
        else -> if (isAnnouncer) 1_000_000L else 25_000_000L
    }

    /**
     * A flat fee per mission. For example, 3 missions with isAnnouncer true give 450,000.
     */
    private fun getExtraFee(count: Int, isAnnouncer: Boolean): Long {
        val fee = if (isAnnouncer) 150_000 else 300_000
        return (fee * count).toLong()
    }

    /**
     * Only position 0 differs; every other type, including -1, gets the second pair.
     */
    private fun getNonFinancialBase(position: Int, isAnnouncer: Boolean): Long = if (position == 0) {
        if (isAnnouncer) 500_000 else 20_000_000
    } else {
        if (isAnnouncer) 400_000 else 30_000_000
    }.toLong()
}

// The names this screen gives to the views of FormBinding
private val FormBinding.layoutForm get() = rowLayout1
private val FormBinding.layoutBaseOn get() = rowLayout2
private val FormBinding.layoutLawyerLicenseType get() = rowLayout3
private val FormBinding.layoutFileType get() = rowLayout4
private val FormBinding.layoutTariffRange get() = rowLayout5
private val FormBinding.layoutExtraCrimeCount get() = rowLayout6
private val FormBinding.layoutLawyerMission get() = rowLayout7
/**
 * This is the TextInputLayout whose text is parsed for the financial tiers, the 2% rule and the
 * contingency base.
 */
private val FormBinding.inputAmount get() = inputLayout1
private val FormBinding.inputDisputeCategory get() = inputLayout2
private val FormBinding.inputDisputeType get() = inputLayout3
private val FormBinding.inputCrimeType get() = inputLayout4
private val FormBinding.inputDisputeResult get() = inputLayout5
/**
 * These four dropdowns supply the positions that drive every branch of the calculation.
 */
private val FormBinding.spDisputeCategory get() = autoCompleteText1
private val FormBinding.spDisputeType get() = autoCompleteText2
private val FormBinding.spCrimeType get() = autoCompleteText3
private val FormBinding.spDisputeResult get() = autoCompleteText4
private val FormBinding.chkLawyerHasMission get() = firstCheckBox
private val FormBinding.chkCourtAssignedLawyer get() = secondCheckBox
private val FormBinding.chkAcceptedAfterJudgmentContradiction get() = thirdCheckBox
/**
 * Only updateFieldVisibility reads this button; showResult reads radioButton12 directly.
 */
private val FormBinding.radioButtonLicense get() = radioButton11
