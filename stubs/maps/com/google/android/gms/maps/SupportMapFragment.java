// Stand-in for the Google Maps SDK (play-services-maps), whose map needs the Google Play services app that
// Robolectric, this app's host, lacks. Only the members the app calls. The map is a plain view: each marker is an
// icon whose content description is its title (as the real SDK exposes markers), an info window shows the view
// the InfoWindowAdapter gives, and the camera keeps the target and zoom it was moved to.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout view = new LinearLayout(inflater.getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        map = new GoogleMap(view);
        for (OnMapReadyCallback callback : waiting) {
            ready(callback);
        }
        waiting.clear();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        map = null;
    }

    /** Calls back on the main thread once the map is ready, never from within this call (as the real SDK). */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) {
            waiting.add(callback);
        } else {
            ready(callback);
        }
    }

    private void ready(OnMapReadyCallback callback) {
        final GoogleMap readyMap = map;
        mainHandler.post(() -> {
            if (map == readyMap) callback.onMapReady(readyMap);
        });
    }
}
