/*
 * Gives a ViewPager2 two transfer pages: position 0 creates the rent transfer fragment, and any
 * other position falls through to the sale transfer fragment, since the count is fixed at two.
 */
package ui.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.telvefen.asadi.dadvarzyar.calculations.presentation.fragments.RentTransferFragment
import com.telvefen.asadi.dadvarzyar.calculations.presentation.fragments.SaleTransferFragment

class TransferPagerAdapter(containerFragment: Fragment) : FragmentStateAdapter(containerFragment) {
    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> RentTransferFragment()
            else -> SaleTransferFragment()
        }
    }
}
