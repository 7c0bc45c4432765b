/*
 * Collects view ids from the app's layouts as constants, each copying one R.id value, so code can
 * find views through this class with findViewById. R.id is one namespace for the whole app, so one
 * id such as textView1 may name views in several layouts, and a lookup finds it only inside the
 * hierarchy it searches. Several constants here are second names for an id another constant
 * already holds, so the two compare equal.
 */
package res;

import com.telvefen.asadi.dadvarzyar.R;

public final class ViewIds {
    /**
     * Each value is the id a layout assigns with android:id; renaming that id in the layout means
     * renaming the R.id reference here too, or this class stops compiling.
     */
    public static final int animationView = R.id.animationView;

    public static final int applyButton = R.id.applyButton;

    public static final int autoCompleteView1 = R.id.autoCompleteView1;

    public static final int autoCompleteView2 = R.id.autoCompleteView2;

    public static final int button = R.id.button;

    /**
     * calculation_destination_1 to _14 are fourteen separate ids, each with its own R.id entry, so
     * a fifteenth needs a new resource id as well as a constant.
     */
    public static final int calculation_destination_1 = R.id.calculation_destination_1;

    public static final int calculation_destination_2 = R.id.calculation_destination_2;

    public static final int calculation_destination_3 = R.id.calculation_destination_3;

    public static final int calculation_destination_4 = R.id.calculation_destination_4;

    public static final int calculation_destination_5 = R.id.calculation_destination_5;

    public static final int calculation_destination_6 = R.id.calculation_destination_6;

    public static final int calculation_destination_7 = R.id.calculation_destination_7;

    public static final int calculation_destination_8 = R.id.calculation_destination_8;

    public static final int calculation_destination_9 = R.id.calculation_destination_9;

    public static final int calculation_destination_10 = R.id.calculation_destination_10;

    public static final int calculation_destination_11 = R.id.calculation_destination_11;

    public static final int calculation_destination_12 = R.id.calculation_destination_12;

    public static final int calculation_destination_13 = R.id.calculation_destination_13;

    public static final int calculation_destination_14 = R.id.calculation_destination_14;

    /**
     * autoCompleteInput1 and 2 are ids apart from autoCompleteView1 and 2, so a lookup by one
     * never finds the view that carries the other.
     */
    public static final int autoCompleteInput1 = R.id.autoCompleteInput1;

    public static final int autoCompleteInput2 = R.id.autoCompleteInput2;

    public static final int autoCompleteView3 = R.id.autoCompleteView3;

    public static final int autoCompleteView4 = R.id.autoCompleteView4;

    public static final int autoCompleteView5 = R.id.autoCompleteView5;

    public static final int autoCompleteView6 = R.id.autoCompleteView6;

    public static final int autoCompleteView7 = R.id.autoCompleteView7;

    public static final int checkBox1 = R.id.checkBox1;

    public static final int checkBox2 = R.id.checkBox2;

    public static final int checkBox3 = R.id.checkBox3;

    public static final int checkBox4 = R.id.checkBox4;

    public static final int countText = R.id.countText;

    public static final int formCheckBox1 = R.id.formCheckBox1;

    public static final int formCheckBox2 = R.id.formCheckBox2;

    public static final int formInputLayout1 = R.id.formInputLayout1;

    public static final int formInputLayout2 = R.id.formInputLayout2;

    public static final int formRadioButton1 = R.id.formRadioButton1;

    public static final int formRadioButton2 = R.id.formRadioButton2;

    public static final int formRadioButton3 = R.id.formRadioButton3;

    public static final int formRadioButton4 = R.id.formRadioButton4;

    public static final int formRadioGroup1 = R.id.formRadioGroup1;

    public static final int formRadioGroup2 = R.id.formRadioGroup2;

    public static final int formTextView1 = R.id.formTextView1;

    public static final int formTextView2 = R.id.formTextView2;

    public static final int gov_5_percent_destination = R.id.gov_5_percent_destination;

    public static final int centerIcon = R.id.centerIcon;

    public static final int inputLayout = R.id.inputLayout;

    public static final int imageView = R.id.imageView;

    public static final int labelText = R.id.labelText;

    public static final int leftIcon = R.id.leftIcon;

    public static final int linearInputLayout2 = R.id.linearInputLayout2;

    public static final int linearInputLayout3 = R.id.linearInputLayout3;

    public static final int numberPicker1 = R.id.numberPicker1;

    public static final int numberPicker2 = R.id.numberPicker2;

    public static final int pagePicker = R.id.pagePicker;

    public static final int priceMaxPicker = R.id.priceMaxPicker;

    public static final int priceMinPicker = R.id.priceMinPicker;

    public static final int primaryButton = R.id.primaryButton;

    /**
     * The radio_ names reuse the ids of the numbered buttons: radio_percent, radio_fraction,
     * radio_fetus and radio_full are radioButton1 to radioButton4, and the fetus options 2, 4, 6,
     * 8 and 10 percent are radioButton5 to radioButton9, so a checked id equal to radioButton5
     * also equals radio_fetus_2_percent.
     */
    public static final int radio_fetus = R.id.radioButton3;

