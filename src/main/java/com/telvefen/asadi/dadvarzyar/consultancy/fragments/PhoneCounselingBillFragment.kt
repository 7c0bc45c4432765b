/*
 * Fills the bill screen from the bill passed as a navigation argument. The amount line combines
 * the bill's time with its cost formatted as rial, and the pay button opens the bill's payment
 * URL.
 */
package com.telvefen.asadi.dadvarzyar.consultancy.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.util.formatPriceRial
import app.util.CustomTabsHelper.openUrlInCustomTab
import com.telvefen.asadi.dadvarzyar.R
import com.telvefen.asadi.dadvarzyar.consultancy.databinding.FragmentPhoneCounselingBillBinding

/**
 * shows the bill of a phone counseling request; paying opens the bill's payment page
 */
class PhoneCounselingBillFragment : Fragment(R.layout.fragment_phone_counseling_bill) {

    /**
     * navArgs reads the fragment's arguments lazily. A missing bill therefore only throws when
     * args.bill is first read in onViewCreated.
     */
    private val args: PhoneCounselingBillFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentPhoneCounselingBillBinding.bind(view)
        val bill = args.bill
        // cost is widened to Long for formatPriceRial. bill.time and the formatted price fill the
        // format arguments of bill_amount in that order.
        binding.tvAmount.text = getString(R.string.bill_amount, bill.time, formatPriceRial(bill.cost.toLong()))
        binding.buttonPay.setOnClickListener { openUrlInCustomTab(bill.paymentUrl, requireContext()) }
    }
}
