/*
 * Runs the one-time-code screen. onViewCreated binds the view, reads the phone and remaining
 * timeout from the navigation args, and starts a countdown that keeps the resend button disabled
 * while its label shows the time left. Verify checks the code length and calls
 * repository.verifyOtp inside the view lifecycle scope. Success stores the login state and opens
 * the main activity once the success animation ends. Resend calls requestOtp and restarts a
 * 120-second countdown. onDestroyView stores the remaining time in OtpPrefs, so binding and timer
 * must be set in onViewCreated before anything else uses them.
 */
package com.telvefen.asadi.dadvarzyar.authentication.ui.otp

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.CountDownTimer
import android.text.format.DateUtils
import android.view.View
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.prefs.OtpPrefs
import data.AuthRepository
import app.util.IntentFactory
import app.util.convertDigitsToEnglish
import app.util.getFcmToken
import app.util.getNormalizedText
import app.util.saveUserName
import app.util.setLoggedIn
import app.util.showSnackbar
import com.airbnb.lottie.LottieAnimationView
import com.telvefen.asadi.dadvarzyar.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import layouts.LoadingFormBinding
import navargs.OtpFragmentArgs
import org.koin.android.ext.android.get
import java.io.IOException

/**
 * OTP verification fragment.
 * - Uses ViewBinding.
 * - Lazy dependency injection.
 * - Lets the user resend the code once the countdown has finished.
 */
class OtpFragment : Fragment(R.layout.fragment_otp) {

    /**
     * Non-null only between onViewCreated and onDestroyView; requireBinding throws
     * IllegalStateException outside that window.
     */
    private var binding: LoadingFormBinding? = null
    /**
     * onViewCreated replaces the initial value with the navigation argument, and each tick updates
     * it, so onDestroyView persists the current remaining time.
     */
    private var timeoutMillis: Long = 120000L

