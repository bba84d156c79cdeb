/*
 * Drives the nearby-place screen under Robolectric: a three-column grid of 75 place kinds, a
 * search box that filters it, and taps that hand a place to the Google Maps app with the device's
 * position. Filtering runs on a worker looper, so search() sets the text and then settle() idles
 * every looper before any count is read. The second test builds a PlacesAdapter by hand and binds
 * rows one at a time to check each name's text colour and icon.
 */
package com.fast.truecallerid.callerlocation.calleraddress.callername.nearbyplace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fast.truecallerid.callerlocation.calleraddress.callername.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NearByPlaceTest {

    /** Lets the search filter's worker and then the main thread finish. */
    private static void settle() {
        // The main looper is idled once more after the loop, because results the worker posts back
        // to it can arrive after the loop has already passed it.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void search(NearByPlaceActivity screen, String query) {
        ((EditText) screen.findViewById(R.id.editSearches)).setText(query);
        settle();
    }

    @Test
    public void gridFiltersByNameAndATapAsksTheMapsAppAroundTheDevice() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(12.5);
        fix.setLongitude(77.25);
        // This last-known network location, 12.5, 77.25, is the position a tap puts into the geo
        // URI.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);

        ActivityController<NearByPlaceActivity> controller = Robolectric.buildActivity(NearByPlaceActivity.class).setup();
        NearByPlaceActivity screen = controller.get();
        RecyclerView grid = screen.findViewById(R.id.revPlacesList);
        assertEquals(75, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        // Matching ignores case and finds the query anywhere in the name, so "bA" leaves Bakery,
        // Bank and Embassy.
        search(screen, "bA");
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Bakery", "Bank", "Embassy"), Arrays.asList(screen.placesAdapter.visiblePlaces.get(0).getName(),
                screen.placesAdapter.visiblePlaces.get(1).getName(), screen.placesAdapter.visiblePlaces.get(2).getName()));
        // An empty query brings back all 75 places.
        search(screen, "");
        assertEquals(75, grid.getAdapter().getItemCount());

        // The RecyclerView creates no child views until it is measured and laid out, so without
        // this there would be nothing to click. A 900 by 1600 frame gives it room for at least the
        // first row.
        grid.measure(0, 0);
        grid.layout(0, 0, 900, 1600);
        // The first child is Airport, the first place in the full list. Its tap starts a
        // geo:lat,lng?q=name view aimed at the Maps app.
        grid.getChildAt(0).performClick();
        Intent maps = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        assertEquals("geo:12.5,77.25?q=Airport", maps.getDataString());
        assertEquals("com.google.android.apps.maps", maps.getPackage());

        // Destroying the screen must unregister every location listener it added.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void eachNameGetsItsColourAndTheTwoWithoutOneGetTheDefault() {
        NearByPlaceActivity screen = Robolectric.buildActivity(NearByPlaceActivity.class).setup().get();
        // The adapter is built directly, with the activity as context, so that only these four
        // places are bound.
        PlacesAdapter adapter = new PlacesAdapter(screen, new ArrayList<>(Arrays.asList(
                new Place("post_office", "Post office", "post_office"), new Place("hair_care", "Hair care", "hair_care"),
                new Place("movie_rental", "Movie rental", "movie_rental"), new Place("zoo", "Zoo", "zoo"))));
        // Post office and zoo have their own colours. Hair care and movie rental have none, so
        // both fall back to the default #2A50DF.
        int[] colours = {Color.parseColor("#305CFF"), Color.parseColor("#2A50DF"), Color.parseColor("#2A50DF"),
                Color.parseColor("#8F59FF")};
        int[] icons = {R.drawable.nbp_post_office, R.drawable.nbp_hair_care, R.drawable.nbp_movie_rental, R.drawable.nbp_zoo};
        for (int i = 0; i < colours.length; i++) {
            // Each position gets a new holder inflated against a bare FrameLayout parent and is
            // then bound at position i.
            PlacesAdapter.PlaceViewHolder row = adapter.onCreateViewHolder(new FrameLayout(screen), 0);
            adapter.onBindViewHolder(row, i);
            assertEquals(colours[i], row.nameText.getCurrentTextColor());
            // The icon must be the nbp_ drawable named after the place's key.
            assertEquals(icons[i], shadowOf(row.iconView.getDrawable()).getCreatedFromResId());
        }
    }
}
