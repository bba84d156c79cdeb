// Stand-in for the Google Maps map. Nothing is drawn: it keeps its markers, camera and tap listener,
// and a host event (a test) taps it with click.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private LatLng cameraTarget;
    private float zoom;
    private OnMapClickListener mapClickListener;

    /** Turns the my-location layer on or off. */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMapType(int type) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnCircleClickListener(OnCircleClickListener listener) {
    }

    /** Adds a marker and returns it. */
    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            cameraTarget = update.target;
        }
        if (update.zoom != null) {
            zoom = update.zoom;
        }
    }

    /** Animates the camera; with nothing drawn, it moves at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public List<Marker> getMarkers() {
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
            mapClickListener.onMapClick(point);
        }
    }

    /** The map's UI settings. */
    public static class UiSettings {
        public void setMyLocationButtonEnabled(boolean enabled) {
        }
    }

    /** Told of a tap on the map. */
    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    /** Told of a click on a circle. */
    public interface OnCircleClickListener {
        void onCircleClick(Circle circle);
    }
}
