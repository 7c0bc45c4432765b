package com.telvefen.asadi.dadvarzyar.presentation.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.RatingDialogBinding
import app.settings.AppPreferences
import app.util.IntentFactory
import com.telvefen.asadi.dadvarzyar.R

/** Asks the user to rate the app on the market; rating there is recorded so it is not asked again. */
class RatingDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.rating_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = RatingDialogBinding.bind(view)
        binding.btnRegister.setOnClickListener {
            AppPreferences().setUserRatedApp(true)
            startActivity(IntentFactory.createMarketIntent(requireContext()))
            dismiss()
        }
        binding.btnClose.setOnClickListener { dismiss() }
    }
}
