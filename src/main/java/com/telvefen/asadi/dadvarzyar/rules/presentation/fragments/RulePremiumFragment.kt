/*
 * Binds the premium layout and routes taps on its action button to the shop premium deep link.
 */
package com.telvefen.asadi.dadvarzyar.rules.presentation.fragments

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.binding2.ActionItemBinding
import res.LayoutRes

/**
 * Represents a fragment used in the Rule Premium section of the application.
 */
class RulePremiumFragment : Fragment(LayoutRes.premiumFragment) {

    /**
     * Held only while the view exists; cleared in onDestroyView so the destroyed view is not
     * retained.
     */
    private var binding: ActionItemBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView.
     */
    private val requireBinding get() = requireNotNull(binding)

    override fun onDestroyView() = super.onDestroyView().also { binding = null }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit =
        super.onViewCreated(view, savedInstanceState).run {
            binding = ActionItemBinding.bind(view)

            requireBinding.actionButton.setOnClickListener {
                // Opens the deep link first, then pops the back stack.
                findNavController().navigate(Uri.parse("shop://premium"))
                findNavController().popBackStack()

            }
        }
}
