// Stand-in for Google Play services' precondition checks.
package com.google.android.gms.common.internal;

public final class r_2 {
    private r_2() {
    }

    /** Returns its argument; NullPointerException on null. */
    public static <T> T a(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
