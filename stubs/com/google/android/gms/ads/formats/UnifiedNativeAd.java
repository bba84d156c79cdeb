// Stand-in for the Google Mobile Ads native ad: what an ad offers to show.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

import java.util.List;

public abstract class UnifiedNativeAd {
    public abstract String getAdvertiser();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getHeadline();

    /** The icon, or null. */
    public abstract NativeAd.Image getIcon();

    public abstract List<NativeAd.Image> getImages();

    /** The price, or null. */
    public abstract String getPrice();

    /** The star rating, or null. */
    public abstract Double getStarRating();

    /** The store, or null. */
    public abstract String getStore();

    public abstract VideoController getVideoController();

    /** Told when a native ad has loaded. */
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd);
    }
}
