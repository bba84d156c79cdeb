// Stand-in for the Google Mobile Ads video controller: no video is served here.
package com.google.android.gms.ads;

public class q_2 {
    /** Sets the video callbacks. */
    public void a(a_2 callbacks) {
    }

    /** Whether the ad has video. */
    public boolean a() {
        return false;
    }

    public abstract static class a_2 {
        /** The video ended. */
        public void a() {
        }
    }
}
