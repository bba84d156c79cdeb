/*
 * Tests the device-information screen under Robolectric by giving it fixed inputs and reading back
 * what its views show. Before each test, a sticky battery broadcast and set data-partition sizes
 * are put in place, and only then is the activity built, so the battery tab it opens on has values
 * to show. Tab checks go through tab(), which clicks a tab and asserts the header, the selected
 * icon and that the data panel is visible. text() reads a row's text and shownIcon() the drawable
 * resource an icon was made from. RAM figures are compared to the host's own /proc/meminfo,
 * because the screen's memory readout comes from the machine running the test.
 */
package com.fast.truecallerid.callerlocation.calleraddress.callername.deviceinfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fast.truecallerid.callerlocation.calleraddress.callername.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
    private device_info screen;

    @Before
    public void open() {
        // Temperature is in tenths of a degree, so 325 shows as 32.5 *C. Per BatteryManager's
        // constants, plugged 2 is the USB source and health 2 is good.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("voltage", 4200).putExtra("plugged", 2).putExtra("health", 2)
                .putExtra("temperature", 325).putExtra("technology", "Li-ion"));
        // ShadowStatFs counts 4096-byte blocks, so the data partition reads as 2048 × 4096 = 8 MB
        // in total and 256 available blocks × 4096 = 1 MB.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 2048, 512, 256);
        // setup() runs create, start, postCreate, resume and visible, so the views are ready
        // before any test clicks a tab.
        screen = Robolectric.buildActivity(device_info.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private int shownIcon(int id) {
        // Gives the resource id the ImageView's drawable was loaded from, which the tests compare
        // with each tab's selected and unselected icon ids.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** A line of the host's /proc/meminfo, in bytes. */
    private static long meminfo(String name) throws IOException {
        // Each line reads like "MemTotal: 16318448 kB". Stripping every non-digit leaves the
        // kilobyte count, and multiplying by 1024 gives bytes. A name that matches no line throws
        // an AssertionError carrying that name.
        for (String line : Files.readAllLines(Paths.get("/proc/meminfo"))) {
            if (line.startsWith(name + ":")) return Long.parseLong(line.replaceAll("\\D", "")) * 1024;
        }
        throw new AssertionError(name);
    }

    /** A figure as formatBytes shows it, back in bytes (its "KB" branch holds bytes). */
    private static double shownBytes(String shown) {
        String[] figure = shown.split(" ");
        // Index 0 (KB) multiplies by 1, since that branch holds bytes. MB, GB and TB use 1024 to
        // the power index + 1, so "1.5 GB" gives 1.5 × 1024³ = 1610612736. An unknown unit gives
        // index -1 and so a multiplier of 1, and a figure with no space throws.
        int unit = Arrays.asList("KB", "MB", "GB", "TB").indexOf(figure[1]);
        return Double.parseDouble(figure[0]) * Math.pow(1024, unit == 0 ? 0 : unit + 1);
    }

    /**
     * A tab click must set the header, swap that tab's icon to its selected drawable and leave the
     * data panel visible. The external tab does that only while storage is mounted.
     */
    private void tab(int id, String header, int icon, int selected) {
        screen.findViewById(id).performClick();
        assertEquals(header, text(R.id.header));
        assertEquals(selected, shownIcon(icon));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.main).getVisibility());
    }

    @Test
    public void opensOnBatteryAndEachTabShowsItsSection() throws IOException {
        assertEquals("Battery Information", text(R.id.header));
        assertEquals(R.drawable.batteryselected, shownIcon(R.id.img_battery));
        assertEquals("4200", text(R.id.first_data));
        assertEquals("USB Charging", text(R.id.second_data));
        assertEquals("Good", text(R.id.third_data));
        assertEquals("32.5 *C", text(R.id.fourth_data));
        assertEquals("Li-ion", text(R.id.fifth_data));
        // Battery is the only tab checked with a fifth row, and leaving it for RAM hides that row
        // again.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fifth_layout).getVisibility());

        tab(R.id.ram, "RAM Information", R.id.ram_img, R.drawable.ramselected);
        // Selecting another tab must put the battery icon back to its unselected drawable.
        assertEquals(R.drawable.battery, shownIcon(R.id.img_battery));
        assertEquals(View.GONE, screen.findViewById(R.id.fifth_layout).getVisibility());
        long total = meminfo("MemTotal"), free = meminfo("MemFree");
        // Total must match within 1 % of total. Free and used memory change while the test runs,
        // so they are allowed 5 %.
        assertEquals(total, shownBytes(text(R.id.first_data)), total / 100);
        assertEquals(free, shownBytes(text(R.id.third_data)), total / 20);
        assertEquals(total - free, shownBytes(text(R.id.second_data)), total / 20);

        tab(R.id.internal, "Internal Storage Information", R.id.internal_img, R.drawable.internalselected);
        // These are the total and available sizes from the StatFs figures registered in open().
        // The 512 free blocks would have shown 2 MB, so the second row is the available count.
        assertEquals("8 MB", text(R.id.first_data));
        assertEquals("1 MB", text(R.id.second_data));

        tab(R.id.device_info, "Device Information", R.id.device_info_img, R.drawable.device_inselected);
        assertEquals(Build.MODEL, text(R.id.first_data));
        tab(R.id.syste_info, "System Information", R.id.system_img, R.drawable.system_inselected);
        assertEquals(String.valueOf(Runtime.getRuntime().availableProcessors()), text(R.id.first_data));
        tab(R.id.camera, "Camera Information", R.id.camera_img, R.drawable.cameraselected);
        // No camera is registered with the shadow in this test, so the first row shows -1 MP.
        assertEquals("-1 MP", text(R.id.first_data));
        tab(R.id.os, "OS Information", R.id.os_img, R.drawable.osselected);
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), text(R.id.second_data));
    }

    /** A camera that another app holds: opening it fails, as it does on a device. */
    @Implements(Camera.class)
    public static class HeldCamera extends ShadowCamera {
        @Implementation
        protected static Camera open(int cameraId) {
            throw new RuntimeException("Fail to connect to camera service");
        }
    }

    @Test
    @Config(shadows = HeldCamera.class)
    public void aCameraThatCannotBeOpenedIsShownAsNone() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // A back camera at index 0 makes the screen try to open it. The failed open must show as
        // -1 MP, the same figure shown with no camera.
        ShadowCamera.addCameraInfo(0, back);
        tab(R.id.camera, "Camera Information", R.id.camera_img, R.drawable.cameraselected);
        assertEquals("-1 MP", text(R.id.second_data));
    }

    @Test
    public void externalStorageShowsItsSizesWhenMountedAndNoDataWhenNot() {
        // With storage removed, only the icon and the visibility of the no-data view and the data
        // panel are checked.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        screen.findViewById(R.id.external).performClick();
        assertEquals(R.drawable.externalselected, shownIcon(R.id.external_img));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.nodatafound).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.main).getVisibility());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // These stats are registered after the first click, so the second click must read the
        // sizes afresh: 4096 × 4096 = 16 MB total and 1024 × 4096 = 4 MB available.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 4096, 1024, 1024);
        tab(R.id.external, "External Storage Information", R.id.external_img, R.drawable.externalselected);
        assertEquals(View.GONE, screen.findViewById(R.id.nodatafound).getVisibility());
        assertEquals("16 MB", text(R.id.first_data));
        assertEquals("4 MB", text(R.id.second_data));
    }

    @Test
    public void batteryValuesMapTheBroadcastExtras() {
        String[] health = {"none", "Good", "Over Heat", "Dead", "Over Voltage", "Unspecified Failure", "none"};
        for (int i = 0; i < health.length; i++) {
            // Assigning batteryIntent directly skips the broadcast, and the getters read its
            // extras. Health i + 1 runs over BatteryManager's codes 1 to 7, so unknown (1) and
            // cold (7) both show none.
            screen.batteryIntent = new Intent().putExtra("health", i + 1);
            assertEquals(health[i], screen.getBatteryHealth());
        }
        String[] plugged = {"NOT Charging", "AC Charging", "USB Charging", "NOT Charging", "WIRELESS Charging"};
        for (int i = 0; i < plugged.length; i++) {
            // Plugged 0 and 3 are not charge sources, so they show NOT Charging. Codes 1, 2 and 4
            // are AC, USB and wireless.
            screen.batteryIntent = new Intent().putExtra("plugged", i);
            assertEquals(plugged[i], screen.getBatteryPlugged());
        }
        // With none of those extras present, the temperature shows -0.1, which is tenths of a
        // default of -1. Voltage shows that same default.
        screen.batteryIntent = new Intent().putExtra("technology", "Li-ion");
        assertEquals("none", screen.getBatteryHealth());
        assertEquals("NOT Charging", screen.getBatteryPlugged());
        assertEquals("-0.1 *C", screen.getBatteryTemperature());
        assertEquals("-1", screen.getBatteryVoltage());
    }

    @Test
    public void formatBytesPicksTheLargestUnitAboveOne() {
        // A unit is used only when the value in it exceeds 1. Exactly 1 GiB (1073741824) stays
        // 1024 MB and exactly 1 TiB stays 1024 GB, while 1.5 GiB and 2 TiB move up. Whole values
        // print without a decimal point.
        assertEquals("1024 MB", screen.formatBytes(1073741824L));
        assertEquals("1.5 GB", screen.formatBytes(1610612736L));
        assertEquals("1024 GB", screen.formatBytes(1099511627776L));
        assertEquals("2 TB", screen.formatBytes(2199023255552L));
        assertEquals("1.5 MB", screen.formatBytes(1572864L));
    }
}
