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
import com.google.android.gms.common.api.f_2;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.c_2;
import com.google.android.gms.maps.e_2;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Map screen that follows the device location and shows the address of any tapped point. googleMap
 * is null until a(c_2) runs, and both marker fields are null until their first placement.
 */
public class CurrentLocationActivity extends AppCompatActivity implements e_2, f_2.b_2, f_2.c_2, com.google.android.gms.location.d_2 {
    public c_2 googleMap;
    RelativeLayout progressLayout;
    ImageView backButton;
    public com.google.android.gms.maps.model.e_2 addressMarker;
    Geocoder geocoder;
    com.google.android.gms.maps.model.e_2 currentLocationMarker;
    f_2 googleApiClient;
    LocationRequest locationRequest;
    public LatLng selectedLatLng;

    /**
     * Any result other than 0 returns false. The dialog is shown only when c(result) accepts the
     * code.
     */
    private boolean checkPlayServices() {
        d2.e_2 googleAPI = d2.e_2.a();
        int result = googleAPI.c(this);
        if (result == 0) {
            return true;
        } else {
            if (googleAPI.c(result)) {
                googleAPI.a(this, result, 0).show();
            }
            return false;
        }
    }

    /**
     * Needs only one of the two permissions. 0 is the same value that checkLocationPermission
     * compares against PERMISSION_GRANTED.
     */
    private void enableMyLocation() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0 || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            googleMap.a(true);
            googleMap.a(1);
            googleMap.a().a(false);
            googleMap.a(new c_2.c_3() {
                @Override
                public void a(LatLng latLng) {
                    // Stored before geocoding, so the tapped point is kept even when no address is
                    // found.
                    selectedLatLng = latLng;
                    List<Address> addresses = new ArrayList<>();
                    try {
                        // Asks for at most one address. On IOException the empty list stays and no
                        // toast is shown.
                        addresses = geocoder.getFromLocation(latLng.b, latLng.c, 1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // No address may be found for the tapped point
                    Address addressdata = (addresses == null || addresses.isEmpty()) ? null : addresses.get(0);
                    if (addressdata != null) {

                        StringBuilder sb = new StringBuilder();
                        // getMaxAddressLineIndex is the last index, not a count, hence <=. It is
                        // -1 for an address with no lines, so the loop is skipped. Every line ends
                        // with "\n".
                        for (int i = 0; i <= addressdata.getMaxAddressLineIndex(); i++)
                            sb.append(addressdata.getAddressLine(i) + "\n");

                        Toast.makeText(CurrentLocationActivity.this, sb.toString(), Toast.LENGTH_LONG).show();
                    }

                    // Only one tap marker is kept; the previous one is handled before the
                    // reference is replaced.
                    if (addressMarker != null) {
                        addressMarker.a();
                    }

                    com.google.android.gms.maps.model.f_2 markerOptions = new com.google.android.gms.maps.model.f_2();
                    markerOptions.a(latLng);
                    markerOptions.a("Marker");
                    markerOptions.a(com.google.android.gms.maps.model.b_2.a(300.0F));
                    addressMarker = googleMap.a(markerOptions);
                }
            });
        }
    }
    /**
     * Runs once per activity; the guard skips it after a(c_2) has stored the map.
     */
    private void initMap() {
        if (googleMap == null) {
            ((SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.showaddress_map)).a((e_2) this);
            if (googleMap!=null) {
                enableMyLocation();
            }
        }
    }

