// Stand-in for the Google Mobile Ads native ad: what an ad offers to show.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.q_2;

import java.util.List;

public abstract class j_2 {
    /** The advertiser. */
    public abstract String a();

    /** The body text. */
    public abstract String b();

    /** The call to action. */
    public abstract String c();

    /** The headline. */
    public abstract String d();

    /** The icon, or null. */
    public abstract b_2.b_3 e();

    /** The images. */
    public abstract List<b_2.b_3> f();

    /** The price, or null. */
    public abstract String g();

    /** The star rating, or null. */
    public abstract Double h();

    /** The store, or null. */
    public abstract String i();

    /** The video controller. */
    public abstract q_2 j();

    /** Told when a native ad has loaded. */
    public interface a_2 {
        void a(j_2 nativeAd);
    }
}
