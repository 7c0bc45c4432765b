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
import app.model.level.StudyLevel
import res.LayoutIds
import res.StringIds
import res.ViewIds
import app.util.LicenseType
import app.util.ThousandsSeparatorWatcher
import app.util.getNormalizedText
import app.util.TrialUtils.hasTrialAvailable

class HeritageFragment : Fragment(LayoutIds.fragment_heritage) {

    private var _binding: SettingsBinding? = null
    private val binding: SettingsBinding
        get() = _binding!!

    private val currentLevel: StudyLevel
        get() = when {
            hasFirstLevelInput() -> StudyLevel.FIRST_LEVEL
            hasSecondLevelInput() -> StudyLevel.SECOND_LEVEL
            else -> StudyLevel.THIRD_LEVEL
        }

    private fun hasFirstLevelInput(): Boolean = with(binding) {
        thirdCheckBox.isChecked ||
                sixthCheckBox.isChecked ||
                numberPicker20.value > 0 ||
                numberPicker1.value > 0
    }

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
        row2.children.filterIsInstance<TextInputLayout>().forEach { it.error = null }
        val requiredMessage = getString(StringIds.dialog_message_error_empty_input)

        if (inputLayout.getNormalizedText().isBlank()) {
            inputLayout.error = requiredMessage
            return false
        }

        if (!hasTrialAvailable(LicenseType.ERS)) {
            findNavController().navigate("shop://premium".toUri())
            return false
        }

        true
    }

    private fun getResultText(): String = with(binding) {
        when (currentLevel) {
            StudyLevel.FIRST_LEVEL -> buildResultText(
                checkedId = radioGroup.checkedRadioButtonId,
                isThirdSelected = thirdCheckBox.isChecked,
                isSixthSelected = sixthCheckBox.isChecked,
                mother = numberPicker20.value,
                father = numberPicker1.value,
                sons = numberPicker21.value
            )

            StudyLevel.SECOND_LEVEL -> ShareCalculator(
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

            StudyLevel.THIRD_LEVEL -> UncleAuntShareCalculator(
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

    private fun buildResultText(
        checkedId: Int,
        isThirdSelected: Boolean,
        isSixthSelected: Boolean,
        mother: Int,
        father: Int,
        sons: Int
    ): String {
        // Without children the spouse and the parents share the estate
        return if (mother == 0 && father == 0) {
            var result = ""
            val df: DecimalFormat = DecimalFormat("#,###")
            val inputValue = binding.inputLayout.getNormalizedText().toDouble()

            val oneEighth = if (checkedId == ViewIds.radio_wife && (isThirdSelected || isSixthSelected)) {
                val value = inputValue * (1.0 / 4.0) / sons
                result += getString(StringIds.heritage_share_wife) + df.format(value) + "\n"
                1.0 / 4.0
            } else 0.0

            val oneQuarter = if ((isThirdSelected || isSixthSelected) && checkedId == ViewIds.radio_husband) {
                val value = inputValue * (1.0 / 2.0)
                result += getString(StringIds.heritage_share_husband) + df.format(value) + "\n"
                1.0 / 2.0
            } else 0.0

            var oneSixth = 0.0

            if (isThirdSelected && checkedId != ViewIds.radio_no_spouse && isSixthSelected) {
                result += getString(StringIds.heritage_share_mother) + df.format(inputValue * 0.33333) + "\n"
                oneSixth = 0.33333
            }

            if (isThirdSelected && checkedId != ViewIds.radio_no_spouse && !isSixthSelected) {
                oneSixth = 1 - (oneEighth + oneQuarter)
                result += getString(StringIds.heritage_share_mother) + df.format(inputValue * oneSixth) + "\n"
            }

            if (isThirdSelected && isSixthSelected && checkedId == ViewIds.radio_no_spouse) {
                result += getString(StringIds.heritage_share_mother) + df.format(inputValue * 0.33333) + "\n"
                oneSixth = 0.33333
            }

            if (checkedId == ViewIds.radio_wife && !isThirdSelected && !isSixthSelected) {
                result += getString(StringIds.heritage_share_wife) + df.format(inputValue * 1.0 / sons) + "\n"
            }

            if (checkedId == ViewIds.radio_husband && !isThirdSelected && !isSixthSelected) {
                result += getString(StringIds.heritage_share_husband) + df.format(inputValue * 1.0) + "\n"
            }

            if (isThirdSelected && !isSixthSelected && checkedId == ViewIds.radio_no_spouse) {
                result += getString(StringIds.heritage_share_mother) + df.format(inputValue * 1.0) + "\n"
                oneSixth = 1.0
            }

            if (isSixthSelected) {
                val remaining = 1 - (oneSixth + oneEighth + oneQuarter)
                if (remaining != 0.0) {
                    result += getString(StringIds.heritage_share_father) + df.format(inputValue * remaining) + "\n"
                }
            }

            result
        } else if (father != 0 || mother != 0) {
            // With children the fixed shares come first; a son takes twice a daughter's share of the rest
            var result = ""
            val df: DecimalFormat = DecimalFormat("#,###")
            val inputValue = binding.inputLayout.getNormalizedText().toDouble()

            val oneEighth = if (checkedId == ViewIds.radio_wife) {
                result += getString(StringIds.heritage_share_wife) + df.format(inputValue * (1.0 / 8.0) / sons) + "\n"
                1.0 / 8.0
            } else 0.0

            val oneQuarter = if (checkedId == ViewIds.radio_husband) {
                result += getString(StringIds.heritage_share_husband) + df.format(inputValue * (1.0 / 4.0)) + "\n"
                1.0 / 4.0
            } else 0.0

            val oneSixth = if (isThirdSelected) {
                result += getString(StringIds.heritage_share_mother) + df.format(inputValue * 0.166666) + "\n"
                0.166666
            } else 0.0

            val thirdShare = if (isSixthSelected) {
                result += getString(StringIds.heritage_share_father) + df.format(inputValue * 0.166666) + "\n"
                0.166666
            } else 0.0

            val remaining = 1.0 - (thirdShare + oneSixth + oneEighth + oneQuarter)
            var doughtersShare = 0.0

            if (mother != 0 && father != 0) {
                doughtersShare =
                    remaining * mother * 2.0 / ((mother * 2) + father)
                result += getString(StringIds.heritage_share_son) + df.format(inputValue * doughtersShare / mother) + "\n"
            }

            if (mother != 0 && father == 0) {
                result += getString(StringIds.heritage_share_son) + df.format(inputValue * remaining / mother) + "\n"
            }

            if (father != 0) {
                val singleShare =
                    inputValue * (1.0 - (thirdShare + oneSixth + oneEighth + oneQuarter + doughtersShare)) / father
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
        val dialog = CalculationResultDialog.newInstance(title, message)
        dialog.show(parentFragmentManager, "dialog")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = SettingsBinding.bind(view)
        setupActions()
    }

    private fun setupActions() = with(binding) {
        submitButton.setOnClickListener { if (validateInput()) showResultDialog() }
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            val isSelected = checkedId == ViewIds.radio_wife
            if (numberPicker21.isVisible != isSelected) {
                numberPicker21.isVisible = isSelected
            }
        }
        inputLayout.editText?.addTextChangedListener(
            ThousandsSeparatorWatcher(inputLayout.editText!!)
        )
    }
}
