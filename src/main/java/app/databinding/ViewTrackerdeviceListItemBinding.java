/*
 * Abstract data-binding class for a tracker device list row. It holds the row's five text views
 * and its device image as public final fields, along with the bound TrackerDeviceModel. A concrete
 * subclass stores that model through setTrackerDevice and reads it back when it binds the views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import at.dalvinix.model.TrackerDeviceModel;

public abstract class ViewTrackerdeviceListItemBinding extends ViewDataBinding {

    public final AppCompatTextView nameText;

    public final AppCompatTextView imeiText;

    public final AppCompatTextView modelText;

    public final AppCompatTextView statusText;

    public final AppCompatTextView batteryText;

    public final AppCompatImageView deviceImage;

    /**
     * Last device given to setTrackerDevice, read by the subclass's binding pass; it may be null.
     */
    protected TrackerDeviceModel mTrackerDevice;

    public abstract void setTrackerDevice(TrackerDeviceModel trackerDeviceModel);

    /**
     * Stores the views the subclass hands over, in this parameter order; the int is passed on to
     * ViewDataBinding as the number of observable local fields.
     */
    protected ViewTrackerdeviceListItemBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView6) {
        super(obj, view, i);
        this.nameText = appCompatTextView;
        this.imeiText = appCompatTextView2;
        this.modelText = appCompatTextView3;
        this.statusText = appCompatTextView4;
        this.batteryText = appCompatTextView5;
        this.deviceImage = appCompatImageView;
    }
}
