/*
 * Computes inheritance shares for an estate amount typed into the form and shows them in a result
 * dialog. Check boxes and number pickers describe the surviving relatives, and currentLevel picks
 * one of three calculations from which inputs are set. The first level is computed here in
 * buildResultText, while the second and third levels are handed to ShareCalculator and
 * UncleAuntShareCalculator. A submit press runs validateInput and then showResultDialog, which
 * builds the text through getResultText. Every step reads the view binding, so it only works
 * between onViewCreated and onDestroyView.
 */
package com.telvefen.asadi.dadvarzyar.calculations.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputLayout
import com.telvefen.asadi.dadvarzyar.calculations.presentation.dialogs.CalculationResultDialog
import app.ui.binding.SettingsBinding
import app.inheritance.ShareCalculator
import app.inheritance.UncleAuntShareCalculator
import java.text.DecimalFormat
import app.model.level.InheritanceLevel
import res.LayoutIds
import res.StringIds
import res.ViewIds
import app.util.LicenseType
import app.util.ThousandsSeparatorWatcher
import app.util.getNormalizedText
import app.util.TrialUtils.hasTrialAvailable

class HeritageFragment : Fragment(LayoutIds.fragment_heritage) {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so the fragment holds no views after they
     * are destroyed.
     */
    private var _binding: SettingsBinding? = null
    /**
     * The getter throws if it is read while no view exists, so only view callbacks and click
     * handlers may use it.
     */
    private val binding: SettingsBinding
        get() = _binding!!

    /**
     * Recomputed on every read. The first level wins whenever any of its inputs is set, and the
     * third level is the fallback when nothing from the first two levels is set.
     */
    private val currentLevel: InheritanceLevel
        get() = when {
            hasFirstLevelInput() -> InheritanceLevel.FIRST_LEVEL
            hasSecondLevelInput() -> InheritanceLevel.SECOND_LEVEL
            else -> InheritanceLevel.THIRD_LEVEL
        }

    /**
     * Both parent check boxes and the two pickers passed as son and daughter counts decide the
     * first level.
     */
    private fun hasFirstLevelInput(): Boolean = with(binding) {
        thirdCheckBox.isChecked ||
                sixthCheckBox.isChecked ||
                numberPicker20.value > 0 ||
                numberPicker1.value > 0
    }

    /**
     * These are the grandparent boxes and the sibling pickers handed to ShareCalculator, so any of
     * them set, with no first-level input, selects the second level.
     */
    private fun hasSecondLevelInput(): Boolean = with(binding) {
        firstCheckBox.isChecked ||
                secondCheckBox.isChecked ||
                fourthCheckBox.isChecked ||
                fifthCheckBox.isChecked ||
                numberPicker16.value > 0 ||
                numberPicker19.value > 0 ||
                numberPicker4.value > 0 ||
                numberPicker7.value > 0 ||
                numberPicker10.value > 0 ||
                numberPicker13.value > 0
    }

    private fun validateInput(): Boolean = with(binding) {
        // Old errors on the row's input layouts are cleared first so a fixed field no longer shows
        // a stale message.
        row2.children.filterIsInstance<TextInputLayout>().forEach { it.error = null }
        val requiredMessage = getString(StringIds.dialog_message_error_empty_input)

        // The blank check runs before the license check, so an empty amount never sends the user
        // to the shop.
        if (inputLayout.getNormalizedText().isBlank()) {
            inputLayout.error = requiredMessage
            return false
        }

        // Without an available trial or license, the user is sent to the premium deep link and no
        // result is shown.
        if (!hasTrialAvailable(LicenseType.ERS)) {
            findNavController().navigate("shop://premium".toUri())
            return false
        }

        true
    }

