/*
 * Shows a Google map that centers once on the device's position and, wherever the user taps, puts
 * a magenta marker and a toast with the geocoded address. onCreate sets the layout, asks for the
 * map and asks for the fine-location permission. onMapReady stores the map and, when permission is
 * granted, builds a location client whose onConnected requests updates. The first update in
 * onLocationChanged places an azure marker, zooms to it, hides the progress layout and cancels
 * further updates. If permission is granted later, onRequestPermissionsResult builds the client
 * and turns on the map layers instead, and a device without usable Play services closes the
 * screen.
 */
package com.fast.truecallerid.callerlocation.calleraddress.callername.locationinfo.currentlocation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fast.truecallerid.callerlocation.calleraddress.callername.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Map screen that follows the device location and shows the address of any tapped point. googleMap
 * is null until onMapReady runs, and both marker fields are null until their first placement.
 */
public class CurrentLocationActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {
    public GoogleMap googleMap;
    /**
     * Covers the map until the first location fix, when onLocationChanged hides it.
     */
    RelativeLayout progressLayout;
    ImageView backButton;
    /**
     * Marker for the last tapped point; each tap removes it before adding a new one, so at most
     * one exists.
     */
    public Marker addressMarker;
    Geocoder geocoder;
    /**
     * Marker for the device position, removed and added again on each fix.
     */
    Marker currentLocationMarker;
    /**
     * Null until buildGoogleApiClient runs; onDestroy, onLocationChanged and
     * onRequestPermissionsResult check it before use.
     */
    GoogleApiClient googleApiClient;
    LocationRequest locationRequest;
    /**
     * Last tapped coordinate, overwritten on every map click.
     */
    public LatLng selectedLatLng;

