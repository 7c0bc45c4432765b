package res;

import com.telvefen.asadi.dadvarzyar.R;

public final class ViewIds {
    public static final int animationView = R.id.animationView;

    public static final int autoCompleteView1 = R.id.autoCompleteView1;

    public static final int autoCompleteView2 = R.id.autoCompleteView2;

    public static final int button = R.id.button;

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

    public static final int gov_5_percent_destination = R.id.gov_5_percent_destination;

    public static final int centerIcon = R.id.centerIcon;

    public static final int imageView = R.id.imageView;

    public static final int labelText = R.id.labelText;

    public static final int leftIcon = R.id.leftIcon;

    public static final int recyclerView = R.id.recyclerView;

    public static final int rightIcon = R.id.rightIcon;

    public static final int secondButton = R.id.secondButton;

    public static final int tab_layout = R.id.tab_layout;

    public static final int textInputLayout1 = R.id.textInputLayout1;

    public static final int textInputLayout2 = R.id.textInputLayout2;

    public static final int textInputLayout7 = R.id.textInputLayout7;

    public static final int textInputLayout8 = R.id.textInputLayout8;

    public static final int textView1 = R.id.textView1;

    public static final int textView2 = R.id.textView2;

    public static final int textView3 = R.id.textView3;

    public static final int textView4 = R.id.textView4;

    public static final int view_pager = R.id.view_pager;
}
