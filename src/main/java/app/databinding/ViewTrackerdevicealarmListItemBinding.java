/*
 * Abstract binding for an alarm list row: it exposes the title, icon and description views as
 * public fields and keeps the bound TrackerDeviceAlarmModel, which the concrete subclass sets
 * through setAlarm and reads when binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import at.dalvinix.model.TrackerDeviceAlarmModel;

public abstract class ViewTrackerdevicealarmListItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView descriptionText;

    /**
     * Bound alarm, null until setAlarm is called; the subclass treats null as an alarm with no
     * type or timestamp.
     */
    protected TrackerDeviceAlarmModel mAlarm;

    protected ViewTrackerdevicealarmListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView titleText
        , AppCompatImageView iconImage
        , AppCompatTextView descriptionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.descriptionText = descriptionText;
    }
    public abstract void setAlarm(@Nullable TrackerDeviceAlarmModel alarm);

}
