/*
 * Shows a dialog that announces a newer version, reading the version number from AppPreferences
 * when the view is created. The user can open the store page through IntentFactory or close the
 * dialog.
 */
package com.telvefen.asadi.dadvarzyar.presentation.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.UpdateDialogBinding
import app.settings.AppPreferences
import app.util.IntentFactory
import com.telvefen.asadi.dadvarzyar.R

/** Offers the version that the last update push announced. */
class UpdateDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.update_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = UpdateDialogBinding.bind(view)
        // The version is read each time the dialog's view is built, so the message shows whatever
        // the preferences hold at that moment, set into the update_message string.
        binding.tvMessage.text = getString(R.string.update_message, AppPreferences().newVersion)
        binding.btnUpdate.setOnClickListener {
            startActivity(IntentFactory.createPlayStoreIntent(requireContext()))
            dismiss()
        }
        binding.btnClose.setOnClickListener { dismiss() }
    }
}
