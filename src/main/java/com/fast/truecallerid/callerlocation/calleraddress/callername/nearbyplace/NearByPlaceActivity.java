/*
 * Screen that lists place categories in a three-column grid, narrows them as the user types, and
 * opens a chosen category as a search around the device in the Google Maps app.
 * BaseLayoutActivity.onCreate sets the layout and finds the views before this class's onCreate
 * continues, so the views, the ad container and the adapter can be used right away. A
 * LocationTracker supplies the coordinates once at creation, and its updates are removed in
 * onDestroy. A small native ad is loaded into its own container, and its card is shown when the ad
 * loads and hidden when it fails.
 */
package com.fast.truecallerid.callerlocation.calleraddress.callername.nearbyplace;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import java.util.ArrayList;

public class NearByPlaceActivity extends BaseLayoutActivity implements PlacesAdapter.PlaceClickListener {
    EditText searchEditText;
    RecyclerView placesRecyclerView;
    ImageView backButton;
    public Activity activity = null;

    /**
     * Category list filled by loadPlaceTypes and handed to the adapter.
     */
    public ArrayList<Place> placeTypes = new ArrayList<>();
    public PlacesAdapter placesAdapter = null;
    /**
     * These stay 0.0 unless GPS is enabled when the screen is created; onPlaceSelected puts them
     * into the search URI.
     */
    Double latitude, longitude;
    LocationTracker locationTracker;

    /**
     * Gives the boxed Double coordinates a 0.0 default, since they would otherwise be null and
     * turn into the text "null" in the URI.
     */
    public NearByPlaceActivity() {
        latitude = 0.0;
        longitude = 0.0;
        placeTypes = new ArrayList<>();
        placesAdapter = null;
    }

