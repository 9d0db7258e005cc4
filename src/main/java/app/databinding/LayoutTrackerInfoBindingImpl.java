/*
 * Binds a TrackerTourRecordViewModel to two labels: labelSecondary shows the resolved title text
 * and labelPrimary the IMEI of the current tracker device. Three observed sources are tracked as
 * field ids 0 (title LiveData), 1 (device LiveData) and 2 (the TrackerDeviceModel itself). Each
 * change only sets that source's bit in mDirtyFlags, while bit 8 marks a new model and bit 16 a
 * full rebind. executeBindings takes and clears the bits under the lock, re-registers the sources
 * and writes only the labels whose masks match.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.network.UiText;
import app.viewmodel.TrackerTourRecordViewModel;

import at.dalvinix.model.TrackerDeviceModel;

public class LayoutTrackerInfoBindingImpl extends LayoutTrackerInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout layoutRoot;
    private long mDirtyFlags;

    public LayoutTrackerInfoBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private LayoutTrackerInfoBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // objArr[2] becomes labelPrimary and objArr[1] becomes labelSecondary. localFieldCount 3
        // matches the three observed field ids.
        super(dataBindingComponent, view, 3, (AppCompatTextView) objArr[2], (AppCompatTextView) objArr[1]);
        this.mDirtyFlags = -1;
        this.layoutRoot = (ConstraintLayout) objArr[0];
        this.layoutRoot.setTag(null);
        this.labelPrimary.setTag(null);
        this.labelSecondary.setTag(null);
        setRootTag(view);
        // Replaces the -1 set just above with bit 16, so the first pass refreshes both labels.
        invalidateAll();
    }

    private boolean onChangeAddress(LiveData<UiText> liveData, int i) {
        // Only id 0 sets the title bit. Other ids are ignored and return false.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeDeviceState(MutableLiveData<TrackerDeviceModel> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 4 is set when the device object registered as field 2 reports a change. That lets an
     * IMEI change reach the label without a new LiveData value.
     */
    private boolean onChangeTrackerDevice(TrackerDeviceModel trackerDeviceModel, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            return onChangeAddress((LiveData) obj, i2);
        }
        if (i == 1) {
            return onChangeDeviceState((MutableLiveData) obj, i2);
        }
        if (i != 2) {
            return false;
        }
        return onChangeTrackerDevice((TrackerDeviceModel) obj, i2);
    }

    @Override
    public void setTextModel(TrackerTourRecordViewModel trackerTourRecordViewModel) {
        this.textModel = trackerTourRecordViewModel;
        synchronized (this) {
            // Bit 8 lies in both masks (25 and 30), so a new model refreshes both labels.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String str;
        long j;
        TrackerDeviceModel trackerDeviceModel;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TrackerTourRecordViewModel trackerTourRecordViewModel = this.textModel;
        String str2 = null;
        // 31 is the union of all five bits. When none is set, nothing is read or written.
        if ((j & 31) != 0) {
            // 25 = 16|8|1, so the title is re-read only on a full rebind, a new model or a title
            // change. Example: a device LiveData update sets only bit 2, and 2 & 25 is 0, so
            // labelSecondary is left untouched.
            if ((j & 25) != 0) {
                LiveData<UiText> liveData = trackerTourRecordViewModel != null ? trackerTourRecordViewModel.getTitle() : null;
                updateLiveDataRegistration(0, liveData);
                UiText uiText = liveData != null ? liveData.getValue() : null;
                if (uiText != null) {
                    // UiText needs the root view's Context to produce its string.
                    str = uiText.resolve(getRoot().getContext());
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
            // 30 = 16|8|4|2, so the device path runs for a new model, for either device source, or
            // for a full rebind.
            if ((j & 30) != 0) {
                LiveData trackerDeviceData;
                if (trackerTourRecordViewModel != null) {
                    trackerDeviceData = trackerTourRecordViewModel.getTrackerDevice();
                } else {
                    trackerDeviceData = null;
                }
                updateLiveDataRegistration(1, trackerDeviceData);
                if (trackerDeviceData != null) {
                    trackerDeviceModel = (TrackerDeviceModel) trackerDeviceData.getValue();
                } else {
                    trackerDeviceModel = null;
                }
                // Registering the current device object as field 2 follows changes inside it. A
                // null device drops the earlier registration.
                updateRegistration(2, trackerDeviceModel);
                if (trackerDeviceModel != null) {
                    // str2 stays null when there is no model, no LiveData value or no device, and
                    // labelPrimary is then given null.
                    str2 = trackerDeviceModel.getImei();
                }
            }
        } else {
            str = null;
        }
        if ((j & 30) != 0) {
            TextViewBindingAdapter.setText(this.labelPrimary, str2);
        }
        if ((j & 25) != 0) {
            TextViewBindingAdapter.setText(this.labelSecondary, str);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (at.dalvinix.BR.textModel == variableId) {
            setTextModel((TrackerTourRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
