package ui.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.telvefen.asadi.dadvarzyar.calculations.presentation.fragments.PaymentDelayMonthlyFragment
import com.telvefen.asadi.dadvarzyar.calculations.presentation.fragments.PaymentDelayYearlyFragment

/**
 * ViewPager2 Adapter for Payment Delay Calculations
 * Manages 2 fragments:
 * - Tab 1: Yearly Payment Delay Calculation
 * - Tab 2: Monthly Payment Delay Calculation
 * 
 */
class PaymentDelayPagerAdapter(containerFragment: Fragment) : FragmentStateAdapter(containerFragment) {

    override fun createFragment(position: Int): Fragment = when (position) {
        0 ->  PaymentDelayYearlyFragment() // Yearly
        else ->  PaymentDelayMonthlyFragment()// Monthly
    }

    override fun getItemCount() = 2
}