    /**
     * Requests start only with fine permission; coarse alone is not enough here.
     */
    @Override
    public void a(Bundle bundle) {
        locationRequest = new LocationRequest();
        locationRequest.c(1000L);
        locationRequest.b(1000L);
        locationRequest.i(102);
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0) {
            com.google.android.gms.location.e_2.d.a(googleApiClient, locationRequest, this);
        }
    }

    /**
     * Stores the map for the rest of the class; onLocationChanged and onRequestPermissionsResult
     * use googleMap. The map arrives after initMap has returned, so tap-for-address is enabled
     * here.
     */
    @Override
    public void a(c_2 googleMap){
        this.googleMap = googleMap;
        this.googleMap.a(new c_2.b_2() {
            @Override
            public void a(com.google.android.gms.maps.model.c_2 circle) {
                // XOR flips the low 24 bits and leaves the top byte; 0xFF00FF00 becomes
                // 0xFFFF00FF.
                int strokeColor = circle.a() ^ 0xffffff;
                circle.a(strokeColor);
            }
        });
        this.googleMap.a(1);

        // Below API 23, permissions are granted at install, so the client is built without a
        // runtime check.
        if (Build.VERSION.SDK_INT < 23 || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0) {
            buildGoogleApiClient();
            this.googleMap.a(true);
        }
        enableMyLocation();
    }

    @Override
    public void a(d2.b_2 connectionResult) {
    }

    @Override
    public void b(int cause) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    /**
     * Disconnecting the client also drops the location updates that it still holds for this screen.
     */
    @Override
    protected void onDestroy() {
        if (googleApiClient != null) {
            googleApiClient.b();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedinstancestate) {
        super.onCreate(savedinstancestate);
        setContentView(R.layout.activity_currentlocation);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        progressLayout = findViewById(R.id.ll_progress);
        geocoder = new Geocoder(this, Locale.getDefault());
        initMap();


        new Geocoder(this, Locale.getDefault());

        if (Build.VERSION.SDK_INT >= 23) {
            checkLocationPermission();
        }
        // Check Google Play Service
        if (!checkPlayServices()) {
            finish();
        }
        backButton=findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onLocationChanged(Location location) {
        // Null before the first fix. Otherwise the old marker is handled before the reference is
        // overwritten below.
        if(currentLocationMarker != null) {
            currentLocationMarker.a();
        }

        double devicelatitude = location.getLatitude();
        double devicelongitude = location.getLongitude();
        LatLng currentCoordinate = new LatLng(location.getLatitude(),location.getLongitude());
        com.google.android.gms.maps.model.f_2 markerOptions = new com.google.android.gms.maps.model.f_2();
        markerOptions.a(currentCoordinate);
        markerOptions.a("You are Here!");
        markerOptions.a(com.google.android.gms.maps.model.b_2.a(210.0F));
        currentLocationMarker = googleMap.a(markerOptions);
        googleMap.b(com.google.android.gms.maps.b_2.a(new LatLng(devicelatitude,devicelongitude)));
        googleMap.a(com.google.android.gms.maps.b_2.a(11.0F));
        try {
            progressLayout.setVisibility(View.GONE);
        } catch (RuntimeException e) {
        }
        // googleApiClient exists only once fine permission was held, so this is skipped otherwise.
        if (googleApiClient != null) {
            com.google.android.gms.location.e_2.d.a(googleApiClient, this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        menuItem.getItemId();
        return false;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] permission) {
        switch (requestCode) {
            // If request is cancelled, the result arrays are empty.
            case 99:{
                // Only one permission is requested under code 99, so only index 0 is checked.
                if (permission.length > 0
                        && permission[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                        // Avoids building a second client when a(c_2) already built one.
                        if (googleApiClient == null) {
                            buildGoogleApiClient();
                        }
                        googleMap.a(true);
                        enableMyLocation();
                    }
                } else {
                    Toast.makeText(this, "permission denied", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * This activity is passed as both f_2.b_2 and f_2.c_2, whose callbacks a(Bundle), b(int) and
     * a(d2.b_2) are above.
     */
    public synchronized void buildGoogleApiClient() {
        f_2.a_2 builder = new f_2.a_2(this);
        builder.a((f_2.b_2)this);
        builder.a((f_2.c_2)this);
        builder.a(com.google.android.gms.location.e_2.c);
        googleApiClient = builder.a();
        googleApiClient.a();
    }

    /**
     * Returns true only when fine permission is already granted. Otherwise both branches send the
     * same request under code 99, answered in onRequestPermissionsResult, and return false.
     */
    public boolean checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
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
