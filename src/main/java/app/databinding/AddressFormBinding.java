/*
 * Gives typed, final references to the views of a form whose root is a ScrollView: a submit
 * button, a dropdown text field, four TextInputLayout inputs and the LinearLayout that holds them.
 * Instances come only from the static bind method, which looks up each child by id in a fixed
 * order and passes them all to the private constructor. If any lookup returns null, bind stops at
 * that view and throws a NullPointerException naming its resource id, so a returned binding never
 * holds a null field.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import com.telvefen.asadi.dadvarzyar.R;

public final class AddressFormBinding implements ViewBinding {
    /**
     * Kept private; getRoot hands it out already typed as a ScrollView.
     */
    @NonNull
    private final ScrollView rootView;
    /**
     * Filled from the view with id button_submit, not from an id that matches the field name.
     */
    @NonNull
    public final Button actionButton;
    /**
     * An AutoCompleteTextView found directly by id, not a TextInputLayout like the other inputs.
     */
    @NonNull
    public final AutoCompleteTextView dropdownField;
    @NonNull
    public final TextInputLayout inputCompanyTheme;
    @NonNull
    public final TextInputLayout inputCompanyType;
    @NonNull
    public final TextInputLayout inputEmail;
    @NonNull
    public final TextInputLayout inputPhone;
    @NonNull
    public final LinearLayout layoutForm;

    /**
     * Private, so every instance comes from bind, which has already checked each argument for
     * null.
     */
    private AddressFormBinding(@NonNull final ScrollView rootView,
            @NonNull final Button actionButton,
            @NonNull final AutoCompleteTextView dropdownField,
            @NonNull final TextInputLayout inputCompanyTheme,
            @NonNull final TextInputLayout inputCompanyType,
            @NonNull final TextInputLayout inputEmail,
            @NonNull final TextInputLayout inputPhone,
            @NonNull final LinearLayout layoutForm) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.dropdownField = dropdownField;
        this.inputCompanyTheme = inputCompanyTheme;
        this.inputCompanyType = inputCompanyType;
        this.inputEmail = inputEmail;
        this.inputPhone = inputPhone;
        this.layoutForm = layoutForm;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static AddressFormBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was not found.
        int id;
        // A break from this labeled block skips the return and lands on the throw below.
        missingId:
        {
            id = R.id.button_submit;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.dropdown_field;
            AutoCompleteTextView dropdownField = ViewBindings.findChildViewById(rootView, id);
            if (dropdownField == null) {
                break missingId;
            }

            id = R.id.input_company_theme;
            TextInputLayout inputCompanyTheme = ViewBindings.findChildViewById(rootView, id);
            if (inputCompanyTheme == null) {
                break missingId;
            }

            id = R.id.input_company_type;
            TextInputLayout inputCompanyType = ViewBindings.findChildViewById(rootView, id);
            if (inputCompanyType == null) {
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

            id = R.id.layout_form;
            LinearLayout layoutForm = ViewBindings.findChildViewById(rootView, id);
            if (layoutForm == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the cast throws ClassCastException if
            // the root passed in is not a ScrollView.
            return new AddressFormBinding((ScrollView) rootView, actionButton, dropdownField, inputCompanyTheme, inputCompanyType, inputEmail, inputPhone, layoutForm);
        }
        // For example, if the first four views are found but input_email is not, id equals
        // R.id.input_email here and the later views are never looked up; getResourceName gives the
        // id's package:type/name form and throws Resources.NotFoundException for an id the
        // resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
