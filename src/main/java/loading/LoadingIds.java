/*
 * Re-exports nine view ids under their R.id names. Each field holds the same int as its R.id
 * counterpart, so findViewById with either one finds the same view.
 */
package loading;

import com.telvefen.asadi.dadvarzyar.R;

public final class LoadingIds {
    public static final int actionButton = R.id.actionButton;

    public static final int animationView = R.id.animationView;

    public static final int cardInputLayout = R.id.cardInputLayout;

    public static final int cardMessageText = R.id.cardMessageText;

    public static final int firstButton = R.id.firstButton;

    public static final int formInputLayout = R.id.formInputLayout;

    public static final int formMessageText = R.id.formMessageText;

    public static final int secondButton = R.id.secondButton;

    public static final int thirdButton = R.id.thirdButton;
}
