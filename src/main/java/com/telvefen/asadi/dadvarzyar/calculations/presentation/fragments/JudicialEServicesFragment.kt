/*
 * Lets the user pick an electronic judicial service from a non-typeable dropdown and shows its fee
 * in a result dialog. The selected list position is mapped by getServiceFeeText to a fee string.
 * Purely numeric fees are formatted as rial, and any other text is shown unchanged. The fee is
 * followed by a fixed explanatory message, and the selected service's text becomes the dialog
 * title. The binding is held only between onViewCreated and onDestroyView.
 */
package com.telvefen.asadi.dadvarzyar.calculations.presentation.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.annotation.ArrayRes
import androidx.fragment.app.Fragment
import com.telvefen.asadi.dadvarzyar.calculations.presentation.dialogs.CalculationResultDialog
import app.ui.binding.AutoCompleteFormBinding
import res.ArrayIds
import res.LayoutIds
import res.StringIds
import app.util.formatPriceRial
import app.util.getNormalizedText
import app.util.getSuggestionPosition

class JudicialEServicesFragment : Fragment(LayoutIds.fragment_judicial_e_services) {

    private var _binding: AutoCompleteFormBinding? = null
    private val binding: AutoCompleteFormBinding
        get() = _binding!!

    private fun validateServiceType(): Boolean {
        // Clears any earlier error first, so a valid selection removes the old message.
        binding.inputLayout.error = null
        if (binding.inputLayout.getNormalizedText().isBlank()) {
            val requiredMessage = getString(StringIds.message_service_type_not_selected)
            binding.inputLayout.error = requiredMessage
            return false
        }
        return true
    }

    /**
     * Keys are positions in the judicial_e_service_types array, so reordering that array needs a
     * matching change here. Positions 0 to 34 are covered, several of them sharing a fee, and any
     * other position throws IllegalArgumentException. Some entries return descriptive text instead
     * of digits.
     */
    private fun getServiceFeeText(position: Int): String = when (position) {
        0, 4 -> "45000"
        1 -> "55000"
        2 -> "37000"
        3 -> "43000"
        5 -> "24000"
        6, 7 -> "5000"
        9, 11, 12, 14, 17, 21 -> "5500"
        // Text entries like this fail the isDigitsOnly check in showResultDialog and are displayed
        // verbatim.
        8, 10, 18 -> "\u0628\u0631 \u0627\u0633\u0627\u0633 \u062a\u0639\u0631\u0641\u0647\u200c\u06cc \u0627\u0639\u0644\u0627\u0645\u06cc \u0627\u0632 \u0646\u0647\u0627\u062f\u0647\u0627\u06cc \u0645\u062a\u0648\u0644\u06cc"
        13 -> "10500"
        15 -> "4000"
        16 -> "8300"
        19 -> "3000"
        20, 23 -> "\u0648\u0631\u0648\u062f\u06cc 15,000\u060c \u0628\u0647 \u0627\u0632\u0627\u06cc \u0647\u0631 \u062f\u0642\u06cc\u0642\u0647 2,500"
        22 -> "9300"
        24 -> "\u0645\u0639\u0627\u062f\u0644 \u0633\u0647 \u0628\u0631\u0627\u0628\u0631 \u062e\u062f\u0645\u062a \u0627\u0631\u0627\u0626\u0647 \u0634\u062f\u0647"
        25 -> "32000"
        26, 33 -> "70000"
        27 -> "\u0645\u0639\u0627\u062f\u0644 20 \u062f\u0631\u0635\u062f \u062e\u062f\u0645\u062a \u0627\u0631\u0627\u0626\u0647 \u0634\u062f\u0647"
        28 -> "30000"
        29 -> "50000"
        30 -> "19000"
        31 -> "\u0645\u0639\u0627\u062f\u0644 50 \u062f\u0631\u0635\u062f \u062a\u0639\u0631\u0641\u0647\u200c\u06cc \u062e\u062f\u0645\u0627\u062a \u062d\u0636\u0648\u0631\u06cc"
        32 -> "40000"
        34 -> "\u0645\u0639\u0627\u062f\u0644 \u062a\u0639\u0631\u0641\u0647\u200c\u06cc \u0627\u0639\u0644\u0627\u0645\u06cc \u0646\u0647\u0627\u062f\u0647\u0627\u06cc \u0645\u062a\u0642\u0627\u0636\u06cc"
        else -> throw IllegalArgumentException()
    }

    private fun showResultDialog() {
        if (!validateServiceType()) return

        // This position is the only key into getServiceFeeText, so it must match the array order
        // used to fill the dropdown.
        val position = binding.autoCompleteText.getSuggestionPosition()
        val serviceFeeText = getServiceFeeText(position)
        // For example, position 2 gives "37000", which is all digits, so it is turned into a Long
        // and formatted as rial. Strings with commas, spaces or letters skip formatting.
        val fee = if (TextUtils.isDigitsOnly(serviceFeeText))
            serviceFeeText.toLong().formatPriceRial() else serviceFeeText
        val message = "$fee\n\n${getString(StringIds.message_electronic_services_cost)}"

        // The title is the selected service's own text, which validateServiceType has just ensured
        // is not blank.
        val title = binding.inputLayout.getNormalizedText()
        val dialog = CalculationResultDialog.newInstance(title, message)
        dialog.show(parentFragmentManager, "dialog")
    }

    private fun setupServiceDropdown(
        view: AutoCompleteTextView,
        @ArrayRes entryRes: Int,
    ) {
        val preferenceList = resources.getStringArray(entryRes)
        // Each entry from the string-array resource is shown through item_dropdown, with the text
        // placed in android.R.id.text1.
        val adapter = ArrayAdapter(requireContext(), LayoutIds.item_dropdown, android.R.id.text1, preferenceList)
        view.setAdapter(adapter)
        // Without a key listener the field can't be typed into, so its value can only come from
        // choosing a list item.
        view.keyListener = null
    }

    override fun onDestroyView() {
        // The binding is cleared before calling super, so no view reference is held once the view
        // is torn down.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = AutoCompleteFormBinding.bind(view)
        val serviceTypeView = binding.autoCompleteText
        setupServiceDropdown(serviceTypeView, ArrayIds.judicial_e_service_types)
        // Validation happens inside showResultDialog, so every click re-checks the selection
        // before a fee is looked up.
        binding.button.setOnClickListener { showResultDialog() }
    }
}
