/*
 * Collects applicant and defendant details, the attachments, the petition subject, a phone number
 * and an optional e-mail, checks them, and submits them through the injected FormService. When the
 * view is created, the fragment binds it, wires the submit button and shows a cost dialog. A tap
 * runs validateForm and, only if every check passes, sendForm. sendForm locks the inputs, builds
 * the request, and then either leaves the screen on success or unlocks the form on failure. The
 * binding lives in _binding only between onViewCreated and onDestroyView, and every view access
 * depends on that window.
 */
package com.telvefen.asadi.dadvarzyar.legalservices.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.ComplaintFormBinding
import app.model.FormRequest
import app.model.WritingProtestRequest
import service.FormService
import app.util.convertDigitsToEnglish
import app.util.getNormalizedText
import app.util.getUserName
import app.util.isAtLeastEightChars
import app.util.isValidEmail
import app.util.showSnackbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.telvefen.asadi.dadvarzyar.legalservices.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class TanzimShakvaeeyeFragment : Fragment(R.layout.fragment_tanzim_shakvaeeye) {
    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is non-null only while the fragment
     * has a view.
     */
    private var _binding: ComplaintFormBinding? = null
    /**
     * Resolved by Koin on first access, not when the fragment is constructed.
     */
    private val service: FormService by inject()
    /**
     * The !! makes any access outside the view's lifetime throw a NullPointerException instead of
     * returning null.
     */
    private val binding get() = _binding!!

    /**
     * Returns true only when every check passes. The checks run in a fixed order and stop at the
     * first failing field, so one attempt flags at most one field.
     */
    private fun validateForm(): Boolean {
        val parent = binding.layoutForm
        // Clears old error messages before checking again, so a field fixed since the last tap
        // loses its error. Only direct TextInputLayout children of layoutForm are reset here.
        for (i in 0 until parent.childCount){
            val child = parent.getChildAt(i)
            if (child is TextInputLayout){
                child.error = null
            }
        }

        val requiredMessage = getString(R.string.dialog_message_error_empty_input)
        val invalidPatternMessage = getString(R.string.dialog_message_error_invalid_input_format)

        if (binding.inputApplicantName.getNormalizedText().isBlank()) {
            binding.inputApplicantName.error = requiredMessage
            return false
        }

        if (binding.inputApplicantFatherName.getNormalizedText().isBlank()) {
            binding.inputApplicantFatherName.error = requiredMessage
            return false
        }

        if (binding.inputApplicantJob.getNormalizedText().isBlank()) {
            binding.inputApplicantJob.error = requiredMessage
            return false
        }

        if (binding.inputApplicantAddress.getNormalizedText().isBlank()) {
            binding.inputApplicantAddress.error = requiredMessage
            return false
        }

        if (binding.inputDefendantName.getNormalizedText().isBlank()) {
            binding.inputDefendantName.error = requiredMessage
            return false
        }


        if (binding.inputDefendantFatherName.getNormalizedText().isBlank()) {
            binding.inputDefendantFatherName.error = requiredMessage
            return false
        }


        if (binding.inputDefendantJob.getNormalizedText().isBlank()) {
            binding.inputDefendantJob.error = requiredMessage
            return false
        }

        if (binding.inputDefendantAddress.getNormalizedText().isBlank()) {
            binding.inputDefendantAddress.error = requiredMessage
            return false
        }

        if (binding.inputAttachments.getNormalizedText().isBlank()) {
            binding.inputAttachments.error = requiredMessage
            return false
        }

        if (binding.inputPetitionSubject.getNormalizedText().isBlank()) {
            binding.inputPetitionSubject.error = requiredMessage
            return false
        }

        // The blank check runs first, so an empty phone shows the required message rather than the
        // format message.
        if (binding.inputPhone.getNormalizedText().isBlank()) {
            binding.inputPhone.error = requiredMessage
            return false
        }

        // Digits are converted before isAtLeastEightChars runs, so the check sees the same text
        // that sendForm puts in the request.
        if (!binding.inputPhone.getNormalizedText().convertDigitsToEnglish().isAtLeastEightChars()) {
            binding.inputPhone.error = invalidPatternMessage
            return false
        }

        // E-mail is optional, so it is only checked when filled in
        if (!binding.inputEmail.getNormalizedText().isBlank()) {
            if (!binding.inputEmail.getNormalizedText().isValidEmail()) {
                binding.inputEmail.error = invalidPatternMessage
                return false
            }
        }

        return true
    }

    private fun onSubmitClick(it: View) {
        if (!validateForm())
            return

        sendForm()
    }

    private fun sendForm() {
        // The coroutine is bound to the view's lifecycle, so it is cancelled when the view goes
        // away, not when the fragment does.
        viewLifecycleOwner.lifecycleScope.launch {
            // Locking the button and inputs before the network call stops a second tap from
            // starting a second submission while one is in flight.
            setFormEnabled(false)

            // The fields are read again here rather than reused from validation, so the request
            // carries the normalized text as it stands now.
            val request = WritingProtestRequest.WritingProtestRequestBuilder()
                .setApplicantName(binding.inputApplicantName.getNormalizedText())
                .setApplicantFatherName(binding.inputApplicantFatherName.getNormalizedText())
                .setApplicantJob(binding.inputApplicantJob.getNormalizedText())
                .setApplicantAddress(binding.inputApplicantAddress.getNormalizedText())
                .setDefendantName(binding.inputDefendantName.getNormalizedText())
                .setDefendantFatherName(binding.inputDefendantFatherName.getNormalizedText())
                .setDefendantJob(binding.inputDefendantJob.getNormalizedText())
                .setDefendantAddress(binding.inputDefendantAddress.getNormalizedText())
                .setAttachments(binding.inputAttachments.getNormalizedText())
                .setPetitionSubject(binding.inputPetitionSubject.getNormalizedText())
                .setPhone(binding.inputPhone.getNormalizedText().convertDigitsToEnglish())
                .setEmail(binding.inputEmail.getNormalizedText())
                .build()

            // The built form is wrapped together with the result of getUserName().
            val formRequest = FormRequest(
                userName = getUserName(),
                form = request,
            )

            try {
                service.submitForm(formRequest)

                showMessage(R.string.message_form_send_success)

                // Nothing re-enables the form here because the screen is popped straight after the
                // success message.
                findNavController().popBackStack()
            } catch (e: CancellationException) {
                // Rethrown because CancellationException is itself an Exception and the next catch
                // would otherwise swallow it. That catch would then show a failure message and
                // touch the view after cancellation.
                throw e
            } catch (e: Exception) {
                showMessage(R.string.message_form_send_failed)
                // The form is only enabled again when sending failed
                setFormEnabled(true)
            }
        }
    }

    /**
     * The same switch covers the submit button and all twelve inputs, so locking and unlocking
     * always act on the whole form together.
     */
    private fun setFormEnabled(enabled: Boolean) {
        with(binding) {
            submitButton.isEnabled = enabled
            inputApplicantName.isEnabled = enabled
            inputApplicantFatherName.isEnabled = enabled
            inputApplicantJob.isEnabled = enabled
            inputApplicantAddress.isEnabled = enabled
            inputDefendantName.isEnabled = enabled
            inputDefendantFatherName.isEnabled = enabled
            inputDefendantJob.isEnabled = enabled
            inputDefendantAddress.isEnabled = enabled
            inputAttachments.isEnabled = enabled
            inputPetitionSubject.isEnabled = enabled
            inputPhone.isEnabled = enabled
            inputEmail.isEnabled = enabled
        }
    }

    private fun showMessage(@StringRes stringResId:Int) {
        val message = getString(stringResId)
        // requireView throws if the fragment currently has no view.
        requireView().showSnackbar(message)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy. The binding getter throws from here
        // until the next onViewCreated.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = ComplaintFormBinding.bind(view)

        binding.submitButton.setOnClickListener { onSubmitClick(it) }

        // The dialog is shown every time the view is created, including when a fresh view is
        // created for this fragment.
        showIntroDialog()
    }

    private fun showIntroDialog() {
        val title = getString(R.string.fragment_title_tanzim_shakvaeeye)
        // The fixed amount text is passed together with the title as the two format arguments of
        // dialog_message_service_cost.
        val amount = "500 هزار تومان"
        // A null listener on the positive button means it only dismisses the dialog.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setMessage(getString(R.string.dialog_message_service_cost, title, amount))
            .setPositiveButton(R.string.ok, null)
            .show()
    }
}
