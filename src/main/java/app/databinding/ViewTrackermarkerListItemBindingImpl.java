/*
 * Concrete binding for a tracker marker row shown in a card. setInfoData stores the tracker info
 * and sets bit 0x4, invalidateAll sets 0x8, and changes on the observed bike (slot 1) or bike
 * model (slot 0) set 0x1 or 0x2. executeBindings reads and clears those bits, then fills address,
 * battery voltage, ignition, coordinates and last contact from the info data, and labelFive with
 * the bike model name or a fixed tracker text. The info data itself is not registered, so edits
 * inside it appear only after setInfoData or invalidateAll.
 */
package app.databinding;

import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.dalvinix.R;
import at.dalvinix.model.BikeModel;
import at.dalvinix.model.BikeModelModel;
import at.dalvinix.ui.TourFragment;

import app.binding.TrackerBindingsKt;
import app.format.DateConverter;

public class ViewTrackermarkerListItemBindingImpl extends ViewTrackermarkerListItemBinding
{
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no id-only slots, mapBindings finds all eight views through their binding tags.
     */
    private static final SparseIntArray viewsWithIds = null;

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x8.
     */
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout layoutContent;

    private final androidx.cardview.widget.CardView cardContainer;


    public ViewTrackermarkerListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    /**
     * For the bike, id 0 sets 0x2 and id 34 sets 0x1; both fall inside the 0xf mask, so the bike
     * and its model are looked up again.
     */
    private boolean onBikeFieldChanged(BikeModel tracker, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 34:
            {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * An id-0 model change sets 0x1, which reruns the bike-name lookup for labelFive.
     */
    private boolean onBikeModelFieldChanged(BikeModelModel bikeModel, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setInfoData(@Nullable TourFragment.TrackerDeviceInfoData infoData) {
        // Unlike the bike and its model, the info data is not passed to updateRegistration; only
        // the reference is stored.
        this.infoData = infoData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(at.dalvinix.BR.infoData);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x8 alone passes both the 0xc and 0xf masks, so every label
            // is rewritten.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the bike model and slot 1 the bike, matching the updateRegistration calls in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onBikeModelFieldChanged((BikeModelModel) object, fieldId);
            case 1 :
                return onBikeFieldChanged((BikeModel) object, fieldId);
        }
        return false;
    }

    private ViewTrackermarkerListItemBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Two observable slots are declared; layout index 6 becomes labelOne, 5 labelTwo, 4
        // labelThree, 7 labelFour, 2 labelFive and 3 labelSix, with 0 the card and 1 the content
        // layout.
        super(_bindingComponent, _root, 2
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
        );
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        this.labelSix.setTag(null);
        this.cardContainer = (androidx.cardview.widget.CardView) bindings[0];
        this.cardContainer.setTag(null);
        this.layoutContent = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.layoutContent.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a flag raised during the pass starts another
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        /**
         * A device this view is bound to.
         */
        TourFragment.TrackerDeviceInfoData tracker = this.infoData;
        String ignition = null;
        String address = null;
        Double lng = null;
        Boolean ignitionOn = null;
        String battery = null;
        Integer batteryVoltage = null;
        Double lat = null;
        String coordinates = null;
        String trackerLabel = null;
        BikeModelModel bikeModel = null;
        String bikeName = null;
        Long lastContact = null;
        BikeModel bike = null;
        String timeLastContact = null;
        String trackerAddress = null;
        // true when no bike is attached, the label then shows the tracker text
        boolean isTracker = false;
        int bikeVoltage = 0;
        boolean isIgnitionOn = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xc means new info data or a full invalidation; a change only in the bike or its
            // model skips this block and leaves labels one to four, label six and the background
            // untouched.
            if ((dirtyFlags & 0xcL) != 0) {
                if (tracker != null) {
                    trackerAddress = tracker.getTrackerAddress();
                    lat = tracker.getLatitude();
                    lng = tracker.getLongitude();
                    lastContact = tracker.getStatusTimestamp();
                    ignitionOn = tracker.getIgnitionOn();
                    batteryVoltage = tracker.getBikeBatteryVoltage();
                }
                // Missing voltage or ignition values unbox to 0 and false, so such a row shows 0.0
                // V and the ignition-off text.
                bikeVoltage = ViewDataBinding.safeUnbox(batteryVoltage);
                isIgnitionOn = ViewDataBinding.safeUnbox(ignitionOn);
                // Example: latitude 48.2 and longitude 16.37 end up as "Lat: 48.2   Lon: 16.37".
                coordinates = "Lat: " + lat;
                timeLastContact = DateConverter.formatDate(lastContact);

                if ((dirtyFlags & 0xcL) != 0) {
                    // Bit 0x20 marks ignition on and 0x10 off; the label text below is chosen from
                    // isIgnitionOn directly.
                    dirtyFlags |= isIgnitionOn ? 0x20L : 0x10L;
                }
                // Example: 12600 becomes 12.6 after the division and "12.6" after formatting to
                // one decimal, giving "<voltage label>: 12.6 V"; String.format uses the default
                // locale's decimal separator.
                float bat_volt = bikeVoltage;
                ignition = isIgnitionOn ? labelThree.getResources().getString(R.string.tracker_detail_ignitionon) : labelThree.getResources().getString(R.string.tracker_detail_ignitionoff);
                coordinates = coordinates + "   Lon: " + lng;
                // the voltage is delivered in millivolts
                battery = String.format("%.1f", bat_volt / 1000.0F);
                battery = labelTwo.getResources().getString(R.string.tracker_detail_batteryvoltage) + ": " + battery;
                battery = battery + " V";
                address = trackerAddress;

            }

            // The bike is read on every pass within 0xf, and slot 1 is re-pointed at it so changes
            // on a newly attached bike are observed.
            bike = tracker != null ? tracker.getBike() : null;
            updateRegistration(1, bike);
            isTracker = bike == null;
            // 0x80 records that there is no bike and 0x40 that there is one, whose model is then
            // looked up.
            if ((dirtyFlags & 0xfL) != 0) {
                if (isTracker)
                    dirtyFlags |= 0x80L;
                else
                    dirtyFlags |= 0x40L;
            }
        }

        if ((dirtyFlags & 0x40L) != 0) {
            bikeModel = bike != null ? bike.getModel() : null;

            // Slot 0 follows the current bike's model; with no model, bikeName stays null and
            // labelFive is cleared.
            updateRegistration(0, bikeModel);
            if (bikeModel != null) {
                bikeName = bikeModel.getName();
            }
        }

        if ((dirtyFlags & 0xfL) != 0) {
            // Without a bike the fixed tracker string is shown, otherwise the model name.
            if (isTracker) {
                trackerLabel = labelFive.getResources().getString(R.string.tracker_tracker);
            }
            else {
                trackerLabel = bikeName;
            }
        }

        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.labelOne, address);
            TextViewBindingAdapter.setText(this.labelTwo, battery);
            TextViewBindingAdapter.setText(this.labelThree, ignition);
            TextViewBindingAdapter.setText(this.labelFour, coordinates);
            TextViewBindingAdapter.setText(this.labelSix, timeLastContact);
            // The content layout's background is set from the whole info data, on the same bits as
            // the other tracker fields.
            TrackerBindingsKt.setTrackerBackgroundColor(layoutContent, tracker);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // labelFive is rewritten on every pass within 0xf, so bike and model changes reach it
            // without the other labels being reloaded.
            TextViewBindingAdapter.setText(this.labelFive, trackerLabel);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the infoData variable is accepted; other ids return false.
        if (at.dalvinix.BR.infoData == variableId) {
            setInfoData((TourFragment.TrackerDeviceInfoData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
