/*
 * Holds typed references to every view of a settings screen whose root is a ScrollView, found once
 * by id so callers need no further lookups. bind walks the expected ids in a fixed order and stops
 * at the first one it cannot find. That id is turned into its resource name and thrown in a
 * NullPointerException, so a layout missing any one view fails at bind time rather than later at
 * first use. Only when every lookup succeeds does bind cast the root and call the private
 * constructor, so each public field of an existing instance refers to a real view. The instance
 * holds nothing beyond these final references, and getRoot returns the same root that was passed
 * to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.telvefen.asadi.dadvarzyar.core.widgets.MyNumberPicker;

public final class SettingsBinding implements ViewBinding {
    /**
     * The root as given to bind, narrowed to ScrollView; getRoot is the only way to read it.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * This and the other public fields are final and set once in the constructor, so a binding
     * always points at the views of the one hierarchy it was built from; rebinding a new hierarchy
     * needs a new instance.
     */
    @NonNull
    public final Button submitButton;

    @NonNull
    public final CheckBox firstCheckBox;

    @NonNull
    public final CheckBox secondCheckBox;

    @NonNull
    public final CheckBox thirdCheckBox;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final CheckBox fourthCheckBox;

    @NonNull
    public final CheckBox fifthCheckBox;

    @NonNull
    public final CheckBox sixthCheckBox;

    @NonNull
    public final TextInputLayout inputLayout;

    /**
     * The four LinearLayout rows are kept as containers, so a caller can work on a whole row, for
     * example to show, hide or read its children, without naming each child.
     */
    @NonNull
    public final LinearLayout row1;

    @NonNull
    public final LinearLayout row2;

    @NonNull
    public final LinearLayout row3;

    @NonNull
    public final LinearLayout row4;

    /**
     * The twenty-one pickers are looked up in bind in numeric order, 1 through 21, each by the id
     * named after its field, and stored unchanged in the matching field.
     */
    @NonNull
    public final MyNumberPicker numberPicker1;

    @NonNull
    public final MyNumberPicker numberPicker2;

    @NonNull
    public final MyNumberPicker numberPicker3;

    @NonNull
    public final MyNumberPicker numberPicker4;

    @NonNull
    public final MyNumberPicker numberPicker5;

    @NonNull
    public final MyNumberPicker numberPicker6;

    @NonNull
    public final MyNumberPicker numberPicker7;

    @NonNull
    public final MyNumberPicker numberPicker8;

    @NonNull
    public final MyNumberPicker numberPicker9;

    @NonNull
    public final MyNumberPicker numberPicker10;

    @NonNull
    public final MyNumberPicker numberPicker11;

    @NonNull
    public final MyNumberPicker numberPicker12;

    @NonNull
    public final MyNumberPicker numberPicker13;

    @NonNull
    public final MyNumberPicker numberPicker14;

    @NonNull
    public final MyNumberPicker numberPicker15;

    @NonNull
    public final MyNumberPicker numberPicker16;

    @NonNull
    public final MyNumberPicker numberPicker17;

    @NonNull
    public final MyNumberPicker numberPicker18;

    @NonNull
    public final MyNumberPicker numberPicker19;

    @NonNull
    public final MyNumberPicker numberPicker20;

    @NonNull
    public final MyNumberPicker numberPicker21;

    /**
     * The three RadioButtons and the RadioGroup are bound as separate fields, so callers can read
     * or set a single button directly or work through the group.
     */
    @NonNull
    public final RadioButton firstRadio;

    @NonNull
    public final RadioButton secondRadio;

    @NonNull
    public final RadioButton thirdRadio;

    @NonNull
    public final RadioGroup radioGroup;

    /**
     * Private, so bind is the only way to get an instance, and bind calls it only after every
     * lookup has returned a non-null view. The parameter order must stay in step with the argument
     * list of the call in bind, because most neighbouring parameters share a type and a swap would
     * still compile while wiring the wrong view to a field.
     */
    private SettingsBinding(@NonNull ScrollView rootView, @NonNull Button submitButton,
            @NonNull CheckBox firstCheckBox, @NonNull CheckBox secondCheckBox,
            @NonNull CheckBox thirdCheckBox, @NonNull TextView infoText,
            @NonNull CheckBox fourthCheckBox, @NonNull CheckBox fifthCheckBox,
            @NonNull CheckBox sixthCheckBox, @NonNull TextInputLayout inputLayout,
            @NonNull LinearLayout row1, @NonNull LinearLayout row2, @NonNull LinearLayout row3,
            @NonNull LinearLayout row4, @NonNull MyNumberPicker numberPicker1,
            @NonNull MyNumberPicker numberPicker2, @NonNull MyNumberPicker numberPicker3,
            @NonNull MyNumberPicker numberPicker4, @NonNull MyNumberPicker numberPicker5,
            @NonNull MyNumberPicker numberPicker6, @NonNull MyNumberPicker numberPicker7,
            @NonNull MyNumberPicker numberPicker8, @NonNull MyNumberPicker numberPicker9,
            @NonNull MyNumberPicker numberPicker10, @NonNull MyNumberPicker numberPicker11,
            @NonNull MyNumberPicker numberPicker12, @NonNull MyNumberPicker numberPicker13,
            @NonNull MyNumberPicker numberPicker14, @NonNull MyNumberPicker numberPicker15,
            @NonNull MyNumberPicker numberPicker16, @NonNull MyNumberPicker numberPicker17,
            @NonNull MyNumberPicker numberPicker18, @NonNull MyNumberPicker numberPicker19,
            @NonNull MyNumberPicker numberPicker20, @NonNull MyNumberPicker numberPicker21,
            @NonNull RadioButton firstRadio, @NonNull RadioButton secondRadio,
            @NonNull RadioButton thirdRadio, @NonNull RadioGroup radioGroup) {
        // Plain assignments with no checks; the non-null guarantee comes entirely from the lookups
        // in bind.
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.infoText = infoText;
        this.fourthCheckBox = fourthCheckBox;
        this.fifthCheckBox = fifthCheckBox;
        this.sixthCheckBox = sixthCheckBox;
        this.inputLayout = inputLayout;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.numberPicker1 = numberPicker1;
        this.numberPicker2 = numberPicker2;
        this.numberPicker3 = numberPicker3;
        this.numberPicker4 = numberPicker4;
        this.numberPicker5 = numberPicker5;
        this.numberPicker6 = numberPicker6;
        this.numberPicker7 = numberPicker7;
        this.numberPicker8 = numberPicker8;
        this.numberPicker9 = numberPicker9;
        this.numberPicker10 = numberPicker10;
        this.numberPicker11 = numberPicker11;
        this.numberPicker12 = numberPicker12;
        this.numberPicker13 = numberPicker13;
        this.numberPicker14 = numberPicker14;
        this.numberPicker15 = numberPicker15;
        this.numberPicker16 = numberPicker16;
        this.numberPicker17 = numberPicker17;
        this.numberPicker18 = numberPicker18;
        this.numberPicker19 = numberPicker19;
        this.numberPicker20 = numberPicker20;
        this.numberPicker21 = numberPicker21;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.thirdRadio = thirdRadio;
        this.radioGroup = radioGroup;
    }

    /**
     * Returns the root given to bind, not a copy, so attaching or changing it affects the live
     * hierarchy that the fields belong to.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Expects the inflated settings layout root. Each lookup goes through
     * ViewBindings.findChildViewById, which returns null when no view with that id exists under
     * the root. The result is assigned to a typed local, so a view that has the right id but the
     * wrong class fails there with a ClassCastException rather than the missing-view error.
     * Nothing is cached between calls, so calling bind twice on the same root gives two instances
     * holding the same views.
     */
    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that, after a break, it still holds the id of the
        // lookup that failed; each step writes its id here before searching, which is what lets
        // the error name the right view.
        int id;
        // Leaving this block means the view with the current id was not found.
        missingId: {
            // The lookups run top to bottom, and the first null ends the search at once. Worked
            // case: if the infoText lookup returns null, id holds that view's id, the break jumps
            // past the return, and the checkbox, layout, row, picker and radio lookups after it
            // never run, so a layout missing several views reports only the first one in this
            // order.
            id = y3.ViewIds.submitButton;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = y3.ViewIds.firstCheckBox;
            CheckBox firstCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (firstCheckBox == null) {
                break missingId;
            }

            id = y3.ViewIds.secondCheckBox;
            CheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (secondCheckBox == null) {
                break missingId;
            }

            id = y3.ViewIds.thirdCheckBox;
            CheckBox thirdCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (thirdCheckBox == null) {
                break missingId;
            }

            id = y3.ViewIds.infoText;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = y3.ViewIds.fourthCheckBox;
            CheckBox fourthCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (fourthCheckBox == null) {
                break missingId;
            }

            id = y3.ViewIds.fifthCheckBox;
            CheckBox fifthCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (fifthCheckBox == null) {
                break missingId;
            }

            id = y3.ViewIds.sixthCheckBox;
            CheckBox sixthCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (sixthCheckBox == null) {
                break missingId;
            }

            id = y3.ViewIds.inputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = y3.ViewIds.row1;
            LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
            if (row1 == null) {
                break missingId;
            }

            id = y3.ViewIds.row2;
            LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
            if (row2 == null) {
                break missingId;
            }

            id = y3.ViewIds.row3;
            LinearLayout row3 = ViewBindings.findChildViewById(rootView, id);
            if (row3 == null) {
                break missingId;
            }

            id = y3.ViewIds.row4;
            LinearLayout row4 = ViewBindings.findChildViewById(rootView, id);
            if (row4 == null) {
                break missingId;
            }

            // All the picker lookups use the same pattern; adding or removing one means changing
            // this sequence, the field list, the constructor and the final call together, or the
            // code will not compile or will leave a field out.
            id = y3.ViewIds.numberPicker1;
            MyNumberPicker numberPicker1 = ViewBindings.findChildViewById(rootView, id);
            if (numberPicker1 == null) {
                break missingId;
            }

            id = y3.ViewIds.numberPicker2;
            MyNumberPicker numberPicker2 = ViewBindings.findChildViewById(rootView, id);
            if (numberPicker2 == null) {
                break missingId;
            }

            id = y3.ViewIds.numberPicker3;
            MyNumberPicker numberPicker3 = ViewBindings.findChildViewById(rootView, id);
            if (numberPicker3 == null) {
                break missingId;
            }

            id = y3.ViewIds.numberPicker4;
            MyNumberPicker numberPicker4 = ViewBindings.findChildViewById(rootView, id);
            if (numberPicker4 == null) {
                break missingId;
            }

            id = y3.ViewIds.numberPicker5;
            MyNumberPicker numberPicker5 = ViewBindings.findChildViewById(rootView, id);
            if (numberPicker5 == null) {
                break missingId;
            }

            id = y3.ViewIds.numberPicker6;
            MyNumberPicker numberPicker6 = ViewBindings.findChildViewById(rootView, id);
            if (numberPicker6 == null) {
                break missingId;
            }

            id = y3.ViewIds.numberPicker7;
            MyNumberPicker numberPicker7 = ViewBindings.findChildViewById(rootView, id);
            if (numberPicker7 == null) {
                break missingId;
            }

            id = y3.ViewIds.numberPicker8;
            MyNumberPicker numberPicker8 = ViewBindings.findChildViewById(rootView, id);
            if (numberPicker8 == null) {
                break missingId;
            }

            id = y3.ViewIds.numberPicker9;
            MyNumberPicker numberPicker9 = ViewBindings.findChildViewById(rootView, id);
            if (numberPicker9 == null) {
                break missingId;
            }

            id = y3.ViewIds.numberPicker10;
            MyNumberPicker numberPicker10 = ViewBindings.findChildViewById(rootView, id);
            if (numberPicker10 == null) {
                break missingId;
            }

            id = y3.ViewIds.numberPicker11;
            MyNumberPicker numberPicker11 = ViewBindings.findChildViewById(rootView, id);
            if (numberPicker11 == null) {
                break missingId;
            }

            id = y3.ViewIds.numberPicker12;
            MyNumberPicker numberPicker12 = ViewBindings.findChildViewById(rootView, id);
            if (numberPicker12 == null) {
                break missingId;
            }

            id = y3.ViewIds.numberPicker13;
            MyNumberPicker numberPicker13 = ViewBindings.findChildViewById(rootView, id);
            if (numberPicker13 == null) {
                break missingId;
            }

            id = y3.ViewIds.numberPicker14;
            MyNumberPicker numberPicker14 = ViewBindings.findChildViewById(rootView, id);
            if (numberPicker14 == null) {
                break missingId;
            }

            id = y3.ViewIds.numberPicker15;
            MyNumberPicker numberPicker15 = ViewBindings.findChildViewById(rootView, id);
            if (numberPicker15 == null) {
                break missingId;
            }

            id = y3.ViewIds.numberPicker16;
            MyNumberPicker numberPicker16 = ViewBindings.findChildViewById(rootView, id);
            if (numberPicker16 == null) {
                break missingId;
            }

            id = y3.ViewIds.numberPicker17;
            MyNumberPicker numberPicker17 = ViewBindings.findChildViewById(rootView, id);
            if (numberPicker17 == null) {
                break missingId;
            }

            id = y3.ViewIds.numberPicker18;
            MyNumberPicker numberPicker18 = ViewBindings.findChildViewById(rootView, id);
            if (numberPicker18 == null) {
                break missingId;
            }

            id = y3.ViewIds.numberPicker19;
            MyNumberPicker numberPicker19 = ViewBindings.findChildViewById(rootView, id);
            if (numberPicker19 == null) {
                break missingId;
            }

            id = y3.ViewIds.numberPicker20;
            MyNumberPicker numberPicker20 = ViewBindings.findChildViewById(rootView, id);
            if (numberPicker20 == null) {
                break missingId;
            }

            id = y3.ViewIds.numberPicker21;
            MyNumberPicker numberPicker21 = ViewBindings.findChildViewById(rootView, id);
            if (numberPicker21 == null) {
                break missingId;
            }

            id = y3.ViewIds.firstRadio;
            RadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
            if (firstRadio == null) {
                break missingId;
            }

            id = y3.ViewIds.secondRadio;
            RadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
            if (secondRadio == null) {
                break missingId;
            }

            id = y3.ViewIds.thirdRadio;
            RadioButton thirdRadio = ViewBindings.findChildViewById(rootView, id);
            if (thirdRadio == null) {
                break missingId;
            }

            // The group is looked up last, after its buttons, but on its own; nothing here checks
            // that the buttons sit inside this group, only that each id resolves to a view.
            id = y3.ViewIds.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            // Reached only when all thirty-eight lookups succeed. The root is cast to ScrollView
            // here and not before, so a root of another class passes every lookup and then fails
            // with a ClassCastException at this line instead of the missing-view message.
            return new SettingsBinding((ScrollView) rootView, submitButton, firstCheckBox,
                    secondCheckBox, thirdCheckBox, infoText, fourthCheckBox, fifthCheckBox,
                    sixthCheckBox, inputLayout, row1, row2, row3, row4, numberPicker1,
                    numberPicker2, numberPicker3, numberPicker4, numberPicker5, numberPicker6,
                    numberPicker7, numberPicker8, numberPicker9, numberPicker10, numberPicker11,
                    numberPicker12, numberPicker13, numberPicker14, numberPicker15, numberPicker16,
                    numberPicker17, numberPicker18, numberPicker19, numberPicker20, numberPicker21,
                    firstRadio, secondRadio, thirdRadio, radioGroup);
        }
        // Runs only after a break, so id holds the id whose lookup returned null. getResourceName
        // gives the name in the platform's package:type/entry form, which identifies the missing
        // view by its layout name rather than a bare number; if the id is not a known resource,
        // this call throws its own Resources.NotFoundException before the line below is reached.
        String missingId = rootView.getResources().getResourceName(id);
        // The unchecked exception reaches the caller of bind, for example during the inflate or
        // view-creation step of the screen; no partial binding is returned, so callers never see a
        // half-filled instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
