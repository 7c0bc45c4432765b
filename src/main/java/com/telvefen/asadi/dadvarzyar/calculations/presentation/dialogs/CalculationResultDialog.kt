/*
 * Builds a dialog from the title and message stored in its arguments. The close button has no
 * listener, so tapping it only dismisses the dialog.
 */
package com.telvefen.asadi.dadvarzyar.calculations.presentation.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telvefen.asadi.dadvarzyar.R

/** Shows a calculator's result: its title, the result lines and a close button. */
class CalculationResultDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = MaterialAlertDialogBuilder(requireContext())
        .setTitle(requireArguments().getCharSequence(ARG_TITLE))
        .setMessage(requireArguments().getCharSequence(ARG_MESSAGE))
        .setPositiveButton(R.string.dialog_close, null)
        .create()

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"

        // The text travels in the arguments Bundle rather than in fields, so it survives the
        // fragment being recreated through its no-argument constructor.
        fun newInstance(title: CharSequence, message: CharSequence) = CalculationResultDialog().apply {
            arguments = bundleOf(ARG_TITLE to title, ARG_MESSAGE to message)
        }
    }
}
