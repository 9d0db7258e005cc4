/*
 * Abstract binding for a tracker marker list row: it holds six text labels as public fields and
 * the TourFragment.TrackerDeviceInfoData being shown, which the concrete subclass receives through
 * setInfoData.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import at.dalvinix.ui.TourFragment;

public abstract class ViewTrackermarkerListItemBinding extends ViewDataBinding {

    // variables
    protected TourFragment.TrackerDeviceInfoData infoData;

    public final AppCompatTextView labelOne;

    public final AppCompatTextView labelTwo;

    public final AppCompatTextView labelThree;

    public final AppCompatTextView labelFour;

    public final AppCompatTextView labelFive;

    public final AppCompatTextView labelSix;

    // lifecycle
    protected ViewTrackermarkerListItemBinding(Object _bindingComponent,
            View _root,int _localFieldCount
            , AppCompatTextView labelOne
            , AppCompatTextView labelTwo
            , AppCompatTextView labelThree
            , AppCompatTextView labelFour
            , AppCompatTextView labelFive
            , AppCompatTextView labelSix
            ) {
        // The field count tells ViewDataBinding how many observable slots the subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);

        // Labels are kept in the order received; the subclass decides which layout view becomes
        // which label.
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;

    }

    /**
     * The implementation stores the data and schedules a rebind; its binding pass reads the data
     * later.
     */
    public abstract void setInfoData(TourFragment.TrackerDeviceInfoData infoData);
}
