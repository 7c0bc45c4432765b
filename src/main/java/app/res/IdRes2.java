package app.res;

import com.telvefen.asadi.dadvarzyar.R;

public final class IdRes2 {
    public static final int chip = R.id.chip;
}
