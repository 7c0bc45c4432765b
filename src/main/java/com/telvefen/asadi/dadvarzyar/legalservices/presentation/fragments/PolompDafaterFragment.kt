package com.telvefen.asadi.dadvarzyar.legalservices.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.forEach
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputLayout
import com.telvefen.asadi.dadvarzyar.legalservices.R
import app.databinding.ContactFormBinding
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import app.model.FormRequest
import app.model.PolompDafaterRequest
import org.koin.android.ext.android.inject
import service.FormService
import app.util.convertDigitsToEnglish
import app.util.getNormalizedText
import app.util.getUserName
import app.util.isAtLeastEightChars
import app.util.isValidEmail
import app.util.showSnackbar

/**
 * Fragment for handling "Polomp Dafater" requests.
 *
 * This fragment allows users to submit requests through a form with validations
 * for required fields, and submits the data via [FormService].
 */
class PolompDafaterFragment : Fragment(R.layout.fragment_polomp_dafater) {

    /**
     * Non-null only between onViewCreated and onDestroyView. requireBinding throws if called
     * outside that span.
     */
    private var binding: ContactFormBinding? = null

    /**
     * Lazily injected form service.
     */
    private val service: FormService by inject()

    /**
     * Returns the current non-null binding instance.
     */
    private fun requireBinding(): ContactFormBinding = binding!!

    /**
     * Validates the form inputs.
     *
     * Clears previous errors, checks for empty required fields (Name, Description, Phone),
     * validates the phone format, and validates the email format if provided.
     *
     * @param binding The view binding containing the form fields.
     * @return `true` if the form is valid, `false` otherwise.
     */
    private fun validateForm(binding: ContactFormBinding): Boolean {
        // Fields are checked in order and the first failure returns, so only that field shows an
        // error until the next click.
        with(binding) {
            // 1. Clear all previous errors
            binding.layoutForm.forEach { child ->
                if (child is TextInputLayout) child.error = null
            }

            // 2. Get error strings from resources
            val errorEmptyForm = getString(R.string.dialog_message_error_empty_input)
            val errorBadFormat = getString(R.string.dialog_message_error_invalid_input_format)

            // 3. Validate required fields: Name, Description, Phone

            // Applicant Name
            if (inputApplicantName.getNormalizedText().isBlank()) {
                inputApplicantName.error = errorEmptyForm
                return false
            }

            // Description
            if (inputRequestDescription.getNormalizedText().isBlank()) {
                inputRequestDescription.error = errorEmptyForm
                return false
            }

            // Phone Number
            inputPhone.apply {
                // The format check uses the digit-converted text, which is also what sendForm
                // submits as phoneNumber.
                if (getNormalizedText().isBlank()) {
                    error = errorEmptyForm
                    return false
                }
                // Check the phone number format
                if (!getNormalizedText().convertDigitsToEnglish().isAtLeastEightChars()) {
                    error = errorBadFormat
                    return false
                }
            }

            // 4. Validate optional email
            inputEmail.apply {
                // Email is optional: blank passes untouched, and only non-blank text goes through
                // isValidEmail.
                if (getNormalizedText().isNotBlank() && !getNormalizedText().isValidEmail()) {
                    error = errorBadFormat
                    return false
                }
            }

            return true
        }
    }

    /**
     * Handler for the submit button click.
     *
     * Triggers validation and submits the form if valid.
     *
     * @param view The clicked view.
     */
    private fun onSubmitClicked(view: View) {
        if (!validateForm(requireBinding())) return
        sendForm()
    }

    /**
     * Submits the form data via [FormService].
     *
     * Disables the form while submitting and re-enables it on failure.
     */
    private fun sendForm() {
        // Launched in the view lifecycle scope, so destroying the view cancels an in-flight
        // submit.
        viewLifecycleOwner.lifecycleScope.launch {
            // Disable form before submission
            setFormEnabled(false)

            // Values are captured after disabling the inputs, so the request matches what was
            // validated.
            with(requireBinding()) {
                val requestData = PolompDafaterRequest(
                    applicantName = inputApplicantName.getNormalizedText(),
                    requestDescription = inputRequestDescription.getNormalizedText(),
                    phoneNumber = inputPhone.getNormalizedText().convertDigitsToEnglish(),
                    emailAddress = inputEmail.getNormalizedText()
                )

                val formRequest = FormRequest(
                    userName = getUserName(),
                    form = requestData
                )

                try {
                    service.submitForm(formRequest)
                    // The form is left disabled on success because the screen is popped right
                    // after, which blocks a duplicate send.
                    showMessage(R.string.dialog_message_success)
                    findNavController().popBackStack()
                } catch (e: CancellationException) {
                    // Cancellation must propagate. Catching it below would show a false error and
                    // re-enable views that may be gone.
                    throw e
                } catch (e: Exception) {
                    showMessage(R.string.dialog_message_error_submit)
                    // Re-enable form on error
                    setFormEnabled(true)
                }
            }
        }
    }

    /**
     * Enables or disables the submit button and input fields.
     *
     * @param enabled Whether the form should be interactive.
     */
    private fun setFormEnabled(enabled: Boolean) = with(requireBinding()) {
        // The button is disabled so a second click cannot start another submit while one is
        // running.
        actionButton.isEnabled = enabled
        inputPhone.isEnabled = enabled
        inputEmail.isEnabled = enabled
    }

    /**
     * Displays a success or error message via Snackbar.
     *
     * @param message Resource ID of the message string.
     */
    private fun showMessage(@StringRes message: Int) {
        // requireView throws without a view. Calls come only from the coroutine bound to the view
        // lifecycle.
        showSnackbar(requireView(), getString(message))
    }

    /**
     * Lifecycle callback when view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment instance can outlive its view, so clearing the binding releases the
        // destroyed view tree.
        binding = null
    }

    /**
     * Lifecycle callback when view is created.
     *
     * Binds the layout and sets up the submit button listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is already inflated from the constructor's layout id. bind only wraps it.
        binding = ContactFormBinding.bind(view)
        requireBinding().actionButton.setOnClickListener { onSubmitClicked(it) }
    }
}
