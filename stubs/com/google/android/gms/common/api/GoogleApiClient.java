// Stand-in for the Google Play services API client: it connects at once, since the services it
// stands for are the device's own here.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {
    private final Context context;
    private final ConnectionCallbacks connectionCallbacks;
    private final List<Runnable> releasedOnDisconnect = new ArrayList<>();

    private GoogleApiClient(Context context, ConnectionCallbacks connectionCallbacks) {
        this.context = context;
        this.connectionCallbacks = connectionCallbacks;
    }

    public Context getContext() {
        return context;
    }

    /** Connects, then tells the connection callbacks. */
    public void connect() {
        if (connectionCallbacks != null) {
            connectionCallbacks.onConnected(null);
        }
    }

    /** Disconnects, which drops what was registered through this client. */
    public void disconnect() {
        releasedOnDisconnect.forEach(Runnable::run);
        releasedOnDisconnect.clear();
    }

    /** Kept by an API of this client until it disconnects. */
    public void releaseOnDisconnect(Runnable release) {
        releasedOnDisconnect.add(release);
    }

    public interface ConnectionCallbacks {
        void onConnected(Bundle bundle);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult connectionResult);
    }

    public static class Builder {
        private final Context context;
        private ConnectionCallbacks connectionCallbacks;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks connectionCallbacks) {
            this.connectionCallbacks = connectionCallbacks;
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener connectionFailedListener) {
            return this;
        }

        public Builder addApi(Api api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context, connectionCallbacks);
        }
    }
}
