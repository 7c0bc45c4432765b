/*
 * Shows an upgrade screen whose only action button navigates through a deep link to the premium
 * shop and then pops the back stack. The binding is created in onViewCreated and cleared in
 * onDestroyView, so getBinding is usable only between the two.
 */
package com.telvefen.asadi.dadvarzyar.unifying_judgments.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import d6.LayoutIds
import app.binding2.ActionItemBinding

class JudgmentPremiumFragment : Fragment(LayoutIds.judgmentPremium) {

    private var binding: ActionItemBinding? = null
    private val getBinding get() = binding!!

    // ---------------------------------------------------------------------------------------------
    private fun onUpgradeClick(view: View) {
        // NavController.navigate with a Uri throws IllegalArgumentException when no destination in
        // the graph matches the shop deep link.
        findNavController().navigate("shop://premium".toUri())
        findNavController().popBackStack()
    }

    // ---------------------------------------------------------------------------------------------
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    // ---------------------------------------------------------------------------------------------
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ActionItemBinding.bind(view)
        // The function reference fits View.OnClickListener because onUpgradeClick takes the
        // clicked View.
        getBinding.actionButton.setOnClickListener(::onUpgradeClick)
    }
}
