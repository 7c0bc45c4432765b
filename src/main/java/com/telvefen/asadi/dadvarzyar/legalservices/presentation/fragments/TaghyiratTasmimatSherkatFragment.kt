/*
 * Collects company name, company code, a request description, phone and an optional email, and
 * submits them through the injected FormService. The action button's listener calls validateForm,
 * which resets old errors, tests the fields top to bottom and stops at the first failure. sendForm
 * follows only when validation returns true. It disables every input and the button, then wraps a
 * CompanyDecisionRegistrationRequest in a FormRequest together with getUserName(). On success it
 * shows a snackbar and pops back; on failure it shows an error and turns the form back on.
 */
package com.telvefen.asadi.dadvarzyar.legalservices.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputLayout
import app.databinding.ProfileFormBinding
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import app.model.CompanyDecisionRegistrationRequest
import app.model.FormRequest
import org.koin.android.ext.android.inject
import res.Layouts
import res.Strings
import service.FormService
import app.util.convertDigitsToEnglish
import app.util.getNormalizedText
import app.util.getUserName
import app.util.isAtLeastEightChars
import app.util.isValidEmail
import app.util.showSnackbar

class TaghyiratTasmimatSherkatFragment : Fragment(Layouts.profile_form) {
    private val service: FormService by inject()
    /**
     * Non-null only from onViewCreated to onDestroyView; getBinding's !! throws if code reaches it
     * outside that span.
     */
    private var binding: ProfileFormBinding? = null
    private val getBinding get() = binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ProfileFormBinding.bind(view)
        getBinding.actionButton.setOnClickListener {
            if (validateForm()) sendForm()
        }
    }

    private fun validateForm(): Boolean {
        // Resetting every TextInputLayout's error first means a field fixed since the last tap no
        // longer shows its old message.
        getBinding.layoutForm.apply {
            for (child in children) if (child is TextInputLayout) {
                child.error = null
            }
        }
        val emptyViewError = getString(Strings.message_error_empty_input)
        val invalidError = getString(Strings.error_invalid_input_format)
        // The order of these checks decides which error the user sees: with the name filled but
        // the code and description blank, only the code field is flagged and the method returns
        // false.
        getBinding.inputCompanyName.apply {
            if (getNormalizedText(this).isBlank()) {
                error = emptyViewError
                return false
            }
        }
        getBinding.inputCompanyCode.apply {
            if (getNormalizedText(this).isBlank()) {
                error = emptyViewError
                return false
            }
        }
        getBinding.inputRequestDescription.apply {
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
            // The phone text goes through convertDigitsToEnglish before the length check, the same
            // conversion sendForm applies to the value it sends.
            if (!getNormalizedText(this).convertDigitsToEnglish()
                    .isAtLeastEightChars()
            ) {
                error = invalidError
                return false
            }
        }
        getBinding.inputEmail.apply {
            // A blank email passes; only non-blank text is checked with isValidEmail.
            if (!getNormalizedText(this).isBlank() && !getNormalizedText(this).isValidEmail()) {
                error = invalidError
                return false
            }
        }
        return true
    }

    private fun sendForm() {
        // Uses the view's lifecycle scope, so the job is cancelled with the view rather than
        // outliving it.
        viewLifecycleOwner.lifecycleScope.launch {
            setFormEnabled(false)
            val mobile = getNormalizedText(getBinding.inputPhone).convertDigitsToEnglish()
            val email = getNormalizedText(getBinding.inputEmail)
            val companyName = getNormalizedText(getBinding.inputCompanyName)
            val companyCode = getNormalizedText(getBinding.inputCompanyCode)
            val requestDescription = getNormalizedText(getBinding.inputRequestDescription)
            val data = CompanyDecisionRegistrationRequest(
                phoneNumber = mobile,
                emailAddress = email,
                companyName = companyName,
                companyCode = companyCode,
                requestDescription = requestDescription
            )
            // getUserName() is sent alongside the form data in the FormRequest wrapper.
            val request = FormRequest(getUserName(), data)
            try {
                service.submitForm(request)
                showMessage(Strings.message_send_success)
                findNavController().popBackStack()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                showMessage(Strings.message_send_failed)
                setFormEnabled(true)
            }
        }
    }

    /**
     * Disables the button and all five inputs, so nothing can be edited or resubmitted while the
     * request runs.
     */
    private fun setFormEnabled(isEnabled: Boolean) = with(getBinding) {
        actionButton.isEnabled = isEnabled
        inputCompanyName.isEnabled = isEnabled
        inputCompanyCode.isEnabled = isEnabled
        inputRequestDescription.isEnabled = isEnabled
        inputPhone.isEnabled = isEnabled
        inputEmail.isEnabled = isEnabled
    }

    /**
     * requireView() throws if it is called after the view is gone.
     */
    private fun showMessage(@StringRes resource: Int) = requireView().showSnackbar(getString(resource))

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
