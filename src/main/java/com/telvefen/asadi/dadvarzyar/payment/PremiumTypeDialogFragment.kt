/*
 * Shows the premium plans in a bottom sheet, passes the chosen plan id to the hosting activity,
 * then dismisses itself. The layout is inflated by resource id in onCreateView. In onViewCreated
 * it is bound and the host activity is cast to the listener interface. The binding is cleared in
 * onDestroyView, so views are reachable only between those two callbacks.
 */
package com.telvefen.asadi.dadvarzyar.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import payment.PremiumLayouts
import databinding.PremiumTypeDialogBinding

class PremiumTypeDialogFragment : BottomSheetDialogFragment() {
    private lateinit var listener: PremiumTypeDialogListener
    private var viewBinding: PremiumTypeDialogBinding? = null
    /**
     * Throws IllegalStateException if read before onViewCreated or after onDestroyView.
     */
    private val binding get() = checkNotNull(viewBinding)

    private val isOneYearHidden: Boolean
        get() {
            // Always false, so the one-year button is shown and gets its click listener.
            return false
        }

    private fun onOneYearClicked(view: View) {
        listener.onPremiumTypeSelected("premium_one_year")
        dismiss()
    }

    private fun onAlwaysClicked(view: View) {
        listener.onPremiumTypeSelected("premium_always")
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(PremiumLayouts.PREMIUM_TYPE_DIALOG, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding = PremiumTypeDialogBinding.bind(view)
        // The cast fails unless the host activity implements PremiumTypeDialogListener, as
        // PremiumActivity does.
        listener = activity as PremiumTypeDialogListener

        // The hiddenOption view is always hidden and never gets a click listener.
        binding.hiddenOption.visibility = View.GONE
        binding.oneYearButton.visibility = if (isOneYearHidden) View.GONE else View.VISIBLE

        if (!isOneYearHidden) binding.oneYearButton.setOnClickListener { onOneYearClicked(it) }

        binding.alwaysButton.setOnClickListener { onAlwaysClicked(it) }
    }

    interface PremiumTypeDialogListener {
        /**
         * The plan id sent from this fragment is either "premium_one_year" or "premium_always".
         */
        fun onPremiumTypeSelected(planId: String)
    }
}
