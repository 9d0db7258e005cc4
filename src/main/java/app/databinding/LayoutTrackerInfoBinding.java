/*
 * Exposes the tracker info layout's two text views and a TrackerTourRecordViewModel that a
 * generated subclass binds to them.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.TrackerTourRecordViewModel;

public abstract class LayoutTrackerInfoBinding extends ViewDataBinding {
    public final AppCompatTextView labelSecondary;
    public final AppCompatTextView labelPrimary;
    protected TrackerTourRecordViewModel textModel;

    /**
     * labelPrimary is the fourth argument and labelSecondary the fifth, and a subclass must pass
     * its views in that order.
     */
    protected LayoutTrackerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView labelPrimary, AppCompatTextView labelSecondary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelPrimary = labelPrimary;
        this.labelSecondary = labelSecondary;
    }

    /**
     * In LayoutTrackerInfoBindingImpl, labelPrimary shows the device IMEI and labelSecondary the
     * resolved title.
     */
    public abstract void setTextModel(TrackerTourRecordViewModel textModel);

}
