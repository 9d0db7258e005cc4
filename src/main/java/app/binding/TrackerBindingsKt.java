/*
 * Binding adapter that colours a tracker row from its sync state and sync timestamp.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import at.dalvinix.R;
import at.dalvinix.dal.sync.RecordSyncState;
import at.dalvinix.ui.TourFragment;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.JvmStatic;

public final class TrackerBindingsKt {
    @JvmStatic
    public static final void setTrackerBackgroundColor(@NotNull ConstraintLayout view, @NotNull TourFragment.TrackerDeviceInfoData trackerDeviceInfoData) {
        // The checks run in order, so a dirty record shows red even when it also lacks a sync
        // timestamp. A record that is not dirty and has no timestamp shows light gray, and one
        // with a timestamp shows white.
        if (trackerDeviceInfoData.getSyncState() == RecordSyncState.isDirty) {
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.red));
        } else if (trackerDeviceInfoData.getSyncTimestamp() == null) {
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.lightgray));
        } else {
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.white));
        }
    }

    private TrackerBindingsKt() {
    }
}
