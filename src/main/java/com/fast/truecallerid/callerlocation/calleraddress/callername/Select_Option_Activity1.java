/*
 * Shows a full-screen menu of image buttons, each opening one feature screen, with a banner ad
 * built when the screen is created. On Android 6.0 and later it opens the system write-settings
 * screen for this app if that permission is missing. A flag makes sure this instance opens it at
 * most once. Each onResume loads a fresh interstitial ad. A feature click starts the chosen
 * screen, applies a custom transition, and then shows the interstitial only if it has finished
 * loading.
 */
package com.fast.truecallerid.callerlocation.calleraddress.callername;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.fast.truecallerid.callerlocation.calleraddress.callername.audiomanager.Audio_manager_activity;
import com.fast.truecallerid.callerlocation.calleraddress.callername.bank.Bank_service_activity;
import com.fast.truecallerid.callerlocation.calleraddress.callername.callblocker.CallBlockMainActivity;
import com.fast.truecallerid.callerlocation.calleraddress.callername.callinfo.Caller_info_activity;
import com.fast.truecallerid.callerlocation.calleraddress.callername.deviceinfo.device_info;
import com.fast.truecallerid.callerlocation.calleraddress.callername.locationinfo.LocationSubActivity;
import com.fast.truecallerid.callerlocation.calleraddress.callername.nearbyplace.NearByPlaceActivity;
import com.fast.truecallerid.callerlocation.calleraddress.callername.numberlocator.NumberLocation;
import com.fast.truecallerid.callerlocation.calleraddress.callername.rechargeplan.RechargeDetailActivity;
import com.fast.truecallerid.callerlocation.calleraddress.callername.simcardinfo.SimSubActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Select_Option_Activity1 extends AppCompatActivity implements View.OnClickListener {


    /**
     * Each view is bound in onCreate and registered with this activity as its click listener;
     * onClick tells the buttons apart by view id, not by these fields.
     */
    private ImageView numLocatorButton;
    private ImageView callBlockerButton;
    private ImageView locInfoButton;
    private ImageView nearbyButton;
    private ImageView simButton;
    private ImageView bankButton;
    private ImageView rechargeButton;
    private ImageView callInfoButton;
    private ImageView deviceInfoButton;
    private ImageView audioButton;
    private ImageView backButton;
    /**
     * Replaced on every onResume and set to null by its listener when the ad closes or fails to
     * load, so a null here means there is nothing to show.
     */
    private InterstitialAd interstitialAd;
    /**
     * Set whenever this instance opens the write-settings screen. It is not written to saved
     * state, so a recreated activity starts with false and may ask again.
     */
    private boolean writeSettingsAsked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select__option_two1);

        // The container must already be in the inflated layout, so the ad is built only after
        // setContentView.
        loadBannerAd(findViewById(R.id.adview_container_adbanner));
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // This check also runs in onResume, which opens the settings screen only if this screen has
        // not asked yet, so the user can return without granting and still use the menu.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                // A "package:" URI with this app's package name makes the settings screen open on
                // this app's own entry.
                intent.setData(Uri.parse("package:" + this.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.startActivity(intent);
                writeSettingsAsked = true;
            }
        }

        numLocatorButton = findViewById(R.id.btnnumlocator);
        callBlockerButton = findViewById(R.id.btncallblocker);
        locInfoButton = findViewById(R.id.btnlocinfo);
        nearbyButton = findViewById(R.id.btnnearbt);
        simButton = findViewById(R.id.btnsim);
        bankButton = findViewById(R.id.btnbank);
        rechargeButton = findViewById(R.id.btnrecharge);
        callInfoButton = findViewById(R.id.btncallinfo);
        deviceInfoButton = findViewById(R.id.btndeviceinfo);
        audioButton = findViewById(R.id.btnaudio);
        backButton = findViewById(R.id.backBtn);

        numLocatorButton.setOnClickListener(this);
        callBlockerButton.setOnClickListener(this);
        locInfoButton.setOnClickListener(this);
        nearbyButton.setOnClickListener(this);
        simButton.setOnClickListener(this);
        bankButton.setOnClickListener(this);
        rechargeButton.setOnClickListener(this);
        callInfoButton.setOnClickListener(this);
        deviceInfoButton.setOnClickListener(this);
        audioButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    /**
     * Each call creates a new ad object and drops the previous reference, even if that ad was
     * loaded but never shown.
     */
    private void loadInterstitialAd(final Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_interstitial));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Clearing the reference after close means an ad is shown at most once; the next
                // one comes from the following onResume, which runs when the user returns from the
                // opened screen.
                interstitialAd = null;
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // The logged value is the SDK's error code, and a failed ad leaves nothing to show
                // until the next resume.
                interstitialAd = null;
                Log.i("sampleadmobintr", "onAdFailedToLoad: " + i);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Log.i("sampleadmobintr", "onAdLeftApplication: ");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });

    }

    private void loadBannerAd(FrameLayout container) {
        AdView mAdView = new AdView(this);
        mAdView.setAdUnitId(getResources().getString(R.string.adaptive_banner));
        container.addView(mAdView);

        AdRequest.Builder adRequest = new AdRequest.Builder();

        // Registers one device as a test device for this request only.
        adRequest.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest ggadRequest = adRequest.build();

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;
        // Converts the screen width from pixels to density-independent units. For example, 1080 px
        // at density 2.75 gives about 392.7, and the cast below truncates it to 392.
        float adWidth = adWidthPixels / density;
        int finalAdWidth = (int) adWidth;
        // The adaptive banner height is chosen by the SDK for that width in the current
        // orientation; it is fixed here when the screen is created, not on rotation.
        mAdView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, finalAdWidth));

        mAdView.loadAd(ggadRequest);
    }

    /**
     * Does nothing when no ad has loaded yet or the last one was cleared, so a click never waits
     * for an ad.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        Intent inte = null;

        switch (v.getId()) {

            case R.id.backBtn:
                // Returns before the shared tail, so the back button gets no transition and no
                // interstitial.
                onBackPressed();
                return;

            case R.id.btndeviceinfo:
                inte = new Intent(this, device_info.class);
                break;

            case R.id.btnnumlocator:
                inte = new Intent(this, NumberLocation.class);
                break;

            case R.id.btnlocinfo:
                inte = new Intent(this, LocationSubActivity.class);
                break;

            case R.id.btnaudio:
                inte = new Intent(this, Audio_manager_activity.class);
                break;
            case R.id.btncallinfo:
                inte = new Intent(this, Caller_info_activity.class);
                break;
            case R.id.btncallblocker:
                inte = new Intent(this, CallBlockMainActivity.class);
                break;
            case R.id.btnnearbt:
                inte = new Intent(this, NearByPlaceActivity.class);
                break;
            case R.id.btnsim:
                inte = new Intent(this, SimSubActivity.class);
                break;
            case R.id.btnbank:
                inte = new Intent(this, Bank_service_activity.class);
                break;
            case R.id.btnrecharge:
                inte = new Intent(this, RechargeDetailActivity.class);
                break;
            // Unknown ids return early, which means inte is never null when startActivity runs.
            default:
                return;

        }

        // The feature screen is started first, then the transition is overridden, and the
        // interstitial is shown last, over the new screen.
        startActivity(inte);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        showInterstitialAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on each resume gives a fresh ad after every return to this menu.
        loadInterstitialAd(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On the first resume after onCreate has already asked, the flag stops a second launch
            // of the settings screen.
            if (!Settings.System.canWrite(this) && !writeSettingsAsked) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + this.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.startActivity(intent);
                writeSettingsAsked = true;
            }
        }
    }
}
