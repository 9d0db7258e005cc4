/*
 * Base binding for a tracker device info window: it exposes the icon and status images and keeps
 * the bound TrackerDeviceModel for the subclass's setDevice.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import at.dalvinix.model.TrackerDeviceModel;

public abstract class ViewTrackerdeviceInfowindowBinding extends ViewDataBinding {
    public final  AppCompatImageView iconImage;
    public final AppCompatImageView statusImage;
    protected TrackerDeviceModel device;

    /**
     * The container frame is passed in but not kept as a field.
     */
    protected ViewTrackerdeviceInfowindowBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView iconImage, AppCompatImageView statusImage, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.statusImage = statusImage;
    }

    public abstract void setDevice(TrackerDeviceModel device);
}
