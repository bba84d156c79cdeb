// Stand-in for the Google Mobile Ads native-ad assets.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public class NativeAd {

    /** An image of the ad. */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
