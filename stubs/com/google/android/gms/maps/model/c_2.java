// Stand-in for the Google Maps circle.
package com.google.android.gms.maps.model;

public class c_2 {
    private int strokeColor;

    /** The stroke colour. */
    public int a() {
        return strokeColor;
    }

    public void a(int strokeColor) {
        this.strokeColor = strokeColor;
    }
}
