/*
 * Checks the company form on each tap of actionButton and sends it through the injected
 * FormService only when it passes. validateForm stops at the first failure and marks only that
 * field. sendForm disables the form during the send. It pops back on success and re-enables the
 * form after a failure. binding exists only from onViewCreated to onDestroyView.
 */
package com.telvefen.asadi.dadvarzyar.legalservices.presentation.fragments

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.annotation.StringRes
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputLayout
import app.databinding.AddressFormBinding
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import app.model.EnhelalSherkatRequest
import app.model.FormRequest
import org.koin.android.ext.android.inject
import res.Layouts
import res.StringArrays
import res.Strings
import service.FormService
import app.util.convertDigitsToEnglish
import app.util.getNormalizedText
import app.util.getUserName
import app.util.isAtLeastEightChars
import app.util.isValidEmail
import app.util.showSnackbar

/** Company dissolution (انحلال شرکت): the company form of SabtSherkatFragment, sent as an [EnhelalSherkatRequest]. */
class EnhelalSherkatFragment : Fragment(Layouts.dropdown_form) {

    private val service: FormService by inject()
    private var binding: AddressFormBinding? = null
    /**
     * Throws NullPointerException whenever binding is null, before onViewCreated or after
     * onDestroyView.
     */
    private val getBinding get() = binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = AddressFormBinding.bind(view)
        val companyTypes = resources.getStringArray(StringArrays.content_company_type)
        // Company type is picked from the dropdown only, typing is disabled
        getBinding.dropdownField.apply {
            keyListener = null
            // Each dropdown row uses the item_dropdown layout and shows one company type in its
            // android.R.id.text1 view.
            setAdapter(ArrayAdapter(requireContext(), Layouts.item_dropdown, android.R.id.text1, companyTypes))
        }
        getBinding.actionButton.setOnClickListener {
            if (validateForm()) sendForm()
        }
    }

    private fun validateForm(): Boolean {
        // Old errors are cleared only on direct TextInputLayout children of layoutForm.
        for (child in getBinding.layoutForm.children) if (child is TextInputLayout) {
            child.error = null
        }
        val emptyViewError = getString(Strings.message_error_empty_input)
        val invalidError = getString(Strings.error_invalid_input_format)
        // Required fields are checked in this order. If both type and phone are blank, only
        // company type gets the error, because the method returns at the first blank.
        for (layout in listOf(getBinding.inputCompanyType, getBinding.inputCompanyTheme, getBinding.inputPhone)) {
            if (getNormalizedText(layout).isBlank()) {
                layout.error = emptyViewError
                return false
            }
        }
        // Runs only once the phone is known to be non-blank. Digits are converted first, as they
        // are when sent.
        getBinding.inputPhone.apply {
            if (!getNormalizedText(this).convertDigitsToEnglish().isAtLeastEightChars()) {
                error = invalidError
                return false
            }
        }
        getBinding.inputEmail.apply {
            // Email is optional: blank passes, and anything else must satisfy isValidEmail.
            if (!getNormalizedText(this).isBlank() && !getNormalizedText(this).isValidEmail()) {
                error = invalidError
                return false
            }
        }
        return true
    }

    private fun sendForm() {
        // Scoped to the view lifecycle, so destroying the view cancels the send before it can
        // touch a nulled binding.
        viewLifecycleOwner.lifecycleScope.launch {
            setFormEnabled(false)
            // The phone is sent with its digits converted, exactly as validated, and the other
            // fields go as normalized text.
            val data = EnhelalSherkatRequest(
                phoneNumber = getNormalizedText(getBinding.inputPhone).convertDigitsToEnglish(),
                emailAddress = getNormalizedText(getBinding.inputEmail),
                companyType = getNormalizedText(getBinding.inputCompanyType),
                companyTheme = getNormalizedText(getBinding.inputCompanyTheme)
            )
            try {
                service.submitForm(FormRequest(getUserName(), data))
                showMessage(Strings.message_send_success)
                findNavController().popBackStack()
            } catch (e: CancellationException) {
                // Rethrown so that a cancellation is neither reported as a failed send nor used to
                // re-enable a destroyed form.
                throw e
            } catch (e: Exception) {
                showMessage(Strings.message_send_failed)
                setFormEnabled(true)
            }
        }
    }

    /**
     * Toggles the button and the four inputs together, which blocks edits and repeat taps while a
     * send is pending.
     */
    private fun setFormEnabled(isEnabled: Boolean) = with(getBinding) {
        actionButton.isEnabled = isEnabled
        inputCompanyType.isEnabled = isEnabled
        inputCompanyTheme.isEnabled = isEnabled
        inputEmail.isEnabled = isEnabled
        inputPhone.isEnabled = isEnabled
    }

    private fun showMessage(@StringRes resource: Int) = requireView().showSnackbar(getString(resource))

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references once the view is gone, while the fragment object may
        // remain.
        binding = null
    }
}
