/*
 * Fills each row of a bike list with one bike's manufacturer and model name, both looked up
 * through the bike service. A row is either the recycled view the list passes in or a fresh
 * inflation of the layout given to the constructor.
 */
package shared.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import at.dalvinix.R;
import at.dalvinix.model.BikeModel;

import app.service.BikeService;
import app.service.ImageService;

import java.util.List;

/**
 * The rows of the older bike list: one card a bike, showing its manufacturer and model.
 */
public class BikeListAdapter extends ArrayAdapter<BikeModel> {

    private final int layout;
    private final BikeService bikeService;

    /**
     * Only the context, the layout and the list go to ArrayAdapter; the layout id is also kept
     * because getView inflates rows itself.
     */
    public BikeListAdapter(Context context, int layout, List<BikeModel> bikes, BikeService bikeService, ImageService imageService) {
        super(context, layout, bikes);
        this.layout = layout;
        this.bikeService = bikeService;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // The layout is inflated without attaching it to the parent, since the list attaches the
        // view getView returns.
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        BikeModel bike = getItem(position);
        TextView name = row.findViewById(R.id.tvBikeCardName);
        // With a null item or a layout that has no name view, the row's text is left untouched.
        if (bike != null && name != null) {
            String manufacturer = bikeService.getManufacturerName(bike);
            String model = bikeService.getModelName(bike);
            // The two names are joined by a space and then trimmed, so a missing part leaves no
            // stray space: manufacturer "Alpina" with no model gives "Alpina", and both null give
            // an empty label.
            name.setText(((manufacturer != null ? manufacturer + " " : "") + (model != null ? model : "")).trim());
        }
        return row;
    }
}
