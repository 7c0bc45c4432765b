package ui.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.telvefen.asadi.dadvarzyar.calculations.presentation.fragments.SocialSecurityInsuranceFragment
import com.telvefen.asadi.dadvarzyar.calculations.presentation.fragments.UnemploymentInsuranceFragment

/**
 * ViewPager2 Adapter for Insurance Calculations
 * Manages 2 fragments:
 * - Tab 1: Social Security Insurance Calculation
 * - Tab 2: Unemployment Insurance Calculation
 */
class InsurancePagerAdapter(containerFragment: Fragment) : FragmentStateAdapter(containerFragment) {

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> SocialSecurityInsuranceFragment()
        else -> UnemploymentInsuranceFragment()
    }

    override fun getItemCount() = 2
}
