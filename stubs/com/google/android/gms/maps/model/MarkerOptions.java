// Stand-in for the Google Maps marker options.
package com.google.android.gms.maps.model;

/**
 * Holds a marker's position and title; this stub ignores icon, unlike Google Maps, which sets the
 * marker's image.
 */
public class MarkerOptions {
    LatLng position;
    String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }
}
