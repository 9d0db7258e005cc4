package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.binding.RangeSliderBindingKt;
import app.format.DateConverter;
import app.generated.callback.ClickAdapter;
import app.viewmodel.TourFilter;
import app.viewmodel.TourFilterViewModel;

import at.dalvinix.R;

import java.util.List;

/**
 * Data binding for the tour filter screen. Each observed LiveData has a local field id from 0 to
 * 10 and a matching dirty bit from 0x1 to 0x400. Bit 0x800 marks a new view model and 0x1000 marks
 * a full rebind. Bits above 0x1000 are only set inside executeBindings to remember which branch a
 * conditional took.
 */
public class LayoutTourFilterBindingImpl extends LayoutTourFilterBinding implements ClickAdapter.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener backClickListener;
    @Nullable
    private final View.OnClickListener nameClearClickListener;
    @Nullable
    private final View.OnClickListener distanceClickListener;
    @Nullable
    private final View.OnClickListener durationClickListener;
    @Nullable
    private final View.OnClickListener bikeClickListener;
    /**
     * Two-way binding for the tour name field. The edited text is written back into the current
     * TourFilter value without calling setValue, so observers of tourFilterData are not notified.
     */
    private InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // ageMinInput is the view that shows the tour name. Its text watcher is the only thing
            // that invokes this listener, so the text read here is the name just typed.
            String dataAcceptto0 = TextViewBindingAdapter.getTextString(ageMinInput);
            // localize variables for thread safety
            // viewModel
            TourFilterViewModel viewModel = LayoutTourFilterBindingImpl.this.viewModel;
            // viewModel.tourFilterData
            LiveData<TourFilter> viewModelTourFilterData = null;
            // viewModel.tourFilterData.getValue()
            TourFilter dataFilterEmployee = null;

            // Each level may be null before a view model or filter is set. In that case the edit
            // is dropped, not stored.
            if (viewModel != null) {
                // read viewModel.tourFilterData
                viewModelTourFilterData = viewModel.getTourFilterData();
                if (viewModelTourFilterData != null) {
                    // read viewModel.tourFilterData.getValue()
                    dataFilterEmployee = viewModelTourFilterData.getValue();
                    if (dataFilterEmployee != null) {
                        // read viewModel.tourFilterData.getValue().setTourName(text)
                        dataFilterEmployee.setTourName(dataAcceptto0);
                    }
                }
            }
        }
    };
    /**
     * Two-way binding for the first range slider. The slider values are pushed with setValue, so
     * this must run on the main thread.
     */
    private InverseBindingListener distanceListener = new InverseBindingListener() {
        @Override
        public void onChange() {
                // dataAcceptto
                java.util.List<java.lang.Float> dataAcceptto = RangeSliderBindingKt.getSliderValues(weightSlider);
                // localize variables for thread safety
                // viewModel
                TourFilterViewModel viewModel = LayoutTourFilterBindingImpl.this.viewModel;
                // weightSlider holds the first slider's values. The setValue below makes this
                // binding's own observer in slot 6 set bit 0x40, so the next pass redraws the two
                // labels and passes the values back to the slider.
                MutableLiveData<java.util.List<java.lang.Float>> viewModelFirstSliderValuesData = null;

                // With no view model, or no LiveData behind it, the slider move is not stored
                // anywhere.
                if (viewModel != null) {
                    // read viewModel.firstSliderValues
                    viewModelFirstSliderValuesData = viewModel.getFirstSliderValuesData();
                    if (viewModelFirstSliderValuesData != null) {
                        // read viewModel.firstSliderValues.setValue(values)
                        viewModelFirstSliderValuesData.setValue(dataAcceptto);
                    }
                }
        }
    };
    /**
     * Two-way binding for the second range slider, mirroring distanceListener but writing to
     * secondSliderValues.
     */
    private InverseBindingListener durationListener = new InverseBindingListener() {
        @Override
        public void onChange() {
                // dataAcceptto
                java.util.List<java.lang.Float> dataAcceptto = RangeSliderBindingKt.getSliderValues(heightSlider);
                // localize variables for thread safety
                // viewModel
                TourFilterViewModel viewModel = LayoutTourFilterBindingImpl.this.viewModel;
                // heightSlider holds the second slider's values. The setValue below sets bit 0x200
                // through slot 9, which refreshes heightMinInput and heightMaxInput on the next
                // pass.
                MutableLiveData<java.util.List<java.lang.Float>> viewModelSecondSliderValuesData = null;

                if (viewModel != null) {
                    // read viewModel.secondSliderValues
                    viewModelSecondSliderValuesData = viewModel.getSecondSliderValuesData();
                    if (viewModelSecondSliderValuesData != null) {
                        // read viewModel.secondSliderValues.setValue(values)
                        viewModelSecondSliderValuesData.setValue(dataAcceptto);
                    }
                }
        }
    };
    /**
     * Starts all ones so hasPendingBindings reports true before the first executeBindings. The
     * constructor then narrows it to 0x1000 through invalidateAll.
     */
    private long dirtyFlags = -1;

    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Maps layout ids of views with no binding expression to their slots in the bindings
        // array. The slot numbers must match the indexes the constructor casts from.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tour_filter_name_input_layout, 15);
        sViewsWithIds.put(R.id.tour_filter_time_layout, 16);
        sViewsWithIds.put(R.id.tour_filter_from_input_layout, 17);
        sViewsWithIds.put(R.id.tour_filter_till_input_layout, 18);
        sViewsWithIds.put(R.id.tour_list_filter_distance_layout, 19);
        sViewsWithIds.put(R.id.tour_list_filter_duration_layout, 20);
        sViewsWithIds.put(R.id.tour_filter_bike_input_layout, 21);
    }

    public LayoutTourFilterBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 22 slots cover indexes 0 to 21 used by the private constructor. A larger layout
        // needs a larger count, or the casts there fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private LayoutTourFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings

    ) {
        // The 11 is the number of observed LiveData fields, local ids 0 to 10. It must match the
        // cases in onFieldChange.
        super(bindingComponent, root, 11
                , (AppCompatEditText) bindings[12]
                , (TextInputLayout) bindings[21]
                , (AppCompatEditText) bindings[2]
                , (TextInputLayout) bindings[17]
                , (AppCompatEditText) bindings[1]
                , (TextInputLayout) bindings[15]
                , (AppCompatButton) bindings[14]
                , (AppCompatEditText) bindings[3]
                , (TextInputLayout) bindings[18]
                , (ConstraintLayout) bindings[16]
                , (ConstraintLayout) bindings[19]
                , (AppCompatEditText) bindings[7]
                , (AppCompatEditText) bindings[5]
                , (RangeSlider) bindings[6]
                , (MaterialTextView) bindings[4]
                , (ConstraintLayout) bindings[20]
                , (AppCompatEditText) bindings[11]
                , (AppCompatEditText) bindings[9]
                , (RangeSlider) bindings[10]
                , (MaterialTextView) bindings[8]
                , (MaterialTextView) bindings[13]
        );
        // Slot 0 is the root. Slots 1 to 14 hold the bound views whose tags are cleared below.
        // Slots 15 to 21 hold the views from sViewsWithIds, which the superclass receives but does
        // not keep.
        rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the binding tags stops later inflation from treating these views as unbound
        // layout tags.
        this.rootLayout.setTag(null);
        this.priceMinInput.setTag(null);
        this.priceMaxInput.setTag(null);
        this.ageMinInput.setTag(null);
        this.applyButton.setTag(null);
        this.sizeMinInput.setTag(null);
        this.sizeMaxInput.setTag(null);
        this.weightInput.setTag(null);
        this.weightSlider.setTag(null);
        this.weightLabel.setTag(null);
        this.heightMinInput.setTag(null);
        this.heightMaxInput.setTag(null);
        this.heightSlider.setTag(null);
        this.heightLabel.setTag(null);
        this.rangeLabel.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new ClickAdapter(this, 2);
        nameClearClickListener = new ClickAdapter(this, 3);
        distanceClickListener = new ClickAdapter(this, 1);
        durationClickListener = new ClickAdapter(this, 4);
        bikeClickListener = new ClickAdapter(this, 5);
        // Forces a first executeBindings that attaches listeners and reads every observed value.
        invalidateAll();
    }

    /**
     * Each onChange handler sets only its own dirty bit when the observed value itself changed,
     * which is fieldId 0. Any other fieldId is reported as unhandled.
     */
    private  boolean onChangeViewModelModelName(MutableLiveData<java.lang.String> viewModelMinAge, int fieldId) {
        // The lock guards dirtyFlags against LiveData callbacks that arrive while executeBindings
        // is copying and clearing it.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private  boolean onChangeViewModelFirstSliderValues(MutableLiveData<java.util.List<java.lang.Float>> viewModelHeightMax, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private  boolean onChangeViewModelSecondSliderValues(MutableLiveData<java.util.List<java.lang.Float>> viewModelHeightMax, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private  boolean onChangeViewModelDuration(MutableLiveData<java.lang.Long> viewModelMaxAge, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private  boolean onChangeViewModelIsLoading(LiveData<java.lang.Boolean> viewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private  boolean onChangeViewModelFirstSliderMax(MutableLiveData<java.lang.Float> viewModelMaxTrader, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private  boolean onChangeViewModelSecondSliderMax(MutableLiveData<java.lang.Float> viewModelDistanceMax, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private  boolean onChangeViewModelFirstSliderMin(MutableLiveData<java.lang.Float> viewModelDistanceMin, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private  boolean onChangeViewModelSecondSliderMin(MutableLiveData<java.lang.Float> viewModelHeightMin, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private  boolean onChangeViewModelTourFilterData(MutableLiveData<TourFilter> viewModelTourFilterData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private  boolean onChangeViewModelStartDate(MutableLiveData<java.lang.Long> viewModelTraderDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the 0x800 from a new view model, means a rebind is still owed.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns instead of ORing in the value. 0x1000 alone makes every section run,
                // since every section mask includes 0x1000.
                dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings. Each
        // case must cast to the type registered in that slot.
        switch (localFieldId) {
            // Each case sets bit 1 << localFieldId. Slot 0 (isLoading) sets 0x1, slot 6
            // (firstSliderValues) sets 0x40 and slot 10 (tourFilterData) sets 0x400. A further
            // LiveData would need slot 11 and bit 0x800, which already marks a new view model, so
            // the flag bits above it would have to move.
            case 0 :
                return onChangeViewModelIsLoading((LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFirstSliderMin((MutableLiveData<java.lang.Float>) object, fieldId);
            case 2 :
                return onChangeViewModelSecondSliderMax((MutableLiveData<java.lang.Float>) object, fieldId);
            case 3 :
                return onChangeViewModelModelName((MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSecondSliderMin((MutableLiveData<java.lang.Float>) object, fieldId);
            case 5 :
                return onChangeViewModelDuration((MutableLiveData<java.lang.Long>) object, fieldId);
            case 6 :
                return onChangeViewModelFirstSliderValues((MutableLiveData<java.util.List<java.lang.Float>>) object, fieldId);
            case 7 :
                return onChangeViewModelStartDate((MutableLiveData<java.lang.Long>) object, fieldId);
            case 8 :
                return onChangeViewModelFirstSliderMax((MutableLiveData<java.lang.Float>) object, fieldId);
            case 9 :
                return onChangeViewModelSecondSliderValues((MutableLiveData<java.util.List<java.lang.Float>>) object, fieldId);
            case 10 :
                return onChangeViewModelTourFilterData((MutableLiveData<TourFilter>) object, fieldId);
        }
        return false;
    }


    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Every case reads the view model once and ignores the click while none is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                TourFilterViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.triggerApply();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                TourFilterViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.triggerReset();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                TourFilterViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.triggerClose();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                TourFilterViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.reset();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                TourFilterViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.applyFilter();
                }
                break;
            }
        }
    }

    public void setViewModel(@Nullable TourFilterViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x800 is in every section mask (0x18xx), so a new view model re-registers and
            // rereads all LiveData.
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(44);
        // The rebind runs later, so several setter calls before it lead to a single
        // executeBindings.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so changes that arrive during binding
        // set new bits and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel
        TourFilterViewModel viewModel = this.viewModel;
        // viewModel.firstSliderMax
        float viewModelFirstSliderMax = 0.0f;
        // viewModel.modelName
        java.lang.String viewModelModelName = null;
        // viewModel.duration
        java.lang.Long viewModelDuration = null;
        // viewModel.duration.getValue() == 0L
        boolean viewModelDurationIsZero = false;
        // viewModel.firstSliderValues
        java.util.List<java.lang.Float> viewModelFirstSliderValues = null;
        // String.valueOf((int) UNBOX.float(viewModel.firstSliderValues[1]) / 1000)
        java.lang.String viewModelFirstUpperString = null;
        // String.valueOf((int) UNBOX.float(viewModel.firstSliderValues[0]) / 1000)
        java.lang.String viewModelFirstLowerString = null;
        // viewModel.startDate.getValue() == TourFilterViewModel.getStartMillis()
        boolean viewModelStartDateIsDefault = false;
        // viewModel.tourFilterData.getValue().getTourName()
        java.lang.String viewModelTourName = null;
        // viewModel.secondSliderMax
        float viewModelSecondSliderMax = 0.0f;
        // viewModel.secondSliderMin
        float viewModelSecondSliderMin = 0.0f;
        // viewModel.secondSliderValues
        java.util.List<java.lang.Float> viewModelSecondSliderValues = null;
        // viewModel.firstSliderMin
        float viewModelFirstSliderMin = 0.0f;
        // viewModel.startDate
        java.lang.Long viewModelStartDate = null;
        // String.valueOf((int) UNBOX.float(viewModel.secondSliderValues[0]) / 60)
        java.lang.String viewModelSecondLowerString = null;
        // String.valueOf((int) UNBOX.float(viewModel.secondSliderValues[1]) / 60)
        java.lang.String viewModelSecondUpperString = null;
        // distance label with the unit in brackets
        java.lang.String viewModelDistanceRangeString = null;

        // 0x1fff covers bits 0x1 through 0x1000, every input bit. Each inner mask is its own field
        // bit plus 0x1800 (view model or full rebind).
        if ((dirtyFlags & 0x1fffL) != 0) {

            // This section is for isLoading (bit 0x1). It also builds the distance label text, so
            // that label follows isLoading, not the slider values.
            if ((dirtyFlags & 0x1801L) != 0) {
                    // viewModel != null ? viewModel.isLoading() : null
                    LiveData<java.lang.Boolean> viewModelIsLoading = null;
                    if (viewModel != null) {
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // Registering replaces any earlier observer in slot 0, including one left from
                    // a previous view model. A null LiveData just unregisters it.
                    updateLiveDataRegistration(0, viewModelIsLoading);

                    // viewModel.isLoading.getValue()
                    boolean androidDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
                // Bits 0x2000 and 0x4000 record the isLoading branch for this pass only. They are
                // local and never stored back.
                if((dirtyFlags & 0x1801L) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }

                    // The unit string is chosen by the isLoading flag: kilometres when it is true
                    // and miles when it is false or null.
                    java.lang.String unit = weightLabel.getResources().getString(
                            androidDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue
                                    ? R.string.general_unit_kilometer : R.string.general_unit_mile);
                    // The label has the form "<distance title> (<unit>)". The opening bracket is
                    // added here and the closing one on the next line.
                    java.lang.String distanceLabel = weightLabel.getResources().getString(R.string.tour_list_filter_distance) + " (" + unit;
                    viewModelDistanceRangeString = distanceLabel + ")";
            }

            if ((dirtyFlags & 0x1802L) != 0) {
                    // viewModel != null ? viewModel.getFirstSliderMin() : null
                    LiveData<java.lang.Float> viewModelFirstSliderMinData = null;
                    if (viewModel != null) {
                        viewModelFirstSliderMinData = viewModel.getFirstSliderMin();
                    }
                    // After registration, a null min unboxes to 0f, and that becomes valueFrom
                    // further down.
                    updateLiveDataRegistration(1, viewModelFirstSliderMinData);

                    // viewModel.firstSliderMin.getValue()
                    viewModelFirstSliderMin = ViewDataBinding.safeUnbox(viewModelFirstSliderMinData != null ? viewModelFirstSliderMinData.getValue() : null);
            }

            if ((dirtyFlags & 0x1804L) != 0) {
                    // viewModel != null ? viewModel.getSecondSliderMax() : null
                    LiveData<java.lang.Float> viewModelSecondSliderMaxData = null;
                    if (viewModel != null) {
                        viewModelSecondSliderMaxData = viewModel.getSecondSliderMax();
                    }
                    updateLiveDataRegistration(2, viewModelSecondSliderMaxData);

                    // viewModel.secondSliderMax.getValue()
                    viewModelSecondSliderMax = ViewDataBinding.safeUnbox(viewModelSecondSliderMaxData != null ? viewModelSecondSliderMaxData.getValue() : null);
            }

            if ((dirtyFlags & 0x1808L) != 0) {
                    // viewModel != null ? viewModel.getModelNameData() : null
                    LiveData<java.lang.String> viewModelModelNameData = null;
                    if (viewModel != null) {
                        viewModelModelNameData = viewModel.getModelNameData();
                    }
                    updateLiveDataRegistration(3, viewModelModelNameData);

                    // There is no unboxing here. A null name reaches setText as null and empties
                    // priceMinInput.
                    viewModelModelName = viewModelModelNameData != null ? viewModelModelNameData.getValue() : null;
            }

            if ((dirtyFlags & 0x1810L) != 0) {
                    // viewModel != null ? viewModel.getSecondSliderMin() : null
                    LiveData<java.lang.Float> viewModelSecondSliderMinData = null;
                    if (viewModel != null) {
                        viewModelSecondSliderMinData = viewModel.getSecondSliderMin();
                    }
                    updateLiveDataRegistration(4, viewModelSecondSliderMinData);

                    // viewModel.secondSliderMin.getValue()
                    viewModelSecondSliderMin = ViewDataBinding.safeUnbox(viewModelSecondSliderMinData != null ? viewModelSecondSliderMinData.getValue() : null);
            }

            if ((dirtyFlags & 0x1820L) != 0) {
                    // viewModel != null ? viewModel.getDurationData() : null
                    LiveData<java.lang.Long> viewModelDurationData = null;
                    if (viewModel != null) {
                        viewModelDurationData = viewModel.getDurationData();
                    }
                    updateLiveDataRegistration(5, viewModelDurationData);

                    viewModelDuration = viewModelDurationData != null ? viewModelDurationData.getValue() : null;
                    // A null duration unboxes to 0, so an unset duration is treated as zero and
                    // shown as empty text.
                    viewModelDurationIsZero = ViewDataBinding.safeUnbox(viewModelDuration) == 0L;
                if((dirtyFlags & 0x1820L) != 0) {
                    if(viewModelDurationIsZero) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                }

            }

            if ((dirtyFlags & 0x1840L) != 0) {
                    // viewModel != null ? viewModel.getFirstSliderValuesData() : null
                    LiveData<java.util.List<java.lang.Float>> viewModelFirstSliderValuesData = null;
                    if (viewModel != null) {
                        viewModelFirstSliderValuesData = viewModel.getFirstSliderValuesData();
                    }
                    updateLiveDataRegistration(6, viewModelFirstSliderValuesData);

                    // The same list instance feeds both labels and setSliderValues, so labels and
                    // slider show one snapshot in this pass.
                    viewModelFirstSliderValues = viewModelFirstSliderValuesData != null ? viewModelFirstSliderValuesData.getValue() : null;
                    java.lang.Float viewModelFirstUpper = null;
                    java.lang.Float viewModelFirstLower = null;
                // getFromList returns null for an out-of-range index. That null then unboxes to 0
                // and shows "0", so a short or empty list is safe.
                if ( viewModelFirstSliderValues != null) {
                    // viewModel.firstSliderValues.getValue()[1]
                    viewModelFirstUpper = ViewDataBinding.getFromList(viewModelFirstSliderValues, 1);
                    // viewModel.firstSliderValues.getValue()[0]
                    viewModelFirstLower = ViewDataBinding.getFromList(viewModelFirstSliderValues, 0);
                }
                    // The cast comes before the division, so the float is truncated and then
                    // integer-divided. 12500.9f gives 12500 and then "12", 999f gives "0", and
                    // -1500f gives "-1". Values beyond the int range clamp to Integer.MAX_VALUE or
                    // MIN_VALUE first.
                    float viewModelFirstUpperFloat = ViewDataBinding.safeUnbox(viewModelFirstUpper);
                    float viewModelFirstLowerFloat = ViewDataBinding.safeUnbox(viewModelFirstLower);
                    // read (int) UNBOX.float(...) / 1000
                    viewModelFirstUpperString = String.valueOf((int) viewModelFirstUpperFloat / 1000);
                    viewModelFirstLowerString = String.valueOf((int) viewModelFirstLowerFloat / 1000);
            }

            if ((dirtyFlags & 0x1880L) != 0) {
                    // viewModel != null ? viewModel.getStartDateData() : null
                    LiveData<java.lang.Long> viewModelStartDateData = null;
                    if (viewModel != null) {
                        viewModelStartDateData = viewModel.getStartDateData();
                    }
                    updateLiveDataRegistration(7, viewModelStartDateData);

                    // A null start date unboxes to 0L before the comparison with getStartMillis.
                    viewModelStartDate = viewModelStartDateData != null ? viewModelStartDateData.getValue() : null;
                    // viewModel.startDate.getValue() == TourFilterViewModel.getStartMillis()
                    viewModelStartDateIsDefault = ViewDataBinding.safeUnbox(viewModelStartDate) == TourFilterViewModel.getStartMillis();
                if((dirtyFlags & 0x1880L) != 0) {
                    if(viewModelStartDateIsDefault) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            }

            if ((dirtyFlags & 0x1900L) != 0) {
                    // viewModel != null ? viewModel.getFirstSliderMax() : null
                    LiveData<java.lang.Float> viewModelFirstSliderMaxData = null;
                    if (viewModel != null) {
                        viewModelFirstSliderMaxData = viewModel.getFirstSliderMax();
                    }
                    updateLiveDataRegistration(8, viewModelFirstSliderMaxData);

                    // viewModel.firstSliderMax.getValue()
                    viewModelFirstSliderMax = ViewDataBinding.safeUnbox(viewModelFirstSliderMaxData != null ? viewModelFirstSliderMaxData.getValue() : null);
            }

            if ((dirtyFlags & 0x1a00L) != 0) {
                    // viewModel != null ? viewModel.getSecondSliderValuesData() : null
                    LiveData<java.util.List<java.lang.Float>> viewModelSecondSliderValuesData = null;
                    if (viewModel != null) {
                        viewModelSecondSliderValuesData = viewModel.getSecondSliderValuesData();
                    }
                    updateLiveDataRegistration(9, viewModelSecondSliderValuesData);

                    viewModelSecondSliderValues = viewModelSecondSliderValuesData != null ? viewModelSecondSliderValuesData.getValue() : null;
                    java.lang.Float viewModelSecondLower = null;
                    java.lang.Float viewModelSecondUpper = null;
                if ( viewModelSecondSliderValues != null) {
                    // viewModel.secondSliderValues.getValue()[0]
                    viewModelSecondLower = ViewDataBinding.getFromList(viewModelSecondSliderValues, 0);
                    // viewModel.secondSliderValues.getValue()[1]
                    viewModelSecondUpper = ViewDataBinding.getFromList(viewModelSecondSliderValues, 1);
                }
                    // The same truncation applies with 60: 150f gives "2", and 59.9f gives "0".
                    float viewModelSecondLowerFloat = ViewDataBinding.safeUnbox(viewModelSecondLower);
                    float viewModelSecondUpperFloat = ViewDataBinding.safeUnbox(viewModelSecondUpper);
                    // read (int) UNBOX.float(...) / 60
                    viewModelSecondLowerString = String.valueOf((int) viewModelSecondLowerFloat / 60);
                    viewModelSecondUpperString = String.valueOf((int) viewModelSecondUpperFloat / 60);
            }

            // This section is for tourFilterData (bit 0x400). Edits from nameListener change the
            // filter in place without setValue, so they never set this bit.
            if ((dirtyFlags & 0x1c00L) != 0) {
                    // viewModel != null ? viewModel.getTourFilterData() : null
                    LiveData<TourFilter> viewModelTourFilterData = null;
                    if (viewModel != null) {
                        viewModelTourFilterData = viewModel.getTourFilterData();
                    }
                    updateLiveDataRegistration(10, viewModelTourFilterData);

                    TourFilter viewModelTourFilterDataGetValue = viewModelTourFilterData != null ? viewModelTourFilterData.getValue() : null;
                // A null filter leaves viewModelTourName null, which clears the name field.
                if ( viewModelTourFilterDataGetValue != null) {
                    // viewModel.tourFilterData.getValue().getTourName()
                    viewModelTourName = viewModelTourFilterDataGetValue.getTourName();
                }
            }
        }

        // read DateConverter.formatDate(viewModel.duration.getValue())
        java.lang.String viewModelDurationText = (dirtyFlags & 0x8000L) != 0 ? DateConverter.formatDate(viewModelDuration) : null;
        // read DateConverter.formatDate(viewModel.startDate.getValue())
        java.lang.String viewModelStartDateText = (dirtyFlags & 0x20000L) != 0 ? DateConverter.formatDate(viewModelStartDate) : null;
        // Bit 0x8000 is set only when the duration section ran with a non-zero value. A null
        // duration unboxes to 0 and takes the empty branch, so the formatDate call above receives
        // only a non-null, non-zero duration. Bit 0x20000 likewise needs the start date section to
        // have run with a value other than getStartMillis.
        long durationDirty = dirtyFlags & 0x1820L;
        // A zero duration shows an empty string. When its section is not dirty the text stays null
        // but is not applied.
        if (durationDirty != 0) {
            // viewModel.duration.getValue() == 0L ? "" : DateConverter.formatDate(viewModel.duration.getValue())
            if (viewModelDurationIsZero) {
                viewModelDurationText = "";
            }
        } else {
            viewModelDurationText = null;
        }
        long startDateDirty = dirtyFlags & 0x1880L;
        if (startDateDirty != 0) {
            // viewModel.startDate.getValue() == TourFilterViewModel.getStartMillis() ? "" : DateConverter.formatDate(viewModel.startDate.getValue())
            if (viewModelStartDateIsDefault) {
                viewModelStartDateText = "";
            }
        } else {
            viewModelStartDateText = null;
        }
        // Listeners and the fixed duration label are set only on a full rebind, because they do
        // not depend on any LiveData.
        if ((dirtyFlags & 0x1000L) != 0) {
            // Click wiring by sourceId: priceMinInput gets 3, priceMaxInput 1, applyButton 5,
            // sizeMinInput 2 and rangeLabel 4.
            this.priceMinInput.setOnClickListener(this.nameClearClickListener);
            this.priceMaxInput.setOnClickListener(this.distanceClickListener);
            // The three callback slots are null. nameListener is passed as the inverse-binding
            // listener, which the adapter calls on each text change.
            TextViewBindingAdapter.setTextWatcher(this.ageMinInput, null, null, null, this.nameListener);
            this.applyButton.setOnClickListener(this.bikeClickListener);
            this.sizeMinInput.setOnClickListener(this.backClickListener);
            // Both slider listeners are attached only on a full rebind. A later view model change
            // leaves them in place, and they read this.viewModel anew at each move.
            RangeSliderBindingKt.setSliderChangeListener(this.weightSlider, this.distanceListener);
            RangeSliderBindingKt.setSliderChangeListener(this.heightSlider, this.durationListener);
            TextViewBindingAdapter.setText(this.heightLabel, heightLabel.getResources().getString(R.string.tour_list_filter_duration)+" (" +  heightLabel.getResources().getString(R.string.general_minutes) +")");
            this.rangeLabel.setOnClickListener(this.durationClickListener);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            TextViewBindingAdapter.setText(this.priceMinInput, viewModelModelName);
        }
        if (durationDirty != 0) {
            // priceMaxInput gets an empty string for a zero or null duration, and the formatted
            // value otherwise.
            TextViewBindingAdapter.setText(this.priceMaxInput, viewModelDurationText);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            // When the text differs, setting it fires the text watcher. nameListener then writes
            // the same name back into the filter without notifying observers.
            TextViewBindingAdapter.setText(this.ageMinInput, viewModelTourName);
        }
        if (startDateDirty != 0) {
            // sizeMinInput stays empty while the start date equals getStartMillis.
            TextViewBindingAdapter.setText(this.sizeMinInput, viewModelStartDateText);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            // The labels are swapped: weightInput shows the upper value and weightMaxInput the
            // lower one. This follows the existing view wiring.
            TextViewBindingAdapter.setText(this.sizeMaxInput, viewModelFirstUpperString);
            TextViewBindingAdapter.setText(this.weightInput, viewModelFirstLowerString);
            // The values are set before valueFrom and valueTo, so a bounds update in the same pass
            // applies after the values are already in place.
            RangeSliderBindingKt.setSliderValues(this.weightSlider, viewModelFirstSliderValues);
        }
        // Material range sliders require valueFrom below valueTo and every value inside that
        // range. firstSliderMin, firstSliderMax and firstSliderValues must agree before the slider
        // is next drawn, and a null bound arrives here as 0f.
        if ((dirtyFlags & 0x1802L) != 0) {
            this.weightSlider.setValueFrom(viewModelFirstSliderMin);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            this.weightSlider.setValueTo(viewModelFirstSliderMax);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            TextViewBindingAdapter.setText(this.weightLabel, viewModelDistanceRangeString);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            // In the same way, title gets the upper duration and traderInput the lower one.
            TextViewBindingAdapter.setText(this.heightMinInput, viewModelSecondUpperString);
            TextViewBindingAdapter.setText(this.heightMaxInput, viewModelSecondLowerString);
            RangeSliderBindingKt.setSliderValues(this.heightSlider, viewModelSecondSliderValues);
        }
        // The same bounds rule holds for the second slider. secondSliderMin and secondSliderMax
        // arrive as 0f when null.
        if ((dirtyFlags & 0x1810L) != 0) {
            this.heightSlider.setValueFrom(viewModelSecondSliderMin);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            this.heightSlider.setValueTo(viewModelSecondSliderMax);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, so the caller can tell the variable was not taken.
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((TourFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
