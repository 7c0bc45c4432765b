/*
 * Shows a company registration form with a company type dropdown, a subject field, phone and
 * email, and sends it through the injected FormService. Tapping confirm runs validateForm, which
 * checks the fields in a fixed order and flags only the first bad one. sendForm runs only if
 * validation passed. It reads the fields in a coroutine tied to the view lifecycle and disables
 * part of the form while the request runs. On success it leaves the screen; on failure it
 * re-enables the form and shows a message.
 */
package com.telvefen.asadi.dadvarzyar.legalservices.presentation.fragments

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.annotation.StringRes
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputLayout
import app.databinding.DropdownFormBinding
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import app.model.FormRequest
import app.model.SabtSherkatRequest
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

class SabtSherkatFragment : Fragment(Layouts.dropdown_form) {

    private val service: FormService by inject()
    /**
     * Holds the view binding only between onViewCreated and onDestroyView; getBinding's !! throws
     * if it is used outside that span.
     */
    private var binding: DropdownFormBinding? = null
    private val getBinding get() = binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DropdownFormBinding.bind(view)
        val companyTypes = resources.getStringArray(StringArrays.content_company_type)
        // Company type is picked from the dropdown only, typing is disabled
        (getBinding.inputCompanyType.editText as AutoCompleteTextView).apply {
            // Adapter rows use the item_dropdown layout, with each entry's text placed in
            // android.R.id.text1 and filled from the content_company_type string array.
            val mAdapter = ArrayAdapter(requireContext(), Layouts.item_dropdown, android.R.id.text1, companyTypes)
            keyListener = null
            setAdapter(mAdapter)
        }
        getBinding.confirmButton.setOnClickListener {
            if (validateForm()) sendForm()
        }
    }

    private fun validateForm(): Boolean {
        getBinding.layoutForm.apply {
            // Clears errors left from a previous attempt, so only the field that fails this time
            // shows one.
            for (child in children) if (child is TextInputLayout) {
                child.error = null
            }
        }
        val emptyViewError = getString(Strings.message_error_empty_input)
        val invalidError = getString(Strings.error_invalid_input_format)
        // Each check returns at its first failure, so at most one field gets an error per tap; for
        // example, a blank type and a blank phone flags only the type field.
        getBinding.inputCompanyType.apply {
            if (getNormalizedText(this).isBlank()) {
                error = emptyViewError
                return false
            }
        }
        getBinding.inputCompanyTheme.apply {
            if (getNormalizedText(this).isBlank()) {
                error = emptyViewError
                return false
            }
        }
        getBinding.inputPhone.apply {
            if (getNormalizedText(this).isBlank()) {
                error = emptyViewError
                return false
            }
        }
        getBinding.inputPhone.apply {
            // Runs only after the blank check above, so an empty phone gets the empty-input
            // message rather than the format message.
            if (!getNormalizedText(this).convertDigitsToEnglish()
                    .isAtLeastEightChars()
            ) {
                error = invalidError
                return false
            }
        }
        getBinding.inputEmail.apply {
            // Email is optional: blank text skips the format check and is sent as an empty
            // address.
            if (!getNormalizedText(this).isBlank() && !getNormalizedText(this).isValidEmail()) {
                error = invalidError
                return false
            }
        }
        return true
    }

    private fun sendForm() {
        // The launch is tied to the view lifecycle, so leaving the screen cancels a pending
        // submit.
        viewLifecycleOwner.lifecycleScope.launch {
            // Disabling the button first stops a second tap on confirm from sending the form twice
            // while this request is in flight.
            setFormEnabled(false)
            val mobile = getNormalizedText(getBinding.inputPhone).convertDigitsToEnglish()
            val email = getNormalizedText(getBinding.inputEmail)
            val companyType = getNormalizedText(getBinding.inputCompanyType)
            val companyTheme = getNormalizedText(getBinding.inputCompanyTheme)
            val data = SabtSherkatRequest(
                phoneNumber = mobile,
                emailAddress = email,
                companyType = companyType,
                companyTheme = companyTheme
            )
            val request = FormRequest(getUserName(), data)
            try {
                service.submitForm(request)
                showMessage(Strings.message_send_success)
                findNavController().popBackStack()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                showMessage(Strings.message_send_failed)
                // Only the failure path re-enables the form; on success the screen is popped
                // instead.
                setFormEnabled(true)
            }
        }
    }

    private fun setFormEnabled(isEnabled: Boolean) = with(getBinding) {
        confirmButton.isEnabled = isEnabled
        inputCompanyType.isEnabled = isEnabled
        inputCompanyTheme.isEnabled = isEnabled
    }

    private fun showMessage(@StringRes resource: Int) = requireView().showSnackbar(getString(resource))

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
