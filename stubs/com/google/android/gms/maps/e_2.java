// Stand-in for the Google Maps ready callback.
package com.google.android.gms.maps;

public interface e_2 {
    /** The map is ready. */
    void a(c_2 map);
}
