/*
 * Declares yes-or-no checks of whether a view, given by resource id, is shown or hidden.
 */
package app.di2;

import androidx.annotation.IdRes;

public interface ViewIdFilter {

    boolean isShown(@IdRes int viewId);

    boolean isHidden(@IdRes int viewId);
}