    /**
     * The estate text has already passed validateInput, so it is not blank when it is parsed to a
     * Double.
     */
    private fun getResultText(): String = with(binding) {
        when (currentLevel) {
            InheritanceLevel.FIRST_LEVEL -> buildResultText(
                checkedId = radioGroup.checkedRadioButtonId,
                hasMother = thirdCheckBox.isChecked,
                hasFather = sixthCheckBox.isChecked,
                sonCount = numberPicker20.value,
                daughterCount = numberPicker1.value,
                wifeCount = numberPicker21.value
            )

            InheritanceLevel.SECOND_LEVEL -> ShareCalculator(
                hasFatherGrandfather = firstCheckBox.isChecked,
                hasFatherGrandmother = secondCheckBox.isChecked,
                hasMotherGrandfather = fourthCheckBox.isChecked,
                hasMotherGrandmother = fifthCheckBox.isChecked,
                hasWife = secondRadio.isChecked,
                hasHusband = firstRadio.isChecked,
                wifeCount = numberPicker21.value,
                parentBrotherCount = numberPicker16.value,
                parentSisterCount = numberPicker19.value,
                fatherBrotherCount = numberPicker4.value,
                fatherSisterCount = numberPicker7.value,
                motherBrotherCount = numberPicker10.value,
                motherSisterCount = numberPicker13.value,
                estate = inputLayout.getNormalizedText().toDouble()
            ).describeShares()

            // The arguments are positional, so their order must match the constructor exactly.
            InheritanceLevel.THIRD_LEVEL -> UncleAuntShareCalculator(
                numberPicker15.value,
                numberPicker14.value,
                numberPicker17.value,
                numberPicker18.value,
                numberPicker3.value,
                numberPicker2.value,
                numberPicker5.value,
                numberPicker6.value,
                numberPicker9.value,
                numberPicker8.value,
                numberPicker11.value,
                numberPicker12.value,
                inputLayout.getNormalizedText().toDouble(),
                secondRadio.isChecked,
                firstRadio.isChecked,
                numberPicker21.value
            ).buildShares()
        }
    }

