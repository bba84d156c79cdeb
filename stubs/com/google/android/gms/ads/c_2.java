// Stand-in for the Google Mobile Ads native-ad loader. No ad is served here: every load fails with
// code 3 (no fill), unless a test hands the loader an ad with setTestAd.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.j_2;

public class c_2 {
    private static j_2 testAd;
    private final j_2.a_2 adLoadedListener;
    private final b_2 adListener;

    private c_2(j_2.a_2 adLoadedListener, b_2 adListener) {
        this.adLoadedListener = adLoadedListener;
        this.adListener = adListener;
    }

    /**
     * For tests only: the ad that later loads serve, or null for none.
     */
    public static void setTestAd(j_2 ad) {
        testAd = ad;
    }

    /** Loads an ad for the request. */
    public void a(d_2 request) {
        if (testAd == null) {
            if (adListener != null) {
                adListener.a(3);
            }
            return;
        }
        if (adLoadedListener != null) {
            adLoadedListener.a(testAd);
        }
        if (adListener != null) {
            adListener.d();
        }
    }

    public static class a_2 {
        private j_2.a_2 adLoadedListener;
        private b_2 adListener;

        public a_2(Context context, String adUnitId) {
        }

        public a_2 a(j_2.a_2 adLoadedListener) {
            this.adLoadedListener = adLoadedListener;
            return this;
        }

        public a_2 a(com.google.android.gms.ads.formats.c_2 options) {
            return this;
        }

        public a_2 a(b_2 adListener) {
            this.adListener = adListener;
            return this;
        }

        public c_2 a() {
            return new c_2(adLoadedListener, adListener);
        }
    }
}
