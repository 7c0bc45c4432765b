package y3;

import com.telvefen.asadi.dadvarzyar.R;

public final class ViewIds {
    public static final int button = R.id.button;

    public static final int contentLayout = R.id.contentLayout;

    public static final int eighthInputLayout = R.id.eighthInputLayout;

    public static final int eleventhInputLayout = R.id.eleventhInputLayout;

    public static final int fifthInputLayout = R.id.fifthInputLayout;

    public static final int firstDropdown = R.id.firstDropdown;

    public static final int firstInputLayout = R.id.firstInputLayout;

    public static final int firstPicker = R.id.firstPicker;

    public static final int ninthInputLayout = R.id.ninthInputLayout;

    public static final int secondDropdown = R.id.secondDropdown;

    public static final int secondInputLayout = R.id.secondInputLayout;

    public static final int secondPicker = R.id.secondPicker;

    public static final int tenthInputLayout = R.id.tenthInputLayout;

    public static final int thirdPicker = R.id.thirdPicker;

    public static final int titleText = R.id.titleText;

    public static final int twelfthInputLayout = R.id.twelfthInputLayout;

    public static final int valueText = R.id.valueText;
}
