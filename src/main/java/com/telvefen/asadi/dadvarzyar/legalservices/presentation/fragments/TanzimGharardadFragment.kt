/*
 * Shows an eight-field contract form, checks it one field at a time, and sends it through
 * FormService as a WritingContractRequest wrapped in a FormRequest with the user name. When the
 * view is created, the layout is bound, the confirm button is wired to validation and then
 * submission, and an information dialog opens. Submission runs in the view lifecycle scope. It
 * disables the inputs and sends the request; success shows a snackbar and pops the back stack,
 * while failure shows an error and re-enables the form. The binding exists only between
 * onViewCreated and onDestroyView, and every helper reads it through a non-null accessor.
 */
package com.telvefen.asadi.dadvarzyar.legalservices.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.telvefen.asadi.dadvarzyar.legalservices.R
import app.databinding.EightFieldFormBinding
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import app.model.FormRequest
import app.model.WritingContractRequest
import org.koin.android.ext.android.get
import service.FormService
import app.util.convertDigitsToEnglish
import app.util.getNormalizedText
import app.util.getUserName
import app.util.isAtLeastEightChars
import app.util.isValidEmail
import app.util.showSnackbar

class TanzimGharardadFragment : Fragment(R.layout.fragment_tanzim_gharardad) {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so the fragment does not hold views after
     * they are destroyed.
     */
    private var binding: EightFieldFormBinding? = null
    /**
     * Resolved from Koin on first access, which happens only when a form is submitted.
     */
    private val service: FormService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }

    /**
     * Throws if used while binding is null, so callers must run while the view exists.
     */
    private val bindingInstance get() = binding!!

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding = EightFieldFormBinding.bind(view)
        bindingInstance.confirmButton.setOnClickListener(
            ::onSendClick
        )
        // Runs on every onViewCreated, so the dialog appears again whenever the view is recreated.
        showTitleDialog()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Clears earlier errors, then checks fields in a fixed order and returns at the first failure.
     * Only one field shows an error at a time: with an empty name and an empty phone, only the
     * name is flagged.
     */
    private fun validateForm(): Boolean {

        val layouts = bindingInstance.layoutForm
        // Only direct children of layoutForm that are TextInputLayout have their error reset.
        for (i in 0 until layouts.childCount) {
            val child = layouts.getChildAt(i)
            if (child is TextInputLayout) {
                child.error = null
            }
        }

        val errorEmptyInput = getString(R.string.dialog_message_error_empty_input)
        val errorInvalidInput = getString(R.string.dialog_message_error_invalid_input_format)

        if (bindingInstance.inputName.getNormalizedText().isBlank()) {
            bindingInstance.inputName.error = errorEmptyInput
            return false
        }

        if (bindingInstance.inputActivityType.getNormalizedText().isBlank()) {
            bindingInstance.inputActivityType.error = errorEmptyInput
            return false
        }

        if (bindingInstance.inputAddress.getNormalizedText().isBlank()) {
            bindingInstance.inputAddress.error = errorEmptyInput
            return false
        }

        if (bindingInstance.inputContractType.getNormalizedText().isBlank()) {
            bindingInstance.inputContractType.error = errorEmptyInput
            return false
        }

        if (bindingInstance.inputContractSubject.getNormalizedText().isBlank()) {
            bindingInstance.inputContractSubject.error = errorEmptyInput
            return false
        }

        if (bindingInstance.inputContractValue.getNormalizedText().isBlank()) {
            bindingInstance.inputContractValue.error = errorEmptyInput
            return false
        }

        // The value must parse as a Long, so input such as "1,000" or a number beyond Long range
        // is rejected here. sendForm calls toLong without a fallback and depends on this check.
        if (bindingInstance.inputContractValue.getNormalizedText().toLongOrNull() == null) {
            bindingInstance.inputContractValue.error = errorInvalidInput
            return false
        }

        if (bindingInstance.inputPhone.getNormalizedText().isBlank()) {
            bindingInstance.inputPhone.error = errorEmptyInput
            return false
        }

        // Digits are converted before the length test, so the rule applies to the converted text.
        if (!bindingInstance.inputPhone.getNormalizedText()
                .convertDigitsToEnglish()
                .isAtLeastEightChars()
        ) {
            bindingInstance.inputPhone.error = errorInvalidInput
            return false
        }

        // Email is optional; only validate it when filled in
        if (!bindingInstance.inputEmail.getNormalizedText().isBlank()) {
            if (!bindingInstance.inputEmail.getNormalizedText().isValidEmail()) {
                bindingInstance.inputEmail.error = errorInvalidInput
                return false
            }
        }

        return true
    }

    private fun onSendClick(view: View) {
        if (validateForm())
            sendForm()
    }

    private fun sendForm() {

        viewLifecycleOwner.lifecycleScope.launch {

            setFormEnabled(false)

            // Each field is read from its view again, after validateForm has just passed in
            // onSendClick.
            val form = WritingContractRequest.WritingContractRequestBuilder()
                .setName(bindingInstance.inputName.getNormalizedText())
                .setActivityType(bindingInstance.inputActivityType.getNormalizedText())
                .setAddress(bindingInstance.inputAddress.getNormalizedText())
                .setContractType(bindingInstance.inputContractType.getNormalizedText())
                .setContractSubject(bindingInstance.inputContractSubject.getNormalizedText())
                .setContractValue(bindingInstance.inputContractValue.getNormalizedText().toLong())
                .setPhone(bindingInstance.inputPhone.getNormalizedText().convertDigitsToEnglish())
                .setEmail(bindingInstance.inputEmail.getNormalizedText())
                .build()
            val formRequest = FormRequest(getUserName(), form)

            try {

                service.submitForm(formRequest)
                showMessage(R.string.message_send_success)
                findNavController().popBackStack()

            } catch (error: CancellationException) {
                // Cancellation is rethrown so that leaving the screen ends the coroutine instead
                // of being reported as a send error.
                throw error
            } catch (error: Exception) {

                showMessage(R.string.message_send_error)
                // The form is re-enabled only on failure, because success navigates away from this
                // screen.
                setFormEnabled(true)
            }
        }
    }

    /**
     * Toggles the button and all eight inputs together, so no field can be edited and the form
     * cannot be sent twice while a request is in flight.
     */
    private fun setFormEnabled(isEnabled: Boolean) {
        bindingInstance.confirmButton.isEnabled = isEnabled

        bindingInstance.inputName.isEnabled = isEnabled
        bindingInstance.inputActivityType.isEnabled = isEnabled
        bindingInstance.inputAddress.isEnabled = isEnabled
        bindingInstance.inputContractType.isEnabled = isEnabled
        bindingInstance.inputContractSubject.isEnabled = isEnabled
        bindingInstance.inputContractValue.isEnabled = isEnabled
        bindingInstance.inputPhone.isEnabled = isEnabled
        bindingInstance.inputEmail.isEnabled = isEnabled
    }

    private fun showMessage(@StringRes messageResId: Int) {
        val message = getString(messageResId)
        // requireView throws if the view is already gone.
        requireView().showSnackbar(message)
    }

    private fun showTitleDialog() {
        val title = getString(R.string.fragment_title_tanzim_gharardad)
        // The format string receives the screen title and a fixed amount text as its two
        // arguments.
        val message = getString(
            R.string.dialog_minimum_price_cost,
            title,
            "2 میلیون تومان"
        )
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .show()
    }
}
