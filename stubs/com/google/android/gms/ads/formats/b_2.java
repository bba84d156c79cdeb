// Stand-in for the Google Mobile Ads native-ad assets.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public class b_2 {

    /** An image of the ad. */
    public abstract static class b_3 {
        public abstract Drawable a();
    }
}
