/*
 * Fills six statistics tiles of the expandable tour layout from a TourDetailViewModel: altitude
 * gain, average speed, distance and top speed, whose formatting also takes the public-tour flag,
 * plus duration and pause time. The tour LiveData, the tour value and the public-tour LiveData are
 * observed in slots 0 to 2. Their change handlers, like setViewModel and invalidateAll, only set
 * bits in mDirtyFlags, and executeBindings takes and clears those bits and rewrites the affected
 * tiles. The header binding drives this one as an included layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.format.DistanceFormatter;
import app.format.DurationFormatter;
import app.format.SpeedFormatter;
import app.viewmodel.TourDetailViewModel;

import at.dalvinix.R;
import at.dalvinix.model.TourModel;
import at.dalvinix.ui.view.InfoTile;

public class LayoutTourExpandChildBindingImpl extends LayoutTourExpandChildBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // No included layouts; binding slot 7 is the divider view, which is passed on as
        // expandIcon.
        VIEWS_WITH_IDS.put(R.id.medical_data_dynamic_lists_divider, 7);
    }

    public LayoutTourExpandChildBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }
    private LayoutTourExpandChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, matching onFieldChange cases 0 to 2. The tile fields do not
        // follow view order: firstTile is slot 4, secondTile 3, thirdTile 1, fourthTile 2,
        // fifthTile 6 and sixthTile 5.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[0]
            , (View) bindings[7]
            , (InfoTile) bindings[4]
            , (InfoTile) bindings[3]
            , (InfoTile) bindings[1]
            , (InfoTile) bindings[2]
            , (InfoTile) bindings[6]
            , (InfoTile) bindings[5]
            );
        this.container.setTag(null);
        this.firstTile.setTag(null);
        this.secondTile.setTag(null);
        this.thirdTile.setTag(null);
        this.fourthTile.setTag(null);
        this.fifthTile.setTag(null);
        this.sixthTile.setTag(null);
        setRootTag(root);
        // Makes the first pass compute every tile.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the single full-refresh bit 0x10, which
                // both masks in executeBindings include.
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
    public void setViewModel(TourDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 falls in both masks, so a new model recomputes all six tiles and re-registers
            // the observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the registrations in executeBindings; only fieldId 0, a whole-object change,
        // is acted on, and returning true requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelGetTour((LiveData) object, fieldId);
            case 1 :
                return onChangeModel((TourModel) object, fieldId);
            case 2 :
                return onChangeModelIsPublicTourData((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelGetTour(LiveData<TourModel> ModelGetTour, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModel(TourModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsPublicTourData(LiveData<Boolean> ModelIsPublicTourData, int fieldId) {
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TourDetailViewModel viewModel = this.viewModel;
        // 0x1f covers all five bits, so any change at all re-registers the three observers and
        // recomputes the four flag-dependent strings.
        long allFlags = 0x1fL & dirtyFlags;
        String modelTopSpeedReableDistance;
        String modelAvgSpeedReableDistance;
        String modelDurationDuration;
        String modelPauseDurationDuration;
        String modelSumAltitudeMeterMeterDistance;
        String modelDistanceReadableDistance;

        if (allFlags != 0L) {
            LiveData<TourModel> modelGetTour;
            LiveData<Boolean> modelIsPublicTourData;
            if (viewModel != null) {
                modelGetTour = viewModel.getTour();
                modelIsPublicTourData = viewModel.getPublicTour();
            } else {
                modelIsPublicTourData = null;
                modelGetTour = null;
            }
            updateLiveDataRegistration(0, modelGetTour);
            // Re-registered on each pass; a null view model passes null here, which drops the old
            // observers.
            updateLiveDataRegistration(2, modelIsPublicTourData);
            TourModel modelGetTourGet;
            if (modelGetTour != null) {
                modelGetTourGet = modelGetTour.getValue();
            } else {
                modelGetTourGet = null;
            }
            updateRegistration(1, modelGetTourGet);
            Boolean modelIsPublicTourDataGet = modelIsPublicTourData != null ? modelIsPublicTourData.getValue() : null;
            Integer modelSumAltitude;
            float modelTopSpeed;
            float modelDistance;
            float modelAvgSpeed;
            if (modelGetTourGet != null) {
                modelSumAltitude = modelGetTourGet.getSumAltitude();
                modelTopSpeed = modelGetTourGet.getTopSpeed();
                modelDistance = modelGetTourGet.getDistance();
                modelAvgSpeed = modelGetTourGet.getAvgSpeed();
            } else {
                modelSumAltitude = null;
                modelTopSpeed = 0.0F;
                modelDistance = 0.0F;
                modelAvgSpeed = 0.0F;
            }
            // A null tour gives zero speeds and distance and a null altitude; safeUnbox then turns
            // a null public-tour value into false and a null altitude into 0.
            boolean modelIsPublicTourDataGetBooleanFalse = safeUnbox(modelIsPublicTourDataGet);
            int modelSumAltitudeInteger0 = safeUnbox(modelSumAltitude);
            // All four strings share the same public-tour flag; altitude goes through formatMeters
            // as an int, the other three as floats.
            modelDistanceReadableDistance = DistanceFormatter.formatDistance(getRoot().getContext(), modelDistance, modelIsPublicTourDataGetBooleanFalse);
            modelTopSpeedReableDistance = SpeedFormatter.formatSpeed(getRoot().getContext(), modelTopSpeed, modelIsPublicTourDataGetBooleanFalse);
            modelAvgSpeedReableDistance = SpeedFormatter.formatSpeed(getRoot().getContext(), modelAvgSpeed, modelIsPublicTourDataGetBooleanFalse);
            modelSumAltitudeMeterMeterDistance = DistanceFormatter.formatMeters(getRoot().getContext(), modelSumAltitudeInteger0, modelIsPublicTourDataGetBooleanFalse);
            // 0x1b leaves out the public-tour bit 0x4 because duration and pause are formatted
            // without it; for example, a change of the public-tour LiveData refreshes four tiles
            // and leaves fourthTile and sixthTile as they were.
            if ((dirtyFlags & 0x1bL) != 0L) {
                long modelDuration;
                long modelPauseDuration;
                if (modelGetTourGet != null) {
                    modelDuration = modelGetTourGet.getDuration();
                    modelPauseDuration = modelGetTourGet.getPauseDuration();
                } else {
                    modelPauseDuration = 0L;
                    modelDuration = 0L;
                }
                modelDurationDuration = DurationFormatter.formatDuration(modelDuration);
                modelPauseDurationDuration = DurationFormatter.formatDuration(modelPauseDuration);
            } else {
                modelPauseDurationDuration = null;
                modelDurationDuration = null;
            }
        } else {
            modelDistanceReadableDistance = null;
            modelSumAltitudeMeterMeterDistance = null;
            modelPauseDurationDuration = null;
            modelTopSpeedReableDistance = null;
            modelAvgSpeedReableDistance = null;
            modelDurationDuration = null;
        }

        if (allFlags != 0L) {
            // By field: firstTile gets altitude, secondTile average speed, thirdTile distance and
            // fifthTile top speed.
            this.firstTile.setInfoValue(modelSumAltitudeMeterMeterDistance);
            this.secondTile.setInfoValue(modelAvgSpeedReableDistance);
            this.thirdTile.setInfoValue(modelDistanceReadableDistance);
            this.fifthTile.setInfoValue(modelTopSpeedReableDistance);
        }
        if ((dirtyFlags & 0x1bL) != 0L) {
            this.fourthTile.setInfoValue(modelDurationDuration);
            this.sixthTile.setInfoValue(modelPauseDurationDuration);
        }
    }
    /**
     * Although declared after the methods, this is initialized before the constructor body runs,
     * so the constructor's invalidateAll overwrites the all-ones start with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getTour
        flag 1 (0x2L): tour model
        flag 2 (0x4L): viewModel.isPublicTourData
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and changes nothing.
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((TourDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
