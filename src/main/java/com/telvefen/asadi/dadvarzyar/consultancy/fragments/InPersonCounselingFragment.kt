/*
 * Collects an in-person counselling request, checks it on each submit tap, and sends it through
 * the injected FormService only when the check passes. validateForm clears old errors, then stops
 * at the first failing field in the order name, phone, email, subject, and marks only that field.
 * sendForm disables the inputs while it sends. It then either reports success and pops back, or
 * reports failure and re-enables the form for a retry.
 */
package com.telvefen.asadi.dadvarzyar.consultancy.fragments

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.forEach
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputLayout
import com.telvefen.asadi.dadvarzyar.R
import com.telvefen.asadi.dadvarzyar.consultancy.databinding.FragmentInPersonCounselingBinding
import app.model.FormRequest
import app.model.InPersonCounselingRequest
import app.util.convertDigitsToEnglish
import app.util.getNormalizedText
import app.util.getUserName
import app.util.isAtLeastEightChars
import app.util.isValidEmail
import app.util.showSnackbar
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import service.FormService

/**
 * fragment to request an attorney or an in-person counseling session
 */
class InPersonCounselingFragment : Fragment(R.layout.fragment_in_person_counseling) {

    private var binding: FragmentInPersonCounselingBinding? = null

    private val service: FormService by inject()

    /**
     * Throws NullPointerException outside the window from onViewCreated to onDestroyView, when
     * binding is null.
     */
    private fun getBinding(): FragmentInPersonCounselingBinding = binding!!

    private fun setFormEnabled(enabled: Boolean) {
        getBinding().run {
            buttonSubmit.isEnabled = enabled
            inputName.isEnabled = enabled
            inputEmail.isEnabled = enabled
            inputPhone.isEnabled = enabled
            inputSubject.isEnabled = enabled
        }
    }

    private fun sendForm() {
        // Runs on the view lifecycle, so the coroutine is cancelled when the view is destroyed and
        // never reaches a nulled binding.
        viewLifecycleOwner.lifecycleScope.launch {
            // Disabling submit first means a second tap cannot launch a second send while this one
            // is pending.
            setFormEnabled(false)
            val bind = getBinding()
            val request = InPersonCounselingRequest.InPersonCounselingRequestBuilder()
                .setName(bind.inputName.getNormalizedText())
                .setPhone(bind.inputPhone.getNormalizedText().convertDigitsToEnglish())
                .setEmail(bind.inputEmail.getNormalizedText())
                .setCounselingSubject(bind.inputSubject.getNormalizedText())
                .build()
            try {
                service.submitForm(FormRequest(getUserName(), request))
                showSnackbar(R.string.message_success)
                findNavController().popBackStack()
            } catch (e: CancellationException) {
                // CancellationException is also an Exception, and rethrowing it keeps a
                // cancellation from being shown as a failed send or re-enabling a destroyed form.
                throw e
            } catch (e: Exception) {
                showSnackbar(R.string.error_send_failed)
                setFormEnabled(true)
            }
        }
    }

    private fun validateForm(): Boolean {
        val bind = getBinding()
        // Old errors are cleared only on direct TextInputLayout children of layoutForm.
        bind.layoutForm.forEach {
            if (it is TextInputLayout) it.error = null
        }
        val errorEmpty = getString(R.string.error_empty_input)
        val errorFormat = getString(R.string.error_invalid_format)
        val email = bind.inputEmail.getNormalizedText()
        return when {
            bind.inputName.getNormalizedText().isBlank() -> {
                bind.inputName.error = errorEmpty
                false
            }

            // A blank phone is reported as empty before the format check runs, so it never gets
            // the format error.
            bind.inputPhone.getNormalizedText().isBlank() -> {
                bind.inputPhone.error = errorEmpty
                false
            }

            !bind.inputPhone.getNormalizedText().convertDigitsToEnglish().isAtLeastEightChars() -> {
                bind.inputPhone.error = errorFormat
                false
            }

            // Email is optional: a blank one passes, and a non-blank one must satisfy
            // isValidEmail.
            email.isNotBlank() && !email.isValidEmail() -> {
                bind.inputEmail.error = errorFormat
                false
            }

            bind.inputSubject.getNormalizedText().isBlank() -> {
                bind.inputSubject.error = errorEmpty
                false
            }

            else -> true
        }
    }

    private fun showSnackbar(@StringRes stringResource: Int) {
        requireView().showSnackbar(getString(stringResource))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references, since the fragment can outlive its view, for example while on
        // the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentInPersonCounselingBinding.bind(view)
        getBinding().buttonSubmit.setOnClickListener { if (validateForm()) sendForm() }
    }
}
