/*
 * Shows one of eight groups of device facts (battery, RAM, internal and external storage, device
 * identity, CPU, cameras and OS) in a shared panel of five label and value rows, and loads a
 * native ad into a card on the same screen. onCreate binds the views, keeps a single battery
 * snapshot and opens on the battery group. After that, each tap on a group tile reaches onClick,
 * which highlights that tile's icon, hides every row through hideAllSections and passes a string
 * key to showSection. showSection calls the matching show method, which sets the header and
 * labels, fills the values from sources such as /proc/meminfo, StatFs, sysfs, Camera and Build,
 * and turns its rows back on. Values are read again on every tap, except battery data, which
 * always comes from the intent captured in onCreate.
 */
package com.fast.truecallerid.callerlocation.calleraddress.callername.deviceinfo;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Camera;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.fast.truecallerid.callerlocation.calleraddress.callername.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Registered as the click listener for the eight group tiles, so onClick receives their view ids.
 */
public class device_info extends AppCompatActivity implements View.OnClickListener {

    /**
     * Returned by the external storage getters when nothing is mounted. showExternalStorageDetails
     * tests for this null to decide between the value rows and the no-data text.
     */
    private static final String NO_STRING = null;
    /**
     * Binary unit sizes that formatBytes divides by: 2^30 bytes here, 2^20 for MEGABYTE and 2^40
     * for TB. TB is a long literal because 2^40 is outside the int range.
     */
    private static final int GIGABYTE = 1073741824;
    private static final int MEGABYTE = 1048576;
    private static final long TB = 1099511627776L;
    /**
     * Sticky ACTION_BATTERY_CHANGED intent captured once in onCreate. Every battery getter reads
     * its extras, so the battery rows show the state at the moment the screen opened and do not
     * track later changes.
     */
    Intent batteryIntent;
    LinearLayout deviceInfoLayout;
    LinearLayout mainLayout;
    LinearLayout systemLayout;
    LinearLayout batteryLayout;
    LinearLayout internalLayout;
    LinearLayout externalLayout;
    LinearLayout ramLayout;
    ImageView deviceInfoImage;
    LinearLayout cameraLayout;
    LinearLayout osLayout;
    ImageView cameraImage;
    TextView noDataFoundText;
    ImageView internalImage;
    TextView headerText;
    ImageView systemImage;
    ImageView externalImage;
    ImageView batteryImage;
    ImageView ramImage;
    ImageView osImage;
    LinearLayout secondLayout;
    LinearLayout thirdLayout;
    LinearLayout fourthLayout;
    LinearLayout fifthLayout;
    ImageView backButton;
    TextView firstBlankLabel;
    TextView secondBlankLabel;
    TextView thirdBlankLabel;
    TextView fourthBlankLabel;
    TextView fifthBlankLabel;
    LinearLayout secondDataLayout;
    LinearLayout thirdDataLayout;
    LinearLayout fourthDataLayout;
    LinearLayout fifthDataLayout;
    TextView firstData;
    TextView secondData;
    TextView thirdData;
    TextView fourthData;
    TextView fifthData;
    /**
     * Both fields hold kB while readMemInfo is parsing and bytes once it finishes. showRamDetails
     * reads them right after calling readMemInfo.
     */
    public long availableMemory = 0;
    public long totalMemory = 0;

    /**
     * Only the MEDIA_MOUNTED state counts, so read-only, removed, unmounted or shared storage all
     * return false.
     */
    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    public static String getExternalStorageFreeSpace() {
        if (!isExternalStorageMounted()) {
            return NO_STRING;
        }
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Block count and block size are widened to long before they are multiplied so the byte
        // total cannot wrap. For example, 10,000,000 free blocks of 4,096 bytes is 40,960,000,000
        // bytes, far past the int limit.
        return SizeFormatter.formatSize((long) stat.getAvailableBlocks() * (long) stat.getBlockSize());
    }

