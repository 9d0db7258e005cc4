/*
 * Binds the tour-recording screen's views to a TrackerTourRecordViewModel. The constructor maps
 * the inflated view tree into 21 slots, links the included layouts, creates six click adapters and
 * then marks everything dirty. Changes from the view model's two LiveData set bits in dirtyFlags.
 * executeBindings takes and clears those bits under the lock, updates only the views whose groups
 * are dirty and then flushes the nested bindings. Clicks come back through onItemClick with the
 * adapter's source id and are forwarded to the view model when one is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.BindingAdapters;
import app.generated.callback.ClickAdapter;
import app.viewmodel.MapViewModel;
import app.viewmodel.MapViewModel2;
import app.viewmodel.TrackerTourRecordViewModel;

public class FragmentTrackerTourRecordBindingImpl extends FragmentTrackerTourRecordBinding implements ClickAdapter.Callback {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // The table has 21 slots, matching the count given to mapBindings. Slot 1, the root
        // ConstraintLayout, hosts the map, info-card and loading-overlay includes, which land in
        // slots 8, 10 and 11.
        includes = new ViewDataBinding.IncludedLayouts(21);
        includes.setIncludes(1,
                new String[]{"layout_base_map", "layout_running_tour_info_card", "view_loading_overlay"},
                new int[]{8, 10, 11},
                new int[]{at.dalvinix.R.layout.layout_base_map, at.dalvinix.R.layout.layout_running_tour_info_card,
                        at.dalvinix.R.layout.view_loading_overlay});
        // Slot 2, the action layout, hosts the tracker-info include, which lands in slot 9.
        includes.setIncludes(2, new String[]{"layout_tracker_info"}, new int[]{9}, new int[]{at.dalvinix.R.layout.layout_tracker_info});
        // Views located by id rather than by binding expressions, each mapped to one of slots 12
        // to 20 of the bindings array.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(at.dalvinix.R.id.curvedMultiButtonView, 12);
        viewsWithIds.put(at.dalvinix.R.id.vSeparator, 13);
        viewsWithIds.put(at.dalvinix.R.id.fabTakePictureLayout, 14);
        viewsWithIds.put(at.dalvinix.R.id.imageLabelTextView, 15);
        viewsWithIds.put(at.dalvinix.R.id.fabLiveTourLayout, 16);
        viewsWithIds.put(at.dalvinix.R.id.liveLabelTextView, 17);
        viewsWithIds.put(at.dalvinix.R.id.fabStartAlarmLayout, 18);
        viewsWithIds.put(at.dalvinix.R.id.fabStartAlarm, 19);
        viewsWithIds.put(at.dalvinix.R.id.alarmLabelTextView, 20);
    }
    // bits 0x1-0x2: view model live data, 0x4-0x10: included layouts, 0x20: view model, 0x40: click listeners
    private long dirtyFlags = -1L;
    private final CoordinatorLayout coordinatorLayout;
    private final ConstraintLayout rootLayout;
    private final ViewLoadingOverlayBinding loadingOverlay;
    private final AppCompatButton primaryButton;
    private final AppCompatButton secondaryButton;
    /**
     * Each listener is a ClickAdapter carrying a fixed source id that onItemClick switches on.
     * They are created once in the constructor and attached only when bit 0x40 is dirty.
     */
    private final View.OnClickListener stopListener;
    private final View.OnClickListener saveListener;
    private final View.OnClickListener stopTourListener;
    private final View.OnClickListener startListener;
    private final View.OnClickListener refreshListener;
    private final View.OnClickListener cancelListener;
    public FragmentTrackerTourRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a 21-element array using the include and id tables
        // above; the private constructor then casts it slot by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, includes, viewsWithIds));
    }
    private FragmentTrackerTourRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 matches the five ids, 0 to 4, handled in onFieldChange. Casts
        // must follow the base constructor's parameter order; for example, slot 6 goes to firstFab
        // and slot 8, the map include, to the parameter stored as map.
        super(bindingComponent, root, 5
                , (androidx.cardview.widget.CardView) bindings[20]
                , (at.dalvinix.ui.view.CurvedMultiButtonView) bindings[12]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
                , (androidx.cardview.widget.CardView) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (LayoutRunningTourInfoCardBinding) bindings[10]
                , (LayoutTrackerInfoBinding) bindings[9]
                , (androidx.cardview.widget.CardView) bindings[17]
                , (LayoutBaseMapBinding) bindings[8]
                , (android.view.View) bindings[13]
        );
        // Each bound view's tag is reset to null once mapBindings has located it.
        this.firstFab.setTag(null);
        this.secondFab.setTag(null);
        this.thirdFab.setTag(null);
        this.actionLayout.setTag(null);
        // setContainedBinding ties each include to this binding so they share lifecycle and
        // rebinding with the parent.
        setContainedBinding(this.infoSection);
        setContainedBinding(this.contentSection);
        setContainedBinding(this.map);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.loadingOverlay = (ViewLoadingOverlayBinding) bindings[11];
        setContainedBinding(this.loadingOverlay);
        this.primaryButton = (AppCompatButton) bindings[3];
        this.primaryButton.setTag(null);
        this.secondaryButton = (AppCompatButton) bindings[4];
        this.secondaryButton.setTag(null);
        // Ties the root view to this binding so it can be looked up from the view later.
        setRootTag(root);
        // Source ids map to actions as follows: 1 is the content-section root and calls
        // openTrackerDetail, 2 is primaryButton and calls centerMap, 3 is secondaryButton and
        // calls stopTrackerTour, 4 is secondFab and calls closeScreen, 5 is firstFab and calls
        // onAddPictureClicked, and 6 is thirdFab.
        this.stopListener = new ClickAdapter(this, 2);
        this.saveListener = new ClickAdapter(this, 5);
        this.stopTourListener = new ClickAdapter(this, 3);
        this.startListener = new ClickAdapter(this, 1);
        this.refreshListener = new ClickAdapter(this, 6);
        this.cancelListener = new ClickAdapter(this, 4);
        // Called last, so every final field, including the nested bindings it touches, is already
        // assigned.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning exactly 0x40 replaces the initial -1. Every mask in executeBindings
                // (0x63, 0x61, 0x62, 0x60, 0x40) shares this bit, so the next pass rebuilds every
                // view.
                dirtyFlags = 64L;
        }
        // Nested bindings are invalidated as well, so the executeBindingsOn calls at the end of
        // the next pass rebind them too.
        this.map.invalidateAll();
        this.contentSection.invalidateAll();
        this.infoSection.invalidateAll();
        this.loadingOverlay.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // The binding's own flags are checked under the lock first, then each nested binding in
        // turn; any pending work anywhere returns true.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (map.hasPendingBindings()) {
            return true;
        }
        if (contentSection.hasPendingBindings()) {
            return true;
        }
        if (infoSection.hasPendingBindings()) {
            return true;
        }
        if (loadingOverlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(
        int localFieldId
        , Object object
        , int fieldId
    ) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is the loading LiveData
        // and 1 is the tour-running LiveData. A true return means a bit was set and a rebind
        // should follow; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingFlag((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeLoadingData((LiveData) object, fieldId);
            case 2 :
                return onChangeTrackerInfo((LayoutTrackerInfoBinding) object, fieldId);
            case 3 :
                return onChangeTourInfo((LayoutRunningTourInfoCardBinding) object, fieldId);
            case 4 :
                return onChangeOverlayState((LayoutBaseMapBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, meaning the value as a whole changed, sets bit 0x1; any other id is ignored
     * and returns false.
     */
    private boolean onChangeLoadingFlag(androidx.lifecycle.MutableLiveData<Boolean> ViewModellFlag, int fieldId) {
        switch (fieldId) {
            case 0 :
                    synchronized(this) {
                            dirtyFlags |= 0x1L;
                    }
                    return true;
            }
        return false;
    }
    private boolean onChangeLoadingData(LiveData<Boolean> ViewModellData, int fieldId) {
        switch (fieldId) {
            case 0 :
                    synchronized(this) {
                            dirtyFlags |= 0x2L;
                    }
                    return true;
            }
        return false;
    }
    /**
     * Handlers for slots 2 to 4 follow the same pattern with bits 0x4, 0x8 and 0x10; none of these
     * bits appears alone in any mask in executeBindings.
     */
    private boolean onChangeTrackerInfo(LayoutTrackerInfoBinding aroundWheelInfo, int fieldId) {
        switch (fieldId) {
            case 0 :
                    synchronized(this) {
                            dirtyFlags |= 0x4L;
                    }
                    return true;
            }
        return false;
    }
    private boolean onChangeTourInfo(LayoutRunningTourInfoCardBinding RunningTourInfo, int fieldId) {
        switch (fieldId) {
            case 0 :
                    synchronized(this) {
                            dirtyFlags |= 0x8L;
                    }
                    return true;
            }
        return false;
    }
    private boolean onChangeOverlayState(LayoutBaseMapBinding BaseMap, int fieldId) {
        switch (fieldId) {
            case 0 :
                    synchronized(this) {
                            dirtyFlags |= 0x10L;
                    }
                    return true;
            }
        return false;
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.map.setLifecycleOwner(lifecycleOwner);
        this.contentSection.setLifecycleOwner(lifecycleOwner);
        this.infoSection.setLifecycleOwner(lifecycleOwner);
        this.loadingOverlay.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel afresh and does nothing when it is null, so a click that
        // arrives before setViewModel is dropped.
        switch(sourceId) {
            case 1: {
                TrackerTourRecordViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openTrackerDetail();
                }
                break;
            }
            case 2: {
                TrackerTourRecordViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.centerMap();
                }
                break;
            }
            case 3: {
                TrackerTourRecordViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.stopTrackerTour();
                }
                break;
            }
            case 4: {
                TrackerTourRecordViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.closeScreen();
                }
                break;
            }
            case 5: {
                TrackerTourRecordViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAddPictureClicked();
                }
                break;
            }
            case 6: {
                MapViewModel2 viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onShareLiveTourClicked();
                }
                break;
            }
        }
    }
    @Override
    public void setViewModel(TrackerTourRecordViewModel viewModel) {
        // Bit 0x20 is part of masks 0x63, 0x61, 0x62 and 0x60, so replacing the model recomputes
        // loading, visibility and nested models together. Property id 44 is announced to observers
        // of this binding before the rebind is requested.
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long DIRTY_FLAGS;
        // Flags are copied and cleared in one locked step. A change that lands during the pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            DIRTY_FLAGS = dirtyFlags;
            dirtyFlags = 0;
        }
        TrackerTourRecordViewModel ViewModel = this.mViewModel;

        boolean tourNotRunning = false;
        java.lang.Boolean loadingFlag = null;

        // 0x63 covers both LiveData bits plus the view-model and full-rebind bits. For example, a
        // tour-running change alone (0x2) enters this block and the inner 0x62 block but skips the
        // 0x61 block.
        if ((DIRTY_FLAGS & 0x63L) != 0) {
            java.lang.Boolean loadingDataValue;
            if ((DIRTY_FLAGS & 0x61L) != 0) {
                LiveData ViewModellLoadingData;
                if (ViewModel != null) {
                    ViewModellLoadingData = ViewModel.getLoading();
                } else {
                    ViewModellLoadingData = null;
                }
                // Moves the slot-0 observer to the current loading LiveData, or to none when there
                // is no model.
                updateLiveDataRegistration(0, ViewModellLoadingData);
                if (ViewModellLoadingData != null) {
                    loadingDataValue = (java.lang.Boolean) ViewModellLoadingData.getValue();
                } else {
                    loadingDataValue = null;
                }
            } else {
                loadingDataValue = null;
            }
            if ((DIRTY_FLAGS & 0x62L) != 0) {
                LiveData<java.lang.Boolean> ViewModelTourRunning;
                if (ViewModel != null) {
                    ViewModelTourRunning = ViewModel.getTourRunning();
                } else {
                    ViewModelTourRunning = null;
                }
                updateLiveDataRegistration(1, ViewModelTourRunning);
                java.lang.Boolean tourRunningValue = null;
                if (ViewModelTourRunning != null) {
                    tourRunningValue = ViewModelTourRunning.getValue();
                }
                // safeUnbox turns null into false. A missing model or an unset value therefore
                // counts as not running, making tourNotRunning true.
                tourNotRunning = !ViewDataBinding.safeUnbox(tourRunningValue);
            }
            // loadingFlag stays null when the 0x61 block is skipped, but it is read only under
            // that same mask.
            loadingFlag = loadingDataValue;
        }
        // Listeners are attached only on a full rebind, because they capture no view-model state;
        // each one reads mViewModel at click time.
        if ((DIRTY_FLAGS & 0x40L) != 0) {
            this.firstFab.setOnClickListener(saveListener);
            this.secondFab.setOnClickListener(cancelListener);
            this.thirdFab.setOnClickListener(refreshListener);
            this.contentSection.getRoot().setOnClickListener(startListener);
            this.primaryButton.setOnClickListener(stopListener);
            this.secondaryButton.setOnClickListener(stopTourListener);
        }
        if ((DIRTY_FLAGS & 0x62L) != 0) {
            // thirdFab's visibility follows tourNotRunning and is refreshed whenever the running
            // flag, the model or the full-rebind bit is dirty.
            BindingAdapters.setVisible(this.thirdFab, tourNotRunning);
        }
        if ((DIRTY_FLAGS & 0x60L) != 0) {
            // The info section receives the model through setViewModel and the content section
            // through setTextModel, both only when the model changed or on a full rebind.
            this.infoSection.setViewModel(ViewModel);
            this.contentSection.setTextModel(ViewModel);
        }
        if ((DIRTY_FLAGS & 0x61L) != 0) {
            // A null flag is passed through as-is when there is no model or no value yet.
            this.loadingOverlay.setFlag(loadingFlag);
        }

        // Nested bindings are flushed after this binding's own updates, so they already hold the
        // model just handed to them.
        ViewDataBinding.executeBindingsOn(map);
        ViewDataBinding.executeBindingsOn(contentSection);
        ViewDataBinding.executeBindingsOn(infoSection);
        ViewDataBinding.executeBindingsOn(loadingOverlay);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((TrackerTourRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
