/*
 * Shows a coin-based price with its relative update time, and converts an entered coin count into
 * an amount shown in a result dialog. onViewCreated binds the layout, observes the view model's
 * coinData and loadState, wires both buttons, and then asks the view model for fresh coin data.
 * loadState switches the loading animation on and off and reports the outcome in a snackbar. The
 * calculate button validates the input and checks the MAHR trial before it calculates, and
 * otherwise navigates to the premium deep link.
 */
package com.telvefen.asadi.dadvarzyar.calculations.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.net.toUri
import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.telvefen.asadi.dadvarzyar.calculations.presentation.dialogs.CalculationResultDialog
import app.ui.binding.LottieDialogBinding
import app.inheritance.CoinData
import app.model.Status
import org.koin.androidx.viewmodel.ext.android.viewModel
import res.LayoutIds
import res.StringIds
import app.util.LicenseType
import app.util.TrialUtils
import app.util.formatRelativeTime
import app.util.getNormalizedText
import app.util.showSnackbar
import app.calculations.viewmodel.MahrInCoinViewModel
import java.util.Date

class MahrInCoinFragment : Fragment(LayoutIds.fragment_mahr_in_coin) {

    private var _binding: LottieDialogBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModel<MahrInCoinViewModel>()

    private fun showResult(data: CoinData) {
        // "%,d" adds grouping separators, so a price of 1234567 becomes "1,234,567" followed by a
        // space and the currency unit.
        binding.textView1.text = String.format(
            "%,d %s", data.price, getString(StringIds.currency_unit)
        )
        // Date(long) reads data.date as milliseconds since the epoch.
        binding.textView3.text = Date(data.date).formatRelativeTime()
    }

    private fun validateInput(): Boolean {
        // Clearing first ensures a field that is now filled no longer shows the previous error.
        binding.inputCoinCount.error = null

        if (binding.inputCoinCount.getNormalizedText().isBlank()) {
            binding.inputCoinCount.error = getString(StringIds.error_empty_input)
            return false
        }
        return true
    }

    private fun calculateAndShow() {
        // Runs only after validateInput has passed, so the text is not blank here.
        val coinCount = binding.inputCoinCount.getNormalizedText().toInt()
        val amount = viewModel.calculateMahrInCoin(coinCount)

        CalculationResultDialog.newInstance(
            getString(StringIds.fragment_title_mahr),
            String.format("%,d %s", amount, getString(StringIds.currency_unit))
        ).show(parentFragmentManager, "dialog")
    }

    private fun showLoading(isLoading: Boolean) {
        with(binding) {
            // The button and the animation swap places; isInvisible hides a view but keeps its
            // space, so the layout does not shift.
            btnUpdate.isInvisible = isLoading
            animLoading.isInvisible = !isLoading

            if (isLoading) {
                animLoading.playAnimation()

            } else {
                animLoading.cancelAnimation()
            }
        }
    }

    private fun showMessageResId(@StringRes messageId: Int) {
        val message = getString(messageId)
        showSnackbar(message)
    }

    private fun showSnackbar(message: String) {
        val view = requireView()
        view.showSnackbar(message)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after its view is destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = LottieDialogBinding.bind(view)

        viewModel.coinData.observe(viewLifecycleOwner) {
            // Null values are ignored, so the last shown price stays on screen.
            it?.let { showResult(it) }
        }

        viewModel.loadState.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    showLoading(true)
                }

                Status.SUCCESS -> {
                    showLoading(false)
                    showMessageResId(StringIds.message_update_success)
                }

                Status.ERROR -> {
                    showLoading(false)

                    // A blank error message only hides the loader and shows no snackbar.
                    if (it.message.isNotBlank()) {
                        showSnackbar(it.message)
                    }
                }
            }
        }

        binding.button1.setOnClickListener {
            if (!validateInput()) {
                return@setOnClickListener
            }

            if (TrialUtils.hasTrialAvailable(LicenseType.MAHR)) {
                calculateAndShow()

            } else {
                findNavController().navigate("shop://premium".toUri())
            }
        }

        binding.btnUpdate.setOnClickListener {
            viewModel.updateCoinData()
        }

        // Runs on every view creation, so each time the view is created the data is requested
        // again without a tap on btnUpdate.
        viewModel.updateCoinData()
    }
}
