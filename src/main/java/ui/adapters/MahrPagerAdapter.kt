/*
 * Feeds a ViewPager2 exactly two pages for the Mahr calculations: position 0 creates the
 * coin-based fragment and every other position the money-based one.
 */
package ui.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.telvefen.asadi.dadvarzyar.calculations.presentation.fragments.MahrInCoinFragment
import com.telvefen.asadi.dadvarzyar.calculations.presentation.fragments.MahrInMoneyFragment

/**
 * ViewPager2 adapter for Marriage (Mahr) calculations.
 */
class MahrPagerAdapter(containerFragment: Fragment) : FragmentStateAdapter(containerFragment) {

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> MahrInCoinFragment()
        else -> MahrInMoneyFragment()
    }

    override fun getItemCount() = 2
}
