// Stand-in for the Google Mobile Ads banner size.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    /** An adaptive banner size for the given width in dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        return new AdSize();
    }
}
