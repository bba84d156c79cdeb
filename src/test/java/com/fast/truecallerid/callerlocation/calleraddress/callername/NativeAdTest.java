/*
 * Checks the native ad card on the device-info and nearby-place screens. With no ad served the
 * card is hidden. With a served ad, the headline, body and call to action fill the card's text
 * views, while the icon and media views stay hidden.
 */
package com.fast.truecallerid.callerlocation.calleraddress.callername;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.fast.truecallerid.callerlocation.calleraddress.callername.deviceinfo.device_info;
import com.fast.truecallerid.callerlocation.calleraddress.callername.nearbyplace.NearByPlaceActivity;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {
    /**
     * Both screens host the same card ids, so every check runs over each of them.
     */
    private final List<Class<? extends Activity>> screens = Arrays.asList(device_info.class, NearByPlaceActivity.class);

    @Before
    public void battery() {
        // Posted before each test, so every screen built below finds a battery broadcast as it
        // would on a device.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("technology", "Li-ion"));
    }

    @After
    public void serveNone() {
        // Clearing the test ad after each test keeps an ad served by one test from reaching the
        // next, whatever the run order.
        AdLoader.setTestAd(null);
    }

    @Test
    public void withNoAdServedTheCardIsHidden() {
        for (Class<? extends Activity> screen : screens) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            assertEquals(View.GONE, activity.findViewById(R.id.cv_native_ad).getVisibility());
        }
    }

    @Test
    public void aServedAdIsShownInTheCard() {
        // Only the headline, body and call to action carry text, the icon is null, and a star
        // rating is given.
        AdLoader.setTestAd(new UnifiedNativeAd() {
            public String getAdvertiser() { return null; }
            public String getBody() { return "Fresh bread daily"; }
            public String getCallToAction() { return "Open"; }
            public String getHeadline() { return "Corner Bakery"; }
            public NativeAd.Image getIcon() { return null; }
            // Gives a single image drawable of solid colour.
            public List<NativeAd.Image> getImages() { return Collections.singletonList(new NativeAd.Image() {
                public Drawable getDrawable() { return new ColorDrawable(0xFF00AA00); }
            }); }
            public String getPrice() { return null; }
            public Double getStarRating() { return 4.5; }
            public String getStore() { return null; }
            public VideoController getVideoController() { return new VideoController(); }
        });
        for (Class<? extends Activity> screen : screens) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // The card becomes visible only when the ad is served, unlike the hidden card in the
            // no-ad test.
            assertEquals(View.VISIBLE, activity.findViewById(R.id.cv_native_ad).getVisibility());
            assertEquals("Corner Bakery", ((TextView) activity.findViewById(R.id.ad_headline)).getText().toString());
            assertEquals("Fresh bread daily", ((TextView) activity.findViewById(R.id.ad_body)).getText().toString());
            assertEquals("Open", ((TextView) activity.findViewById(R.id.ad_call_to_action)).getText().toString());
            // With a null icon, the icon view is expected to stay gone.
            assertEquals(View.GONE, activity.findViewById(R.id.ad_app_icon).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.ad_media).getVisibility());
        }
    }
}
