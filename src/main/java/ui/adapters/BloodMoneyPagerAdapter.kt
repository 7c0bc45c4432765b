/*
 * Supplies a ViewPager2 with two fixed pages: position 0 builds the percent fragment and any other
 * position the body fragment, each created fresh whenever the pager asks for it.
 */
package ui.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.telvefen.asadi.dadvarzyar.calculations.presentation.fragments.BloodMoneyBodyFragment
import com.telvefen.asadi.dadvarzyar.calculations.presentation.fragments.BloodMoneyPercentFragment

/** Pager adapter that hosts the two blood-money tabs: percent and body. */
class BloodMoneyPagerAdapter(containerFragment: Fragment) : FragmentStateAdapter(containerFragment) {

    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> BloodMoneyPercentFragment()
        else -> BloodMoneyBodyFragment()
    }
}
