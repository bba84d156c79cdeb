// Stand-in for the Google Maps marker.
package com.google.android.gms.maps.model;

import java.util.List;

public class e_2 {
    private final List<e_2> map;
    private final f_2 options;

    public e_2(List<e_2> map, f_2 options) {
        this.map = map;
        this.options = options;
    }

    /** Removes the marker from its map. */
    public void a() {
        map.remove(this);
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }
}
