/*
 * Gives typed access to a ScrollView-rooted form with an action button, five TextInputLayout
 * inputs (company code, company name, email, phone and request description) and a LinearLayout
 * container. The bind method is the only way to build one. It finds the seven children by id in a
 * fixed order and hands them to the private constructor, or throws a NullPointerException naming
 * the first id it could not find. A returned binding therefore has every field set.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import com.telvefen.asadi.dadvarzyar.R;

public final class ProfileFormBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;
    /**
     * Bound to the view with id button_submit.
     */
    @NonNull
    public final Button actionButton;
    /**
     * Looked up second, right after the button, with id input_company_code.
     */
    @NonNull
    public final TextInputLayout inputCompanyCode;
    @NonNull
    public final TextInputLayout inputCompanyName;
    @NonNull
    public final TextInputLayout inputEmail;
    @NonNull
    public final TextInputLayout inputPhone;
    @NonNull
    public final TextInputLayout inputRequestDescription;
    @NonNull
    public final LinearLayout layoutForm;

    /**
     * Private; all eight arguments come from bind and are already known to be non-null.
     */
    private ProfileFormBinding(@NonNull final ScrollView rootView,
            @NonNull final Button actionButton,
            @NonNull final TextInputLayout inputCompanyCode,
            @NonNull final TextInputLayout inputCompanyName,
            @NonNull final TextInputLayout inputEmail,
            @NonNull final TextInputLayout inputPhone,
            @NonNull final TextInputLayout inputRequestDescription,
            @NonNull final LinearLayout layoutForm) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.inputCompanyCode = inputCompanyCode;
        this.inputCompanyName = inputCompanyName;
        this.inputEmail = inputEmail;
        this.inputPhone = inputPhone;
        this.inputRequestDescription = inputRequestDescription;
        this.layoutForm = layoutForm;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Lookups run in order from button_submit to layout_form, and the first null result sends
     * control to the throw.
     */
    @NonNull
    public static ProfileFormBinding bind(@NonNull View rootView) {
        // Tracks the id being searched so the error path can report it after a break.
        int id;
        // A break from this labeled block skips the return and lands on the throw below.
        missingId:
        {
            id = R.id.button_submit;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.input_company_code;
            TextInputLayout inputCompanyCode = ViewBindings.findChildViewById(rootView, id);
            if (inputCompanyCode == null) {
                break missingId;
            }

            id = R.id.input_company_name;
            TextInputLayout inputCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (inputCompanyName == null) {
                break missingId;
            }

            id = R.id.input_email;
            TextInputLayout inputEmail = ViewBindings.findChildViewById(rootView, id);
            if (inputEmail == null) {
                break missingId;
            }

            id = R.id.input_phone;
            TextInputLayout inputPhone = ViewBindings.findChildViewById(rootView, id);
            if (inputPhone == null) {
                break missingId;
            }

            id = R.id.input_request_description;
            TextInputLayout inputRequestDescription = ViewBindings.findChildViewById(rootView, id);
            if (inputRequestDescription == null) {
                break missingId;
            }

            id = R.id.layout_form;
            LinearLayout layoutForm = ViewBindings.findChildViewById(rootView, id);
            if (layoutForm == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the cast throws ClassCastException if
            // the root is not a ScrollView.
            return new ProfileFormBinding((ScrollView) rootView, actionButton, inputCompanyCode, inputCompanyName, inputEmail, inputPhone, inputRequestDescription, layoutForm);
        }
        // For instance, with button_submit and input_company_code found but input_company_name
        // missing, id equals R.id.input_company_name, the remaining four ids are never searched,
        // and the message names input_company_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
