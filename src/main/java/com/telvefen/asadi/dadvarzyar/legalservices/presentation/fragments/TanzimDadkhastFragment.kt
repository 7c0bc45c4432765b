/*
 * Shows a fee dialog when the view is created, then collects twelve text inputs about an
 * applicant, a defendant, attachments, subject and contact details, and submits them through
 * FormService. A tap on the confirm button runs validateForm, and sendForm runs only when
 * validation succeeds. sendForm launches a coroutine in the view lifecycle scope, disables every
 * input and the button, builds a WritingPetitionRequest with its builder, and wraps it with the
 * user name in a FormRequest. A successful submitForm shows a snackbar and pops the back stack.
 * Any other exception shows an error and enables the controls again. The binding exists only
 * between onViewCreated and onDestroyView, and requireBinding depends on that window.
 */
package com.telvefen.asadi.dadvarzyar.legalservices.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.TwelveFieldFormBinding
import app.model.FormRequest
import app.model.WritingPetitionRequest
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
import org.koin.android.ext.android.getKoin
import service.FormService

class TanzimDadkhastFragment : Fragment(R.layout.fragment_tanzim_dadkhast){

    /**
     * Null outside the view's lifetime; onViewCreated sets it and onDestroyView clears it.
     */
    private var binding : TwelveFieldFormBinding? = null
    /**
     * Throws a NullPointerException if no view exists, for example if it is reached after
     * onDestroyView.
     */
    private fun requireBinding() : TwelveFieldFormBinding {
        return binding!!
    }

    /**
     * The lazy delegate fetches the Koin instance on first access, once, under a lock.
     */
    private val service : FormService by lazy(LazyThreadSafetyMode.SYNCHRONIZED){getKoin().get<FormService>()}

    /**
     * Clears old errors on the TextInputLayout children of layoutForm, then checks the fields top
     * to bottom and stops at the first problem. For example, if the applicant name is filled and
     * the father name is blank, only the father name gets emptyError and the later fields are not
     * checked.
     */
    private fun validateForm() : Boolean{

        val container = requireBinding().layoutForm
        for (i in 0 until container.childCount) {
            (container.getChildAt(i) as? TextInputLayout)?.error = null
        }

        // Both messages are loaded once, and each check below reuses them.
        val emptyError = getString(R.string.dialog_message_error_empty_input)
        val invalidError = getString(R.string.dialog_message_error_invalid_input_format)

        // ---------- Applicant Name ----------
        if (requireBinding().inputApplicantName.getNormalizedText().isBlank()) {
            requireBinding().inputApplicantName.error = emptyError
            return false
        }

        // ---------- Applicant Father Name ----------
        if (requireBinding().inputApplicantFatherName.getNormalizedText().isBlank()) {
            requireBinding().inputApplicantFatherName.error = emptyError
            return false
        }

        // ---------- Applicant Job ----------
        if (requireBinding().inputApplicantJob.getNormalizedText().isBlank()) {
            requireBinding().inputApplicantJob.error = emptyError
            return false
        }

        // ---------- Applicant Address ----------
        if (requireBinding().inputApplicantAddress.getNormalizedText().isBlank()) {
            requireBinding().inputApplicantAddress.error = emptyError
            return false
        }

        // ---------- Defendant Name ----------
        if (requireBinding().inputDefendantName.getNormalizedText().isBlank()) {
            requireBinding().inputDefendantName.error = emptyError
            return false
        }

        // ---------- Defendant Father Name ----------
        if (requireBinding().inputDefendantFatherName.getNormalizedText().isBlank()) {
            requireBinding().inputDefendantFatherName.error = emptyError
            return false
        }

        // ---------- Defendant Job ----------
        if (requireBinding().inputDefendantJob.getNormalizedText().isBlank()) {
            requireBinding().inputDefendantJob.error = emptyError
            return false
        }

        // ---------- Defendant Address ----------
        if (requireBinding().inputDefendantAddress.getNormalizedText().isBlank()) {
            requireBinding().inputDefendantAddress.error = emptyError
            return false
        }

        // ---------- Attachments ----------
        if (requireBinding().inputAttachments.getNormalizedText().isBlank()) {
            requireBinding().inputAttachments.error = emptyError
            return false
        }

        // ---------- PetitionSubject ----------
        if (requireBinding().inputPetitionSubject.getNormalizedText().isBlank()) {
            requireBinding().inputPetitionSubject.error = emptyError
            return false
        }

        // ---------- Phone ----------
        if (requireBinding().inputPhone.getNormalizedText().isBlank()) {
            requireBinding().inputPhone.error = emptyError
            return false
        }
        // Blank was rejected just above, so this branch only catches a phone that is present but
        // fails the length rule after digit conversion.
        if (!isAtLeastEightChars(requireBinding().inputPhone.getNormalizedText().convertDigitsToEnglish())) {
            requireBinding().inputPhone.error = invalidError
            return false
        }

        // ---------- Email (Optional) ----------
        if (!requireBinding().inputEmail.getNormalizedText().isBlank()&&
            !isValidEmail(requireBinding().inputEmail.getNormalizedText())) {
            requireBinding().inputEmail.error = invalidError
            return false
        }

        return true

    }


