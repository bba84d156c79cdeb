/*
 * Drives the launch menu under Robolectric. device sets the app-op used by the write-settings
 * check and posts a sticky battery broadcast before launch. With the op refused, the menu first
 * starts the system screen that manages write settings for this package; with it allowed, nothing
 * is started at launch. Each of the ten buttons must be fully visible, and a click must start its
 * screen, which must then build. The location entry must also forward to the map and finish. The
 * back button finishes the menu.
 */
package com.fast.truecallerid.callerlocation.calleraddress.callername;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;

import com.fast.truecallerid.callerlocation.calleraddress.callername.audiomanager.Audio_manager_activity;
import com.fast.truecallerid.callerlocation.calleraddress.callername.bank.Bank_service_activity;
import com.fast.truecallerid.callerlocation.calleraddress.callername.callblocker.CallBlockMainActivity;
import com.fast.truecallerid.callerlocation.calleraddress.callername.callinfo.Caller_info_activity;
import com.fast.truecallerid.callerlocation.calleraddress.callername.deviceinfo.device_info;
import com.fast.truecallerid.callerlocation.calleraddress.callername.locationinfo.LocationSubActivity;
import com.fast.truecallerid.callerlocation.calleraddress.callername.locationinfo.currentlocation.CurrentLocationActivity;
import com.fast.truecallerid.callerlocation.calleraddress.callername.nearbyplace.NearByPlaceActivity;
import com.fast.truecallerid.callerlocation.calleraddress.callername.numberlocator.NumberLocation;
import com.fast.truecallerid.callerlocation.calleraddress.callername.rechargeplan.RechargeDetailActivity;
import com.fast.truecallerid.callerlocation.calleraddress.callername.simcardinfo.SimSubActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /** The host's answer to Settings.System.canWrite, and the battery broadcast that a device always has. */
    static void device(int writeSettingsMode) {
        Application app = RuntimeEnvironment.getApplication();
        // The mode is set for this process's uid and package, the pair the permission check asks
        // about.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(
                AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), writeSettingsMode);
        // A sticky broadcast stays available, so screens that register for battery changes later
        // still receive it, with its technology extra.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("technology", "Li-ion"));
    }

    @Test
    public void launcherOpensMenuAndAsksForWriteSettings() throws Exception {
        device(AppOpsManager.MODE_ERRORED);
        Activity menu = Start.launch();
        assertTrue(menu instanceof Select_Option_Activity1);
        Intent settings = shadowOf(menu).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        assertEquals("package:" + menu.getPackageName(), settings.getDataString());
    }

    @Test
    public void buttonsOpenTheirScreensAndBackClosesTheMenu() throws Exception {
        device(AppOpsManager.MODE_ALLOWED);
        Activity menu = Start.launch();
        // In allowed mode no settings screen is queued at launch, so the intents read in the loop
        // come only from clicks.
        assertNull(shadowOf(menu).getNextStartedActivity());
        int[] buttons = {R.id.btndeviceinfo, R.id.btnnearbt, R.id.btnlocinfo, R.id.btnnumlocator, R.id.btncallblocker,
                R.id.btnsim, R.id.btnbank, R.id.btnrecharge, R.id.btncallinfo, R.id.btnaudio};
        // screens[i] is the activity that buttons[i] must start, so the two arrays must keep the
        // same order and length.
        @SuppressWarnings("unchecked")
        Class<? extends Activity>[] screens = new Class[] {device_info.class, NearByPlaceActivity.class, LocationSubActivity.class, NumberLocation.class,
                CallBlockMainActivity.class, SimSubActivity.class, Bank_service_activity.class, RechargeDetailActivity.class,
                Caller_info_activity.class, Audio_manager_activity.class};
        // Runs pending main-thread work such as layout, so the views have sizes before their
        // visibility is measured.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < buttons.length; i++) {
            View button = menu.findViewById(buttons[i]);
            Rect seen = new Rect();
            // A visible rect as large as the button means no part of it is clipped or off screen.
            assertTrue(button.getGlobalVisibleRect(seen));
            assertEquals(button.getWidth(), seen.width());
            assertEquals(button.getHeight(), seen.height());
            button.performClick();
            // getNextStartedActivity removes the intent it returns, so each click is checked on
            // its own.
            Intent opened = shadowOf(menu).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            // The screen is built from the intent the menu sent and taken through create, start
            // and resume.
            Activity screen = Robolectric.buildActivity(screens[i], opened).setup().get();
            // LocationSubActivity forwards at once, which shows as its own started intent and its
            // finishing state.
            if (screens[i] == LocationSubActivity.class) {
                assertEquals(CurrentLocationActivity.class.getName(),
                        shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
                assertTrue(screen.isFinishing());
            }
        }
        // Back is pressed only after every button is checked, so the menu must still be running
        // until this point.
        menu.findViewById(R.id.backBtn).performClick();
        assertTrue(menu.isFinishing());
    }
}
