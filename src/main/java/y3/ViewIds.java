package y3;

import com.telvefen.asadi.dadvarzyar.R;

public final class ViewIds {
    public static final int animationView = R.id.animationView;

    public static final int button = R.id.button;

    public static final int firstDropdown = R.id.firstDropdown;

    public static final int firstInputLayout = R.id.firstInputLayout;

    public static final int fourthDropdown = R.id.fourthDropdown;

    public static final int fourthInputLayout = R.id.fourthInputLayout;

    public static final int secondButton = R.id.secondButton;

    public static final int secondDropdown = R.id.secondDropdown;

    public static final int seventhInputLayout = R.id.seventhInputLayout;

    public static final int sixthInputLayout = R.id.sixthInputLayout;

    public static final int thirdDropdown = R.id.thirdDropdown;

    public static final int thirdInputLayout = R.id.thirdInputLayout;
}
