/*
 * Drives the current-location map screen under Robolectric with a granted or refused location
 * permission, simulated GPS locations and a Geocoder shadow that returns a set address. Location
 * callbacks are posted, so each simulated location is followed by idling the main looper. Only
 * then are the map's markers, camera target and zoom read through the activity's googleMap field.
 * Map taps go through googleMap.click, and their results are read from the latest toast,
 * addressMarker and selectedLatLng. Permission answers are fed by calling
 * onRequestPermissionsResult with request code 99, the code the screen asks with.
 */
package com.fast.truecallerid.callerlocation.calleraddress.callername.locationinfo.currentlocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.fast.truecallerid.callerlocation.calleraddress.callername.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CurrentLocationTest {

    @Test
    public void aFixIsMarkedAndATapToastsItsAddress() {
        // The permission is granted before the activity is built, so the screen can start GPS
        // updates during setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        CurrentLocationActivity screen = Robolectric.buildActivity(CurrentLocationActivity.class).setup().get();

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.85);
        fix.setLongitude(2.35);
        shadowOf(locationManager).simulateLocation(fix);
        // The simulated location is delivered only when the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        Marker here = screen.googleMap.getMarkers().get(0);
        assertEquals("You are Here!", here.getTitle());
        assertEquals(48.85, here.getPosition().latitude, 0);
        assertEquals(2.35, screen.googleMap.getCameraTarget().longitude, 0);
        // The camera must follow the location at zoom 11, and the progress view must be hidden
        // once a location has arrived.
        assertEquals(11f, screen.googleMap.getZoom(), 0);
        assertEquals(View.GONE, screen.findViewById(R.id.ll_progress).getVisibility());

        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, "1 Rue de Rivoli");
        address.setAddressLine(1, "Paris");
        // The shadowed geocoder returns this address for any lookup. The toast joins the address
        // lines, each followed by a newline.
        shadowOf(screen.geocoder).setFromLocation(Collections.singletonList(address));
        screen.googleMap.click(new LatLng(48.86, 2.34));
        assertEquals("1 Rue de Rivoli\nParis\n", ShadowToast.getTextOfLatestToast());
        assertEquals("Marker", screen.addressMarker.getTitle());
        // There are two markers: the "You are Here!" marker plus the one for the tap.
        // selectedLatLng keeps the tapped point.
        assertEquals(2, screen.googleMap.getMarkers().size());
        assertEquals(48.86, screen.selectedLatLng.latitude, 0);
    }

    @Test
    public void aPermissionGrantedAtThePromptEnablesTapsAndLeavingBeforeAFixStopsUpdates() {
        LocationManager locationManager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ActivityController<CurrentLocationActivity> controller = Robolectric.buildActivity(CurrentLocationActivity.class).setup();
        CurrentLocationActivity screen = controller.get();
        // The permission is granted only after setup, so the screen starts without it. Robolectric
        // shows no prompt, so the grant's answer is delivered by hand with code 99.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        screen.onRequestPermissionsResult(99, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                new int[] {PackageManager.PERMISSION_GRANTED});
        screen.googleMap.click(new LatLng(48.86, 2.34));
        assertEquals("Marker", screen.addressMarker.getTitle());

        // Leaving the screen before any location arrives must stop updates. A location simulated
        // afterwards adds no marker, so only the tap's marker remains.
        controller.pause().stop().destroy();
        shadowOf(locationManager).simulateLocation(new Location(LocationManager.GPS_PROVIDER));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, screen.googleMap.getMarkers().size());
    }

    @Test
    public void aRefusedPermissionIsToasted() {
        CurrentLocationActivity screen = Robolectric.buildActivity(CurrentLocationActivity.class).setup().get();
        // With no permission granted, the screen asks for it with request code 99.
        assertEquals(99, shadowOf(screen).getLastRequestedPermission().requestCode);
        screen.onRequestPermissionsResult(99, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("permission denied", ShadowToast.getTextOfLatestToast());
        screen.googleMap.click(new LatLng(48.86, 2.34));
        // After a refusal, a tap places no address marker.
        assertNull(screen.addressMarker);
    }
}
