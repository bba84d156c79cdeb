// Stand-in for the Google Mobile Ads video options.
package com.google.android.gms.ads;

public class r_2 {

    public static class a_2 {
        public r_2 a() {
            return new r_2();
        }
    }
}
