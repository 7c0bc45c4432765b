/*
 * Collects an applicant's name, a request description, a phone number and an optional email,
 * checks them, and submits them as a RavabetKarRequest wrapped in a FormRequest through the
 * injected FormService. A click on the send button runs isFormValid, and only a passing form
 * reaches sendForm, which runs in a coroutine tied to the view's lifecycle. The binding is set in
 * onViewCreated and cleared in onDestroyView, so every helper that calls requireBinding must run
 * between those two callbacks.
 */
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
import app.databinding.CheckoutFormBinding
import app.model.FormRequest
import app.model.RavabetKarRequest
import service.FormService
import app.util.showSnackbar
import app.util.convertDigitsToEnglish
import app.util.getNormalizedText
import app.util.getUserName
import app.util.isAtLeastEightChars
import app.util.isValidEmail
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Fragment برای ارسال فرم روابط کار.
 */
class RavabetKarFragment : Fragment(R.layout.fragment_ravabet_kar) {

  /** binding محلی بدنه فرم که فقط در بازه view معتبر است */
  private var binding: CheckoutFormBinding? = null

  /** سرویس ارسال فرم از Koin */
  private val service: FormService by inject()

  /**
   * Throws a NullPointerException if called before onViewCreated or after onDestroyView, because
   * binding is null outside that span.
   */
  private fun requireBinding(): CheckoutFormBinding = binding!!

  /**
   * Checks the fields in a fixed order and stops at the first failure, so each press shows an
   * error on at most one field.
   */
  private fun isFormValid(binding: CheckoutFormBinding): Boolean {
    // Only direct children of layoutForm that are TextInputLayouts have their earlier error
    // cleared before the new checks run.
    binding.layoutForm.forEach { child ->
      if (child is TextInputLayout) {
        child.error = null
      }
    }

    val emptyMessage = getString(R.string.dialog_message_error_empty_input)
    val invalidMessage = getString(R.string.dialog_message_error_invalid_input_format)

    if (binding.inputApplicantName.getNormalizedText().isBlank()) {
      binding.inputApplicantName.error = emptyMessage
      return false
    }
    if (binding.inputRequestDescription.getNormalizedText().isBlank()) {
      binding.inputRequestDescription.error = emptyMessage
      return false
    }
    if (binding.inputPhone.getNormalizedText().isBlank()) {
      binding.inputPhone.error = emptyMessage
      return false
    }
    // Runs only once the phone is known to be non-blank, and checks the digit-converted text,
    // which is the same value sendForm sends.
    if (!binding.inputPhone.getNormalizedText().convertDigitsToEnglish().isAtLeastEightChars()) {
      binding.inputPhone.error = invalidMessage
      return false
    }
    // A blank email passes, and the format check applies only when something was typed.
    if (!binding.inputEmail.getNormalizedText().isBlank() && !binding.inputEmail.getNormalizedText().isValidEmail()) {
      binding.inputEmail.error = invalidMessage
      return false
    }
    return true
  }

  private fun onSubmitClicked(view: View) {
    if (isFormValid(requireBinding())) {
      sendForm()
    }
  }

  private fun sendForm() {
    // The coroutine runs in the view's lifecycle scope, so leaving the screen cancels a pending
    // submission.
    viewLifecycleOwner.lifecycleScope.launch {
      setControlsEnabled(false)

      val bindingNotNull = requireBinding()
      val ravabetRequest = RavabetKarRequest(
        applicantName = bindingNotNull.inputApplicantName.getNormalizedText(),
        requestDescription = bindingNotNull.inputRequestDescription.getNormalizedText(),
        phoneNumber = bindingNotNull.inputPhone.getNormalizedText().convertDigitsToEnglish(),
        emailAddress = bindingNotNull.inputEmail.getNormalizedText(),
      )
      val request = FormRequest(
        userName = getUserName(),
        form = ravabetRequest,
      )
      try {
        service.submitForm(request)
        showMessage(R.string.message_success)
        findNavController().popBackStack()
      } catch (e: CancellationException) {
        throw e
      } catch (_: Exception) {
        showMessage(R.string.message_error)
        // Controls are re-enabled only on failure, because on success the fragment pops itself off
        // the back stack.
        setControlsEnabled(true)
      }
    }
  }

  private fun setControlsEnabled(enabled: Boolean) {
    requireBinding().apply {
      sendButton.isEnabled = enabled
      inputPhone.isEnabled = enabled
      inputEmail.isEnabled = enabled
    }
  }

  private fun showMessage(@StringRes messageResId: Int) {
    val message = getString(messageResId)
    showSnackbar(requireView(), message)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the binding here lets the destroyed view hierarchy be released while the fragment
    // instance stays alive.
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding = CheckoutFormBinding.bind(view)
    requireBinding().sendButton.setOnClickListener(::onSubmitClicked)
  }
}
