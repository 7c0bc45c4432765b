/*
 * Shows a tabbed screen: a ViewPager2 filled by PaymentDelayPagerAdapter, with a TabLayout
 * labelled from two string resources.
 */
package com.telvefen.asadi.dadvarzyar.calculations.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ui.adapters.PaymentDelayPagerAdapter
import res.R

class PaymentDelayFragment : Fragment(R.layout.fragment_payment_delay) {
    /**
     * Lazy so getString runs only after the fragment is attached; the list's order must match the
     * adapter's page positions.
     */
    private val titles by lazy {
        listOf(
            getString(R.string.tab_payment_delay_first),
            getString(R.string.tab_payment_delay_second)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewPager = view.findViewById<ViewPager2>(R.id.view_pager)
        viewPager.adapter = PaymentDelayPagerAdapter(this)

        val tabLayout = view.findViewById<TabLayout>(R.id.tab_layout)
        // Attach only after the adapter is set; each tab takes titles[position], so a position
        // beyond 1 would throw an index error.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }
}
