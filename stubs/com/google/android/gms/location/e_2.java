// Stand-in for the fused location services: updates are handed on to Android's LocationManager, so
// each fix of an enabled provider reaches the listener until it is removed or its client
// disconnects.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.f_2;

import java.util.HashMap;
import java.util.Map;

public final class e_2 {
    /** The API that a client is built with. */
    public static final a_2 c = new a_2();
    public static final d_3 d = new d_3();

    private e_2() {
    }

    public static final class d_3 {
        private final Map<d_2, LocationListener> forwards = new HashMap<>();

        /** Requests updates from every enabled provider and forwards each fix. */
        public void a(f_2 client, LocationRequest request, d_2 listener) {
            LocationManager manager = locationManager(client);
            LocationListener forward = listener::onLocationChanged;
            forwards.put(listener, forward);
            client.releaseOnDisconnect(() -> a(client, listener));
            for (String provider : manager.getProviders(true)) {
                manager.requestLocationUpdates(provider, request.interval, 0, forward, Looper.getMainLooper());
            }
        }

        /** Removes the listener's updates. */
        public void a(f_2 client, d_2 listener) {
            LocationListener forward = forwards.remove(listener);
            if (forward != null) {
                locationManager(client).removeUpdates(forward);
            }
        }

        private static LocationManager locationManager(f_2 client) {
            return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        }
    }
}
