/*
 * Builds the navigation action from the phone counseling screen to its bill screen. The action
 * puts the bill into a Bundle under "bill", the key PhoneCounselingBillFragmentArgs.fromBundle
 * reads, so the two keys must stay the same.
 */
package com.telvefen.asadi.dadvarzyar.consultancy.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telvefen.asadi.dadvarzyar.R
import com.telvefen.asadi.dadvarzyar.consultancy.models.PhoneCounselingBill

class PhoneCounselingFragmentDirections private constructor() {

    /**
     * Private, so callers obtain it only as NavDirections through actionPhoneCounselingToBill.
     */
    private data class ActionPhoneCounselingToBill(
        val bill: PhoneCounselingBill
    ) : NavDirections {

        override fun getArguments(): Bundle {
            val bundle = Bundle()
            bundle.putParcelable("bill", this.bill)
            return bundle
        }

        override fun getActionId(): Int = R.id.action_phoneCounseling_to_bill
    }

    companion object {

        fun actionPhoneCounselingToBill(bill: PhoneCounselingBill): NavDirections =
            ActionPhoneCounselingToBill(bill)
    }
}
