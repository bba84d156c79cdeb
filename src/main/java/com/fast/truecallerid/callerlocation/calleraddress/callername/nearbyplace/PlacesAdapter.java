/*
 * Shows a searchable list of nearby-place categories in a RecyclerView, where each row has a name,
 * an icon and a name color chosen from the place's exact name. The adapter keeps two lists:
 * allPlaces, the full list given to the constructor, and visiblePlaces, which every row and
 * position is read from. A query goes through getFilter to a single PlaceFilter. Its
 * performFiltering builds a match list from allPlaces, and its publishResults swaps that list into
 * visiblePlaces and redraws every row. A tap on a row goes to the listener set through
 * setClickListener, with the row position and the name read from visiblePlaces at tap time.
 */
package com.fast.truecallerid.callerlocation.calleraddress.callername.nearbyplace;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fast.truecallerid.callerlocation.calleraddress.callername.R;

import java.util.ArrayList;

/**
 * Binds Place objects to item_places rows and implements Filterable so callers can narrow the rows
 * by name. Every position the RecyclerView passes in is an index into visiblePlaces, not into
 * allPlaces.
 */
public class PlacesAdapter extends RecyclerView.Adapter<PlacesAdapter.PlaceViewHolder> implements Filterable {
    /**
     * Receives row taps. It stays null until setClickListener is called, and while it is null a
     * tap does nothing.
     */
    private PlaceClickListener clickListener;
    /**
     * Created lazily by getFilter and then reused, so every filter request goes through the same
     * PlaceFilter instance.
     */
    private PlaceFilter filter;
    /**
     * Full list that every filter pass searches. The constructor replaces this empty initial list
     * with the caller's list.
     */
    public ArrayList<Place> allPlaces = new ArrayList<>();
    /**
     * Starts as the very same object as allPlaces. Each published filter result replaces it,
     * either with a new match list or with allPlaces again for an empty query.
     */
    public ArrayList<Place> visiblePlaces = new ArrayList<>();

    @Override
    public int getItemCount() {
        // Row count follows the filtered list, so a filter with no matches leaves the RecyclerView
        // with no rows.
        return this.visiblePlaces.size();
    }

    @Override
    public long getItemId(int i) {
        // Takes the place at index i of the full list and returns where that object sits in the
        // visible list, as found by indexOf. The result is -1 when indexOf finds no equal entry,
        // and the index itself is used when visiblePlaces is null.
        return this.visiblePlaces != null ? this.visiblePlaces.indexOf(this.allPlaces.get(i)) : i;
    }

    /**
     * Holds the three views of one row. They are looked up by id once, when the row is inflated,
     * so binding does not search the layout again.
     */
    public class PlaceViewHolder extends RecyclerView.ViewHolder {
        LinearLayout selectLayout;
        TextView nameText;
        ImageView iconView;

        public PlaceViewHolder(View view) {
            super(view);
            // This view receives the click listener in onBindViewHolder, so it is the tappable
            // area of the row.
            selectLayout = view.findViewById(R.id.llPlaceSelect);
            nameText = view.findViewById(R.id.txtPlaceName);
            iconView = view.findViewById(R.id.img);
        }
    }

    /**
     * Replaces any earlier listener. Passing null turns taps off, because the click handler checks
     * for null before calling.
     */
    public void setClickListener(PlaceClickListener placeClickListener) {
        this.clickListener = placeClickListener;
    }