    /**
     * Binds each asset of the loaded ad to its view in the inflated layout, hides optional assets
     * that are missing, and then hands the ad to the view.
     */
    private void populateAdView(UnifiedNativeAd nativeAd,
                                UnifiedNativeAdView adView) {
        VideoController vc = nativeAd.getVideoController();
        // The lifecycle callback only forwards onVideoEnd to its base.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);

        // Video ads fill the media view and hide the still image; otherwise the first image is
        // shown and the media view is hidden.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            // Relies on getImages() holding at least one element in this branch; an empty list
            // throws here.
            mainImageView.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
        }
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // A missing icon collapses its view with GONE, while a missing price, store, rating or
        // advertiser uses INVISIBLE and keeps its space.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Called after every asset view is registered, so the ad is bound to the full layout.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Clears the list first so a second call does not duplicate entries; the order here is the
     * order handed to the adapter.
     */
    private void loadPlaceTypes() {
        placeTypes.clear();
        placeTypes.add(new Place("airport", "Airport", "airport"));
        placeTypes.add(new Place("amusement_park", "Amusement park", "amusement_park"));
        placeTypes.add(new Place("aquarium", "Aquarium", "aquarium"));
        placeTypes.add(new Place("art_gallery", "Art gallery", "art_gallery"));
        placeTypes.add(new Place("atm", "Atm", "atm"));
        placeTypes.add(new Place("bakery", "Bakery", "bakery"));
        placeTypes.add(new Place("bank", "Bank", "Bank"));
        placeTypes.add(new Place("beauty_salon", "Beauty salon", "beauty_salon"));
        placeTypes.add(new Place("bicycle_store", "Bicycle store", "bicycle_store"));
        placeTypes.add(new Place("book_store", "Book store", "book_store"));
        placeTypes.add(new Place("bowling_alley", "Bowling alley", "bowling_alley"));
        placeTypes.add(new Place("bus_station", "Bus station", "bus_station"));
        placeTypes.add(new Place("cafe", "Cafe", "cafe"));
        placeTypes.add(new Place("car_dealer", "Car dealer", "car_dealer"));
        placeTypes.add(new Place("car_rental", "Car rental", "car_rental"));
        placeTypes.add(new Place("car_repair", "Car repair", "car_repair"));
        placeTypes.add(new Place("car_wash", "Car wash", "car_wash"));
        placeTypes.add(new Place("casino", "Casino", "casino"));
        placeTypes.add(new Place("cemetery", "Cemetery", "cemetery"));
        placeTypes.add(new Place("clothing_store", "Clothing store", "clothing_store"));
        placeTypes.add(new Place("city_hall", "City hall", "city_hall"));
        placeTypes.add(new Place("church", "Church", "church"));
        placeTypes.add(new Place("convenience_store", "Convenience store", "convenience_store"));
        placeTypes.add(new Place("courthouse", "Courthouse", "courthouse"));
        placeTypes.add(new Place("dentist", "Dentist", "dentist"));
        placeTypes.add(new Place("department_store", "Department store", "department_store"));
        placeTypes.add(new Place("doctor", "Doctor", "doctor"));
        placeTypes.add(new Place("electrician", "Electrician", "electrician"));
        placeTypes.add(new Place("electronics_store", "Electronics store", "electronics_store"));
        placeTypes.add(new Place("embassy", "Embassy", "embassy"));
        placeTypes.add(new Place("fire_station", "Fire station", "fire_station"));
        placeTypes.add(new Place("furniture_store", "Furniture store", "furniture_store"));
        placeTypes.add(new Place("gas_station", "Gas station", "gas_station"));
        placeTypes.add(new Place("gym", "Gym", "gym"));
        placeTypes.add(new Place("hair_care", "Hair care", "hair_care"));
        placeTypes.add(new Place("hardware_store", "Hardware store", "hardware_store"));
        placeTypes.add(new Place("hindu_temple", "Hindu temple", "hindu_temple"));
        placeTypes.add(new Place("home_goods_store", "Home goods store", "home_goods_store"));
        placeTypes.add(new Place("hospital", "Hospital", "hospital"));
        placeTypes.add(new Place("insurance_agency", "Insurance agency", "insurance_agency"));
        placeTypes.add(new Place("jewelry_store", "Jewelry store", "jewelry_store"));
        placeTypes.add(new Place("library", "Library", "library"));
        placeTypes.add(new Place("local_government_office", "Local government office", "local_government_office"));
        placeTypes.add(new Place("locksmith", "Locksmith", "locksmith"));
        placeTypes.add(new Place("meal_delivery", "Meal delivery", "meal_delivery"));
        placeTypes.add(new Place("mosque", "Mosque", "mosque"));
        placeTypes.add(new Place("movie_rental", "Movie rental", "movie_rental"));
        placeTypes.add(new Place("movie_theater", "Movie theater", "movie_theater"));
        placeTypes.add(new Place("museum", "Museum", "museum"));
        placeTypes.add(new Place("night_club", "Night club", "night_club"));
        placeTypes.add(new Place("painter", "Painter", "painter"));
        placeTypes.add(new Place("park", "Park", "park"));
        placeTypes.add(new Place("parking", "Parking", "parking"));
        placeTypes.add(new Place("pet_store", "Pet store", "pet_store"));
        placeTypes.add(new Place("pharmacy", "Pharmacy", "pharmacy"));
        placeTypes.add(new Place("physiotherapist", "Physiotherapist", "physiotherapist"));
        placeTypes.add(new Place("plumber", "Plumber", "plumber"));
        placeTypes.add(new Place("police", "Police", "police"));
        placeTypes.add(new Place("post_office", "Post office", "post_office"));
        placeTypes.add(new Place("real_estate_agency", "Real estate agency", "real_estate_agency"));
        placeTypes.add(new Place("restaurant", "Restaurant", "restaurant"));
        placeTypes.add(new Place("roofing_contractor", "Roofing contractor", "roofing_contractor"));
        placeTypes.add(new Place("rv_park", "Rv park", "rv_park"));
        placeTypes.add(new Place("school", "School", "school"));
        placeTypes.add(new Place("shoe_store", "Shoes store", "shoe_store"));
        placeTypes.add(new Place("shopping_mall", "Shopping mall", "shopping_mall"));
        placeTypes.add(new Place("spa", "Spa", "spa"));
        placeTypes.add(new Place("stadium", "Stadium", "stadium"));
        placeTypes.add(new Place("subway_station", "Subway station", "subway_station"));
        placeTypes.add(new Place("supermarket", "Supermarket", "supermarket"));
        placeTypes.add(new Place("taxi_stand", "Taxi stand", "taxi_stand"));
        placeTypes.add(new Place("train_station", "Train station", "train_station"));
        placeTypes.add(new Place("travel_agency", "Travel agency", "travel_agency"));
        placeTypes.add(new Place("veterinary_care", "Veterinary care", "veterinary_care"));
        placeTypes.add(new Place("zoo", "Zoo", "zoo"));
    }

