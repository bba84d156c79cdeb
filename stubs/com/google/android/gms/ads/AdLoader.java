// Stand-in for the Google Mobile Ads native-ad loader. No ad is served here: every load fails with
// code 3 (no fill), unless a test hands the loader an ad with setTestAd.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    private static UnifiedNativeAd testAd;
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adLoadedListener;
    private final AdListener adListener;

    private AdLoader(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adLoadedListener, AdListener adListener) {
        this.adLoadedListener = adLoadedListener;
        this.adListener = adListener;
    }

    /**
     * For tests only: the ad that later loads serve, or null for none.
     */
    public static void setTestAd(UnifiedNativeAd ad) {
        testAd = ad;
    }

    public void loadAd(AdRequest request) {
        if (testAd == null) {
            if (adListener != null) {
                adListener.onAdFailedToLoad(3);
            }
            return;
        }
        if (adLoadedListener != null) {
            adLoadedListener.onUnifiedNativeAdLoaded(testAd);
        }
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    public static class Builder {
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adLoadedListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adLoadedListener) {
            this.adLoadedListener = adLoadedListener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adLoadedListener, adListener);
        }
    }
}