    /**
     * Returns one line per heir, giving label and amount. Fractions of the estate are tracked in
     * parallel so that the father, or the children, get whatever remains.
     */
    private fun buildResultText(
        checkedId: Int,
        hasMother: Boolean,
        hasFather: Boolean,
        sonCount: Int,
        daughterCount: Int,
        wifeCount: Int
    ): String {
        // Without children the spouse and the parents share the estate
        return if (sonCount == 0 && daughterCount == 0) {
            var result = ""
            // The pattern rounds to whole units with grouping separators, for example 333330.0
            // prints as 333,330.
            val df: DecimalFormat = DecimalFormat("#,###")
            val inputValue = binding.inputLayout.getNormalizedText().toDouble()

            // The wife's quarter is split among the wives, for example 1,200,000 with two wives
            // gives 150,000 each.
            val wifeShare = if (checkedId == ViewIds.radio_wife && (hasMother || hasFather)) {
                val value = inputValue * (1.0 / 4.0) / wifeCount
                result += getString(StringIds.heritage_share_wife) + df.format(value) + "\n"
                1.0 / 4.0
            } else 0.0

            val husbandShare = if ((hasMother || hasFather) && checkedId == ViewIds.radio_husband) {
                val value = inputValue * (1.0 / 2.0)
                result += getString(StringIds.heritage_share_husband) + df.format(value) + "\n"
                1.0 / 2.0
            } else 0.0

            var motherShare = 0.0

            // With a spouse and both parents, the mother takes the fixed 0.33333 fraction and the
            // father takes the remainder below.
            if (hasMother && checkedId != ViewIds.radio_no_spouse && hasFather) {
                result += getString(StringIds.heritage_share_mother) + df.format(inputValue * 0.33333) + "\n"
                motherShare = 0.33333
            }

            // With a spouse and no father, the mother takes everything the spouse did not. Under a
            // husband that is 1 - 0.5 = 0.5.
            if (hasMother && checkedId != ViewIds.radio_no_spouse && !hasFather) {
                motherShare = 1 - (wifeShare + husbandShare)
                result += getString(StringIds.heritage_share_mother) + df.format(inputValue * motherShare) + "\n"
            }

            if (hasMother && hasFather && checkedId == ViewIds.radio_no_spouse) {
                result += getString(StringIds.heritage_share_mother) + df.format(inputValue * 0.33333) + "\n"
                motherShare = 0.33333
            }

            // With no parents, the wife's line shows the whole estate split among the wives.
            if (checkedId == ViewIds.radio_wife && !hasMother && !hasFather) {
                result += getString(StringIds.heritage_share_wife) + df.format(inputValue * 1.0 / wifeCount) + "\n"
            }

            if (checkedId == ViewIds.radio_husband && !hasMother && !hasFather) {
                result += getString(StringIds.heritage_share_husband) + df.format(inputValue * 1.0) + "\n"
            }

            // The mother alone with no spouse inherits everything. Setting motherShare to 1.0
            // leaves nothing for the father branch.
            if (hasMother && !hasFather && checkedId == ViewIds.radio_no_spouse) {
                result += getString(StringIds.heritage_share_mother) + df.format(inputValue * 1.0) + "\n"
                motherShare = 1.0
            }

            // The father takes the remainder. For example, with no spouse and both parents it is 1
            // - 0.33333 = 0.66667. The line is skipped only when the remainder is exactly zero.
            if (hasFather) {
                val remaining = 1 - (motherShare + wifeShare + husbandShare)
                if (remaining != 0.0) {
                    result += getString(StringIds.heritage_share_father) + df.format(inputValue * remaining) + "\n"
                }
            }

            result
        } else if (daughterCount != 0 || sonCount != 0) {
            // With children the fixed shares come first; a son takes twice a daughter's share of the rest
            var result = ""
            val df: DecimalFormat = DecimalFormat("#,###")
            val inputValue = binding.inputLayout.getNormalizedText().toDouble()

            // With children, the spouse fractions drop to 1/8 for wives, split among them, and 1/4
            // for a husband.
            val wifeShare = if (checkedId == ViewIds.radio_wife) {
                result += getString(StringIds.heritage_share_wife) + df.format(inputValue * (1.0 / 8.0) / wifeCount) + "\n"
                1.0 / 8.0
            } else 0.0

            val husbandShare = if (checkedId == ViewIds.radio_husband) {
                result += getString(StringIds.heritage_share_husband) + df.format(inputValue * (1.0 / 4.0)) + "\n"
                1.0 / 4.0
            } else 0.0

            val motherShare = if (hasMother) {
                result += getString(StringIds.heritage_share_mother) + df.format(inputValue * 0.166666) + "\n"
                0.166666
            } else 0.0

            val fatherShare = if (hasFather) {
                result += getString(StringIds.heritage_share_father) + df.format(inputValue * 0.166666) + "\n"
                0.166666
            } else 0.0

            // Worked example with a wife, both parents, one son and one daughter: 1 - (0.166666 *
            // 2 + 0.125) = 0.541668 is left for the children.
            val remaining = 1.0 - (fatherShare + motherShare + wifeShare + husbandShare)
            var sonsShare = 0.0

            if (sonCount != 0 && daughterCount != 0) {
                // The sons together get 2 parts out of 2 * sons + daughters. In the example that
                // is 0.541668 * 2 / 3 = 0.361112, so on 1,000,000 the son gets 361,112.
                sonsShare =
                    remaining * sonCount * 2.0 / ((sonCount * 2) + daughterCount)
                result += getString(StringIds.heritage_share_son) + df.format(inputValue * sonsShare / sonCount) + "\n"
            }

            if (sonCount != 0 && daughterCount == 0) {
                result += getString(StringIds.heritage_share_son) + df.format(inputValue * remaining / sonCount) + "\n"
            }

            if (daughterCount != 0) {
                // Daughters split whatever is left after the sons. In the example that is
                // 0.180556, or 180,556. With no sons, sonsShare stays 0 and they split the full
                // remainder.
                val singleShare =
                    inputValue * (1.0 - (fatherShare + motherShare + wifeShare + husbandShare + sonsShare)) / daughterCount
                result += getString(StringIds.heritage_share_daughter) + df.format(singleShare) + "\n"
            }

            result
        } else {
            ""
        }
    }

    private fun showResultDialog() {
        val title = getString(StringIds.fragment_title_heritage)
        val message = getResultText()
        // The title and message travel through newInstance, and the dialog is shown on the parent
        // fragment manager under the tag "dialog".
        val dialog = CalculationResultDialog.newInstance(title, message)
        dialog.show(parentFragmentManager, "dialog")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is created before setupActions because every listener reads it.
        _binding = SettingsBinding.bind(view)
        setupActions()
    }

    private fun setupActions() = with(binding) {
        submitButton.setOnClickListener { if (validateInput()) showResultDialog() }
        // The wife-count picker is shown only while the wife option is checked. The check avoids
        // setting visibility when it would not change.
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            val isSelected = checkedId == ViewIds.radio_wife
            if (numberPicker21.isVisible != isSelected) {
                numberPicker21.isVisible = isSelected
            }
        }
        // The watcher formats the typed amount with thousands separators, which getNormalizedText
        // is relied on to strip before parsing.
        inputLayout.editText?.addTextChangedListener(
            ThousandsSeparatorWatcher(inputLayout.editText!!)
        )
    }
}
