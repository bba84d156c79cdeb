// Stand-in for the fused location services: updates are handed on to Android's LocationManager, so
// each fix of an enabled provider reaches the listener until it is removed or its client
// disconnects.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public final class LocationServices {
    /** The API that a client is built with. */
    public static final Api API = new Api();
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

    private LocationServices() {
    }

    public static final class FusedLocationProviderApi {
        private final Map<LocationListener, android.location.LocationListener> forwards = new HashMap<>();

        /** Requests updates from every enabled provider and forwards each fix. */
        public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
            LocationManager manager = locationManager(client);
            android.location.LocationListener forward = listener::onLocationChanged;
            forwards.put(listener, forward);
            client.releaseOnDisconnect(() -> removeLocationUpdates(client, listener));
            for (String provider : manager.getProviders(true)) {
                manager.requestLocationUpdates(provider, request.interval, 0, forward, Looper.getMainLooper());
            }
        }

        /** Removes the listener's updates. */
        public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            android.location.LocationListener forward = forwards.remove(listener);
            if (forward != null) {
                locationManager(client).removeUpdates(forward);
            }
        }

        private static LocationManager locationManager(GoogleApiClient client) {
            return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        }
    }
}