    public static final int radio_fetus_10_percent = R.id.radioButton9;

    public static final int radio_fetus_2_percent = R.id.radioButton5;

    public static final int radio_fetus_4_percent = R.id.radioButton6;

    public static final int radio_fetus_6_percent = R.id.radioButton7;

    public static final int radio_fetus_8_percent = R.id.radioButton8;

    public static final int radio_fraction = R.id.radioButton2;

    public static final int radio_full = R.id.radioButton4;

    /**
     * radio_husband, radio_wife and radio_no_spouse hold firstRadio, secondRadio and thirdRadio,
     * the same ids y3.ViewIds holds under those plain names.
     */
    public static final int radio_husband = R.id.firstRadio;

    public static final int radio_no_spouse = R.id.thirdRadio;

    public static final int radio_percent = R.id.radioButton1;

    public static final int radio_wife = R.id.secondRadio;

    /**
     * radioButton1 to radioButton9 carry the same values as the radio_ constants above, so
     * comparing a checked id against the name or the number gives the same answer; changing one
     * layout id changes both.
     */
    public static final int radioButton1 = R.id.radioButton1;

    /**
     * radioButton10 to radioButton12 have no second name in this class.
     */
    public static final int radioButton10 = R.id.radioButton10;

    public static final int radioButton11 = R.id.radioButton11;

    public static final int radioButton12 = R.id.radioButton12;

    public static final int radioButton2 = R.id.radioButton2;

    public static final int radioButton3 = R.id.radioButton3;

    public static final int radioButton4 = R.id.radioButton4;

    public static final int radioButton5 = R.id.radioButton5;

    public static final int radioButton6 = R.id.radioButton6;

    public static final int radioButton7 = R.id.radioButton7;

    public static final int radioButton8 = R.id.radioButton8;

    public static final int radioButton9 = R.id.radioButton9;

    public static final int radioContainer = R.id.radioContainer;

    public static final int radioFormCheckBox = R.id.radioFormCheckBox;

    /**
     * These are the groups' own ids; RadioGroup.getCheckedRadioButtonId returns the id of a
     * button, such as radioButton5, never one of these, and -1 when nothing is checked.
     */
    public static final int radioGroup1 = R.id.radioGroup1;

    public static final int radioGroup2 = R.id.radioGroup2;

    public static final int radioGroup3 = R.id.radioGroup3;

    public static final int radioGroup4 = R.id.radioGroup4;

    public static final int radioGroup5 = R.id.radioGroup5;

    public static final int radioGroup6 = R.id.radioGroup6;

    public static final int radioInputLayout1 = R.id.radioInputLayout1;

    public static final int radioInputLayout2 = R.id.radioInputLayout2;

    public static final int radioInputLayout3 = R.id.radioInputLayout3;

    public static final int recyclerView = R.id.recyclerView;

    public static final int rightIcon = R.id.rightIcon;

    public static final int rowLayout1 = R.id.rowLayout1;

    public static final int rowLayout2 = R.id.rowLayout2;

    public static final int rowLayout3 = R.id.rowLayout3;

    public static final int rowLayout4 = R.id.rowLayout4;

    public static final int rowLayout5 = R.id.rowLayout5;

    public static final int rowLayout6 = R.id.rowLayout6;

    public static final int rowLayout7 = R.id.rowLayout7;

    public static final int scrollInputLayout2 = R.id.scrollInputLayout2;

    public static final int scrollInputLayout3 = R.id.scrollInputLayout3;

    public static final int secondaryButton = R.id.secondaryButton;

    public static final int secondButton = R.id.secondButton;

    public static final int sortAscRadio = R.id.sortAscRadio;

    public static final int sortDescRadio = R.id.sortDescRadio;

    public static final int sortGroup = R.id.sortGroup;

    public static final int tab_layout = R.id.tab_layout;

    /**
     * The textInputLayout constants run 1, 3, 4, 5, 6, 9, 2, 7, 8; their order here has no effect,
     * as each is an independent constant.
     */
    public static final int textInputLayout1 = R.id.textInputLayout1;

    public static final int textInputLayout3 = R.id.textInputLayout3;

    public static final int textInputLayout4 = R.id.textInputLayout4;

    public static final int textInputLayout5 = R.id.textInputLayout5;

    public static final int textInputLayout6 = R.id.textInputLayout6;

    public static final int textInputLayout9 = R.id.textInputLayout9;

    public static final int textInputLayout2 = R.id.textInputLayout2;

    public static final int textInputLayout7 = R.id.textInputLayout7;

    public static final int textInputLayout8 = R.id.textInputLayout8;

    public static final int textView1 = R.id.textView1;

    public static final int textView2 = R.id.textView2;

    public static final int textView3 = R.id.textView3;

    public static final int textView4 = R.id.textView4;

    public static final int titleText = R.id.titleText;

    public static final int view_pager = R.id.view_pager;
}
