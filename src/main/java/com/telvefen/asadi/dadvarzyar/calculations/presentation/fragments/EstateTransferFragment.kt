/*
 * Sets up a tabbed screen in which a ViewPager2 is filled by TransferPagerAdapter and a TabLayout
 * is linked to it by TabLayoutMediator, which labels each tab from tabTitles.
 */
package com.telvefen.asadi.dadvarzyar.calculations.presentation.fragments

import ui.adapters.TransferPagerAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import res.LayoutIds
import res.StringIds
import res.ViewIds

class EstateTransferFragment : Fragment(LayoutIds.fragment_estate_transfer) {

    /**
     * Resolved on first read, which happens in the mediator callback when the fragment has a
     * context, and then kept for the fragment's lifetime.
     */
    private val tabTitles: List<String> by lazy {
        listOf(
            getString(StringIds.tab_estate_transfer_first),
            getString(StringIds.tab_estate_transfer_second)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewPager = view.findViewById<ViewPager2>(ViewIds.view_pager)
        viewPager.adapter = TransferPagerAdapter(this)

        val tabLayout = view.findViewById<TabLayout>(ViewIds.tab_layout)

        // attach() makes one tab per adapter page and calls this lambda for each; tabTitles holds
        // two entries, so the lambda only handles positions 0 and 1.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
    }
}
