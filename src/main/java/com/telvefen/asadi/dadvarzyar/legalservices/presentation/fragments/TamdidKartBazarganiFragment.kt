/*
 * Collects four text inputs from a form, checks them one at a time and submits them through
 * FormService. The confirm button listener set in onViewCreated calls onSubmitClick, which runs
 * isFormValid and calls sendForm only when every check passes. sendForm starts a coroutine tied to
 * the view lifecycle, disables the button and some inputs, wraps a TamdidKartBazarganiRequest and
 * the user name in a FormRequest, and waits for submitForm. On success it shows a snackbar and
 * leaves the screen; on any other exception it shows an error and re-enables the same controls.
 */
package com.telvefen.asadi.dadvarzyar.legalservices.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.FourFieldFormBinding
import app.model.FormRequest
import app.model.TamdidKartBazarganiRequest
import app.util.convertDigitsToEnglish
import app.util.getNormalizedText
import app.util.getUserName
import app.util.isAtLeastEightChars
import app.util.isValidEmail
import app.util.showSnackbar
import com.google.android.material.textfield.TextInputLayout
import com.telvefen.asadi.dadvarzyar.legalservices.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import service.FormService

class TamdidKartBazarganiFragment :
    Fragment(R.layout.fragment_tamdid_kart_bazargani) {

    /**
     * Holds a value only between onViewCreated and onDestroyView, so the fragment keeps no views
     * after its view is destroyed.
     */
    private var binding : FourFieldFormBinding? = null
    /**
     * Throws a NullPointerException if called before onViewCreated or after onDestroyView.
     */
    private fun requireBinding() : FourFieldFormBinding {
        return binding!!
    }

    /**
     * Resolved from Koin on first use, not at construction, and the lock ensures the lookup runs
     * once.
     */
    private val service : FormService by lazy(LazyThreadSafetyMode.SYNCHRONIZED){getKoin().get<FormService>()}

    /**
     * First clears errors on TextInputLayout children of layoutForm, then checks fields in a fixed
     * order and returns at the first failure. At most one field shows an error at a time, and
     * fields after the failing one keep no error.
     */
    private fun isFormValid(binding: FourFieldFormBinding): Boolean{

        val container = binding.layoutForm
        for (i in 0 until container.childCount) {
            (container.getChildAt(i) as? TextInputLayout)?.error = null
        }

        val emptyError = getString(R.string.dialog_message_error_empty_input)
        val invalidError = getString(R.string.dialog_message_error_invalid_input_format)


        if (binding.inputApplicantName.getNormalizedText().isBlank()) {
            binding.inputApplicantName.error = emptyError
            return false
        }


        if (binding.inputRequestDescription.getNormalizedText().isBlank()) {
            binding.inputRequestDescription.error = emptyError
            return false
        }


        if (binding.inputPhone.getNormalizedText().isBlank()) {
            binding.inputPhone.error = emptyError
            return false
        }
        // The length check uses the digit-converted text, which is the same phone value sendForm
        // puts in the request.
        if (!isAtLeastEightChars(binding.inputPhone.getNormalizedText().convertDigitsToEnglish())) {
            binding.inputPhone.error = invalidError
            return false
        }

        // Email is optional, but must be valid when given
        if (!binding.inputEmail.getNormalizedText().isBlank() &&
            !isValidEmail(binding.inputEmail.getNormalizedText())) {
            binding.inputEmail.error = invalidError
            return false
        }

        return true

    }



    private fun onSubmitClick(view : View){
        if (!isFormValid(requireBinding())) return
        sendForm()
    }

    private fun sendForm(){
        viewLifecycleOwner.lifecycleScope.launch {

            // Runs before the network call, so while submitForm is pending the button cannot start
            // a second submission.
            setFormEnabled(enable = false)

            val request = TamdidKartBazarganiRequest(
                applicantName = requireBinding().inputApplicantName.getNormalizedText(),
                requestDescription = requireBinding().inputRequestDescription.getNormalizedText(),
                phoneNumber = requireBinding().inputPhone.getNormalizedText().convertDigitsToEnglish(),
                emailAddress = requireBinding().inputEmail.getNormalizedText()
            )

            val userName = getUserName()
            val formRequest = FormRequest(
                userName = userName,
                form = request
            )


            try{
                service.submitForm(request = formRequest)
                showMessage(messageResId = R.string.message_success)
                // Runs only after submitForm returns without throwing; it leaves this screen.
                findNavController().popBackStack()
            }
            catch (t : CancellationException){
                // Rethrown so that cancellation, for example when the view is destroyed during the
                // call, ends the coroutine instead of reaching the error branch below.
                throw t
            }
            catch (t : Exception){
                showMessage(messageResId = R.string.message_error)
                // Restores the controls disabled at the start so the user can correct the input
                // and retry.
                setFormEnabled(enable = true)
            }


        }
    }

    private fun setFormEnabled(enable : Boolean){
        requireBinding().apply {
            confirmButton.isEnabled = enable
            inputEmail.isEnabled = enable
            inputPhone.isEnabled = enable
        }
    }

    private fun showMessage(@StringRes messageResId: Int){
        val message = getString(messageResId)
        requireView().showSnackbar(message)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Called after super, so the binding stays reachable until the view teardown has finished.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FourFieldFormBinding.bind(view)
        requireBinding().confirmButton.setOnClickListener { onSubmitClick(it) }
    }

}