    /**
     * Builds a geo URI from the stored coordinates and the category name and opens it in the
     * Google Maps app.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onPlaceSelected(int position, final String name){
        // With latitude 12.5, longitude 77.25 and name "Cafe" the URI is "geo:12.5,77.25?q=Cafe".
        // Without a fix it is "geo:0.0,0.0?q=Cafe".
        try{
            String strLatitude = String.valueOf(latitude);
            String strLongitude = String.valueOf(longitude);
            String url = "geo:" + strLatitude +"," + strLongitude + "?q="+ name;
            Intent intent =new Intent(android.content.Intent.ACTION_VIEW,
                    Uri.parse(url) );
            // Limiting the intent to the Maps package makes startActivity throw
            // ActivityNotFoundException when that app is absent; the exception is caught below and
            // nothing opens.
            intent.setPackage("com.google.android.apps.maps");
            startActivity(intent);
        } catch (ActivityNotFoundException ae){
            try {
                ae.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requests one native ad for the unit in R.string.admob_native; on success the inflated ad
     * replaces everything inside adContainerView.
     */
    public void loadNativeAd(final LinearLayout adContainerView) {
        AdLoader.Builder builder = new AdLoader.Builder(
                NearByPlaceActivity.this, getString(R.string.admob_native));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                // Inflated with no parent and then added to the container below.
                UnifiedNativeAdView adView =
                        (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.s_ad_unit_admob_small, null);
                populateAdView(nativeAd, adView);
                // Clears the container so repeated loads leave only the newest ad.
                adContainerView.removeAllViews();
                adContainerView.addView(adView);
            }
        });
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);
        builder.withNativeAdOptions(adOptionsBuilder.build());
        // The cv_native_ad card is shown on load and hidden on failure, separately from the
        // container's content.
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                findViewById(R.id.cv_native_ad).setVisibility(View.GONE);
                Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                findViewById(R.id.cv_native_ad).setVisibility(View.VISIBLE);
            }
        });
        // Loading is asynchronous, so the callbacks above run after this returns.
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle bundle) {
        // The base onCreate sets tracker_near_by_place and runs initViews and setListeners, so the
        // views and the ad container used below already exist.
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.loadNativeAd(this.findViewById(R.id.native_ad_container));
        locationTracker = new LocationTracker(this);
        // Coordinates are taken only when GPS is enabled; with only the network provider on they
        // stay 0.0, even if the tracker read a network fix.
        if (locationTracker.isGpsEnabled() && locationTracker.canGetLocation()) {
            latitude = locationTracker.getLatitude();
            longitude = locationTracker.getLongitude();
        }
        loadPlaceTypes();
        // Three columns per row.
        placesRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        placesAdapter = new PlacesAdapter(activity, placeTypes);
        // Taps reach onPlaceSelected through this listener.
        placesAdapter.setClickListener(this);
        placesRecyclerView.setAdapter(placesAdapter);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke filters the adapter by the full current text; the adapter is
                // created above, so it is already set when the watcher first fires.
                placesAdapter.getFilter().filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * The tracker's location updates last as long as this screen.
     */
    @Override
    protected void onDestroy() {
        // locationManager is assigned in the tracker's constructor through getLocation.
        locationTracker.locationManager.removeUpdates(locationTracker);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.tracker_near_by_place;
    }

    @Override
    public void initViews() {
        // Called from the base onCreate after setContentView and before setListeners.
        searchEditText = findViewById(R.id.editSearches);
        placesRecyclerView = findViewById(R.id.revPlacesList);
        backButton = findViewById(R.id.ivBack);
    }

    @Override
    public void setListeners() {
        // backButton was set by initViews, which the base onCreate runs first.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Takes the same path as the hardware back key, including the slide animation.
                onBackPressed();
            }
        });
    }
}
