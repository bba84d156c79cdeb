// Stand-in for the Google Maps marker options.
package com.google.android.gms.maps.model;

public class f_2 {
    LatLng position;
    String title;

    public f_2 a(LatLng position) {
        this.position = position;
        return this;
    }

    public f_2 a(String title) {
        this.title = title;
        return this;
    }

    public f_2 a(b_2 icon) {
        return this;
    }
}
