// Stand-in for the Google Maps SDK (play-services-maps), whose map needs the Google Play services app that
// Robolectric, this app's host, lacks. Only the members the app calls; see SupportMapFragment.
package com.google.android.gms.maps;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import org.json.JSONArray;
import org.json.JSONException;

public final class GoogleMap {
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    private final LinearLayout view;
    private final LinearLayout markers;
    private final LinearLayout infoWindow;
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowClickListener infoWindowClickListener;
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2f);

    GoogleMap(LinearLayout view) {
        this.view = view;
        markers = new LinearLayout(view.getContext());
        infoWindow = new LinearLayout(view.getContext());
        view.addView(markers);
        view.addView(infoWindow);
    }

    /** Takes the style if its JSON is a valid style array, as the real map does; false otherwise. */
    public boolean setMapStyle(MapStyleOptions style) {
        if (style == null) return true;
        try {
            new JSONArray(style.json);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        ImageView icon = new ImageView(view.getContext());
        if (options.getIcon() != null) icon.setImageBitmap(options.getIcon().bitmap);
        icon.setContentDescription(options.getTitle());
        Marker marker = new Marker(this, options.getPosition(), options.getTitle());
        // A tap on the icon calls marker.showInfoWindow and leaves cameraPosition as it is; the
        // real map's default tap also moves the camera to the marker.
        icon.setOnClickListener(v -> marker.showInfoWindow());
        markers.addView(icon);
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** Opens [marker]'s info window: the adapter's window, else its contents, else the marker's title. */
    public void showInfoWindow(Marker marker) {
        View window = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
        if (window == null && infoWindowAdapter != null) window = infoWindowAdapter.getInfoContents(marker);
        if (window == null) {
            TextView title = new TextView(view.getContext());
            title.setText(marker.getTitle());
            window = title;
        }
        if (window.getParent() != null) ((ViewGroup) window.getParent()).removeView(window);
        infoWindow.removeAllViews();
        // The adapter's view is added as a live view, while the real map draws the info window as
        // an image, so buttons inside it react here but not on a device.
        infoWindow.addView(window);
        window.setOnClickListener(v -> {
            if (infoWindowClickListener != null) infoWindowClickListener.onInfoWindowClick(marker);
        });
    }
}
