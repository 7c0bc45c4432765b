/*
 * Binds the main activity layout: it finds the app bar, navigation host, navigation view and
 * toolbar inside a drawer root and holds them as fields. Both inflate overloads end in bind, which
 * checks each child in a fixed order and fails on the first one missing. The drawer root is kept
 * twice, as the private root and as the public drawerLayout field, and both refer to one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.telvefen.asadi.dadvarzyar.R;

public final class ActivityMainBinding implements ViewBinding {

    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final FragmentContainerView myNavHostFragment;

    @NonNull
    public final NavigationView navigationView;

    @NonNull
    public final Toolbar toolbar;

    private ActivityMainBinding(
            @NonNull DrawerLayout rootView, @NonNull AppBarLayout appBar, @NonNull DrawerLayout drawerLayout,
            @NonNull FragmentContainerView myNavHostFragment, @NonNull NavigationView navigationView, @NonNull Toolbar toolbar
    ) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.drawerLayout = drawerLayout;
        this.myNavHostFragment = myNavHostFragment;
        this.navigationView = navigationView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {

        // Holds the id of the lookup in progress, so the error at the end names the first missing
        // view; each later step updates it before its own search.
        int id = R.id.app_bar;

        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.app_bar);

        if (appBar != null) {

            // The root itself serves as the drawer; this cast throws ClassCastException if the
            // bound view is not a DrawerLayout.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.my_nav_host_fragment;

            FragmentContainerView myNavHostFragment = ViewBindings.findChildViewById(
                    rootView, R.id.my_nav_host_fragment
            );

            if (myNavHostFragment != null) {

                id = R.id.navigation_view;

                NavigationView navigationView = ViewBindings.findChildViewById(
                        rootView, R.id.navigation_view
                );

                if (navigationView != null) {
                    id = R.id.toolbar;

                    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);

                    if (toolbar != null) {
                        // drawerLayout is passed for both rootView and drawerLayout, so getRoot()
                        // and the public field return the same object.
                        return new ActivityMainBinding(
                                drawerLayout, appBar, drawerLayout,
                                myNavHostFragment, navigationView, toolbar
                        );
                    }
                }
            }
        }

        // Reached when any lookup returns null; for example, if the toolbar is absent, id was last
        // set to R.id.toolbar and that resource name is reported.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(id)
                )
        );
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout is not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot
    ) {

        // Always inflates unattached and adds the view by hand when asked, so bind receives the
        // inflated layout root rather than the parent.
        View view = inflater.inflate(R.layout.activity_main, root, false);

        if (attachToRoot) {
            root.addView(view);
        }

        return bind(view);
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

}
