/*
 * Reads a last-known device position once, at construction, trying the network provider first and
 * falling back to GPS, and registers itself for updates with the LocationManager of the given
 * context. The update callbacks are empty, so the stored location and coordinates change only when
 * getLocation runs. canGetLocation reports whether any provider was enabled at that moment, and
 * isGpsEnabled whether GPS was. The registration lasts until a caller removes it through
 * locationManager.
 */
package com.fast.truecallerid.callerlocation.calleraddress.callername.nearbyplace;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

public class LocationTracker extends Service implements LocationListener {
    /**
     * Source of the LocationManager and of the permission checks.
     */
    private final Context context;
    protected LocationManager locationManager;
    /**
     * Stays 0.0 until a last-known location is found.
     */
    private double latitude;
    private double longitude;
    private boolean gpsEnabled;
    private boolean networkEnabled;
    /**
     * True once either provider is enabled, even when permission is missing and no location is
     * read.
     */
    private boolean providerAvailable;
    private Location location;

    public LocationTracker(Context context) {
        providerAvailable = false;
        gpsEnabled = false;
        networkEnabled = false;
        this.context = context;
        // Reads the location right away, so a new tracker already holds whatever fix was
        // available.
        getLocation();
    }

    public boolean canGetLocation(){
        return providerAvailable;
    }

    /**
     * Empty, so updates from the registrations in getLocation never change location, latitude or
     * longitude.
     */
    @Override
    public void onLocationChanged(Location location){
    }

    @Override
    public void onProviderDisabled(String provider){
    }

    @Override
    public void onProviderEnabled(String provider){
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle bundle){
    }

    @Override
    public IBinder onBind(Intent intent){
        return null;
    }

    /**
     * Returns the stored location's latitude, or the last value held, which is 0.0 if no location
     * was ever found.
     */
    public double getLatitude(){
        if(location!=null){
            latitude = location.getLatitude();
        }
        return latitude;
    }

    public double getLongitude(){
        if(location!=null){
            longitude = location.getLongitude();
        }
        return longitude;
    }

    /**
     * Tries the network provider first and uses GPS only if that gave no fix; returns null early
     * when the network provider is enabled but neither location permission is granted.
     */
    public Location getLocation() {
        try {
            locationManager = (LocationManager) context
                    .getSystemService(LOCATION_SERVICE);
            // Provider states are read once here, and the getters report these snapshots.
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (!gpsEnabled && !networkEnabled) {
            } else {
                // Set before the permission check, so it stays true even when that check returns
                // null.
                providerAvailable = true;
                if (networkEnabled) {
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
                        return null;
                    }
                    // Zero time and zero distance mean every network change is delivered to the
                    // empty onLocationChanged.
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                            0, 0, this);
                    if(locationManager!=null){
                        location = locationManager
                                .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (location != null) {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                        }
                    }
                }
                if (gpsEnabled) {
                    // GPS is used only when the network provider gave no last-known fix; it
                    // registers with a 60000 ms minimum time and a 10 m minimum distance.
                    if(location == null){
                        locationManager.requestLocationUpdates(
                                LocationManager.GPS_PROVIDER,
                                60000,
                                10, this);
                        if(locationManager!=null){
                            location = locationManager
                                    .getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            if(location!=null){
                                latitude = location.getLatitude();
                                longitude = location.getLongitude();
                            }
                        }
                    }
                }
            }

        } catch (Exception e){
            e.printStackTrace();
        }
        return location;
    }

    public boolean isGpsEnabled() {
        return gpsEnabled;
    }

}
