/*
 * Validates a typed mobile number and registers it through the injected repository, then stores
 * the number and opens verification on success. The binding exists only between onViewCreated and
 * onDestroyView. The request coroutine runs in the view lifecycle scope, so it ends when the view
 * does. A Lottie animation and the controls' enabled state show the loading, success, error and
 * idle phases.
 */
package com.telvefen.asadi.dadvarzyar.authentication.ui.register

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import authentication.R
import com.airbnb.lottie.LottieDrawable
import layouts.LoadingCardBinding
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.RegisterDirections
import navigation.RegisterNavArgs
import org.koin.android.ext.android.inject
import prefs.UserPreferences
import data.AuthRepository
import app.util.IntentFactory
import app.util.convertDigitsToEnglish
import app.util.getNormalizedText
import app.util.isValidIranianMobile
import app.util.normalizePhoneNumber
import app.util.showSnackbar

class RegisterFragment : Fragment(R.layout.loading_card) {


    private val navArgs: RegisterNavArgs by navArgs()
    private val repository by inject<AuthRepository>()
    /**
     * Throws if read before onViewCreated or after onDestroyView.
     */
    private val binding: LoadingCardBinding
        get() = _binding!!
    private var _binding: LoadingCardBinding? = null


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view's widgets.
        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = LoadingCardBinding.bind(view)

        //Submit Mobile
        binding.actionButton.setOnClickListener {
            // Digits are converted to English form before validation, so the check and the request
            // both see the same digits.
            val mobile = binding.inputPhone.getNormalizedText().convertDigitsToEnglish()
            if (validatePhone(mobile)) sendRequest(mobile)
        }

        // Shown once per view creation when the caller reports an expired token.
        if (navArgs.tokenIsExpired) showMessageRes(R.string.token_expired)

        binding.messageText.setOnClickListener {
            // runCatching ignores a failure, such as no app being able to handle the terms intent.
            runCatching { startActivity(IntentFactory.createTermsIntent(requireContext())) }
        }

    }


    private fun validatePhone(mobile: String): Boolean {
        // Clears any earlier error before checking again.
        binding.inputPhone.error = null
        if (!mobile.isValidIranianMobile()) {
            binding.inputPhone.error = getString(R.string.invalid_phone)
            return false
        }
        return true
    }



    private fun sendRequest(mobile: String) {
        // Tied to the view lifecycle, so destroying the view cancels the delays here before they
        // can touch the cleared binding.
        viewLifecycleOwner.lifecycleScope.launch {
            setButtonsEnabled(false)
            playAnimationFor(R.raw.loading, repeat = true)

            val phone = mobile.normalizePhoneNumber()

            try {
                val userResponse = withContext(Dispatchers.IO) {
                    repository.register(phone, 0, "googlePlay")
                }

                // Any server message is shown, even when the status below marks the request as
                // failed.
                userResponse.message?.let(::showMessage)

                // error() throws IllegalStateException, so status 110 or any status other than 200
                // goes to the generic catch.
                if (userResponse.statusCode == 110) error("Failed")
                if (userResponse.statusCode != 200) error("Failed")

                playAnimationFor(R.raw.success)
                UserPreferences.savePhoneNumber(phone)
                UserPreferences.setCodeSent(true)

                // Lets the success animation play before navigating. The verification timer of
                // 120_000 is two minutes in milliseconds.
                delay(2_000)
                val action = RegisterDirections.actionToVerification(phone, timer = 120_000)
                findNavController().navigate(action)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Re-enables the controls for a retry, shows the error animation for two seconds,
                // then loops the idle animation.
                setButtonsEnabled(true)
                playAnimationFor(R.raw.error)
                delay(2_000)
                playAnimationFor(R.raw.idle, repeat = true)
            }
        }
    }


    private fun setButtonsEnabled(isEnabled: Boolean) {
        binding.actionButton.isEnabled = isEnabled
        binding.inputPhone.isEnabled = isEnabled
        binding.messageText.isEnabled = isEnabled
    }

    private fun playAnimationFor(animation: Int, repeat: Boolean = false) {
        binding.animationView.run {
            setAnimation(animation)
            // A repeat count of 0 plays the animation once.
            repeatCount = if (repeat) LottieDrawable.INFINITE else 0
            playAnimation()
        }
    }


    private fun showMessageRes(@StringRes stringRes: Int) = showMessage(getString(stringRes))

    private fun showMessage(message: String) = requireView().showSnackbar(message)

}
