// Stand-in for the Google Mobile Ads native-ad options.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.r_2;

public class c_2 {

    public static class a_2 {
        /** Sets the video options. */
        public a_2 a(r_2 videoOptions) {
            return this;
        }

        public c_2 a() {
            return new c_2();
        }
    }
}