    private fun onSubmitClick(view : View){
        // An invalid form returns here with the error already shown on the failing field, and
        // nothing is sent.
        if (!validateForm()) return
        sendForm()
    }

    private fun sendForm(){
        viewLifecycleOwner.lifecycleScope.launch {

            // Disables every input before the coroutine suspends, so a second tap cannot start
            // another request while one is pending.
            setFormEnabled(enable = false)

            // Each setter takes the normalized text of one input. The phone value is
            // digit-converted, matching what validateForm checked.
            val request = WritingPetitionRequest.WritingPetitionRequestBuilder()
                .setApplicantName(requireBinding().inputApplicantName.getNormalizedText())
                .setApplicantFatherName(requireBinding().inputApplicantFatherName.getNormalizedText())
                .setApplicantJob(requireBinding().inputApplicantJob.getNormalizedText())
                .setApplicantAddress(requireBinding().inputApplicantAddress.getNormalizedText())

                .setDefendantName(requireBinding().inputDefendantName.getNormalizedText())
                .setDefendantFatherName(requireBinding().inputDefendantFatherName.getNormalizedText())
                .setDefendantJob(requireBinding().inputDefendantJob.getNormalizedText())
                .setDefendantAddress(requireBinding().inputDefendantAddress.getNormalizedText())

                .setAttachments(requireBinding().inputAttachments.getNormalizedText())

                .setPetitionSubject(requireBinding().inputPetitionSubject.getNormalizedText())

                .setPhone(requireBinding().inputPhone.getNormalizedText().convertDigitsToEnglish())
                .setEmail(requireBinding().inputEmail.getNormalizedText())

                .build()

            // Resolved inside the coroutine just before the request is wrapped.
            val userName = getUserName()
            val formRequest = FormRequest(
                userName = userName,
                form = request
            )


            // Success shows the message, then pops the back stack. A failure leaves the user on
            // the form with the entered text kept.
            try{
                service.submitForm(request = formRequest)
                showMessage(messageResId = R.string.message_success)
                findNavController().popBackStack()
            }
            catch (t : CancellationException){
                // Cancellation is passed on unchanged, so a destroyed view ends the coroutine
                // without the error snackbar or re-enable step.
                throw t
            }
            catch (t : Exception){
                showMessage(messageResId = R.string.message_error)
                setFormEnabled(enable = true)
            }


        }
    }

    /**
     * Covers the confirm button and all twelve inputs, so one call locks or unlocks the whole
     * form.
     */
    private fun setFormEnabled(enable : Boolean){
        requireBinding().apply {
            confirmButton.isEnabled = enable

            inputApplicantName.isEnabled = enable
            inputApplicantFatherName.isEnabled = enable
            inputApplicantJob.isEnabled = enable
            inputApplicantAddress.isEnabled = enable

            inputDefendantName.isEnabled = enable
            inputDefendantFatherName.isEnabled = enable
            inputDefendantJob.isEnabled = enable
            inputDefendantAddress.isEnabled = enable

            inputAttachments.isEnabled = enable
            inputPetitionSubject.isEnabled = enable
            inputPhone.isEnabled = enable
            inputEmail.isEnabled = enable


        }
    }

    /**
     * requireView throws if the view is already gone, so callers use this only while a view
     * exists.
     */
    private fun showMessage(@StringRes messageResId: Int){
        val message = getString(messageResId)
        requireView().showSnackbar(message)
    }

    /**
     * Builds the message from dialog_service_cost, using the screen title as the first argument
     * and a fixed cost text as the second. The dialog has a single OK button with no listener, so
     * it only informs the user and does not block the form.
     */
    private fun showCostDialog() {
        val title = getString(R.string.fragment_title_tanzim_dadkhast)
        val message = getString(R.string.dialog_service_cost, title, "500 هزار تومان")

        MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .show()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the field here keeps requireBinding from handing out views that belong to a
        // destroyed layout.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = TwelveFieldFormBinding.bind(view)
        // The listener passes the clicked view, which onSubmitClick does not use.
        requireBinding().confirmButton.setOnClickListener { onSubmitClick(it) }
        // Called on every onViewCreated, so the dialog appears again whenever the view is
        // recreated.
        showCostDialog()
    }

}
