// Stand-in for the Google Maps camera update: a new target, a new zoom, or both.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class b_2 {
    final LatLng target;
    final Float zoom;

    private b_2(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    /** Moves to the point. */
    public static b_2 a(LatLng target) {
        return new b_2(target, null);
    }

    /** Zooms to the level. */
    public static b_2 a(float zoom) {
        return new b_2(null, zoom);
    }
}
