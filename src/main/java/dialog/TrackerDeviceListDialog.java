package dialog;

import android.content.Context;
import android.widget.TextView;

import at.dalvinix.R;
import at.dalvinix.model.TrackerDeviceModel;

import org.jetbrains.annotations.NotNull;

/**
 * Picker for one of the user's trackers, shown by IMEI. A last row offers another tracker instead:
 * picking it reports no device at position -1.
 */
public final class TrackerDeviceListDialog extends ItemPickerDialog<TrackerDeviceModel> {

    public TrackerDeviceListDialog(@NotNull Context context) {
        super(context);
        TextView otherTracker = new TextView(context);
        otherTracker.setText(R.string.tracker_select_othertracker);
        // Same padding on all four sides.
        int padding = context.getResources().getDimensionPixelSize(R.dimen.spacing_small);
        otherTracker.setPadding(padding, padding, padding, padding);
        otherTracker.setOnClickListener(view -> {
            if (getListener() != null) {
                // A null item at -1 means another tracker, so listeners must accept null.
                getListener().onItemSelected(null, -1);
            }
            dismiss();
        });
        // Not selectable, so the list's item click never fires for this row; only its own click
        // listener does.
        getListView().addFooterView(otherTracker, null, false);
    }
}
