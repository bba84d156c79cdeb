// Stand-in for the Google Maps map. Nothing is drawn: it keeps its markers, camera and tap listener,
// and a host event (a test) taps it with click.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.e_2;
import com.google.android.gms.maps.model.f_2;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    private final List<e_2> markers = new ArrayList<>();
    private final a_3 uiSettings = new a_3();
    private LatLng cameraTarget;
    private float zoom;
    private c_3 mapClickListener;

    /** Turns the my-location layer on or off. */
    public void a(boolean enabled) {
    }

    /** Sets the map type. */
    public void a(int type) {
    }

    public a_3 a() {
        return uiSettings;
    }

    public void a(c_3 listener) {
        mapClickListener = listener;
    }

    public void a(b_2 listener) {
    }

    /** Adds a marker and returns it. */
    public e_2 a(f_2 options) {
        e_2 marker = new e_2(markers, options);
        markers.add(marker);
        return marker;
    }

    /** Moves the camera. */
    public void b(com.google.android.gms.maps.b_2 update) {
        if (update.target != null) {
            cameraTarget = update.target;
        }
        if (update.zoom != null) {
            zoom = update.zoom;
        }
    }

    /** Animates the camera; with nothing drawn, it moves at once. */
    public void a(com.google.android.gms.maps.b_2 update) {
        b(update);
    }

    public List<e_2> getMarkers() {
        return markers;
    }

    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    public float getZoom() {
        return zoom;
    }

    /** A tap on the map at the point. */
    public void click(LatLng point) {
        if (mapClickListener != null) {
            mapClickListener.a(point);
        }
    }

    /** The map's UI settings. */
    public static class a_3 {
        public void a(boolean enabled) {
        }
    }

    /** Told of a tap on the map. */
    public interface c_3 {
        void a(LatLng point);
    }

    /** Told of a click on a circle. */
    public interface b_2 {
        void a(com.google.android.gms.maps.model.c_2 circle);
    }
}
