/*
 * Holds typed references to the views of the in-person counseling form, whose root is a
 * ScrollView. The static bind method looks up each required child by its resource ID in a fixed
 * order, and builds the object only when all six are found. If one is missing, it throws with the
 * resource name of the first ID it could not find. Callers then use the public fields and getRoot
 * instead of repeating view lookups.
 */
package com.telvefen.asadi.dadvarzyar.consultancy.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;

import com.telvefen.asadi.dadvarzyar.R;

public final class FragmentInPersonCounselingBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button buttonSubmit;

    @NonNull
    public final TextInputLayout inputEmail;

    @NonNull
    public final TextInputLayout inputName;

    @NonNull
    public final TextInputLayout inputPhone;

    @NonNull
    public final TextInputLayout inputSubject;

    @NonNull
    public final LinearLayout layoutForm;

    private FragmentInPersonCounselingBinding(@NonNull ScrollView rootView,
            @NonNull Button buttonSubmit,
            @NonNull TextInputLayout inputEmail,
            @NonNull TextInputLayout inputName,
            @NonNull TextInputLayout inputPhone,
            @NonNull TextInputLayout inputSubject,
            @NonNull LinearLayout layoutForm) {
        this.rootView = rootView;
        this.buttonSubmit = buttonSubmit;
        this.inputEmail = inputEmail;
        this.inputName = inputName;
        this.inputPhone = inputPhone;
        this.inputSubject = inputSubject;
        this.layoutForm = layoutForm;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInPersonCounselingBinding bind(@NonNull View rootView) {
        // The ID currently being looked up. After a break, it still holds the ID of the view that
        // was missing, and the error message is built from it.
        int id;
        // The labelled block lets each failed lookup jump to the one shared throw below, so the
        // throw is not repeated six times.
        missingId:
        {
            id = R.id.button_submit;
            Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
            if (buttonSubmit == null) {
                break missingId;
            }

            id = R.id.input_email;
            TextInputLayout inputEmail = ViewBindings.findChildViewById(rootView, id);
            if (inputEmail == null) {
                break missingId;
            }

            id = R.id.input_name;
            TextInputLayout inputName = ViewBindings.findChildViewById(rootView, id);
            if (inputName == null) {
                break missingId;
            }

            id = R.id.input_phone;
            TextInputLayout inputPhone = ViewBindings.findChildViewById(rootView, id);
            if (inputPhone == null) {
                break missingId;
            }

            id = R.id.input_subject;
            TextInputLayout inputSubject = ViewBindings.findChildViewById(rootView, id);
            if (inputSubject == null) {
                break missingId;
            }

            id = R.id.layout_form;
            LinearLayout layoutForm = ViewBindings.findChildViewById(rootView, id);
            if (layoutForm == null) {
                break missingId;
            }

            // The cast assumes the passed root is a ScrollView. A root of any other type fails
            // here with ClassCastException, even when every child was found.
            return new FragmentInPersonCounselingBinding((ScrollView) rootView, buttonSubmit, inputEmail, inputName, inputPhone, inputSubject, layoutForm);
        }
        // getResourceName gives the full name of the numeric ID. For example, a layout without
        // input_phone passes the first three lookups, breaks at the fourth, and reports
        // input_phone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
