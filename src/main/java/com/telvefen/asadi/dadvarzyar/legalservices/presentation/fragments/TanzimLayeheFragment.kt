package com.telvefen.asadi.dadvarzyar.legalservices.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.R
import service.FormService
import app.databinding.ManyFieldFormBinding
import app.model.FormRequest
import app.model.GeneralOrder
import app.util.convertDigitsToEnglish
import app.util.getNormalizedText
import app.util.getUserName
import app.util.isAtLeastEightChars
import app.util.isValidEmail
import app.util.showSnackbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class TanzimLayeheFragment : Fragment(R.layout.many_field_form) {

    private lateinit var binding: ManyFieldFormBinding


    private val buildTanzimLayeheServiceForm : FormService by inject()


    private fun validateInputs(): Boolean {

        for (i in 0 until binding.layoutForm.childCount) {
            val view = binding.layoutForm.getChildAt(i)
            if (view is TextInputLayout) {
                view.error = null
            }
        }


        val requiredError = getString(R.string.dialog_message_error_empty_input)
        val invalidError = getString(R.string.dialog_message_error_invalid_input_format)

        if (binding.inputApplicantName.getNormalizedText().isBlank()) {
            binding.inputApplicantName.error = requiredError
            return false
        }
        if (binding.inputApplicantFatherName.getNormalizedText().isBlank()) {
            binding.inputApplicantFatherName.error = requiredError
            return false
        }
        if (binding.inputApplicantJob.getNormalizedText().isBlank()) {
            binding.inputApplicantJob.error = requiredError
            return false
        }
        if (binding.inputApplicantAddress.getNormalizedText().isBlank()) {
            binding.inputApplicantAddress.error = requiredError
            return false
        }
        if (binding.inputDefendantName.getNormalizedText().isBlank()) {
            binding.inputDefendantName.error = requiredError
            return false
        }
        if (binding.inputDefendantFatherName.getNormalizedText().isBlank()) {
            binding.inputDefendantFatherName.error = requiredError
            return false
        }
        if (binding.inputDefendantJob.getNormalizedText().isBlank()) {
            binding.inputDefendantJob.error = requiredError
            return false
        }
        if (binding.inputDefendantAddress.getNormalizedText().isBlank()) {
            binding.inputDefendantAddress.error = requiredError
            return false
        }
        if (binding.inputAttachments.getNormalizedText().isBlank()) {
            binding.inputAttachments.error = requiredError
            return false
        }
        if (binding.inputSubject.getNormalizedText().isBlank()) {
            binding.inputSubject.error = requiredError
            return false
        }
        if (binding.inputDocNumber.getNormalizedText().isBlank()) {
            binding.inputDocNumber.error = requiredError
            return false
        }
        if (binding.inputCourtBranch.getNormalizedText().isBlank()) {
            binding.inputCourtBranch.error = requiredError
            return false
        }
        if (binding.inputPhone.getNormalizedText().isBlank()) {
            binding.inputPhone.error = requiredError
            return false
        }

        if(binding.inputPhone.getNormalizedText().convertDigitsToEnglish().isAtLeastEightChars().not())
        {
            binding.inputPhone.error = invalidError
            return false
        }


        if (binding.inputEmail.getNormalizedText().isNotBlank()) {
            if (!binding.inputEmail.getNormalizedText().isValidEmail()) {
                binding.inputEmail.error = invalidError
                return false
            }
        }

        return true
    }



    private fun sendForm() {
        viewLifecycleOwner.lifecycleScope.launch {
            setFormEnabled(false)

            // تغییر دیتا به مدل سفارش عمومی
            val order =  GeneralOrder.Builder()
                .applicantName(binding.inputApplicantName.getNormalizedText())
                .applicantFatherName(binding.inputApplicantFatherName.getNormalizedText())
                .applicantJob(binding.inputApplicantJob.getNormalizedText())
                .applicantAddress(binding.inputApplicantAddress.getNormalizedText())
                .defendantName(binding.inputDefendantName.getNormalizedText())
                .defendantFatherName(binding.inputDefendantFatherName.getNormalizedText())
                .defendantJob(binding.inputDefendantJob.getNormalizedText())
                .defendantAddress(binding.inputDefendantAddress.getNormalizedText())
                .attachments(binding.inputAttachments.getNormalizedText())
                .subject(binding.inputSubject.getNormalizedText())
                .docNumber(binding.inputDocNumber.getNormalizedText())
                .courtBranch(binding.inputCourtBranch.getNormalizedText())
                .phone(binding.inputPhone.getNormalizedText().convertDigitsToEnglish())
                .email(binding.inputEmail.getNormalizedText())
                .build()

            val orderRequest = FormRequest(getUserName() , order)

            try {

                buildTanzimLayeheServiceForm.submitForm(orderRequest)
            }
            catch (e: CancellationException)
            {
                throw e
            }
            catch (e: Exception)
            {
                showMessage(R.string.message_send_form_error)
                setFormEnabled(true)
                return@launch
            }

            try {
                showMessage(R.string.message_send_form_success)

                findNavController().popBackStack()
            }
            catch (
                e: Exception
            ) {
                showMessage(R.string.message_send_form_error)

                setFormEnabled(true)


            }


        }
    }

    private fun setFormEnabled(enabled: Boolean) {


        binding.confirmButton.isEnabled = enabled

        binding.inputApplicantName.isEnabled = enabled
        binding.inputApplicantFatherName.isEnabled = enabled
        binding.inputApplicantJob.isEnabled = enabled
        binding.inputApplicantAddress.isEnabled = enabled
        binding.inputDefendantName.isEnabled = enabled
        binding.inputDefendantFatherName.isEnabled = enabled
        binding.inputDefendantJob.isEnabled = enabled
        binding.inputDefendantAddress.isEnabled = enabled
        binding.inputAttachments.isEnabled = enabled
        binding.inputSubject.isEnabled = enabled
        binding.inputDocNumber.isEnabled = enabled
        binding.inputCourtBranch.isEnabled = enabled
        binding.inputPhone.isEnabled = enabled
        binding.inputEmail.isEnabled = enabled
    }

    private fun showMessage(@StringRes resId: Int) {

        requireView().showSnackbar(getString(resId))
    }

    private fun showCostDialog() {
        val serviceName = getString(R.string.fragment_title_tanzim_layehe)
        val serviceCost = "2 میلیون تومان"

        val message = getString(R.string.dialog_message_service_cost , serviceName, serviceCost)

        MaterialAlertDialogBuilder(requireContext())
            .setTitle(serviceName)
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)



        binding = ManyFieldFormBinding.bind(view)
        binding.confirmButton.setOnClickListener {
            if (validateInputs()) {
                sendForm()
            }
        }
        showCostDialog()
    }} // پایان کلاس
