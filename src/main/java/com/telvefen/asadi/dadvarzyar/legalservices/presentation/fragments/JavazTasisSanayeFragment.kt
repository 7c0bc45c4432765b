/*
 * Collects an applicant's name, request description, phone and optional email, validates them, and
 * submits them through FormService as a JavazTasisSanayeRequest. The binding exists only between
 * onViewCreated and onDestroyView, and every helper reaches it through currentBinding. A click
 * runs isFormValid, and only a passing form reaches sendForm, which disables the controls, posts
 * the request in the view's lifecycle scope, and then either leaves the screen or re-enables the
 * form.
 */
package com.telvefen.asadi.dadvarzyar.legalservices.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.PaymentFormBinding
import app.model.FormRequest
import app.model.JavazTasisSanayeRequest
import app.util.convertDigitsToEnglish
import app.util.getNormalizedText
import app.util.getUserName
import app.util.isAtLeastEightChars
import app.util.isValidEmail
import app.util.showSnackbar
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import resources.LayoutResIds
import resources.StringResIds
import service.FormService

class JavazTasisSanayeFragment : Fragment(LayoutResIds.paymentForm) {
  /**
   * Holds a value only while the view exists, so the fragment keeps no reference to a destroyed
   * view.
   */
  private var binding: PaymentFormBinding? = null

  private val service: FormService by inject()

  /**
   * Throws NullPointerException if it is called before onViewCreated or after onDestroyView.
   */
  private fun currentBinding(): PaymentFormBinding = binding!!

  private fun setFormEnabled(enabled: Boolean) {
    currentBinding().apply {
      actionButton.isEnabled = enabled
      inputPhone.isEnabled = enabled
      inputEmail.isEnabled = enabled
    }
  }

  private fun showMessage(@StringRes messageResId: Int) {
    showSnackbar(requireView(), getString(messageResId))
  }

  private fun isFormValid(current: PaymentFormBinding): Boolean {
    // Clears errors left by an earlier attempt on every direct TextInputLayout child of
    // layoutForm, so only the field that fails now shows a message.
    current.layoutForm.children.forEach { view ->
      if (view is TextInputLayout) view.error = null
    }

    val emptyInputMessage = getString(StringResIds.emptyInput)
    val invalidInputMessage = getString(StringResIds.invalidInput)

    // The checks run in the order name, description, phone, email and stop at the first failure:
    // with a blank name and a short phone, only the name gets an error.
    current.inputApplicantName.apply {
      if (getNormalizedText(this).isBlank()) {
        error = emptyInputMessage
        return false
      }
    }

    current.inputRequestDescription.apply {
      if (getNormalizedText(this).isBlank()) {
        error = emptyInputMessage
        return false
      }
    }

    current.inputPhone.apply {
      if (getNormalizedText(this).isBlank()) {
        error = emptyInputMessage
        return false
      }

      // The length rule is applied to the text after digit conversion, which is the same form
      // sendForm sends.
      if (!getNormalizedText(this).convertDigitsToEnglish().isAtLeastEightChars) {
        error = invalidInputMessage
        return false
      }
    }

    // Email is optional; its format is only checked when it is filled in.
    current.inputEmail.apply {
      if (!getNormalizedText(this).isBlank() && !getNormalizedText(this).isValidEmail()) {
        error = invalidInputMessage
        return false
      }
    }

    return true
  }

  private fun onSubmitClicked(view: View) {
    if (isFormValid(current = currentBinding()))
      sendForm()
  }

  private fun sendForm() {
    // The coroutine is cancelled when the view is destroyed, so the request cannot outlive the
    // screen.
    viewLifecycleOwner.lifecycleScope.launch {
      // Disabling before the suspending call keeps a second tap from sending the form twice while
      // the first request is pending.
      setFormEnabled(false)
      val current = currentBinding()

      val name = getNormalizedText(current.inputApplicantName)
      val message = getNormalizedText(current.inputRequestDescription)
      val phone = getNormalizedText(current.inputPhone).convertDigitsToEnglish()
      // A blank email is still passed on, because validation lets an empty email through.
      val mail = getNormalizedText(current.inputEmail)

      val request = JavazTasisSanayeRequest(name, message, phone, mail)
      val formRequest = FormRequest(userName = getUserName(), form = request)

      try {
        service.submitForm(formRequest)
        showMessage(StringResIds.submitSuccess)
        // On success the controls stay disabled, because the screen is popped right away.
        findNavController().popBackStack()
      } catch (e: CancellationException) {
        // Rethrown so that cancellation reaches the coroutine machinery and is not reported to the
        // user as a failed submit.
        throw e
      } catch (e: Exception) {
        showMessage(StringResIds.submitError)
        // Any other failure re-enables the controls with their text kept, so the user can resend.
        setFormEnabled(true)
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding = PaymentFormBinding.bind(view)

    currentBinding().actionButton.setOnClickListener { onSubmitClicked(it) }
  }
}
