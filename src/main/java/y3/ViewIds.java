/*
 * Holds a second set of view-id constants, each copying an R.id value, with ordinal names such as
 * firstInputLayout to twelfthInputLayout, firstCheckBox to sixthCheckBox and firstDropdown to
 * fourthDropdown, plus numbered pickers. Because R.id is app-wide, names shared with res.ViewIds,
 * such as button, animationView, inputLayout, numberPicker1, titleText and secondButton, hold the
 * same value in both classes.
 */
package y3;

import com.telvefen.asadi.dadvarzyar.R;

public final class ViewIds {
    public static final int button = R.id.button;

    public static final int contentLayout = R.id.contentLayout;

    /**
     * The input layouts run from first to twelfth with no gap, but they are spread through the
     * class in name order rather than by number.
     */
    public static final int eighthInputLayout = R.id.eighthInputLayout;

    public static final int eleventhInputLayout = R.id.eleventhInputLayout;

    /**
     * All six checkbox ordinals, first to sixth, are present, listed in name order.
     */
    public static final int fifthCheckBox = R.id.fifthCheckBox;

    public static final int fifthInputLayout = R.id.fifthInputLayout;

    public static final int firstCheckBox = R.id.firstCheckBox;

    public static final int animationView = R.id.animationView;

    public static final int firstDropdown = R.id.firstDropdown;

    public static final int firstInputLayout = R.id.firstInputLayout;

    /**
     * firstPicker, secondPicker and thirdPicker are ids apart from numberPicker1 to numberPicker3.
     */
    public static final int firstPicker = R.id.firstPicker;

    /**
     * firstRadio, secondRadio and thirdRadio are the ids res.ViewIds calls radio_husband,
     * radio_wife and radio_no_spouse.
     */
    public static final int firstRadio = R.id.firstRadio;

    public static final int fourthCheckBox = R.id.fourthCheckBox;

    public static final int infoText = R.id.infoText;

    public static final int inputLayout = R.id.inputLayout;

    public static final int labelInputLayout = R.id.labelInputLayout;

    public static final int ninthInputLayout = R.id.ninthInputLayout;

    /**
     * numberPicker1 to numberPicker21 are all present, listed as 1, 10 to 19, 2, 20, 21, 3 to 9;
     * only numberPicker1 and numberPicker2 also appear in res.ViewIds.
     */
    public static final int numberPicker1 = R.id.numberPicker1;

    public static final int numberPicker10 = R.id.numberPicker10;

    public static final int numberPicker11 = R.id.numberPicker11;

    public static final int numberPicker12 = R.id.numberPicker12;

    public static final int numberPicker13 = R.id.numberPicker13;

    public static final int numberPicker14 = R.id.numberPicker14;

    public static final int numberPicker15 = R.id.numberPicker15;

    public static final int numberPicker16 = R.id.numberPicker16;

    public static final int numberPicker17 = R.id.numberPicker17;

    public static final int numberPicker18 = R.id.numberPicker18;

    public static final int numberPicker19 = R.id.numberPicker19;

    public static final int numberPicker2 = R.id.numberPicker2;

    public static final int numberPicker20 = R.id.numberPicker20;

    public static final int numberPicker21 = R.id.numberPicker21;

    public static final int numberPicker3 = R.id.numberPicker3;

    public static final int numberPicker4 = R.id.numberPicker4;

    public static final int numberPicker5 = R.id.numberPicker5;

    public static final int numberPicker6 = R.id.numberPicker6;

    public static final int numberPicker7 = R.id.numberPicker7;

    public static final int numberPicker8 = R.id.numberPicker8;

    public static final int numberPicker9 = R.id.numberPicker9;

    /**
     * radioGroup is its own id, apart from radioGroup1 to radioGroup6 in res.ViewIds.
     */
    public static final int radioGroup = R.id.radioGroup;

    public static final int row1 = R.id.row1;

    public static final int row2 = R.id.row2;

    public static final int row3 = R.id.row3;

    public static final int row4 = R.id.row4;

    public static final int secondCheckBox = R.id.secondCheckBox;

    public static final int secondDropdown = R.id.secondDropdown;

    public static final int secondInputLayout = R.id.secondInputLayout;

    public static final int secondPicker = R.id.secondPicker;

    public static final int secondRadio = R.id.secondRadio;

    public static final int sixthCheckBox = R.id.sixthCheckBox;

    public static final int submitButton = R.id.submitButton;

    public static final int tenthInputLayout = R.id.tenthInputLayout;

    public static final int thirdCheckBox = R.id.thirdCheckBox;

    public static final int thirdPicker = R.id.thirdPicker;

    public static final int thirdRadio = R.id.thirdRadio;

    public static final int titleText = R.id.titleText;

    public static final int twelfthInputLayout = R.id.twelfthInputLayout;

    public static final int valueText = R.id.valueText;

    public static final int fourthDropdown = R.id.fourthDropdown;

    public static final int fourthInputLayout = R.id.fourthInputLayout;

    public static final int secondButton = R.id.secondButton;

    public static final int seventhInputLayout = R.id.seventhInputLayout;

    public static final int sixthInputLayout = R.id.sixthInputLayout;

    public static final int thirdDropdown = R.id.thirdDropdown;

    public static final int thirdInputLayout = R.id.thirdInputLayout;
}
