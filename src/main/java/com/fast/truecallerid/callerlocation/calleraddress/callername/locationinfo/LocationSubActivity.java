package com.fast.truecallerid.callerlocation.calleraddress.callername.locationinfo;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fast.truecallerid.callerlocation.calleraddress.callername.locationinfo.currentlocation.CurrentLocationActivity;

/**
 * The menu's location-info entry: opens the map and finishes, so back from the map returns to the
 * menu.
 */
public class LocationSubActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, CurrentLocationActivity.class));
        finish();
    }
}
