/*
 * Shows a two-tab screen: once the view exists, it gives the ViewPager2 a page adapter and links
 * it to the TabLayout, labelling each tab from a lazily built title list.
 */
package com.telvefen.asadi.dadvarzyar.calculations.presentation.fragments

import ui.adapters.MahrPagerAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import res.LayoutIds
import res.StringIds
import res.ViewIds

class MahrFragment : Fragment(LayoutIds.fragment_mahr) {
    /**
     * Built on first use, when the fragment can resolve strings; tab position 0 or 1 selects its
     * entry, so the adapter must report at most two pages.
     */
    private val titles by lazy {
        listOf(
            getString(StringIds.first_tab_title),
            getString(StringIds.second_tab_title)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewPager: ViewPager2 = view.findViewById(ViewIds.view_pager)
        viewPager.adapter = MahrPagerAdapter(this)
        // The adapter is set first because attach() needs it to create the tabs.
        TabLayoutMediator(view.findViewById<TabLayout>(ViewIds.tab_layout), viewPager) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }
}