    public static String getInternalStorageFreeSpace() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Same free-space product as the external getter, taken on the partition that holds app
        // data, with no mount check.
        return SizeFormatter.formatSize((long) stat.getAvailableBlocks() * (long) stat.getBlockSize());
    }

    private String getCpuAbi() {
        // CPU_ABI2 is appended directly after CPU_ABI, with no separator, only when it is present
        // and is not the literal "unknown". Below FROYO, only CPU_ABI is returned.
        String cpuAbi = android.os.Build.CPU_ABI;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO && android.os.Build.CPU_ABI2 != null) {
            if (android.os.Build.CPU_ABI2.equals("unknown") == false) {
                cpuAbi += android.os.Build.CPU_ABI2;
            }
        }
        return cpuAbi;
    }

    /**
     * Parses "Name: number" lines from /proc/meminfo, whose values are in kB. Only lines whose
     * name is plain letters match. availableMemory is the MemFree line.
     */
    private void readMemInfo() {
        // Group 1 takes the letters just before the colon and group 2 the first run of digits
        // after it. For "MemTotal:   3800000 kB" these are "MemTotal" and "3800000".
        Pattern pat = Pattern.compile("([a-zA-Z]+):\\s*(\\d+)");
        String line = null;
        RandomAccessFile readme;
        try {
            readme = new RandomAccessFile("/proc/meminfo", "r");
            // Every line is scanned. Only MemTotal and MemFree, compared ignoring case, are kept;
            // any other matching line is ignored.
            while ((line = readme.readLine()) != null) {
                Matcher m = pat.matcher(line);
                if (m.find()) {
                    String hit = m.group(1);
                    String num = m.group(2);
                    if (hit.equalsIgnoreCase("MemTotal")) {
                        totalMemory = Long.parseLong(num);
                    } else if (hit.equalsIgnoreCase("MemFree")) {
                        availableMemory = Long.parseLong(num);
                    }
                }
            }
            readme.close();
            // Conversion to bytes happens only after the whole file has been read. For example,
            // 3,800,000 kB becomes 3,891,200,000 bytes, which formatBytes shows as "3.62 GB".
            totalMemory = totalMemory * 1024;
            availableMemory = availableMemory * 1024;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private int getCoreCount() {
        int cores;
        // From JELLY_BEAN_MR1 on, the runtime's processor count is used. Older versions count the
        // cpuN directories under sysfs instead.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            cores = Runtime.getRuntime().availableProcessors();
        } else {
            cores = countCpuDirectories();
        }
        return cores;
    }

    private int countCpuDirectories() {
        int cores;
        try {
            // Counts entries whose whole name is "cpu" followed by digits, so cpu0 to cpu7 give 8
            // while cpufreq and cpuidle are not counted. If the directory cannot be listed,
            // listFiles returns null. The exception that follows, like any other exception here,
            // makes the count 1.
            cores = new File("/sys/devices/system/cpu/").listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    if (Pattern.matches("cpu[0-9]+", pathname.getName())) {
                        return true;
                    }
                    return false;
                }
            }).length;
        } catch (Exception e) {
            cores = 1;
        }
        return cores;
    }

    public static String getExternalStorageTotalSpace() {
        if (!isExternalStorageMounted()) {
            return NO_STRING;
        }
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Same long-widened block product as the free-space getter, but using the total block
        // count, so the result is the size of the whole volume.
        return SizeFormatter.formatSize((long) stat.getBlockCount() * (long) stat.getBlockSize());
    }

    public static String getInternalStorageTotalSpace() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Total size of the data partition, from the same long-widened block product and with no
        // mount check.
        return SizeFormatter.formatSize((long) stat.getBlockCount() * (long) stat.getBlockSize());
    }

    private void populateAdView(UnifiedNativeAd mNativeAd, UnifiedNativeAdView unifiedNativeAdView) {

        // The video controller decides below which media view is used. The video-end callback only
        // passes through to the default behaviour.
        VideoController vc = mNativeAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        MediaView mediaView = unifiedNativeAdView.findViewById(R.id.ad_media);
        ImageView mainImageView = unifiedNativeAdView.findViewById(R.id.ad_image);
        // With video, the MediaView is registered and the plain image view is hidden. Otherwise
        // the ad's first image is put into the image view and the MediaView is hidden, so only one
        // of the two takes space.
        if (vc.hasVideoContent()) {
            unifiedNativeAdView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            unifiedNativeAdView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            mainImageView.setImageDrawable(mNativeAd.getImages().get(0).getDrawable());
        }

        // Each asset view is registered with the ad view before any text or visibility is set, so
        // the get...View calls below return these same views.
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_app_icon));
        unifiedNativeAdView.setPriceView(unifiedNativeAdView.findViewById(R.id.ad_price));
        unifiedNativeAdView.setStarRatingView(unifiedNativeAdView.findViewById(R.id.ad_stars));
        unifiedNativeAdView.setStoreView(unifiedNativeAdView.findViewById(R.id.ad_store));
        unifiedNativeAdView.setAdvertiserView(unifiedNativeAdView.findViewById(R.id.ad_advertiser));

        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(mNativeAd.getHeadline());
        ((TextView) unifiedNativeAdView.getBodyView()).setText(mNativeAd.getBody());
        ((Button) unifiedNativeAdView.getCallToActionView()).setText(mNativeAd.getCallToAction());

        // The icon, price, store, rating and advertiser views are shown only when their value is
        // non-null.
        if (mNativeAd.getIcon() == null) {
            // The icon uses GONE, which frees its space. The price, store, rating and advertiser
            // views use INVISIBLE, which keeps their space so the rest of the layout does not
            // shift.
            unifiedNativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(mNativeAd.getIcon().getDrawable());
            unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (mNativeAd.getPrice() == null) {
            unifiedNativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getPriceView()).setText(mNativeAd.getPrice());
        }
        if (mNativeAd.getStore() == null) {
            unifiedNativeAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getStoreView()).setText(mNativeAd.getStore());
        }
        if (mNativeAd.getStarRating() == null) {
            unifiedNativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) unifiedNativeAdView.getStarRatingView()).setRating(mNativeAd.getStarRating().floatValue());
            unifiedNativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (mNativeAd.getAdvertiser() == null) {
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(mNativeAd.getAdvertiser());
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // The ad is attached to the view last, after every asset view has been registered and
        // filled.
        unifiedNativeAdView.setNativeAd(mNativeAd);


    }

    @SuppressLint("WrongConstant")
    public void showCameraInfo() {
        // Only rows 1 and 2 are used. Rows 3 to 5 stay as hideAllSections left them, because
        // onClick hides everything before dispatching here.
        headerText.setText("Camera Information");
        firstBlankLabel.setText("Front Camera :");
        secondBlankLabel.setText("Back Camera :");
        // Either value is -1 when the device has no camera facing that way that can be opened.
        firstData.setText(getFrontCameraMegapixels() + " MP");
        // A back camera whose best size is 4000x3000 makes this row read "11 MP", and a back
        // camera that cannot be opened makes it read "-1 MP".
        secondData.setText(getBackCameraMegapixels() + " MP");
        firstBlankLabel.setVisibility(LinearLayout.VISIBLE);
        secondBlankLabel.setVisibility(LinearLayout.VISIBLE);
        secondLayout.setVisibility(LinearLayout.VISIBLE);
        thirdLayout.setVisibility(LinearLayout.VISIBLE);
        secondData.setVisibility(LinearLayout.VISIBLE);
        firstData.setVisibility(LinearLayout.VISIBLE);
        secondDataLayout.setVisibility(LinearLayout.VISIBLE);
        firstData.setVisibility(LinearLayout.VISIBLE);
        mainLayout.setVisibility(LinearLayout.VISIBLE);
    }

    public void showDeviceInfo() {
        headerText.setText("Device Information");
        firstBlankLabel.setText("Device Name :");
        secondBlankLabel.setText("Model Name :");
        thirdBlankLabel.setText("Brand Name :");
        fourthBlankLabel.setText("Product Code :");
        fifthBlankLabel.setText("IMEI No :");
        // Row 1 shows the model, row 2 the Bluetooth adapter name, row 3 the brand, row 4 the
        // product and row 5 the Settings.Secure ANDROID_ID. Each data view is null-checked before
        // its text is set, and showAllSections then reveals all five rows.
        if (firstData != null)
            firstData.setText(android.os.Build.MODEL);
        if (secondData != null)
            secondData.setText(getBluetoothName());
        if (thirdData != null)
            thirdData.setText(android.os.Build.BRAND);
        if (fourthData != null)
            fourthData.setText(android.os.Build.PRODUCT);
        if (fifthData != null) {
            String s = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            fifthData.setText(s);
        }
        showAllSections();
    }

    public void showExternalStorageInfo() {
        headerText.setText("External Storage Information");
        firstBlankLabel.setText("Total Space :");
        // Only the labels are set here. showExternalStorageDetails decides whether the rows or the
        // no-data text become visible.
        secondBlankLabel.setText("Free Splace :");
        showExternalStorageDetails();
    }


    @SuppressLint("WrongConstant")
    public void showExternalStorageDetails() {
        String externalFreeSpace = getExternalStorageFreeSpace();
        // When no storage is mounted, only the no-data text is shown. mainLayout stays hidden from
        // hideAllSections, so the labels set by the caller never appear.
        if (externalFreeSpace == null) {
            noDataFoundText.setVisibility(TextView.VISIBLE);
        } else {
            // The total is fetched by a separate call, which checks the mount state again on its
            // own.
            firstData.setText(getExternalStorageTotalSpace());
            secondData.setText(externalFreeSpace);
            firstBlankLabel.setVisibility(LinearLayout.VISIBLE);
            secondBlankLabel.setVisibility(LinearLayout.VISIBLE);
            secondLayout.setVisibility(LinearLayout.VISIBLE);
            thirdLayout.setVisibility(LinearLayout.VISIBLE);
            secondData.setVisibility(LinearLayout.VISIBLE);
            firstData.setVisibility(LinearLayout.VISIBLE);
            secondDataLayout.setVisibility(LinearLayout.VISIBLE);
            firstData.setVisibility(LinearLayout.VISIBLE);
            mainLayout.setVisibility(LinearLayout.VISIBLE);
        }
    }

    /**
     * Returns the largest supported picture size of any back camera in "MP", using a divisor of
     * 1,024,000. For example, 4000x3000 = 12,000,000 pixels gives 11.72, which is truncated to 11.
     * Returns -1 when there is no back camera that can be opened. Each camera that opens is
     * released before the next one is checked; one that fails to open (held by another app, or
     * access not granted) is skipped.
     */
    public int getBackCameraMegapixels() {
        int numberOfCameras = Camera.getNumberOfCameras();
        long pixelCount = -1;
        float mp = -1;
        // Every camera index is checked, and pixelCount carries over from one back camera to the
        // next, so the result is the maximum over all of them. Because pixelCount starts at -1,
        // the first size seen always wins at first.
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                Camera c = null;
                try {
                    c = Camera.open(i);
                    Camera.Parameters p = c.getParameters();
                    for (int j = 0; j < p.getSupportedPictureSizes().size(); j++) {
                        // Width times height is computed in int and then compared with the long
                        // maximum. mp is recomputed only when a size is strictly larger, so an
                        // equal size later in the list changes nothing.
                        if ((p.getSupportedPictureSizes().get(j).width * p.getSupportedPictureSizes().get(j).height) > pixelCount) {
                            pixelCount = p.getSupportedPictureSizes().get(j).width * p.getSupportedPictureSizes().get(j).height;
                            mp = (1.0f * pixelCount) / (1024 * 1000);
                        }
                    }
                } catch (RuntimeException e) {
                    // Held by another app or not permitted: this camera is skipped.
                } finally {
                    // release resources
                    if (c != null) {
                        c.release();
                    }
                }
            }
        }
        // A value below 1 becomes 0. For example, 640x480 is 307,200 pixels, and 307,200 /
        // 1,024,000 = 0.3, which truncates to 0.
        return (int) (mp);
    }

    /**
     * Same calculation as getBackCameraMegapixels, but for front-facing cameras. Returns -1 when
     * there is none that can be opened.
     */
    public int getFrontCameraMegapixels() {
        int numberOfCameras = Camera.getNumberOfCameras();
        long pixelCount = -1;
        float mp = -1;
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            // Only CAMERA_FACING_FRONT entries count; back cameras are skipped without being
            // opened.
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                Camera c = null;
                try {
                    c = Camera.open(i);
                    Camera.Parameters p = c.getParameters();
                    for (int j = 0; j < p.getSupportedPictureSizes().size(); j++) {
                        if ((p.getSupportedPictureSizes().get(j).width * p.getSupportedPictureSizes().get(j).height) > pixelCount) {
                            pixelCount = p.getSupportedPictureSizes().get(j).width * p.getSupportedPictureSizes().get(j).height;
                            mp = (1.0f * pixelCount) / (1024 * 1000);
                        }
                    }
                } catch (RuntimeException e) {
                    // Held by another app or not permitted: this camera is skipped.
                } finally {
                    if (c != null) {
                        c.release();
                    }
                }
            }
        }
        return (int) (mp);
    }

    public String getBluetoothName() {
        // Returns the default adapter's name, or the fixed text "_rootSeparator" when the device
        // has no Bluetooth adapter.
        BluetoothAdapter myDevice = BluetoothAdapter.getDefaultAdapter();
        if (myDevice != null) {
            return myDevice.getName();
        }
        return "_rootSeparator";
    }

    public void showInternalStorageInfo() {
        headerText.setText("Internal Storage Information");
        firstBlankLabel.setText("Total Space :");
        secondBlankLabel.setText("Free Splace :");
        // Unlike the external path, this one has no case with no data; the values and rows are
        // always shown.
        showInternalStorageDetails();
    }

    @SuppressLint("WrongConstant")
    public void showOsInfo() {
        headerText.setText("OS Information");
        firstBlankLabel.setText("Android Ver :");
        secondBlankLabel.setText("API Level :");
        if (firstData != null) {
            StringBuilder builder = new StringBuilder();
            builder.append(android.os.Build.VERSION.RELEASE);

            // Stays "UNKNOWN" if no public field of Build.VERSION_CODES equals SDK_INT.
            String codeName = "UNKNOWN";
            // Reflection reads every public constant of VERSION_CODES; for a static field, getInt
            // ignores its argument. If several constants have the same value as SDK_INT, the last
            // one iterated wins, and getFields has no fixed order.
            Field[] fields = Build.VERSION_CODES.class.getFields();
            for (Field field : fields) {
                try {
                    if (field.getInt(Build.VERSION_CODES.class) == android.os.Build.VERSION.SDK_INT) {
                        codeName = field.getName();
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            // For release "10" and SDK_INT 29, the text becomes "10( Q)", because "( " is appended
            // straight after the release string.
            builder.append("( ").append(codeName).append(")");
            firstData.setText(builder.toString());
        }
        if (secondData != null) {
            // The API level is shown as a plain number, for example "29".
            secondData.setText(String.valueOf(android.os.Build.VERSION.SDK_INT));
        }
        firstBlankLabel.setVisibility(LinearLayout.VISIBLE);
        secondBlankLabel.setVisibility(LinearLayout.VISIBLE);
        secondLayout.setVisibility(LinearLayout.VISIBLE);
        thirdLayout.setVisibility(LinearLayout.VISIBLE);
        secondData.setVisibility(LinearLayout.VISIBLE);
        firstData.setVisibility(LinearLayout.VISIBLE);
        secondDataLayout.setVisibility(LinearLayout.VISIBLE);
        firstData.setVisibility(LinearLayout.VISIBLE);
        mainLayout.setVisibility(LinearLayout.VISIBLE);
    }

    public void showRamInfo() {
        headerText.setText("RAM Information");
        firstBlankLabel.setText("Total Ram :");
        // Three rows are used: total, used and free memory, all filled by showRamDetails.
        secondBlankLabel.setText("Used Ram :");
        thirdBlankLabel.setText("Free Ram :");
        showRamDetails();
    }

    @SuppressLint("WrongConstant")
    public void hideAllSections() {
        secondLayout.setVisibility(LinearLayout.GONE);
        thirdLayout.setVisibility(LinearLayout.GONE);
        fourthLayout.setVisibility(LinearLayout.GONE);
        fifthLayout.setVisibility(LinearLayout.GONE);

        firstBlankLabel.setVisibility(LinearLayout.GONE);
        secondBlankLabel.setVisibility(LinearLayout.GONE);
        thirdBlankLabel.setVisibility(LinearLayout.GONE);
        fourthBlankLabel.setVisibility(LinearLayout.GONE);
        fifthBlankLabel.setVisibility(LinearLayout.GONE);

        secondDataLayout.setVisibility(LinearLayout.GONE);
        thirdDataLayout.setVisibility(LinearLayout.GONE);
        fourthDataLayout.setVisibility(LinearLayout.GONE);
        fifthDataLayout.setVisibility(LinearLayout.GONE);

        firstData.setVisibility(LinearLayout.GONE);
        secondData.setVisibility(LinearLayout.GONE);
        thirdData.setVisibility(LinearLayout.GONE);
        fourthData.setVisibility(LinearLayout.GONE);
        fifthData.setVisibility(LinearLayout.GONE);

        noDataFoundText.setVisibility(LinearLayout.GONE);

        mainLayout.setVisibility(LinearLayout.GONE);
    }

    @SuppressLint("WrongConstant")
    public void showAllSections() {
        secondLayout.setVisibility(LinearLayout.VISIBLE);
        thirdLayout.setVisibility(LinearLayout.VISIBLE);
        fourthLayout.setVisibility(LinearLayout.VISIBLE);
        fifthLayout.setVisibility(LinearLayout.VISIBLE);

        firstBlankLabel.setVisibility(LinearLayout.VISIBLE);
        secondBlankLabel.setVisibility(LinearLayout.VISIBLE);
        thirdBlankLabel.setVisibility(LinearLayout.VISIBLE);
        fourthBlankLabel.setVisibility(LinearLayout.VISIBLE);
        fifthBlankLabel.setVisibility(LinearLayout.VISIBLE);

        secondDataLayout.setVisibility(LinearLayout.VISIBLE);
        thirdDataLayout.setVisibility(LinearLayout.VISIBLE);
        fourthDataLayout.setVisibility(LinearLayout.VISIBLE);
        fifthDataLayout.setVisibility(LinearLayout.VISIBLE);

        firstData.setVisibility(LinearLayout.VISIBLE);
        secondData.setVisibility(LinearLayout.VISIBLE);
        thirdData.setVisibility(LinearLayout.VISIBLE);
        fourthData.setVisibility(LinearLayout.VISIBLE);
        fifthData.setVisibility(LinearLayout.VISIBLE);

        mainLayout.setVisibility(LinearLayout.VISIBLE);
    }

    @SuppressLint("WrongConstant")
    public void showRamDetails() {
        // Must run first, because the three values below read the fields it sets.
        readMemInfo();
        firstData.setText(formatBytes(totalMemory));
        // Used memory is total minus MemFree. For example, 3,891,200,000 minus 524,288,000 bytes
        // is 3,366,912,000 bytes, shown as "3.14 GB", and the free row then shows "500 MB".
        secondData.setText(formatBytes(totalMemory - availableMemory));
        thirdData.setText(formatBytes(availableMemory));
        firstBlankLabel.setVisibility(LinearLayout.VISIBLE);
        secondBlankLabel.setVisibility(LinearLayout.VISIBLE);
        thirdBlankLabel.setVisibility(LinearLayout.VISIBLE);
        secondLayout.setVisibility(LinearLayout.VISIBLE);
        thirdLayout.setVisibility(LinearLayout.VISIBLE);
        thirdData.setVisibility(LinearLayout.VISIBLE);
        secondData.setVisibility(LinearLayout.VISIBLE);
        firstData.setVisibility(LinearLayout.VISIBLE);
        thirdDataLayout.setVisibility(LinearLayout.VISIBLE);
        secondDataLayout.setVisibility(LinearLayout.VISIBLE);
        firstData.setVisibility(LinearLayout.VISIBLE);
        mainLayout.setVisibility(LinearLayout.VISIBLE);
    }

    @SuppressLint("WrongConstant")
    public void showInternalStorageDetails() {
        firstData.setText(getInternalStorageTotalSpace());
        secondData.setText(getInternalStorageFreeSpace());
        firstBlankLabel.setVisibility(LinearLayout.VISIBLE);
        secondBlankLabel.setVisibility(LinearLayout.VISIBLE);
        secondLayout.setVisibility(LinearLayout.VISIBLE);
        thirdLayout.setVisibility(LinearLayout.VISIBLE);
        secondData.setVisibility(LinearLayout.VISIBLE);
        firstData.setVisibility(LinearLayout.VISIBLE);
        secondDataLayout.setVisibility(LinearLayout.VISIBLE);
        firstData.setVisibility(LinearLayout.VISIBLE);
        mainLayout.setVisibility(LinearLayout.VISIBLE);
    }

    @SuppressLint("WrongConstant")
    public void showSystemInfo() {
        headerText.setText("System Information");
        firstBlankLabel.setText("CPU Info :");
        secondBlankLabel.setText("Max Frequency :");
        thirdBlankLabel.setText("Instruction Set :");
        // Stays "" when the file cannot be opened or read, which leaves the frequency row blank.
        String cpuMaxFreq = "";
        try {
            // Only the first line of the file is used, and it is shown as read, with no unit
            // conversion.
            RandomAccessFile reader = new RandomAccessFile("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq", "r");
            cpuMaxFreq = reader.readLine();
            try {
                // Only a failure while closing reaches these inner catches. The IOException branch
                // fills and shows the rows itself and then returns, so it skips the shared block
                // at the end.
                reader.close();
            } catch (FileNotFoundException e) {
                // the values are shown below
            } catch (IOException e) {
                e.printStackTrace();
                firstData.setText(getCoreCount() + "");
                secondData.setText(cpuMaxFreq);
                thirdData.setText(getCpuAbi());
                firstBlankLabel.setVisibility(LinearLayout.VISIBLE);
                secondBlankLabel.setVisibility(LinearLayout.VISIBLE);
                secondLayout.setVisibility(LinearLayout.VISIBLE);
                thirdLayout.setVisibility(LinearLayout.VISIBLE);
                secondData.setVisibility(LinearLayout.VISIBLE);
                firstData.setVisibility(LinearLayout.VISIBLE);
                secondDataLayout.setVisibility(LinearLayout.VISIBLE);
                firstData.setVisibility(LinearLayout.VISIBLE);
                mainLayout.setVisibility(LinearLayout.VISIBLE);
                return;
            }
        } catch (FileNotFoundException e) {
            // The sysfs file is missing or cannot be opened. The rows are filled with a blank
            // frequency, then execution continues to the shared block below, which sets the same
            // values again.
            e.printStackTrace();
            firstData.setText(getCoreCount() + "");
            secondData.setText("");
            thirdData.setText(getCpuAbi());
            firstBlankLabel.setVisibility(LinearLayout.VISIBLE);
            secondBlankLabel.setVisibility(LinearLayout.VISIBLE);
            secondLayout.setVisibility(LinearLayout.VISIBLE);
            thirdLayout.setVisibility(LinearLayout.VISIBLE);
            secondData.setVisibility(LinearLayout.VISIBLE);
            firstData.setVisibility(LinearLayout.VISIBLE);
            secondDataLayout.setVisibility(LinearLayout.VISIBLE);
            firstData.setVisibility(LinearLayout.VISIBLE);
            mainLayout.setVisibility(LinearLayout.VISIBLE);
        } catch (IOException e) {
            // A failure in readLine lands here, with the same result as a missing file.
            e.printStackTrace();
            firstData.setText(getCoreCount() + "");
            secondData.setText("");
            thirdData.setText(getCpuAbi());
            firstBlankLabel.setVisibility(LinearLayout.VISIBLE);
            secondBlankLabel.setVisibility(LinearLayout.VISIBLE);
            secondLayout.setVisibility(LinearLayout.VISIBLE);
            thirdLayout.setVisibility(LinearLayout.VISIBLE);
            secondData.setVisibility(LinearLayout.VISIBLE);
            firstData.setVisibility(LinearLayout.VISIBLE);
            secondDataLayout.setVisibility(LinearLayout.VISIBLE);
            firstData.setVisibility(LinearLayout.VISIBLE);
            mainLayout.setVisibility(LinearLayout.VISIBLE);
        }
        // Reached after a normal read or after either outer catch. Row 1 shows the core count, row
        // 2 the raw frequency text and row 3 the ABI string.
        firstData.setText(getCoreCount() + "");
        secondData.setText(cpuMaxFreq);
        thirdData.setText(getCpuAbi());

        firstBlankLabel.setVisibility(LinearLayout.VISIBLE);
        secondBlankLabel.setVisibility(LinearLayout.VISIBLE);
        secondLayout.setVisibility(LinearLayout.VISIBLE);
        thirdLayout.setVisibility(LinearLayout.VISIBLE);
        secondData.setVisibility(LinearLayout.VISIBLE);
        firstData.setVisibility(LinearLayout.VISIBLE);
        secondDataLayout.setVisibility(LinearLayout.VISIBLE);
        firstData.setVisibility(LinearLayout.VISIBLE);
        mainLayout.setVisibility(LinearLayout.VISIBLE);
    }

    public void showBatteryInfo() {
        headerText.setText("Battery Information");
        firstBlankLabel.setText(R.string.batt_volte1);
        secondBlankLabel.setText(R.string.batt_status1);
        thirdBlankLabel.setText(R.string.batt_health1);
        fourthBlankLabel.setText(R.string.batt_temp1);
        fifthBlankLabel.setText(R.string.batt_technology1);
        // Every value comes from the battery intent snapshot. Each data view is null-checked, and
        // showAllSections then reveals all five rows.
        if (firstData != null)
            firstData.setText(String.valueOf(getBatteryVoltage()));
        if (secondData != null)
            secondData.setText(getBatteryPlugged());
        if (thirdData != null)
            thirdData.setText(getBatteryHealth());
        if (fourthData != null)
            fourthData.setText(getBatteryTemperature());
        if (fifthData != null)
            fifthData.setText(getBatteryTechnology());
        showAllSections();
    }

    public String formatBytes(double bytes) {
        String retStr = "";
        // "#.##" keeps at most two decimals and drops trailing zeros, so 2.5 prints as "2.5" and
        // 3.0 prints as "3".
        DecimalFormat newFormat = new DecimalFormat("#.##");

        // All three ratios are computed up front, and the largest unit whose ratio is strictly
        // above 1 is used. So exactly 1 GiB falls through to the MB branch and shows "1024 MB".
        double megaBytes = (bytes / MEGABYTE);
        double gigaBytes = (bytes / GIGABYTE);
        double teraBytes = (bytes / TB);
        if (teraBytes > 1) {
            retStr = newFormat.format(teraBytes);
            retStr += " TB";
        } else if (gigaBytes > 1) {
            retStr = newFormat.format(gigaBytes);
            retStr += " GB";
        } else if (megaBytes > 1) {
            retStr = newFormat.format(megaBytes);
            retStr += " MB";
        } else {
            // Values of 1,048,576 or less are printed unscaled with a " KB" suffix, so 500 prints
            // as "500 KB".
            retStr = newFormat.format(bytes);
            retStr += " KB";
        }
        return retStr;
    }

    public void highlightSelectedIcon(ImageView icon) {
        // All eight icons are reset to their normal drawables first, so only one icon looks
        // selected at a time.
        batteryImage.setImageResource(R.drawable.battery);
        ramImage.setImageResource(R.drawable.ram);
        internalImage.setImageResource(R.drawable.internal);
        externalImage.setImageResource(R.drawable.external);
        deviceInfoImage.setImageResource(R.drawable.device_in);
        systemImage.setImageResource(R.drawable.system_in);
        cameraImage.setImageResource(R.drawable.camera);
        osImage.setImageResource(R.drawable.os);
        // The icon's view tag plus "selected" names the highlighted drawable, so tag "battery"
        // gives "batteryselected". A view with no tag produces "nullselected".
        String icon_name = String.valueOf(icon.getTag()) + "selected";
        icon.setImageResource(getResources().getIdentifier(icon_name,
                "drawable", getPackageName()));
    }

    public void loadNativeAd(final LinearLayout container) {

        // The ad unit id comes from the admob_native string resource.
        AdLoader.Builder adLoader = new AdLoader.Builder(this, getString(R.string.admob_native));

        adLoader.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Each loaded ad is inflated into the small ad layout, filled by populateAdView,
                // and replaces whatever the container held, so repeated loads never stack ads.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.s_ad_unit_admob_small, null);
                populateAdView(unifiedNativeAd, adView);
                container.removeAllViews();
                container.addView(adView);
            }
        });

        VideoOptions videoOptions = new VideoOptions.Builder().build();

        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);
        // Native ad options carry default video options only.
        adLoader.withNativeAdOptions(adOptionsBuilder.build());

        // The listener only toggles the surrounding card: it is hidden on failure, with the error
        // code logged, and shown when an ad loads.
        adLoader.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                CardView cardView = findViewById(R.id.cv_native_ad);
                cardView.setVisibility(View.GONE);
                Log.i("dsityadmobnative", "onAdFailedToLoad: " + i);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                CardView cardView = findViewById(R.id.cv_native_ad);
                cardView.setVisibility(View.VISIBLE);
            }
        });

        adLoader.build().loadAd(new AdRequest.Builder()
                .build());
    }

    public void showSection(String icon) {
        // The keys must match the tags set in onClick and the key used in onCreate. An unknown key
        // matches no case and changes nothing.
        switch (icon) {
            case "battery":
                showBatteryInfo();
                break;

            case "ram":
                showRamInfo();
                break;

            case "inter":
                showInternalStorageInfo();
                break;

            case "exter":
                showExternalStorageInfo();
                break;

            case "device":
                showDeviceInfo();
                break;

            case "system":
                showSystemInfo();
                break;

            case "camera":
                showCameraInfo();
                break;

            case "os":
                showOsInfo();
                break;
        }
    }

    public String getBatteryHealth() {
        // A missing extra defaults to BATTERY_HEALTH_UNKNOWN. That value, and any other value not
        // listed here, such as COLD, returns "none".
        int batteryHealth = batteryIntent.getIntExtra("health", BatteryManager.BATTERY_HEALTH_UNKNOWN);
        if (batteryHealth == BatteryManager.BATTERY_HEALTH_GOOD) {
            return "Good";
        }
        if (batteryHealth == BatteryManager.BATTERY_HEALTH_OVERHEAT) {
            return "Over Heat";
        }
        if (batteryHealth == BatteryManager.BATTERY_HEALTH_DEAD) {
            return "Dead";
        }
        if (batteryHealth == BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE) {
            return "Over Voltage";
        }
        if (batteryHealth == BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE) {
            return "Unspecified Failure";
        } else {
            return "none";
        }
    }

    public String getBatteryPlugged() {
        // Unplugged (0), a missing extra (-1) and any value other than the three BatteryManager
        // plug values all read as "NOT Charging".
        int plugged = batteryIntent.getIntExtra("plugged", -1);
        if (plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS) {
            return "WIRELESS Charging";
        }
        switch (plugged) {
            case BatteryManager.BATTERY_PLUGGED_AC:
                return "AC Charging";
            case BatteryManager.BATTERY_PLUGGED_USB:
                return "USB Charging";
            default:
                return "NOT Charging";
        }
    }

    public String getBatteryTechnology() {
        // Reads the "technology" string from the intent's extras bundle, for example "Li-ion".
        return batteryIntent.getExtras().getString("technology");
    }

    public String getBatteryTemperature() {
        // The extra is in tenths of a degree Celsius, so 312 shows "31.2 *C". A missing extra
        // gives -1 / 10 and shows "-0.1 *C".
        return (batteryIntent.getIntExtra("temperature", -1) / 10.0f) + " *C";
    }

    public String getBatteryVoltage() {
        // Raw integer extra, which BatteryManager defines in millivolts. A missing extra shows
        // "-1".
        return String.valueOf(batteryIntent.getIntExtra("voltage", -1));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so the closing transition uses these two animations instead of the
        // default ones.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }


    @Override
    public void onClick(final View v) {
        String tag = null;
        // Each tile id highlights its icon, clears every row and picks the key that showSection
        // dispatches on.
        switch (v.getId()) {
            case R.id.battery:
                highlightSelectedIcon(batteryImage);
                hideAllSections();
                tag = "battery";
                break;
            case R.id.ram:
                highlightSelectedIcon(ramImage);
                hideAllSections();
                tag = "ram";
                break;
            case R.id.internal:
                highlightSelectedIcon(internalImage);
                hideAllSections();
                tag = "inter";
                break;
            case R.id.external:
                highlightSelectedIcon(externalImage);
                hideAllSections();
                tag = "exter";
                break;
            case R.id.device_info:
                highlightSelectedIcon(deviceInfoImage);
                hideAllSections();
                tag = "device";
                break;
            case R.id.syste_info:
                highlightSelectedIcon(systemImage);
                hideAllSections();
                tag = "system";
                break;
            case R.id.camera:
                highlightSelectedIcon(cameraImage);
                hideAllSections();
                tag = "camera";
                break;
            case R.id.os:
                highlightSelectedIcon(osImage);
                hideAllSections();
                tag = "os";
                break;
            default:
                // Any other id returns here, so showSection is never given a null key; a switch on
                // a null String would throw a NullPointerException.
                return;
        }
        showSection(tag);

    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, because every findViewById below, and the one in loadNativeAd's
        // listener, searches this layout.
        setContentView(R.layout.activity_device_info);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The container is looked up here and captured by the load callback. The card is found by
        // id again inside the listener.
        loadNativeAd(findViewById(R.id.native_ad_container));


        // A null receiver registers nothing and returns the current sticky battery intent. This
        // must happen before showSection("battery") at the end, whose getters read it.
        batteryIntent = registerReceiver(null,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        batteryLayout = findViewById(R.id.battery);
        ramLayout = findViewById(R.id.ram);
        noDataFoundText = findViewById(R.id.nodatafound);
        mainLayout = findViewById(R.id.main);
        internalLayout = findViewById(R.id.internal);
        externalLayout = findViewById(R.id.external);
        deviceInfoLayout = findViewById(R.id.device_info);
        systemLayout = findViewById(R.id.syste_info);
        headerText = findViewById(R.id.header);
        cameraLayout = findViewById(R.id.camera);
        osLayout = findViewById(R.id.os);
        batteryImage = findViewById(R.id.img_battery);
        internalImage = findViewById(R.id.internal_img);
        ramImage = findViewById(R.id.ram_img);
        externalImage = findViewById(R.id.external_img);
        deviceInfoImage = findViewById(R.id.device_info_img);
        systemImage = findViewById(R.id.system_img);
        cameraImage = findViewById(R.id.camera_img);
        osImage = findViewById(R.id.os_img);
        secondLayout = findViewById(R.id.second_layout);
        thirdLayout = findViewById(R.id.third_layout);
        fourthLayout = findViewById(R.id.fouth_layout);
        fifthLayout = findViewById(R.id.fifth_layout);
        firstBlankLabel = findViewById(R.id.first_blank);
        secondBlankLabel = findViewById(R.id.second_blank);
        thirdBlankLabel = findViewById(R.id.third_blank);
        fourthBlankLabel = findViewById(R.id.fourth_blank);
        fifthBlankLabel = findViewById(R.id.fifth_blank);
        secondDataLayout = findViewById(R.id.decond_data_layout);
        thirdDataLayout = findViewById(R.id.third_data_layout);
        fourthDataLayout = findViewById(R.id.fouth_data_layout);
        fifthDataLayout = findViewById(R.id.fifth_data_layout);

        firstData = findViewById(R.id.first_data);
        secondData = findViewById(R.id.second_data);
        thirdData = findViewById(R.id.third_data);
        fourthData = findViewById(R.id.fourth_data);
        fifthData = findViewById(R.id.fifth_data);
        backButton = findViewById(R.id.id_back);
        // The back icon goes through onBackPressed, so the same exit animation plays as for the
        // system back key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // All eight tiles share this activity as their listener; onClick tells them apart by view
        // id.
        batteryLayout.setOnClickListener(this);
        ramLayout.setOnClickListener(this);
        internalLayout.setOnClickListener(this);
        externalLayout.setOnClickListener(this);
        deviceInfoLayout.setOnClickListener(this);
        systemLayout.setOnClickListener(this);
        cameraLayout.setOnClickListener(this);
        osLayout.setOnClickListener(this);
        // The starting state matches a tap on the battery tile: battery icon highlighted, panel
        // cleared, battery group shown.
        highlightSelectedIcon(batteryImage);
        hideAllSections();
        showSection("battery");
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The activity is finished before super handles the up navigation.
        finish();
        return super.onSupportNavigateUp();
    }
}
