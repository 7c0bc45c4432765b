/*
 * Wraps an inflated filter dialog layout, giving typed, non-null access to its apply button, three
 * number pickers, a sort radio group with ascending and descending options, and title and count
 * texts. The static bind method is the only way to build an instance. It looks up each child by
 * resource ID beneath the given root, throws at the first one absent, and hands all views to the
 * private constructor. Callers then read the public fields and use getRoot to attach the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvefen.asadi.dadvarzyar.core.widgets.MyNumberPicker;

import res.ViewIds;

public final class FilterDialogBinding implements ViewBinding {

    /**
     * Backing value for getRoot; bind fills it with the very view it was given, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final Button applyButton;

    /**
     * Not looked up by ID: bind casts the root view itself, so this field and getRoot return the
     * same object.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final MyNumberPicker priceMinPicker;

    @NonNull
    public final MyNumberPicker priceMaxPicker;

    @NonNull
    public final MyNumberPicker pagePicker;

    @NonNull
    public final RadioButton sortAscRadio;

    @NonNull
    public final RadioButton sortDescRadio;

    @NonNull
    public final RadioGroup sortGroup;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView countText;

    /**
     * Private so every instance comes from bind, which has already checked that each argument was
     * found and is non-null.
     */
    private FilterDialogBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull Button applyButton,
            @NonNull ConstraintLayout container,
            @NonNull MyNumberPicker priceMinPicker,
            @NonNull MyNumberPicker priceMaxPicker,
            @NonNull MyNumberPicker pagePicker,
            @NonNull RadioButton sortAscRadio,
            @NonNull RadioButton sortDescRadio,
            @NonNull RadioGroup sortGroup,
            @NonNull TextView titleText,
            @NonNull TextView countText
    ) {
        this.rootLayout = rootLayout;
        this.applyButton = applyButton;
        this.container = container;
        this.priceMinPicker = priceMinPicker;
        this.priceMaxPicker = priceMaxPicker;
        this.pagePicker = pagePicker;
        this.sortAscRadio = sortAscRadio;
        this.sortDescRadio = sortDescRadio;
        this.sortGroup = sortGroup;
        this.titleText = titleText;
        this.countText = countText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Expects the root of the filter dialog layout, which must be a ConstraintLayout or a
     * ClassCastException results. Lookups run in field order, so when several views are absent
     * only the first missing ID is reported.
     */
    @NonNull
    public static FilterDialogBinding bind(@NonNull View view) {
        // Holds the ID of the current lookup so the failure message can turn it into a readable
        // resource name.
        int id;

        id = ViewIds.applyButton;
        // ViewBindings.findChildViewById searches below the given view and skips the view itself,
        // so a matching ID on the root would not count.
        Button applyButton = ViewBindings.findChildViewById(view, id);
        if (applyButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // Comes after the apply button check, so a layout lacking that button fails with the
        // missing-view message before this cast is tried.
        ConstraintLayout containerLayout = (ConstraintLayout) view;

        id = ViewIds.priceMinPicker;
        MyNumberPicker priceMinPicker = ViewBindings.findChildViewById(view, id);
        if (priceMinPicker == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.priceMaxPicker;
        MyNumberPicker priceMaxPicker = ViewBindings.findChildViewById(view, id);
        if (priceMaxPicker == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.pagePicker;
        MyNumberPicker pagePicker = ViewBindings.findChildViewById(view, id);
        if (pagePicker == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.sortAscRadio;
        RadioButton sortAscRadio = ViewBindings.findChildViewById(view, id);
        if (sortAscRadio == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.sortDescRadio;
        RadioButton sortDescRadio = ViewBindings.findChildViewById(view, id);
        if (sortDescRadio == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.sortGroup;
        RadioGroup sortRadioGroup = ViewBindings.findChildViewById(view, id);
        if (sortRadioGroup == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.titleText;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.countText;
        TextView countText = ViewBindings.findChildViewById(view, id);
        if (countText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The first two arguments are the same view, once as the root and once as the container.
        return new FilterDialogBinding(
                (ConstraintLayout) view,
                applyButton,
                containerLayout,
                priceMinPicker,
                priceMaxPicker,
                pagePicker,
                sortAscRadio,
                sortDescRadio,
                sortRadioGroup,
                titleText,
                countText
        );
    }
}
