/*
 * Names four view ids in constant style; RECYCLER_VIEW is the same id as NavIds.recyclerView.
 */
package app.resources.constants;

import com.telvefen.asadi.dadvarzyar.R;

public final class IdResIds {
    public static final int BUTTON = R.id.button;

    public static final int INDICATOR = R.id.indicator;

    public static final int RECYCLER_VIEW = R.id.recyclerView;

    public static final int WEB_VIEW = R.id.web_view;
}
