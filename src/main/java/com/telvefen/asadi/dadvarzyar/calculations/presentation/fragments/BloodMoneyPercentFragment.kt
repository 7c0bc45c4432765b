/*
 * Turns an injury rate into a blood money amount and shows it in a result dialog. The rate comes
 * from a typed percent, a numerator over denominator, a fixed fetus percentage or a full 100. The
 * main radio group picks the mode, and updateVisibility reveals that mode's inputs. The calculate
 * button runs validateInput, then a trial check, then showResult, which multiplies the rate by one
 * of two integer resources chosen by the checkbox. A warning dialog appears while the WarningPrefs
 * flag is unset.
 */
package com.telvefen.asadi.dadvarzyar.calculations.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telvefen.asadi.dadvarzyar.calculations.presentation.dialogs.CalculationResultDialog
import app.ui.binding.ScrollRadioBinding
import prefs.WarningPrefs
import res.IntegerIds
import res.LayoutIds
import res.StringIds
import res.ViewIds
import app.util.LicenseType
import app.util.TrialUtils
import app.util.normalizedText

class BloodMoneyPercentFragment : Fragment(LayoutIds.fragment_blood_money_percent) {

    private var _binding: ScrollRadioBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView, and reading it outside that window
     * throws a NullPointerException.
     */
    private val binding   get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = ScrollRadioBinding.bind(view)
        val prefs = WarningPrefs()
        if (!prefs.isWarningShown) {
            showWarningDialog()
            // The flag is set as soon as the dialog is shown, not when it is dismissed, so it
            // appears once even if closed right away.
            prefs.isWarningShown = true
        }
        // هندل تغییر RadioGroup اصلی
        binding.radioGroup1.setOnCheckedChangeListener { _, checkedId ->
            updateVisibility(checkedId)
        }

        // دکمه محاسبه
        binding.primaryButton.setOnClickListener {
            onCalculateClick(it)
        }
    }

    /**
     * All three errors are cleared first so a message left from another mode disappears. Checks
     * stop at the first bad field, so at most one error shows. Fetus mode, full mode and no
     * selection pass unchecked.
     */
    private fun validateInput(): Boolean {
        binding.inputLayout3.error = null
        binding.inputLayout2.error = null
        binding.inputLayout1.error = null
        val requiredMsg = getString(StringIds.message_error_empty_input)
        when (binding.radioGroup1.checkedRadioButtonId) {
            ViewIds.radio_percent -> {
                if (binding.inputLayout3.normalizedText.toFloatOrNull() == null) {
                    binding.inputLayout3.error = requiredMsg
                    return false
                }
                // The bound is inclusive, so 100 passes and 100.5 fails.
                if (binding.inputLayout3.normalizedText.toFloat() > 100f) {
                    binding.inputLayout3.error = getString(StringIds.error_percent_over_hundred)
                    return false
                }
            }
            ViewIds.radio_fraction -> {
                if (binding.inputLayout2.normalizedText.toFloatOrNull() == null) {
                    binding.inputLayout2.error = requiredMsg
                    return false
                }
                if (binding.inputLayout1.normalizedText.toFloatOrNull() == null) {
                    binding.inputLayout1.error = requiredMsg
                    return false
                }
                // Rejecting zero here keeps showResult from dividing by zero. A numerator above
                // the denominator still passes, so 3 over 2 gives a rate of 150.
                if (binding.inputLayout1.normalizedText.toFloat() == 0f) {
                    binding.inputLayout1.error = getString(StringIds.error_zero_denominator)
                    return false
                }
            }
        }
        return true
    }

    private fun showWarningDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(StringIds.warning_title)
            .setMessage(StringIds.warning_message)
            .setPositiveButton(StringIds.dialog_positive_button, null)
            .show()
    }

    private fun updateVisibility(checkedId: Int) {
        // مخفی کردن همه ورودی‌ها
        binding.radioGroup2.visibility = View.GONE
        binding.container.visibility   = View.GONE
        binding.inputLayout3.visibility= View.GONE
        binding.checkBox.visibility = View.GONE

        // نشان دادن فقط گزینهٔ انتخاب‌شده
        when (checkedId) {
            ViewIds.radio_fraction -> {
                binding.container.visibility = View.VISIBLE
            }
            ViewIds.radio_fetus -> {
                binding.radioGroup2.visibility = View.VISIBLE
                binding.checkBox.visibility = View.VISIBLE

            }
            ViewIds.radio_percent -> {
                binding.inputLayout3.visibility= View.VISIBLE
            }
            ViewIds.radio_full -> {
                binding.checkBox.visibility = View.VISIBLE
            }
        }
    }

    private fun onCalculateClick(it:View){
        // The result appears only for valid input with a trial available, otherwise the premium
        // shop deep link opens.
        if (validateInput()){
            if (TrialUtils.hasTrialAvailable(LicenseType.BLOOD_MONEY)) {
                showResult()
            } else {
                findNavController().navigate("shop://premium".toUri())
            }
        }
    }

    private fun showResult(){
        // The rate is a percent. For example, fraction mode with 1 over 4 gives (1 / 4) * 100 =
        // 25.
        val rate = when (binding.radioGroup1.checkedRadioButtonId) {
            ViewIds.radio_percent -> {
                // مستقیم از فیلد درصد
                binding.inputLayout3.normalizedText.toFloat()
            }
            ViewIds.radio_fraction -> {
                // نسبت دوتایی
                val num = binding.inputLayout2.normalizedText.toFloat()
                val den = binding.inputLayout1.normalizedText.toFloat()
                (num / den) * 100f
            }
            ViewIds.radio_fetus -> {
                // گروه دوم
                when (binding.radioGroup2.checkedRadioButtonId) {
                    ViewIds.radio_fetus_2_percent -> 2f
                    ViewIds.radio_fetus_4_percent -> 4f
                    ViewIds.radio_fetus_6_percent -> 6f
                    ViewIds.radio_fetus_8_percent -> 8f
                    ViewIds.radio_fetus_10_percent  -> 10f
                    else -> 100f
                }
            }
            ViewIds.radio_full -> {
                // کامل
                100f
            }
            else -> 0f
        }
        // The checkbox is read in every mode, including modes where updateVisibility hides it.
        val isForbiddenMonth = binding.checkBox.isChecked
        // The amount is a float product. For example, a rate of 2 gives twice the chosen integer
        // resource, and toLong later drops any fraction.
        val diyeAmount = rate * resources.getInteger(if (isForbiddenMonth) IntegerIds.blood_money_forbidden_month else IntegerIds.blood_money_normal_month)
        // %,d adds locale grouping separators to the whole amount, and the warning title and
        // message are appended under it.
        val body = String.format("%,d %s\n%s: %s", diyeAmount.toLong(), getString(StringIds.currency_unit), getString(StringIds.warning_title), getString(StringIds.warning_message))

        CalculationResultDialog.newInstance("نتیجه",body)
            .show(parentFragmentManager, "dialog")

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references, since the fragment can outlive its view.
        _binding = null
    }
}
