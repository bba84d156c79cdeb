// Stand-in for the Google Maps circle.
package com.google.android.gms.maps.model;

public class Circle {
    private int strokeColor;

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }
}
