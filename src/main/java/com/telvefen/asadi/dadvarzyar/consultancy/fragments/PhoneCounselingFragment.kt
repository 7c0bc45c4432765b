package com.telvefen.asadi.dadvarzyar.consultancy.fragments

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.forEach
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputLayout
import com.telvefen.asadi.dadvarzyar.R
import com.telvefen.asadi.dadvarzyar.consultancy.databinding.FragmentPhoneCounselingBinding
import com.telvefen.asadi.dadvarzyar.consultancy.models.PhoneCounselingBill
import com.telvefen.asadi.dadvarzyar.consultancy.services.PhoneCounselingService
import app.model.FormRequest
import app.model.PhoneCounselingBillDTO
import app.model.PhoneCounselingRequest
import app.util.convertDigitsToEnglish
import app.util.getNormalizedText
import app.util.getUserName
import app.util.isAtLeastEightChars
import app.util.isValidEmail
import app.util.showSnackbar
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * fragment to submit a request for phone counseling
 */
class PhoneCounselingFragment : Fragment(R.layout.fragment_phone_counseling) {

    private var binding: FragmentPhoneCounselingBinding? = null

    private val service: PhoneCounselingService by inject()

    /**
     * Valid only between onViewCreated and onDestroyView; any call outside that window throws
     * because binding is null.
     */
    private fun getBinding(): FragmentPhoneCounselingBinding = binding!!

    /**
     * listens for slider changes and updates text view with the selected time
     */
    private fun setupTimeSlider() {
        val bind = getBinding()
        // The slider value is a Float and is truncated to an Int for the label.
        bind.npTime.addOnChangeListener { _, value, _ -> updateTimeLabel(value.toInt()) }
        // The listener fires only on changes, so the label is set once here for the initial value.
        updateTimeLabel(bind.npTime.value.toInt())
    }

    /**
     * updates text view according to value to show selected time to user
     *
     * @param time selected time
     */
    private fun updateTimeLabel(time: Int) {
        getBinding().tvTimeLabel.text = getString(R.string.time_label, time)
    }

    /**
     * sets enabled/disabled (active/inactive) for form
     *
     * @param enabled true if enable, false if disable
     */
    private fun setFormEnabled(enabled: Boolean) {
        getBinding().run {
            buttonSubmit.isEnabled = enabled
            inputName.isEnabled = enabled
            inputEmail.isEnabled = enabled
            inputPhone.isEnabled = enabled
            inputSubject.isEnabled = enabled
            npTime.isEnabled = enabled
        }
    }

    /**
     * get form value from inputs and send it to counseling service.
     */
    private fun sendForm() {

        // Tied to the view lifecycle so the request stops when the view is destroyed and binding
        // is cleared.
        viewLifecycleOwner.lifecycleScope.launch {
            // Disabled before sending so repeated taps cannot submit twice. It is re-enabled only
            // on failure, because success navigates away.
            setFormEnabled(false)
            val bind = getBinding()
            // data to send
            val phoneCounselingRequest = PhoneCounselingRequest.PhoneCounselingRequestBuilder()
                .setName(bind.inputName.getNormalizedText())
                .setEmail(bind.inputEmail.getNormalizedText())
                .setPhone(bind.inputPhone.getNormalizedText().convertDigitsToEnglish())
                .setSubject(bind.inputSubject.getNormalizedText())
                .setTime(bind.npTime.value.toInt())
                .build()

            val formRequest = FormRequest(
                userName = getUserName(),
                form = phoneCounselingRequest
            )
            try {

                // bill after sending request to counseling service
                val phoneCounselingBillDTO: PhoneCounselingBillDTO = service.submitForm(formRequest)

                // passing bill to bill fragment
                val phoneCounselingBill = PhoneCounselingBill(phoneCounselingBillDTO, phoneCounselingRequest)
                val direction: NavDirections =
                    PhoneCounselingFragmentDirections.actionPhoneCounselingToBill(phoneCounselingBill)
                findNavController().navigate(direction)

            } catch (e: CancellationException) {
                // Rethrown so that leaving the view cancels the request instead of being handled
                // as a send failure, which would show a snackbar on a view that is gone.
                throw e
            } catch (e: Exception) {
                // Re-enabled so the user can correct the form or retry.
                showSnackbar(R.string.error_send_failed)
                setFormEnabled(true)
            }
        }
    }

    /**
     * checks input fields if they're valid
     *
     * @return true if form can be sent, false if some fields are empty or invalid.
     */
    private fun validateForm(): Boolean {

        val bind = getBinding()

        // cleared all errors
        bind.layoutForm.forEach {
            if (it is TextInputLayout) it.error = null
        }

        val errorEmpty = getString(R.string.error_empty_input)
        val errorFormat = getString(R.string.error_invalid_format)

        // Checks stop at the first failing field, so only one error shows at a time, in the order
        // name, email, phone, subject.
        return when {
            // name must not be empty
            bind.inputName.getNormalizedText().isBlank() -> {
                bind.inputName.error = errorEmpty
                false
            }

            // if email is not empty, it needs to be valid
            !bind.inputEmail.getNormalizedText().isBlank() && !bind.inputEmail.getNormalizedText().isValidEmail() -> {
                if (!bind.inputEmail.getNormalizedText().isValidEmail()) {
                    bind.inputEmail.error = errorFormat
                    false
                } else true
            }

            // phone must not be empty and needs to be valid
            bind.inputPhone.getNormalizedText().isBlank() -> {
                bind.inputPhone.error = errorEmpty
                false
            }

            // The length check uses the digit-converted text, the same value that sendForm sends.
            !bind.inputPhone.getNormalizedText().convertDigitsToEnglish().isAtLeastEightChars() -> {
                bind.inputPhone.error = errorFormat
                false
            }

            // subject must not be empty
            bind.inputSubject.getNormalizedText().isBlank() -> {
                bind.inputSubject.error = errorEmpty
                false
            }

            else -> true
        }
    }

    /**
     * shows the error message with popup notification.
     *
     * @param stringResource id for resource of message.
     */
    private fun showSnackbar(@StringRes stringResource: Int) {
        requireView().showSnackbar(getString(stringResource))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment does not hold the old view hierarchy while it lives on without
        // a view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentPhoneCounselingBinding.bind(view)

        // initialization
        setupTimeSlider()

        // listens for the submit button to be pressed & validates the form
        getBinding().buttonSubmit.setOnClickListener { if (validateForm()) sendForm() }

        // fetching max time from resource and showing it to user
        val maxTime = resources.getInteger(R.integer.max_time)
        getBinding().tvHint.text = getString(R.string.hint_time, maxTime)
    }
}
