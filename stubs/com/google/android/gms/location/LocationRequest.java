// Stand-in for the fused location request.
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    long interval;

    /** The interval in milliseconds. */
    public LocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    /** The fastest interval in milliseconds. */
    public LocationRequest setFastestInterval(long fastestInterval) {
        return this;
    }

    public LocationRequest setPriority(int priority) {
        return this;
    }
}
