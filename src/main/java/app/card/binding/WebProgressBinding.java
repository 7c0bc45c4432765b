/*
 * Binds a frame layout's progress indicator and web view into typed fields. It resolves both by id
 * below the root and throws if either child is absent.
 */
package app.card.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.resources.constants.IdResIds;

public final class WebProgressBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CircularProgressIndicator indicator;

    @NonNull
    public final WebView webView;

    private WebProgressBinding(
            @NonNull FrameLayout rootView,
            @NonNull CircularProgressIndicator indicator,
            @NonNull WebView webView
    ) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.webView = webView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebProgressBinding bind(@NonNull View rootView) {
        // Indicator is resolved first; id keeps the last id tried so the error below points at the
        // failing view.
        int id = IdResIds.INDICATOR;
        CircularProgressIndicator indicator = ViewBindings.findChildViewById(rootView, id);
        if (indicator != null) {

            id = IdResIds.WEB_VIEW;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView != null) {

                // Casting the root assumes it is a FrameLayout; any other root type raises
                // ClassCastException.
                return new WebProgressBinding(
                        (FrameLayout) rootView,
                        indicator,
                        webView
                );
            }
        }

        // Only hit after a null lookup: if the indicator exists but the web view does not, id
        // equals IdResIds.WEB_VIEW and that name is reported.
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resName);
    }
}
