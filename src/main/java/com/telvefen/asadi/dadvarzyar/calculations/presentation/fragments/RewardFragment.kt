/*
 * Estimates a reward from a span of work entered on three number pickers, and shows it in a
 * CalculationResultDialog. On confirm, showResult turns years, months and days into a day count.
 * From that count and the annualSalary resource it derives a total and a low-high range, each
 * formatted with formatPriceRial. A zero span shows an error message instead. The header is filled
 * once from LevelCalculator.minimumMonthlyWage.
 */
package com.telvefen.asadi.dadvarzyar.calculations.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.telvefen.asadi.dadvarzyar.calculations.presentation.dialogs.CalculationResultDialog
import app.util.formatPriceRial
import level.LevelCalculator
import res.R
import app.ui.binding.NumberPickerBinding

class RewardFragment : Fragment(R.layout.reward) {
    private var binding: NumberPickerBinding? = null
    private val requireBinding get() = binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = NumberPickerBinding.bind(view)

        requireBinding.confirmButton.setOnClickListener { showResult(requireBinding) }
        val minimumWage = LevelCalculator.minimumMonthlyWage(resources).formatPriceRial()

        requireBinding.valueText.text = getString(R.string.rewardHeader, minimumWage)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun yearsToDays(years: Int): Long {
        val daysPerYear = resources.getInteger(R.integer.daysPerYear)
        return years.toLong() * daysPerYear
    }

    /**
     * Returns two and three times the salary share for the period, each truncated. Example: salary
     * 365,000 over 830 days gives a share of 830,000, so the range is 1,660,000 to 2,490,000.
     */
    private fun calculateRange(annualSalary: Long, days: Int): Pair<Long, Long> {
        val periodAmount = annualSalary / 365.0 * days
        val lowerBound = (2 * periodAmount).toLong()
        val upperBound = (3 * periodAmount).toLong()
        return lowerBound to upperBound
    }

    /**
     * Months count as 30 days and years as 365, so 2 years, 3 months and 10 days give 730 + 90 +
     * 10 = 830.
     */
    private fun totalDays(years: Int, months: Int, days: Int): Int {
        return years * 365 + months * 30 + days
    }

    private fun showResult(binding: NumberPickerBinding) {
        // Going by the parameter order of totalDays, thirdPicker holds years, secondPicker months
        // and firstPicker days.
        val totalDays = totalDays(
            binding.thirdPicker.value,
            binding.secondPicker.value,
            binding.firstPicker.value
        )
        val resultText: String

        if (totalDays != 0) {
            // yearsToDays receives the day count here and multiplies it by the daysPerYear
            // resource. That product times the salary is divided by 365 twice in Long arithmetic,
            // truncating at each step.
            val totalReward = yearsToDays(totalDays) * resources.getInteger(R.integer.annualSalary) / 365 / 365
            val annualSalary = resources.getInteger(R.integer.annualSalary).toLong()
            val (lower, upper) = calculateRange(annualSalary, totalDays)

            resultText = String.format(
                "%s: %s\n%s: %s\n%s: %s",
                getString(R.string.totalRewardLabel),
                totalReward.formatPriceRial(),
                getString(R.string.lowerEstimateLabel),
                lower.formatPriceRial(),
                getString(R.string.upperEstimateLabel),
                upper.formatPriceRial()
            )
        } else {
            resultText = getString(R.string.message_error_zero_work_experience)
        }

        showResultDialog(resultText)
    }

    private fun showResultDialog(message: String) {
        val title = getString(R.string.fragment_title_reward)
        CalculationResultDialog
            .newInstance(title , message)
            .show(parentFragmentManager , "dialog")
    }
}
