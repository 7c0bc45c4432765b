// Stand-in for the Google Maps SDK (play-services-maps), whose map needs the Google Play services app that
// Robolectric, this app's host, lacks. Only the members the app calls; see SupportMapFragment.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    public final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
