/*
 * Gives PhoneCounselingBillFragment typed access to the pay button and amount text of the bill
 * screen, whose root is a LinearLayout. bind checks button_pay first, then tv_amount. If either is
 * absent, it throws with that view's resource name, so the binding is never built half-filled.
 */
package com.telvefen.asadi.dadvarzyar.consultancy.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvefen.asadi.dadvarzyar.R;

public final class FragmentPhoneCounselingBillBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonPay;

    @NonNull
    public final TextView tvAmount;

    private FragmentPhoneCounselingBillBinding(@NonNull LinearLayout rootView,
            @NonNull Button buttonPay,
            @NonNull TextView tvAmount) {
        this.rootView = rootView;
        this.buttonPay = buttonPay;
        this.tvAmount = tvAmount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPhoneCounselingBillBinding bind(@NonNull View rootView) {
        // Set before each lookup, so the throw below names whichever of the two IDs failed first.
        int id;
        missingId:
        {
            id = R.id.button_pay;
            Button buttonPay = ViewBindings.findChildViewById(rootView, id);
            if (buttonPay == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            // Casts the root to LinearLayout. Binding a view with another root type fails here,
            // even when both children exist.
            return new FragmentPhoneCounselingBillBinding((LinearLayout) rootView, buttonPay, tvAmount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
