// Stand-in for the fused location request.
package com.google.android.gms.location;

public class LocationRequest {
    long interval;

    /** The interval in milliseconds. */
    public LocationRequest c(long interval) {
        this.interval = interval;
        return this;
    }

    /** The fastest interval in milliseconds. */
    public LocationRequest b(long fastestInterval) {
        return this;
    }

    /** The priority. */
    public LocationRequest i(int priority) {
        return this;
    }
}
