// Stand-in for the Google Play services API client: it connects at once, since the services it
// stands for are the device's own here.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class f_2 {
    private final Context context;
    private final b_2 connectionCallbacks;
    private final List<Runnable> releasedOnDisconnect = new ArrayList<>();

    private f_2(Context context, b_2 connectionCallbacks) {
        this.context = context;
        this.connectionCallbacks = connectionCallbacks;
    }

    public Context getContext() {
        return context;
    }

    /** Connects, then tells the connection callbacks. */
    public void a() {
        if (connectionCallbacks != null) {
            connectionCallbacks.a((Bundle) null);
        }
    }

    /** Disconnects, which drops what was registered through this client. */
    public void b() {
        releasedOnDisconnect.forEach(Runnable::run);
        releasedOnDisconnect.clear();
    }

    /** Kept by an API of this client until it disconnects. */
    public void releaseOnDisconnect(Runnable release) {
        releasedOnDisconnect.add(release);
    }

    /** Connection callbacks. */
    public interface b_2 {
        /** Connected. */
        void a(Bundle bundle);

        /** Connection suspended. */
        void b(int cause);
    }

    /** Told when the connection failed. */
    public interface c_2 {
        void a(d2.b_2 connectionResult);
    }

    public static class a_2 {
        private final Context context;
        private b_2 connectionCallbacks;

        public a_2(Context context) {
            this.context = context;
        }

        public a_2 a(b_2 connectionCallbacks) {
            this.connectionCallbacks = connectionCallbacks;
            return this;
        }

        public a_2 a(c_2 connectionFailedListener) {
            return this;
        }

        public a_2 a(com.google.android.gms.common.api.a_2 api) {
            return this;
        }

        public f_2 a() {
            return new f_2(context, connectionCallbacks);
        }
    }
}
