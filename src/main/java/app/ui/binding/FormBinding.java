/*
 * Binds a scrolling form rooted in a ScrollView whose descendants include a button, three check
 * boxes, five TextInputLayouts, seven row LinearLayouts, two MyNumberPicker widgets, twelve
 * RadioButtons, six RadioGroups and four AutoCompleteTextViews. bind looks up all forty child ids
 * one after another, in the order the fields are declared, and the first id not found ends the
 * search with an exception naming it. Only when every lookup succeeds does bind cast the root and
 * hand it and all forty views to the private constructor, which stores them in final fields. So
 * every child field of a returned binding is non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.telvefen.asadi.dadvarzyar.core.widgets.MyNumberPicker;

import res.ViewIds;

public final class FormBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ScrollView. getRoot returns it, and unlike the LinearLayout
     * and ConstraintLayout bindings here, no second public field repeats it.
     */
    @NonNull
    private final ScrollView root;

    /**
     * Looked up under the id named button, the same id the other bindings in this package use for
     * their first button, so each of those layouts must define that id under its own root.
     */
    @NonNull
    public final Button button;

    /**
     * The three check boxes map in order to ids checkBox1, checkBox2 and checkBox3; checkBox4 is
     * read by SimpleFormBinding instead.
     */
    @NonNull
    public final CheckBox firstCheckBox;

    @NonNull
    public final CheckBox secondCheckBox;

    @NonNull
    public final CheckBox thirdCheckBox;

    /**
     * Bound to textInputLayout1, while inputLayout2 through inputLayout5 take textInputLayout3
     * through textInputLayout6. Id textInputLayout2 is not read here, so field and id numbers
     * differ by one after the first.
     */
    @NonNull
    public final TextInputLayout inputLayout1;

    @NonNull
    public final TextInputLayout inputLayout2;

    @NonNull
    public final TextInputLayout inputLayout3;

    @NonNull
    public final TextInputLayout inputLayout4;

    @NonNull
    public final TextInputLayout inputLayout5;

    /**
     * Seven LinearLayouts whose field numbers match their ids, rowLayout1 to rowLayout7. They are
     * held only as references, and bind checks nothing about their contents or order in the
     * layout.
     */
    @NonNull
    public final LinearLayout rowLayout1;

    @NonNull
    public final LinearLayout rowLayout2;

    @NonNull
    public final LinearLayout rowLayout3;

    @NonNull
    public final LinearLayout rowLayout4;

    @NonNull
    public final LinearLayout rowLayout5;

    @NonNull
    public final LinearLayout rowLayout6;

    @NonNull
    public final LinearLayout rowLayout7;

    /**
     * Typed as MyNumberPicker, so the views under ids numberPicker1 and numberPicker2 must be that
     * class or a subclass. findChildViewById returns a generic type, so a view of another class
     * fails with ClassCastException at the assignment in bind, not inside the lookup.
     */
    @NonNull
    public final MyNumberPicker numberPicker1;

    @NonNull
    public final MyNumberPicker numberPicker2;

    /**
     * Twelve RadioButtons under ids radioButton1 to radioButton12, numbered like their fields.
     * bind never checks which RadioGroup, if any, holds each one.
     */
    @NonNull
    public final RadioButton radioButton1;

    @NonNull
    public final RadioButton radioButton2;

    @NonNull
    public final RadioButton radioButton3;

    @NonNull
    public final RadioButton radioButton4;

    @NonNull
    public final RadioButton radioButton5;

    @NonNull
    public final RadioButton radioButton6;

    @NonNull
    public final RadioButton radioButton7;

    @NonNull
    public final RadioButton radioButton8;

    @NonNull
    public final RadioButton radioButton9;

    @NonNull
    public final RadioButton radioButton10;

    @NonNull
    public final RadioButton radioButton11;

    @NonNull
    public final RadioButton radioButton12;

    /**
     * Six RadioGroups, radioGroup1 to radioGroup6, looked up after all the radio buttons. A
     * missing group is therefore reported only once all twelve buttons have been found.
     */
    @NonNull
    public final RadioGroup radioGroup1;

    @NonNull
    public final RadioGroup radioGroup2;

    @NonNull
    public final RadioGroup radioGroup3;

    @NonNull
    public final RadioGroup radioGroup4;

    @NonNull
    public final RadioGroup radioGroup5;

    @NonNull
    public final RadioGroup radioGroup6;

    /**
     * Bound to id autoCompleteView3; autoCompleteText2 to autoCompleteText4 take autoCompleteView4
     * to autoCompleteView6. Ids autoCompleteView1 and autoCompleteView2 are read by
     * ConstraintFormBinding instead.
     */
    @NonNull
    public final AutoCompleteTextView autoCompleteText1;

    @NonNull
    public final AutoCompleteTextView autoCompleteText2;

    @NonNull
    public final AutoCompleteTextView autoCompleteText3;

    @NonNull
    public final AutoCompleteTextView autoCompleteText4;

    /**
     * Private and only assigning, with forty-one parameters in field order. bind passes its
     * arguments by position, so swapping two parameters of the same type, here or at the call,
     * still compiles but stores the wrong views in those fields.
     */
    private FormBinding(
            @NonNull ScrollView root,
            @NonNull Button button,
            @NonNull CheckBox firstCheckBox,
            @NonNull CheckBox secondCheckBox,
            @NonNull CheckBox thirdCheckBox,
            @NonNull TextInputLayout inputLayout1,
            @NonNull TextInputLayout inputLayout2,
            @NonNull TextInputLayout inputLayout3,
            @NonNull TextInputLayout inputLayout4,
            @NonNull TextInputLayout inputLayout5,
            @NonNull LinearLayout rowLayout1,
            @NonNull LinearLayout rowLayout2,
            @NonNull LinearLayout rowLayout3,
            @NonNull LinearLayout rowLayout4,
            @NonNull LinearLayout rowLayout5,
            @NonNull LinearLayout rowLayout6,
            @NonNull LinearLayout rowLayout7,
            @NonNull MyNumberPicker numberPicker1,
            @NonNull MyNumberPicker numberPicker2,
            @NonNull RadioButton radioButton1,
            @NonNull RadioButton radioButton2,
            @NonNull RadioButton radioButton3,
            @NonNull RadioButton radioButton4,
            @NonNull RadioButton radioButton5,
            @NonNull RadioButton radioButton6,
            @NonNull RadioButton radioButton7,
            @NonNull RadioButton radioButton8,
            @NonNull RadioButton radioButton9,
            @NonNull RadioButton radioButton10,
            @NonNull RadioButton radioButton11,
            @NonNull RadioButton radioButton12,
            @NonNull RadioGroup radioGroup1,
            @NonNull RadioGroup radioGroup2,
            @NonNull RadioGroup radioGroup3,
            @NonNull RadioGroup radioGroup4,
            @NonNull RadioGroup radioGroup5,
            @NonNull RadioGroup radioGroup6,
            @NonNull AutoCompleteTextView autoCompleteText1,
            @NonNull AutoCompleteTextView autoCompleteText2,
            @NonNull AutoCompleteTextView autoCompleteText3,
            @NonNull AutoCompleteTextView autoCompleteText4) {
        this.root = root;
        this.button = button;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.inputLayout1 = inputLayout1;
        this.inputLayout2 = inputLayout2;
        this.inputLayout3 = inputLayout3;
        this.inputLayout4 = inputLayout4;
        this.inputLayout5 = inputLayout5;
        this.rowLayout1 = rowLayout1;
        this.rowLayout2 = rowLayout2;
        this.rowLayout3 = rowLayout3;
        this.rowLayout4 = rowLayout4;
        this.rowLayout5 = rowLayout5;
        this.rowLayout6 = rowLayout6;
        this.rowLayout7 = rowLayout7;
        this.numberPicker1 = numberPicker1;
        this.numberPicker2 = numberPicker2;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.radioButton4 = radioButton4;
        this.radioButton5 = radioButton5;
        this.radioButton6 = radioButton6;
        this.radioButton7 = radioButton7;
        this.radioButton8 = radioButton8;
        this.radioButton9 = radioButton9;
        this.radioButton10 = radioButton10;
        this.radioButton11 = radioButton11;
        this.radioButton12 = radioButton12;
        this.radioGroup1 = radioGroup1;
        this.radioGroup2 = radioGroup2;
        this.radioGroup3 = radioGroup3;
        this.radioGroup4 = radioGroup4;
        this.radioGroup5 = radioGroup5;
        this.radioGroup6 = radioGroup6;
        this.autoCompleteText1 = autoCompleteText1;
        this.autoCompleteText2 = autoCompleteText2;
        this.autoCompleteText3 = autoCompleteText3;
        this.autoCompleteText4 = autoCompleteText4;
    }

    /**
     * Declared with the ScrollView return type instead of View, so callers get the concrete root
     * type without a cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    /**
     * Expects the already-inflated root of the form. It does no inflation and keeps no state, so
     * calling it again on the same view gives a new binding that refers to the same child views.
     */
    @NonNull
    public static FormBinding bind(@NonNull View view) {
        // id holds the last looked-up view id so a missing view can be reported by name
        int id = ViewIds.button;
        // Forty lookups, each followed by a null check that breaks out of this block. Their order
        // decides which id is named when several are absent: if checkBox2 and radioGroup6 are both
        // missing, only checkBox2 is reported.
        missing: {
            Button button = ViewBindings.findChildViewById(view, id);
            if (button == null)
                break missing;
            id = ViewIds.checkBox1;
            CheckBox firstCheckBox = ViewBindings.findChildViewById(view, id);
            if (firstCheckBox == null)
                break missing;
            id = ViewIds.checkBox2;
            CheckBox secondCheckBox = ViewBindings.findChildViewById(view, id);
            if (secondCheckBox == null)
                break missing;
            id = ViewIds.checkBox3;
            CheckBox thirdCheckBox = ViewBindings.findChildViewById(view, id);
            if (thirdCheckBox == null)
                break missing;
            id = ViewIds.textInputLayout1;
            TextInputLayout inputLayout1 = ViewBindings.findChildViewById(view, id);
            if (inputLayout1 == null)
                break missing;
            id = ViewIds.textInputLayout3;
            TextInputLayout inputLayout2 = ViewBindings.findChildViewById(view, id);
            if (inputLayout2 == null)
                break missing;
            id = ViewIds.textInputLayout4;
            TextInputLayout inputLayout3 = ViewBindings.findChildViewById(view, id);
            if (inputLayout3 == null)
                break missing;
            id = ViewIds.textInputLayout5;
            TextInputLayout inputLayout4 = ViewBindings.findChildViewById(view, id);
            if (inputLayout4 == null)
                break missing;
            id = ViewIds.textInputLayout6;
            TextInputLayout inputLayout5 = ViewBindings.findChildViewById(view, id);
            if (inputLayout5 == null)
                break missing;
            id = ViewIds.rowLayout1;
            LinearLayout rowLayout1 = ViewBindings.findChildViewById(view, id);
            if (rowLayout1 == null)
                break missing;
            id = ViewIds.rowLayout2;
            LinearLayout rowLayout2 = ViewBindings.findChildViewById(view, id);
            if (rowLayout2 == null)
                break missing;
            id = ViewIds.rowLayout3;
            LinearLayout rowLayout3 = ViewBindings.findChildViewById(view, id);
            if (rowLayout3 == null)
                break missing;
            id = ViewIds.rowLayout4;
            LinearLayout rowLayout4 = ViewBindings.findChildViewById(view, id);
            if (rowLayout4 == null)
                break missing;
            id = ViewIds.rowLayout5;
            LinearLayout rowLayout5 = ViewBindings.findChildViewById(view, id);
            if (rowLayout5 == null)
                break missing;
            id = ViewIds.rowLayout6;
            LinearLayout rowLayout6 = ViewBindings.findChildViewById(view, id);
            if (rowLayout6 == null)
                break missing;
            id = ViewIds.rowLayout7;
            LinearLayout rowLayout7 = ViewBindings.findChildViewById(view, id);
            if (rowLayout7 == null)
                break missing;
            id = ViewIds.numberPicker1;
            MyNumberPicker numberPicker1 = ViewBindings.findChildViewById(view, id);
            if (numberPicker1 == null)
                break missing;
            id = ViewIds.numberPicker2;
            MyNumberPicker numberPicker2 = ViewBindings.findChildViewById(view, id);
            if (numberPicker2 == null)
                break missing;
            // Radio buttons are fetched by id alone; bind reads no checked state from them or from
            // the groups looked up later.
            id = ViewIds.radioButton1;
            RadioButton radioButton1 = ViewBindings.findChildViewById(view, id);
            if (radioButton1 == null)
                break missing;
            id = ViewIds.radioButton2;
            RadioButton radioButton2 = ViewBindings.findChildViewById(view, id);
            if (radioButton2 == null)
                break missing;
            id = ViewIds.radioButton3;
            RadioButton radioButton3 = ViewBindings.findChildViewById(view, id);
            if (radioButton3 == null)
                break missing;
            id = ViewIds.radioButton4;
            RadioButton radioButton4 = ViewBindings.findChildViewById(view, id);
            if (radioButton4 == null)
                break missing;
            id = ViewIds.radioButton5;
            RadioButton radioButton5 = ViewBindings.findChildViewById(view, id);
            if (radioButton5 == null)
                break missing;
            id = ViewIds.radioButton6;
            RadioButton radioButton6 = ViewBindings.findChildViewById(view, id);
            if (radioButton6 == null)
                break missing;
            id = ViewIds.radioButton7;
            RadioButton radioButton7 = ViewBindings.findChildViewById(view, id);
            if (radioButton7 == null)
                break missing;
            id = ViewIds.radioButton8;
            RadioButton radioButton8 = ViewBindings.findChildViewById(view, id);
            if (radioButton8 == null)
                break missing;
            id = ViewIds.radioButton9;
            RadioButton radioButton9 = ViewBindings.findChildViewById(view, id);
            if (radioButton9 == null)
                break missing;
            id = ViewIds.radioButton10;
            RadioButton radioButton10 = ViewBindings.findChildViewById(view, id);
            if (radioButton10 == null)
                break missing;
            id = ViewIds.radioButton11;
            RadioButton radioButton11 = ViewBindings.findChildViewById(view, id);
            if (radioButton11 == null)
                break missing;
            id = ViewIds.radioButton12;
            RadioButton radioButton12 = ViewBindings.findChildViewById(view, id);
            if (radioButton12 == null)
                break missing;
            id = ViewIds.radioGroup1;
            RadioGroup radioGroup1 = ViewBindings.findChildViewById(view, id);
            if (radioGroup1 == null)
                break missing;
            id = ViewIds.radioGroup2;
            RadioGroup radioGroup2 = ViewBindings.findChildViewById(view, id);
            if (radioGroup2 == null)
                break missing;
            id = ViewIds.radioGroup3;
            RadioGroup radioGroup3 = ViewBindings.findChildViewById(view, id);
            if (radioGroup3 == null)
                break missing;
            id = ViewIds.radioGroup4;
            RadioGroup radioGroup4 = ViewBindings.findChildViewById(view, id);
            if (radioGroup4 == null)
                break missing;
            id = ViewIds.radioGroup5;
            RadioGroup radioGroup5 = ViewBindings.findChildViewById(view, id);
            if (radioGroup5 == null)
                break missing;
            id = ViewIds.radioGroup6;
            RadioGroup radioGroup6 = ViewBindings.findChildViewById(view, id);
            if (radioGroup6 == null)
                break missing;
            id = ViewIds.autoCompleteView3;
            AutoCompleteTextView autoCompleteText1 = ViewBindings.findChildViewById(view, id);
            if (autoCompleteText1 == null)
                break missing;
            id = ViewIds.autoCompleteView4;
            AutoCompleteTextView autoCompleteText2 = ViewBindings.findChildViewById(view, id);
            if (autoCompleteText2 == null)
                break missing;
            id = ViewIds.autoCompleteView5;
            AutoCompleteTextView autoCompleteText3 = ViewBindings.findChildViewById(view, id);
            if (autoCompleteText3 == null)
                break missing;
            id = ViewIds.autoCompleteView6;
            AutoCompleteTextView autoCompleteText4 = ViewBindings.findChildViewById(view, id);
            if (autoCompleteText4 == null)
                break missing;
            // The root is cast to ScrollView only here, after every child lookup has passed, so a
            // root of another type gives ClassCastException instead of the missing-view message.
            // The argument list must match the constructor's parameter order exactly.
            return new FormBinding((ScrollView) view, button, firstCheckBox, secondCheckBox, thirdCheckBox, inputLayout1, inputLayout2, inputLayout3, inputLayout4, inputLayout5, rowLayout1, rowLayout2, rowLayout3, rowLayout4, rowLayout5, rowLayout6, rowLayout7, numberPicker1, numberPicker2, radioButton1, radioButton2, radioButton3, radioButton4, radioButton5, radioButton6, radioButton7, radioButton8, radioButton9, radioButton10, radioButton11, radioButton12, radioGroup1, radioGroup2, radioGroup3, radioGroup4, radioGroup5, radioGroup6, autoCompleteText1, autoCompleteText2, autoCompleteText3, autoCompleteText4);
        }
        // id still holds the value assigned just before the failed lookup, so this is the name of
        // the first missing view. The view's own Resources supply it, in the package:id/entry
        // form, for example ending in id/checkBox2.
        String missingId = view.getResources().getResourceName(id);
        // The failure is thrown, not returned, so bind never yields null. The message always
        // begins with the same fixed prefix followed by the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
