// Stand-in for the Google Maps point.
package com.google.android.gms.maps.model;

public class LatLng {
    /** Latitude. */
    public final double b;
    /** Longitude. */
    public final double c;

    public LatLng(double latitude, double longitude) {
        this.b = latitude;
        this.c = longitude;
    }
}
