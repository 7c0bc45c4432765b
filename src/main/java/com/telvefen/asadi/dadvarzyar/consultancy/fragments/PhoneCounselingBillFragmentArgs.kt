/*
 * Carries the single required argument of the bill screen, a PhoneCounselingBill. fromBundle
 * rebuilds it from a Bundle, reading the key "bill".
 */
package com.telvefen.asadi.dadvarzyar.consultancy.fragments

import android.os.Bundle
import androidx.navigation.NavArgs
import com.telvefen.asadi.dadvarzyar.consultancy.models.PhoneCounselingBill

data class PhoneCounselingBillFragmentArgs(
    val bill: PhoneCounselingBill
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PhoneCounselingBillFragmentArgs {
            // The class loader is set before getParcelable so the bill's class can be resolved
            // while the Bundle is unparcelled.
            bundle.classLoader = PhoneCounselingBillFragmentArgs::class.java.classLoader
            val __bill: PhoneCounselingBill? = bundle.getParcelable("bill")
            // The argument has no default, so a Bundle without "bill" fails here rather than
            // giving the fragment a null bill.
            if (__bill == null) {
                throw IllegalArgumentException("Required argument \"bill\" is missing and does not have an android:defaultValue")
            }
            return PhoneCounselingBillFragmentArgs(__bill)
        }
    }
}
