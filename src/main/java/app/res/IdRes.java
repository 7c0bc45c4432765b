/*
 * Holds R.id.chip as a static constant, separate from app.ids.IdRes.
 */
package app.res;

import com.telvefen.asadi.dadvarzyar.R;

public final class IdRes {
    public static final int chip = R.id.chip;
}
