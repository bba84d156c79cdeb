// Stand-in for the Google Maps marker icon: a default marker in the given hue.
package com.google.android.gms.maps.model;

public final class b_2 {
    public static b_2 a(float hue) {
        return new b_2();
    }
}
