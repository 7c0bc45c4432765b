// Stand-in for the Google Maps SDK (play-services-maps), whose map needs the Google Play services app that
// Robolectric, this app's host, lacks. Only the members the app calls; see SupportMapFragment.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public final class Marker {
    private final GoogleMap map;
    private final LatLng position;
    private final String title;
    private Object tag;

    public Marker(GoogleMap map, LatLng position, String title) {
        this.map = map;
        this.position = position;
        this.title = title;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }
}
