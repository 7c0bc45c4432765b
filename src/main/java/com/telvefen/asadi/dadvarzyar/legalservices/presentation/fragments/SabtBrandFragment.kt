/*
 * Collects a phone number, an optional email, and either a brand name with an English-brand flag
 * or a stock-use choice. It checks them and submits a BrandRegistrationRequest inside a
 * FormRequest through the injected FormService. Checking chkUseStock hides and resets the
 * brand-name input and the English checkbox, and validateForm skips the brand-name requirement
 * while that input is hidden. The confirm button runs validateForm and then sendForm in a
 * coroutine tied to the view's lifecycle. The binding exists only from onViewCreated to
 * onDestroyView.
 */
package com.telvefen.asadi.dadvarzyar.legalservices.presentation.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.annotation.StringRes
import androidx.core.view.forEach
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputLayout
import com.telvefen.asadi.dadvarzyar.legalservices.R
import app.databinding.CheckBoxFormBinding
import app.model.BrandRegistrationRequest
import app.model.FormRequest
import service.FormService
import app.util.convertDigitsToEnglish
import app.util.getNormalizedText
import app.util.getUserName
import app.util.isAtLeastEightChars
import app.util.isValidEmail
import app.util.setInputText
import app.util.showSnackbar
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * فرگمنت فرم ثبت برند.
 */
class SabtBrandFragment : Fragment(R.layout.fragment_sabt_brand) {

  /** binding محلی بدنه فرم که فقط در بازه view معتبر است */
  private var binding: CheckBoxFormBinding? = null

  /** سرویس ارسال فرم از Koin */
  private val service: FormService by inject()

  /**
   * Throws a NullPointerException if called outside the onViewCreated to onDestroyView span, when
   * binding is null.
   */
  private fun requireBinding(): CheckBoxFormBinding = binding!!

  private fun validateForm(): Boolean {
    val contentLayout = requireBinding().layoutForm
    // Clears earlier errors only on direct TextInputLayout children of the form container, before
    // any check runs, so stale messages from a previous press do not remain.
    contentLayout.forEach { child ->
      if (child is TextInputLayout) {
        child.error = null
      }
    }

    val emptyMessage = getString(R.string.dialog_message_error_empty_input)
    val invalidMessage = getString(R.string.dialog_message_error_invalid_input_format)

    // The then-branch is empty, so the error is set only when the brand-name input is both visible
    // and blank; for example, with chkUseStock checked the input is hidden and an empty name
    // passes.
    if (!(requireBinding().inputBrandName.isVisible && requireBinding(
        ).inputBrandName.getNormalizedText().isBlank())
    ) {
    } else {
      requireBinding().inputBrandName.error = emptyMessage
      return false
    }

    if (requireBinding().inputPhone.getNormalizedText().isBlank()) {
      requireBinding().inputPhone.error = emptyMessage
      return false
    }
    // Checks the digit-converted phone text, the same value that sendForm puts into the request.
    if (!requireBinding().inputPhone.getNormalizedText().convertDigitsToEnglish()
        .isAtLeastEightChars()
    ) {
      requireBinding().inputPhone.error = invalidMessage
      return false
    }
    // A blank email is accepted, and only a non-blank one must pass the format check.
    if (!requireBinding().inputEmail.getNormalizedText().isBlank() && !requireBinding().inputEmail.getNormalizedText()
        .isValidEmail()
    ) {
      requireBinding().inputEmail.error = invalidMessage
      return false
    }
    return true
  }

  private fun onSubmitClicked(view: View) {
    if (validateForm()) {
      sendForm()
    }
  }

  /**
   * Unchecking the box shows both views again but does not restore the cleared name or the English
   * flag.
   */
  private fun onBrandToggled(button: CompoundButton, isChecked: Boolean) {
    requireBinding().inputBrandName.isVisible = !isChecked
    requireBinding().chkEnglishBrand.isVisible = !isChecked

    if (isChecked) {
      // Resetting the hidden views keeps the request from carrying a name or English flag typed
      // before the box was checked.
      requireBinding().inputBrandName.setInputText("")
      requireBinding().chkEnglishBrand.isChecked = false
    }
  }

  private fun sendForm() {
    // Tied to the view's lifecycle scope, so the request is cancelled if the view is destroyed
    // mid-call.
    viewLifecycleOwner.lifecycleScope.launch {
      setControlsEnabled(false)

      val brandRequest = BrandRegistrationRequest(
        phoneNumber = requireBinding().inputPhone.getNormalizedText().convertDigitsToEnglish(),
        emailAddress = requireBinding().inputEmail.getNormalizedText(),
        brandName = requireBinding().inputBrandName.getNormalizedText(),
        isEnglish = requireBinding().chkEnglishBrand.isChecked,
        useStock = requireBinding().chkUseStock.isChecked,
      )
      val request = FormRequest(
        userName = getUserName(),
        form = brandRequest,
      )
      try {
        service.submitForm(request)
        showMessage(R.string.message_success)
        findNavController().popBackStack()
      } catch (e: CancellationException) {
        // Rethrown so that cancellation ends the coroutine instead of being reported as a failed
        // submission.
        throw e
      } catch (_: Exception) {
        showMessage(R.string.message_error)
        // Re-enabled only after a failure, because a success leaves the screen through
        // popBackStack.
        setControlsEnabled(true)
      }
    }
  }

  /**
   * Also locks the checkboxes and the brand-name input, so the form cannot be toggled while a
   * submission is pending.
   */
  private fun setControlsEnabled(enabled: Boolean) {
    requireBinding().apply {
      confirmButton.isEnabled = enabled
      inputPhone.isEnabled = enabled
      inputEmail.isEnabled = enabled
      chkUseStock.isEnabled = enabled
      chkEnglishBrand.isEnabled = enabled
      inputBrandName.isEnabled = enabled
    }
  }

  private fun showMessage(@StringRes messageResId: Int) {
    val message = getString(messageResId)
    showSnackbar(requireView(), message)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding = CheckBoxFormBinding.bind(view)
    requireBinding().confirmButton.setOnClickListener(::onSubmitClicked)
    // onBrandToggled runs only on later changes, so until the box is first toggled, the initial
    // visibility comes from the layout.
    requireBinding().chkUseStock.setOnCheckedChangeListener(::onBrandToggled)
  }
}

/** The form's own container: the binding holds only the scroll view around it. */
private val CheckBoxFormBinding.layoutForm get() = inputBrandName.parent as ViewGroup
