/*
 * Computes a tiered wage for an entered amount and shows it in a result dialog, or shows a flat
 * 50,000 when the checkbox is ticked. onViewCreated binds the form, adds a thousands-separator
 * watcher to the input, hides the input while the checkbox is checked, and wires the button to
 * validate and then show the result. The binding exists only between onViewCreated and
 * onDestroyView, so the binding getter throws outside that window.
 */
package com.telvefen.asadi.dadvarzyar.calculations.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import com.telvefen.asadi.dadvarzyar.calculations.presentation.dialogs.CalculationResultDialog
import app.ui.binding.SimpleFormBinding
import kotlin.math.min
import res.LayoutIds
import res.StringIds
import app.util.ThousandsSeparatorWatcher
import app.util.getNormalizedText

class JudgmentWageFragment : Fragment(LayoutIds.fragment_judgment_wage) {

    private var _binding: SimpleFormBinding? = null
    private val binding: SimpleFormBinding
        get() = _binding!!

    private fun validateInput(): Boolean = with(binding) {
        // Clears the errors on every TextInputLayout in the container so that messages from an
        // earlier attempt don't stay on screen.
        container.children.filterIsInstance<TextInputLayout>().forEach { it.error = null }
        val requiredMessage = getString(StringIds.dialog_message_error_empty_input)

        // A hidden input is not required because the checkbox case uses the flat fee, so only a
        // visible, blank input fails.
        if (inputLayout.isVisible && inputLayout.getNormalizedText().isBlank()) {
            inputLayout.error = requiredMessage
            return false
        }

        true
    }

    // Tiered wage: 5% up to 5M, 3% from 5M to 25M, 2% above 25M
    private fun calculateWage(amount: Long): Long {
        val baseAmount5M = 5_000_000L
        val baseAmount25M = 25_000_000L

        // Worked example for 30,000,000: 5M × 0.05 = 250,000, then 20M × 0.03 = 600,000, then 5M ×
        // 0.02 = 100,000, for a total of 950,000. The sum is kept as a Double, and toLong
        // truncates any fraction.
        var wage = min(amount, baseAmount5M) * 0.05
        if (amount > baseAmount5M)
            wage += (min(amount, baseAmount25M) - baseAmount5M) * 0.03
        return (if (amount > baseAmount25M) wage + (amount - baseAmount25M) * 0.02 else wage).toLong()
    }

    private fun showResultDialog() = with(binding) {
        // When the checkbox is ticked, the input is never parsed. Otherwise toLong is reached only
        // after validateInput has rejected blank text.
        val result = if (checkBox.isChecked) 50_000L else
            calculateWage(inputLayout.getNormalizedText().toLong())
        val title = getString(StringIds.fragment_title_judgment_wage)
        // %,d groups digits by the default locale, so 950000 becomes 950,000, followed by the
        // currency unit.
        val message = String.format("%,d %s", result, getString(StringIds.currency_unit))
        val dialog = CalculationResultDialog.newInstance(title, message)
        dialog.show(parentFragmentManager, "dialog")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding views after they are
        // destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = SimpleFormBinding.bind(view)
        binding.inputLayout.editText?.addTextChangedListener(
            ThousandsSeparatorWatcher(binding.inputLayout.editText!!)
        )

        binding.button.setOnClickListener { if (validateInput()) showResultDialog() }
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            binding.inputLayout.isGone = isChecked
        }
    }
}
