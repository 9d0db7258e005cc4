/*
 * Binds one garage list row to a BikeListViewModel.BikeListModel. setViewModel stores the model
 * and schedules a rebind, and executeBindings then reads manufacturer, model name, statistics,
 * profile image and tracker from it into six views of the row. The model's image, tracker and bike
 * model are observed objects registered in local slots 0, 1 and 2. A change to any of them arrives
 * through onFieldChange and sets its own dirty bit, so the next executeBindings pass recomputes
 * only the views that depend on that bit. Every read and write of mDirtyFlags happens under the
 * binding's own lock.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;
import app.format.DistanceFormatter;
import app.format.ViewVisibility;
import app.viewmodel.BikeDetailViewModel;
import app.viewmodel.BikeListViewModel;

import at.dalvinix.R;
import at.dalvinix.model.BikeModelModel;
import at.dalvinix.model.ImageModel;
import at.dalvinix.model.TrackerDeviceModel;

import com.google.android.material.textview.MaterialTextView;

public class ViewGarageListItemBindingImpl extends ViewGarageListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.garage_item_image_placeholder_layout, 7);
        sViewsWithIds.put(R.id.garage_item_image_placeholder, 8);
        sViewsWithIds.put(R.id.garage_item_image_placeholder_text, 9);
        sViewsWithIds.put(R.id.garage_item_trip_label, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ViewGarageListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover indices 0 to 10, the highest index used by the constructor and the id
        // map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewGarageListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 reserves the local observer slots 0, 1 and 2 that executeBindings registers
        // for image, tracker and bike model; each updateRegistration id must stay below it.
        super(bindingComponent, root, 3
            , (MaterialTextView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (MaterialTextView) bindings[6]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[8]
            , (ConstraintLayout) bindings[7]
            , (MaterialTextView) bindings[9]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[10]
            , (AppCompatTextView) bindings[5]
            );
        // Once the tagged views are captured, the tags that mapBindings used to find them are
        // cleared; the id-only views in slots 7 to 10 are left alone.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        this.iconImage.setTag(null);
        this.valueText.setTag(null);
        this.actionText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The all-ones start value of mDirtyFlags is replaced here, so the first pass fills every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings (0x18, 0x19, 0x1a, 0x1c, 0x1f) contains
                // 0x10, so this one bit makes all sections run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable BikeListViewModel.BikeListModel ViewModel) {
        // The field is assigned before the bit is set, so the pass triggered by requestRebind
        // reads the new model; bit 0x8 is also in every section mask, so a new model refreshes all
        // views.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the slot ids given to updateRegistration in executeBindings;
        // returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModelImage((ImageModel) object, fieldId);
            case 1 :
                return onChangeModelTracker((TrackerDeviceModel) object, fieldId);
            case 2 :
                return onChangeModelBike((BikeModelModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelImage(ImageModel ModelImage, int fieldId) {
        // Only fieldId 0, the id data binding uses for a change of the whole object, marks the
        // image dirty; a change reported for a single property returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTracker(TrackerDeviceModel ModelTracker, int fieldId) {
        // Same rule as for the image, with bit 0x2, so only the tracker section and valueText are
        // redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBike(BikeModelModel ModelBike, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a change that lands while views
            // are being updated sets fresh bits and is bound in a later pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelDescription = null;
        String distanceText = null;
        String tourCountText = null;
        ImageModel viewModelProfileImage = null;
        String trackerImeiText = null;
        int trackerVisibility = 0;
        String viewModelModelName = null;
        BikeListViewModel.BikeListModel viewModel = this.viewModel;

        // Example: only the tracker object changed, so dirtyFlags is 0x2; 0x2 & 0x18 is 0 and the
        // statistics block is skipped, while 0x2 & 0x1a is nonzero, so only the tracker block and
        // the valueText update run.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                    boolean viewModelIsMetric = false;
                    BikeDetailViewModel.BikeStatistic viewModelStatistic = null;
                    if (viewModel != null) {
                        viewModelIsMetric = viewModel.isMetric();
                        viewModelStatistic = viewModel.getStatistic();
                        viewModelDescription = viewModel.getManufacturer();
                    }
                    // With no view model or no statistic the row still shows a formatted zero
                    // distance and the tour count "0"; isMetric then stays false.
                    float distance = 0f;
                    int tourCount = 0;
                    if (viewModelStatistic != null) {
                        distance = viewModelStatistic.getTotalDistance();
                        tourCount = viewModelStatistic.getTourCount();
                    }
                    distanceText = DistanceFormatter.formatDistance(getRoot().getContext(), distance, viewModelIsMetric);
                    tourCountText = Integer.toString(tourCount);
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        viewModelProfileImage = viewModel.getProfileImage();
                    }
                    // Re-registering slot 0 moves observation from the previous image to the
                    // current one, or drops it when the image is null, so later image changes
                    // reach onChangeModelImage.
                    updateRegistration(0, viewModelProfileImage);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    TrackerDeviceModel viewModelTracker = null;
                    if (viewModel != null) {
                        viewModelTracker = viewModel.getTracker();
                    }
                    updateRegistration(1, viewModelTracker);

                    // Without a tracker the text is still built, but valueText receives the
                    // visibility computed from hasTracker in the same pass.
                    boolean hasTracker = viewModelTracker != null;
                    String viewModelTrackerImei = viewModelTracker != null ? viewModelTracker.getImei() : null;
                    trackerVisibility = ViewVisibility.visibleOrGone(hasTracker);
                    trackerImeiText = "IMEI:" + viewModelTrackerImei;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    BikeModelModel viewModelModel = null;
                    if (viewModel != null) {
                        viewModelModel = viewModel.getModel();
                    }
                    // Slot 2 follows the current bike model the same way, so a change to it sets
                    // bit 0x4 and refreshes only subtitleText.
                    updateRegistration(2, viewModelModel);

                    if (viewModelModel != null) {
                        viewModelModelName = viewModelModel.getName();
                    }
            }
        }
        // Title shows the manufacturer, description the formatted distance and action the tour
        // count; these depend only on the view model itself, so an image, tracker or model change
        // alone leaves them untouched.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelDescription);
            TextViewBindingAdapter.setText(this.descriptionText, distanceText);
            TextViewBindingAdapter.setText(this.actionText, tourCountText);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelModelName);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // bindImage is called even when the image is null, with the null passed through.
            BindingAdapters.bindImage(this.iconImage, viewModelProfileImage);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Text and visibility are written together so the shown IMEI text matches the tracker
            // state read in this pass.
            TextViewBindingAdapter.setText(this.valueText, trackerImeiText);
            this.valueText.setVisibility(trackerVisibility);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.profileImage
        flag 1 (0x2L): viewModel.tracker
        flag 2 (0x4L): viewModel.model
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id leaves the binding unchanged and reports
        // false.
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((BikeListViewModel.BikeListModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
