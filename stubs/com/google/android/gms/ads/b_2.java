// Stand-in for the Google Mobile Ads native-ad listener.
package com.google.android.gms.ads;

public abstract class b_2 {
    /** The ad failed to load, with its error code. */
    public void a(int errorCode) {
    }

    /** The ad loaded. */
    public void d() {
    }
}