    /**
     * Any result other than SUCCESS returns false. The dialog is shown only when the error is one
     * that the user can resolve.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        if (result == ConnectionResult.SUCCESS) {
            return true;
        } else {
            if (googleAPI.isUserResolvableError(result)) {
                // Request code 0; the dialog's outcome is not handled here, and false is still
                // returned, so onCreate finishes the screen.
                googleAPI.getErrorDialog(this, result, 0).show();
            }
            return false;
        }
    }

    /**
     * Needs only one of the two permissions.
     */
    private void enableMyLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            // Hides the built-in recenter button while the device dot from setMyLocationEnabled
            // stays on.
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);
            // Each tap geocodes the point, shows its address as a toast when one is found, and
            // moves the magenta marker there.
            googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    selectedLatLng = latLng;
                    List<Address> addresses = new ArrayList<>();
                    try {
                        // Asks for at most one result; on IOException the empty list created above
                        // is kept, so no toast appears but the marker is still placed.
                        addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // No address may be found for the tapped point
                    Address addressdata = (addresses == null || addresses.isEmpty()) ? null : addresses.get(0);
                    if (addressdata != null) {

                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i <= addressdata.getMaxAddressLineIndex(); i++)
                            sb.append(addressdata.getAddressLine(i) + "\n");

                        Toast.makeText(CurrentLocationActivity.this, sb.toString(), Toast.LENGTH_LONG).show();
                    }

                    if (addressMarker != null) {
                        addressMarker.remove();
                    }

                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(latLng);
                    markerOptions.title("Marker");
                    markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_MAGENTA));
                    addressMarker = googleMap.addMarker(markerOptions);
                }
            });
        }
    }
    /**
     * Runs once per activity; the guard skips it after onMapReady has stored the map.
     */
    private void initMap() {
        if (googleMap == null) {
            ((SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.showaddress_map)).getMapAsync(this);
            if (googleMap!=null) {
                enableMyLocation();
            }
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        locationRequest = new LocationRequest();
        // Asks for a fix every second at balanced power; onLocationChanged removes the request
        // after its first callback.
        locationRequest.setInterval(1000L);
        locationRequest.setFastestInterval(1000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        // Only the fine permission starts updates here; with coarse alone no fix arrives and the
        // progress layout stays visible.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
        }
    }

    /**
     * Stores the map for the rest of the class; onLocationChanged and onRequestPermissionsResult
     * use googleMap. The map arrives after initMap has returned, so tap-for-address is enabled
     * here.
     */
    @Override
    public void onMapReady(GoogleMap googleMap){
        this.googleMap = googleMap;
        this.googleMap.setOnCircleClickListener(new GoogleMap.OnCircleClickListener() {
            @Override
            public void onCircleClick(Circle circle) {
                // XOR with 0xffffff flips the RGB bits and keeps alpha: 0xFFFF0000 becomes
                // 0xFF00FFFF, and a second click restores the original colour.
                int strokeColor = circle.getStrokeColor() ^ 0xffffff;
                circle.setStrokeColor(strokeColor);
            }
        });
        this.googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        // Below Android M permissions are granted at install time, so the runtime check is
        // skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            buildGoogleApiClient();
            this.googleMap.setMyLocationEnabled(true);
        }
        // Runs even without permission; in that case it does nothing, and the tap listener stays
        // unset until onRequestPermissionsResult calls it again.
        enableMyLocation();
    }

    /**
     * A failed or suspended connection is ignored, so no updates start and the progress layout
     * stays visible.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed has finished the screen, so the slide animation applies
        // to this exit.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    /**
     * Disconnecting the client also drops the location updates that it still holds for this screen.
     */
    @Override
    protected void onDestroy() {
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedinstancestate) {
        super.onCreate(savedinstancestate);
        setContentView(R.layout.activity_currentlocation);
        // Hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        progressLayout = findViewById(R.id.ll_progress);
        // Uses the device's default locale, so the toast addresses come in that language.
        geocoder = new Geocoder(this, Locale.getDefault());
        initMap();


        new Geocoder(this, Locale.getDefault());

        // On M and above this may open the permission dialog; the answer comes back to
        // onRequestPermissionsResult with code 99.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkLocationPermission();
        }
        // Check Google Play Service
        if (!checkPlayServices()) {
            // finish does not return, so the lines below still run during this call.
            finish();
        }
        backButton=findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the same path as the hardware back key, including the slide animation.
                onBackPressed();
            }
        });
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onLocationChanged(Location location) {
        // Removing the previous marker first keeps a single azure marker on the map.
        if(currentLocationMarker != null) {
            currentLocationMarker.remove();
        }

        double devicelatitude = location.getLatitude();
        double devicelongitude = location.getLongitude();
        LatLng currentCoordinate = new LatLng(location.getLatitude(),location.getLongitude());
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(currentCoordinate);
        markerOptions.title("You are Here!");
        markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE));
        currentLocationMarker = googleMap.addMarker(markerOptions);
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(devicelatitude,devicelongitude)));
        // The camera first jumps to the fix and then animates to zoom level 11.
        googleMap.animateCamera(CameraUpdateFactory.zoomTo(11.0F));
        // Errors while hiding the progress layout are swallowed, so the cancellation below still
        // runs.
        try {
            progressLayout.setVisibility(View.GONE);
        } catch (RuntimeException e) {
        }
        if (googleApiClient != null) {
            // Cancels the updates after this first fix, so later movement of the device is not
            // followed.
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Returns false for every item, leaving selection to the default handling.
        menuItem.getItemId();
        return false;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 99 is the request code that checkLocationPermission uses.
        switch (requestCode) {
            // If request is cancelled, the result arrays are empty.
            case 99:{
                // Only the first result is read, because checkLocationPermission asks for a single
                // permission.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        // Avoids building a second client when onMapReady already built one.
                        if (googleApiClient == null) {
                            buildGoogleApiClient();
                        }
                        googleMap.setMyLocationEnabled(true);
                        enableMyLocation();
                    }
                } else {
                    Toast.makeText(this, "permission denied", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * This activity is passed as both the connection callbacks and the connection-failed listener,
     * whose callbacks onConnected, onConnectionSuspended and onConnectionFailed are above.
     */
    public synchronized void buildGoogleApiClient() {
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        builder.addApi(LocationServices.API);
        googleApiClient = builder.build();
        // connect is asynchronous; updates are requested only once onConnected runs.
        googleApiClient.connect();
    }

    /**
     * Returns true only when fine location is already granted. Otherwise it starts the request
     * with code 99 and returns false before the user answers, and both rationale branches make
     * that same request, so no explanation is shown.
     */
    public boolean checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {

                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        99);
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        99);
            }
            return false;
        }
    }
}