    @Override
    public void onBindViewHolder(PlaceViewHolder holder, int position) {
        int placeIndex;
        // Marks the holder as not recyclable, so RecyclerView does not put it back in its pool for
        // reuse at another position.
        holder.setIsRecyclable(false);
        holder.nameText.setText(this.visiblePlaces.get(position).getName());
        // Selected state is what a TextView with marquee ellipsizing needs before it scrolls a
        // name too long to fit.
        holder.nameText.setSelected(true);
        // The handler keeps the position from bind time but reads the name from visiblePlaces when
        // tapped. After a filter is published, the name therefore comes from whatever list is
        // current at that position.
        holder.selectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that arrive before any listener is set, or after it is cleared, are ignored
                // here.
                if (PlacesAdapter.this.clickListener != null) {
                    PlacesAdapter.this.clickListener.onPlaceSelected(position, PlacesAdapter.this.visiblePlaces.get(position).getName());
                }
            }
        });
        // Used for place types that have no color of their own
        String defaultColor = "#2A50DF";
        // A String switch compares with equals, so a match needs the exact spelling and case. For
        // example, "Bank" gives 6, while "bank" or "BANK" falls through to the default of -1.
        String name = this.visiblePlaces.get(position).getName();
        // Each listed name maps to a number from 0 to 74, and that number is used only to pick a
        // case in the second switch.
        switch (name) {
            case "Post office":
                placeIndex = 58;
                break;
            case "Hair care":
                placeIndex = 34;
                break;
            case "Roofing contractor":
                placeIndex = 61;
                break;
            case "Pet store":
                placeIndex = 53;
                break;
            case "Aquarium":
                placeIndex = 2;
                break;
            case "Mosque":
                placeIndex = 45;
                break;
            case "Museum":
                placeIndex = 48;
                break;
            case "Train station":
                placeIndex = 71;
                break;
            case "Police":
                placeIndex = 57;
                break;
            case "Local government office":
                placeIndex = 42;
                break;
            case "School":
                placeIndex = 63;
                break;
            case "Subway station":
                placeIndex = 68;
                break;
            case "Hardware store":
                placeIndex = 35;
                break;
            case "Electrician":
                placeIndex = 27;
                break;
            case "Jewelry store":
                placeIndex = 40;
                break;
            case "Pharmacy":
                placeIndex = 54;
                break;
            case "Book store":
                placeIndex = 9;
                break;
            case "Movie rental":
                placeIndex = 46;
                break;
            case "Car dealer":
                placeIndex = 13;
                break;
            case "Art gallery":
                placeIndex = 3;
                break;
            case "Electronics store":
                placeIndex = 28;
                break;
            case "Rv park":
                placeIndex = 62;
                break;
            case "Dentist":
                placeIndex = 24;
                break;
            case "Clothing store":
                placeIndex = 19;
                break;
            case "Car rental":
                placeIndex = 14;
                break;
            case "Car repair":
                placeIndex = 15;
                break;
            case "Shopping mall":
                placeIndex = 65;
                break;
            case "Shoes store":
                placeIndex = 64;
                break;
            case "Department store":
                placeIndex = 25;
                break;
            case "Cemetery":
                placeIndex = 18;
                break;
            case "Insurance agency":
                placeIndex = 39;
                break;
            case "Hospital":
                placeIndex = 38;
                break;
            case "Stadium":
                placeIndex = 67;
                break;
            case "Bicycle store":
                placeIndex = 8;
                break;
            case "Taxi stand":
                placeIndex = 70;
                break;
            case "Meal delivery":
                placeIndex = 44;
                break;
            case "Fire station":
                placeIndex = 30;
                break;
            case "Car wash":
                placeIndex = 16;
                break;
            case "Atm":
                placeIndex = 4;
                break;
            case "Gym":
                placeIndex = 33;
                break;
            case "Spa":
                placeIndex = 66;
                break;
            case "Zoo":
                placeIndex = 74;
                break;
            case "Bank":
                placeIndex = 6;
                break;
            case "Cafe":
                placeIndex = 12;
                break;
            case "Park":
                placeIndex = 51;
                break;
            case "Hindu temple":
                placeIndex = 36;
                break;
            case "Gas station":
                placeIndex = 32;
                break;
            case "Embassy":
                placeIndex = 29;
                break;
            case "Restaurant":
                placeIndex = 60;
                break;
            case "Courthouse":
                placeIndex = 23;
                break;
            case "Physiotherapist":
                placeIndex = 55;
                break;
            case "Bowling alley":
                placeIndex = 10;
                break;
            case "Movie theater":
                placeIndex = 47;
                break;
            case "Supermarket":
                placeIndex = 69;
                break;
            case "Airport":
                placeIndex = 0;
                break;
            case "Bus station":
                placeIndex = 11;
                break;
            case "City hall":
                placeIndex = 20;
                break;
            case "Painter":
                placeIndex = 50;
                break;
            case "Parking":
                placeIndex = 52;
                break;
            case "Furniture store":
                placeIndex = 31;
                break;
            case "Locksmith":
                placeIndex = 43;
                break;
            case "Plumber":
                placeIndex = 56;
                break;
            case "Travel agency":
                placeIndex = 72;
                break;
            case "Amusement park":
                placeIndex = 1;
                break;
            case "Night club":
                placeIndex = 49;
                break;
            case "Home goods store":
                placeIndex = 37;
                break;
            case "Veterinary care":
                placeIndex = 73;
                break;
            case "Beauty salon":
                placeIndex = 7;
                break;
            case "Library":
                placeIndex = 41;
                break;
            case "Real estate agency":
                placeIndex = 59;
                break;
            case "Bakery":
                placeIndex = 5;
                break;
            case "Casino":
                placeIndex = 17;
                break;
            case "Church":
                placeIndex = 21;
                break;
            case "Doctor":
                placeIndex = 26;
                break;
            case "Convenience store":
                placeIndex = 22;
                break;
            default:
                // -1 marks a name that has no icon or color of its own in the second switch.
                placeIndex = -1;
                break;
        }
        // Most cases set the icon and a fixed text color and then return at once. For example,
        // "Bank" gives 6, which sets nbp_bank with color #00B194 and leaves. Cases 34 and 46 set
        // only an icon and break, so they reach the default-color line after the switch.
        switch (placeIndex) {
            case 0:
                holder.iconView.setImageResource(R.drawable.nbp_airport);
                holder.nameText.setTextColor(Color.parseColor("#FF40DE"));
                return;
            case 1:
                holder.iconView.setImageResource(R.drawable.nbp_amuse_park);
                holder.nameText.setTextColor(Color.parseColor("#8F59FF"));
                return;
            case 2:
                holder.iconView.setImageResource(R.drawable.nbp_aquarium);
                holder.nameText.setTextColor(Color.parseColor("#E66F13"));
                return;
            case 3:
                holder.iconView.setImageResource(R.drawable.nbp_art_gallery);
                holder.nameText.setTextColor(Color.parseColor("#00C91F"));
                return;
            case 4:
                holder.iconView.setImageResource(R.drawable.nbp_atm);
                holder.nameText.setTextColor(Color.parseColor("#6E6E6E"));
                return;
            case 5:
                holder.iconView.setImageResource(R.drawable.nbp_bakery);
                holder.nameText.setTextColor(Color.parseColor("#EBA400"));
                return;
            case 6:
                holder.iconView.setImageResource(R.drawable.nbp_bank);
                holder.nameText.setTextColor(Color.parseColor("#00B194"));
                return;
            case 7:
                holder.iconView.setImageResource(R.drawable.nbp_beauty_salon);
                holder.nameText.setTextColor(Color.parseColor("#008EFF"));
                return;
            case 8:
                holder.iconView.setImageResource(R.drawable.nbp_bicycle_store);
                holder.nameText.setTextColor(Color.parseColor("#FF40DE"));
                return;
            case 9:
                holder.iconView.setImageResource(R.drawable.nbp_book_store);
                holder.nameText.setTextColor(Color.parseColor("#FF7B15"));
                return;
            case 10:
                holder.iconView.setImageResource(R.drawable.nbp_bowling_alley);
                holder.nameText.setTextColor(Color.parseColor("#00C91F"));
                return;
            case 11:
                holder.iconView.setImageResource(R.drawable.nbp_bus_station);
                holder.nameText.setTextColor(Color.parseColor("#FF3257"));
                return;
            case 12:
                holder.iconView.setImageResource(R.drawable.nbp_cafe);
                holder.nameText.setTextColor(Color.parseColor("#EBA400"));
                return;
            case 13:
                holder.iconView.setImageResource(R.drawable.nbp_car_dealer);
                holder.nameText.setTextColor(Color.parseColor("#84C800"));
                return;
            case 14:
                holder.iconView.setImageResource(R.drawable.nbp_car_rental);
                holder.nameText.setTextColor(Color.parseColor("#FF40DE"));
                return;
            case 15:
                holder.iconView.setImageResource(R.drawable.nbp_car_repair);
                holder.nameText.setTextColor(Color.parseColor("#FF7B15"));
                return;
            case 16:
                holder.iconView.setImageResource(R.drawable.nbp_car_wash);
                holder.nameText.setTextColor(Color.parseColor("#00C91F"));
                return;
            case 17:
                holder.iconView.setImageResource(R.drawable.nbp_casino);
                holder.nameText.setTextColor(Color.parseColor("#FF3257"));
                return;
            case 18:
                holder.iconView.setImageResource(R.drawable.nbp_cemetery);
                holder.nameText.setTextColor(Color.parseColor("#FF4444"));
                return;
            case 19:
                holder.iconView.setImageResource(R.drawable.nbp_clothing_store);
                holder.nameText.setTextColor(Color.parseColor("#FF7B15"));
                return;
            case 20:
                holder.iconView.setImageResource(R.drawable.nbp_city_hall);
                holder.nameText.setTextColor(Color.parseColor("#F63ED6"));
                return;
            case 21:
                holder.iconView.setImageResource(R.drawable.nbp_chruch);
                holder.nameText.setTextColor(Color.parseColor("#89D000"));
                return;
            case 22:
                holder.iconView.setImageResource(R.drawable.nbp_convenience_store);
                holder.nameText.setTextColor(Color.parseColor("#00BA1D"));
                return;
            case 23:
                holder.iconView.setImageResource(R.drawable.nbp_courthhouse);
                holder.nameText.setTextColor(Color.parseColor("#FC3156"));
                return;
            case 24:
                holder.iconView.setImageResource(R.drawable.nbp_dentist);
                holder.nameText.setTextColor(Color.parseColor("#FB4343"));
                return;
            case 25:
                holder.iconView.setImageResource(R.drawable.nbp_department_store);
                holder.nameText.setTextColor(Color.parseColor("#89D000"));
                return;
            case 26:
                holder.iconView.setImageResource(R.drawable.nbp_doctor);
                holder.nameText.setTextColor(Color.parseColor("#FF40DE"));
                return;
            case 27:
                holder.iconView.setImageResource(R.drawable.nbp_electrician);
                holder.nameText.setTextColor(Color.parseColor("#FF7B15"));
                return;
            case 28:
                holder.iconView.setImageResource(R.drawable.nbp_electronics_store);
                holder.nameText.setTextColor(Color.parseColor("#00C91F"));
                return;
            case 29:
                holder.iconView.setImageResource(R.drawable.nbp_embassy);
                holder.nameText.setTextColor(Color.parseColor("#FF3257"));
                return;
            case 30:
                holder.iconView.setImageResource(R.drawable.nbp_fire_station);
                holder.nameText.setTextColor(Color.parseColor("#FF4444"));
                return;
            case 31:
                holder.iconView.setImageResource(R.drawable.nbp_furniture_store);
                holder.nameText.setTextColor(Color.parseColor("#89D000"));
                return;
            case 32:
                holder.iconView.setImageResource(R.drawable.nbp_gas_station);
                holder.nameText.setTextColor(Color.parseColor("#FF40DE"));
                return;
            case 33:
                holder.iconView.setImageResource(R.drawable.nbp_gym);
                holder.nameText.setTextColor(Color.parseColor("#FF7B15"));
                return;
            case 34:
                holder.iconView.setImageResource(R.drawable.nbp_hair_care);
                // "Hair care" sets its icon and breaks instead of returning, so its name gets
                // defaultColor from the line after the switch.
                break;
            case 35:
                holder.iconView.setImageResource(R.drawable.nbp_hardware_store);
                holder.nameText.setTextColor(Color.parseColor("#6E6E6E"));
                return;
            case 36:
                holder.iconView.setImageResource(R.drawable.nbp_hindu_temple);
                holder.nameText.setTextColor(Color.parseColor("#EBA400"));
                return;
            case 37:
                holder.iconView.setImageResource(R.drawable.nbp_home_goods_store);
                holder.nameText.setTextColor(Color.parseColor("#FF4444"));
                return;
            case 38:
                holder.iconView.setImageResource(R.drawable.nbp_hospital);
                holder.nameText.setTextColor(Color.parseColor("#89D000"));
                return;
            case 39:
                holder.iconView.setImageResource(R.drawable.nbp_insurance_age_);
                holder.nameText.setTextColor(Color.parseColor("#FF40DE"));
                return;
            case 40:
                holder.iconView.setImageResource(R.drawable.nbp_jewellery_store);
                holder.nameText.setTextColor(Color.parseColor("#008EFF"));
                return;
            case 41:
                holder.iconView.setImageResource(R.drawable.nbp_library);
                holder.nameText.setTextColor(Color.parseColor("#305CFF"));
                return;
            case 42:
                holder.iconView.setImageResource(R.drawable.nbp_gov_office);
                holder.nameText.setTextColor(Color.parseColor("#FF3257"));
                return;
            case 43:
                holder.iconView.setImageResource(R.drawable.nbp_locksmith);
                holder.nameText.setTextColor(Color.parseColor("#FF4444"));
                return;
            case 44:
                holder.iconView.setImageResource(R.drawable.nbp_meal_delivery);
                holder.nameText.setTextColor(Color.parseColor("#89D000"));
                return;
            case 45:
                holder.iconView.setImageResource(R.drawable.nbp_mosque);
                holder.nameText.setTextColor(Color.parseColor("#8D58FC"));
                return;
            case 46:
                holder.iconView.setImageResource(R.drawable.nbp_movie_rental);
                // "Movie rental" also breaks after setting its icon, so its name gets defaultColor
                // like "Hair care" does.
                break;
            case 47:
                holder.iconView.setImageResource(R.drawable.nbp_movie_theater);
                holder.nameText.setTextColor(Color.parseColor("#6E6E6E"));
                return;
            case 48:
                holder.iconView.setImageResource(R.drawable.nbp_museum);
                holder.nameText.setTextColor(Color.parseColor("#FF4444"));
                return;
            case 49:
                holder.iconView.setImageResource(R.drawable.nbp_night_club);
                holder.nameText.setTextColor(Color.parseColor("#00B194"));
                return;
            case 50:
                holder.iconView.setImageResource(R.drawable.nbp_painter);
                holder.nameText.setTextColor(Color.parseColor("#008EFF"));
                return;
            case 51:
                holder.iconView.setImageResource(R.drawable.nbp_park);
                holder.nameText.setTextColor(Color.parseColor("#8F59FF"));
                return;
            case 52:
                holder.iconView.setImageResource(R.drawable.nbp_parking);
                holder.nameText.setTextColor(Color.parseColor("#305CFF"));
                return;
            case 53:
                holder.iconView.setImageResource(R.drawable.nbp_pet_store);
                holder.nameText.setTextColor(Color.parseColor("#6E6E6E"));
                return;
            case 54:
                holder.iconView.setImageResource(R.drawable.nbp_pharmacy);
                holder.nameText.setTextColor(Color.parseColor("#EBA400"));
                return;
            case 55:
                holder.iconView.setImageResource(R.drawable.nbp_physiotherapist);
                holder.nameText.setTextColor(Color.parseColor("#00AE92"));
                return;
            case 56:
                holder.iconView.setImageResource(R.drawable.nbp_plumber);
                holder.nameText.setTextColor(Color.parseColor("#008EFF"));
                return;
            case 57:
                holder.iconView.setImageResource(R.drawable.nbp_police);
                holder.nameText.setTextColor(Color.parseColor("#8F59FF"));
                return;
            case 58:
                holder.iconView.setImageResource(R.drawable.nbp_post_office);
                holder.nameText.setTextColor(Color.parseColor("#305CFF"));
                return;
            case 59:
                holder.iconView.setImageResource(R.drawable.nbp_real_estate_agency);
                holder.nameText.setTextColor(Color.parseColor("#6E6E6E"));
                return;
            case 60:
                holder.iconView.setImageResource(R.drawable.nbp_retaurant);
                holder.nameText.setTextColor(Color.parseColor("#EBA400"));
                return;
            case 61:
                holder.iconView.setImageResource(R.drawable.nbp_roofing_con_);
                holder.nameText.setTextColor(Color.parseColor("#00B194"));
                return;
            case 62:
                holder.iconView.setImageResource(R.drawable.nbp_rv_park);
                holder.nameText.setTextColor(Color.parseColor("#008EFF"));
                return;
            case 63:
                holder.iconView.setImageResource(R.drawable.nbp_school);
                holder.nameText.setTextColor(Color.parseColor("#8F59FF"));
                return;
            case 64:
                holder.iconView.setImageResource(R.drawable.nbp_shoes_store);
                holder.nameText.setTextColor(Color.parseColor("#305CFF"));
                return;
            case 65:
                holder.iconView.setImageResource(R.drawable.nbp_shopping_mall);
                holder.nameText.setTextColor(Color.parseColor("#6C6C6C"));
                return;
            case 66:
                holder.iconView.setImageResource(R.drawable.nbp_spa);
                holder.nameText.setTextColor(Color.parseColor("#EBA400"));
                return;
            case 67:
                holder.iconView.setImageResource(R.drawable.nbp_stadium);
                holder.nameText.setTextColor(Color.parseColor("#00B194"));
                return;
            case 68:
                holder.iconView.setImageResource(R.drawable.nbp_subway_station);
                holder.nameText.setTextColor(Color.parseColor("#008EFF"));
                return;
            case 69:
                holder.iconView.setImageResource(R.drawable.nbp_supermarket);
                holder.nameText.setTextColor(Color.parseColor("#8F59FF"));
                return;
            case 70:
                holder.iconView.setImageResource(R.drawable.nbp_taxi_stand);
                holder.nameText.setTextColor(Color.parseColor("#00C91F"));
                return;
            case 71:
                holder.iconView.setImageResource(R.drawable.nbp_train_station);
                holder.nameText.setTextColor(Color.parseColor("#FF3257"));
                return;
            case 72:
                holder.iconView.setImageResource(R.drawable.nbp_travel_agency);
                holder.nameText.setTextColor(Color.parseColor("#00B194"));
                return;
            case 73:
                holder.iconView.setImageResource(R.drawable.nbp_veterinary_care);
                holder.nameText.setTextColor(Color.parseColor("#008EFF"));
                return;
            case 74:
                holder.iconView.setImageResource(R.drawable.nbp_zoo);
                holder.nameText.setTextColor(Color.parseColor("#8F59FF"));
                return;
            default:
                // An unknown name arrives here as -1 and returns before the default-color line, so
                // this bind changes neither the icon nor the text color of the row.
                return;
        }
        // Reached only from cases 34 and 46, because every other case returns before this line.
        holder.nameText.setTextColor(Color.parseColor(defaultColor));
    }

    @Override
    public PlaceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passes the parent so its layout parameters apply to the row, but with attachToRoot false
        // because RecyclerView adds the row view itself.
        return new PlaceViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_places, viewGroup, false));
    }

    @Override
    public Filter getFilter() {
        // Builds the filter on the first request and returns the same instance after that.
        if (this.filter == null) {
            this.filter = new PlaceFilter();
        }
        return this.filter;
    }


    public PlacesAdapter(Context context, ArrayList<Place> arrayList) {
        // Both fields name the caller's list, so until a filter is published they are one object,
        // and later changes the caller makes to that list show in both.
        this.visiblePlaces = arrayList;
        this.allPlaces = arrayList;
    }

    /**
     * Callback for row taps, fired from the click handler that onBindViewHolder sets on each row's
     * select layout.
     */
    public interface PlaceClickListener {
        /**
         * position is the row position in the visible list, and name is the place name shown in
         * that row.
         */
        void onPlaceSelected(int position, String name);
    }

    /**
     * Follows the two steps of android.widget.Filter: performFiltering computes a result, normally
     * off the main thread, and publishResults applies it on the main thread.
     */
    class PlaceFilter extends Filter {
        PlaceFilter() {
        }

        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            FilterResults filterResults = new FilterResults();
            // A null or empty query hands back allPlaces itself rather than a copy, so publishing
            // it makes visiblePlaces the full list object again.
            if (charSequence == null || charSequence.length() <= 0) {
                filterResults.count = PlacesAdapter.this.allPlaces.size();
                filterResults.values = PlacesAdapter.this.allPlaces;
            } else {
                // Upper-casing both the query and each name makes the match case-insensitive. Both
                // conversions use the default locale, so the two sides are converted the same way.
                String upperCase = charSequence.toString().toUpperCase();
                ArrayList arrayList = new ArrayList();
                // Walks the full list in order, so matches keep their original order. For example,
                // the query "st" becomes "ST", which keeps "Post office" and "Gas station" but
                // drops "Bank".
                for (int i = 0; i < PlacesAdapter.this.allPlaces.size(); i++) {
                    if (PlacesAdapter.this.allPlaces.get(i).getName().toUpperCase().contains(upperCase)) {
                        // Each match is copied into a new Place with the same type, name and icon,
                        // so the filtered list holds different objects from allPlaces.
                        arrayList.add(new Place(PlacesAdapter.this.allPlaces.get(i).getType(), PlacesAdapter.this.allPlaces.get(i).getName(), PlacesAdapter.this.allPlaces.get(i).getIcon()));
                    }
                }
                // With no matches, count is 0 and values is an empty list, which publishes as an
                // empty RecyclerView.
                filterResults.count = arrayList.size();
                filterResults.values = arrayList;
            }
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // The cast relies on performFiltering putting an ArrayList in values, which both of
            // its branches do.
            PlacesAdapter.this.visiblePlaces = (ArrayList) filterResults.values;
            // Every row is rebound because the whole list may have changed. Each rebind gives the
            // tap handler its new position against the new visiblePlaces.
            PlacesAdapter.this.notifyDataSetChanged();
        }
    }
}