    private val args: OtpFragmentArgs by navArgs()
    private val repository: AuthRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<AuthRepository>()
    }
    /**
     * Assigned by every startTimer call; onDestroyView cancels whichever timer was assigned last.
     */
    private lateinit var timer: CountDownTimer
    private val requireBinding get() = checkNotNull(binding)

    /**
     * The length is checked on the normalized text before digit conversion: "1234" sets the error
     * and returns false, while a 5-character code clears the error.
     */
    private fun isOtpValid(): Boolean {
        val code = getNormalizedText(requireBinding.inputCode)
        val error = if (code.length == 5) {
            null
        } else {
            getString(R.string.error_code_length)
        }
        requireBinding.inputCode.error = error
        return error == null
    }

    private fun onVerifyClick(view: View) {
        if (isOtpValid()) sendRequest()
    }

    private fun onResendClick(view: View) {
        retryRequest(args.phone)
    }

    private fun onBackClick(view: View) {
        OtpPrefs.setPending(false)
        findNavController().navigate(R.id.action_otp_to_login)
    }

    /**
     * Ticks once per second, and onFinish re-enables resend.
     */
    private inner class ResendCountdownTimer(millis: Long) :
        CountDownTimer(millis, 1000L) {

        override fun onTick(millisUntilFinished: Long) {
            updateTimerText(millisUntilFinished)

            // onFinish does not reset this, so after expiry it keeps the last ticked value, at
            // most about 1000 ms.
            timeoutMillis = millisUntilFinished
        }

        override fun onFinish() {
            setResendEnabled(true)
        }
    }

    private fun navigateToHome() {
        startActivity(IntentFactory.createOpenMainIntent(requireContext()))
        activity?.finish()
    }

    /**
     * The buttons are disabled during the call and re-enabled after either outcome.
     */
    private fun retryRequest(phone: String): Job = viewLifecycleOwner.lifecycleScope.launch {
        setButtonsEnabled(false)
        requireBinding.animationView.playLoopAnimation(R.raw.loading)

        runCatching {
            val response = repository.requestOtp(
                phone = phone,
                isPasswordAuth = 0,
                language = "googlePlay"
            )
            // Any status other than 200 becomes an exception so it takes the same onFailure path
            // as network errors.
            if (response.code != 200) throw IOException()

            requireBinding.animationView.playAnimation(R.raw.success) {
                requireBinding.animationView.playLoopAnimation(R.raw.idle)
            }
            // The resend button is enabled only from onFinish, so the previous timer has finished
            // before this replaces it.
            OtpPrefs.saveTimeout(120000L)
            startTimer(120000L)
        }.onFailure {
            // runCatching would otherwise swallow coroutine cancellation (for example, the view
            // scope ending) and report it as an error.
            if (it is CancellationException) throw it
            showMessageRes(R.string.error_generic)
            requireBinding.animationView.playAnimation(R.raw.error) {
                requireBinding.animationView.playLoopAnimation(R.raw.idle)
            }
        }

        setButtonsEnabled(true)
    }

    private fun sendRequest(): Job = viewLifecycleOwner.lifecycleScope.launch {
        setButtonsEnabled(false)
        requireBinding.animationView.playLoopAnimation(R.raw.loading)

        val code = getNormalizedText(requireBinding.inputCode).convertDigitsToEnglish()
        runCatching {
            val response = repository.verifyOtp(
                code = code,
                phone = args.phone,
                fcmToken = getFcmToken()
            )
            // Shown before the status check, so the server message appears on both success and
            // failure.
            showMessage(response.result.message)

            if (response.result.code != 200) throw IOException()

            saveUserName(args.phone, context)
            setLoggedIn(true)
            OtpPrefs.setPending(false)

            // Navigation happens only when the animation ends normally; a cancelled animation
            // skips onEnd. Buttons stay disabled on success.
            requireBinding.animationView.playAnimation(R.raw.success) { navigateToHome() }
        }.onFailure {
            if (it is CancellationException) throw it
            // Re-enabled only here, so a successful verification leaves the form locked until the
            // activity finishes.
            setButtonsEnabled(true)
            requireBinding.animationView.playAnimation(R.raw.error) {
                requireBinding.animationView.playLoopAnimation(R.raw.idle)
            }
        }
    }

    private fun setButtonsEnabled(enabled: Boolean) {
        requireBinding.run {
            inputCode.isEnabled = enabled
            verifyButton.isEnabled = enabled
            changeNumberButton.isEnabled = enabled
        }
    }

    private fun setResendEnabled(enabled: Boolean) {
        requireBinding.resendButton.isEnabled = enabled
        // The label is restored only when enabling; while disabled, each tick writes the countdown
        // text instead.
        if (enabled) requireBinding.resendButton.text = getString(R.string.resend)
    }

    private fun showMessageRes(@StringRes msgRes: Int) = showMessage(getString(msgRes))

    private fun showMessage(message: String) {
        showSnackbar(requireView(), message)
    }

    private fun startTimer(millis: Long) {
        timer = ResendCountdownTimer(millis)
        setResendEnabled(false)
        timer.start()
    }

    private fun updateTimerText(millis: Long) {
        // formatElapsedTime takes seconds, so 95000 ms becomes 95 and is shown as "01:35".
        val time = DateUtils.formatElapsedTime(millis / 1000)
        requireBinding.resendButton.text = getString(R.string.timer_format, time)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        OtpPrefs.saveTimeout(timeoutMillis)
        // Stops further ticks, which would call requireBinding after the binding is cleared on the
        // next line.
        timer.cancel()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = LoadingFormBinding.bind(view)
        timeoutMillis = args.timeoutMillis
        startTimer(timeoutMillis)
        requireBinding.messageText.text = resources.getString(R.string.otp_message, args.phone)
        requireBinding.verifyButton.setOnClickListener(::onVerifyClick)
        requireBinding.resendButton.setOnClickListener(::onResendClick)
        requireBinding.changeNumberButton.setOnClickListener(::onBackClick)
    }

    /**
     * Animation listener that removes itself after completion/cancellation.
     */
    private class AnimationEndListener(private val onEnd: () -> Unit) :
        Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            // Removing itself first means later animations on the same view do not fire this
            // callback again, including the one onEnd usually starts.
            animation.removeListener(this)
            onEnd()
        }

        override fun onAnimationCancel(animation: Animator) {
            // Cancellation detaches the listener without running onEnd.
            animation.removeListener(this)
        }

    }

    /**
     * Plays the animation once with an end callback; the bare playAnimation() call inside resolves
     * to the LottieAnimationView member rather than recursing.
     */
    private fun LottieAnimationView.playAnimation(@RawRes resId: Int, onEnd: () -> Unit) {
        setAnimation(resId)
        repeatCount = 0
        addAnimatorListener(AnimationEndListener(onEnd))
        playAnimation()
    }

    /**
     * Loops until the next setAnimation call replaces it; no listener is attached.
     */
    private fun LottieAnimationView.playLoopAnimation(@RawRes resId: Int) {
        setAnimation(resId)
        repeatCount = ValueAnimator.INFINITE
        playAnimation()
    }
}
