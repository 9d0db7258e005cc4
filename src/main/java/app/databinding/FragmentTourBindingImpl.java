/*
 * Binds the tour screen to a DashboardViewModel. The model's selected tracker devices fill the
 * list, its loading LiveData decides the value passed to the remove button, and its tour previews
 * decide whether the preview footer is shown. Observed LiveData and includes report changes as
 * bits in mDirtyFlags; setViewModel adds 0x40 and invalidateAll sets 0x80. executeBindings reads
 * and clears those bits and touches only views whose mask matches. The three buttons route clicks
 * through ClickAdapter ids into onItemClick, which calls the model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.generated.callback.ClickAdapter;

public class FragmentTourBindingImpl extends FragmentTourBinding implements ClickAdapter.Callback  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the constraint layout in slot 1 includes the base map into slot 6, the
        // safety profile info into slot 7 and the tour preview into slot 8. No views are found by
        // id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(
            1,
            new String[] {"layout_base_map", "layout_safety_profile_info", "layout_tour_preview"},
            new int[] {6, 7, 8},
            new int[] {at.dalvinix.R.layout.layout_base_map, at.dalvinix.R.layout.layout_safety_profile_info,
                at.dalvinix.R.layout.layout_tour_preview});
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set so the first pass binds everything; invalidateAll() then narrows it to the
     * init bit 0x80.
     */
    private long mDirtyFlags = -1L;

    /**
     * Click adapters built in the constructor; the id each carries decides which view-model method
     * onItemClick calls.
     */
    private final android.view.View.OnClickListener onTourClick;
    private final android.view.View.OnClickListener onSafetyClick;
    private final androidx.coordinatorlayout.widget.CoordinatorLayout linearLayoutRoot;
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    private final android.view.View.OnClickListener onMapClick;

    public FragmentTourBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the nine slot objects that the private
        // constructor casts.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentTourBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local field slots back onFieldChange cases 0 to 5. Slots 2, 3 and 4 hold the edit,
        // add and remove buttons, and slot 5 the list.
        super(bindingComponent, root, 6
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (app.databinding.LayoutSafetyProfileInfoBinding) bindings[7]
            , (app.databinding.LayoutTourPreviewBinding) bindings[8]
            , (app.databinding.LayoutBaseMapBinding) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Clearing the tags drops the markers mapBindings used to find these views.
        this.fabAdd.setTag(null);
        this.fabEdit.setTag(null);
        this.fabRemove.setTag(null);
        setContainedBinding(this.includeSectionHeader);
        setContainedBinding(this.includedFooter);
        setContainedBinding(this.map);
        this.linearLayoutRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.linearLayoutRoot.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintRoot.setTag(null);
        this.listView.setTag(null);
        setRootTag(root);
        // listeners
        onMapClick = new app.generated.callback.ClickAdapter(this, 3);
        onSafetyClick = new app.generated.callback.ClickAdapter(this, 1);
        onTourClick = new app.generated.callback.ClickAdapter(this, 2);
        // Comes last so the listeners exist when the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own bits under the lock first, then each include, so pending work anywhere in
        // the tree counts.
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        if (map.hasPendingBindings()) {
            return true;
        }
        if (includeSectionHeader.hasPendingBindings()) {
            return true;
        }
        if (includedFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x80 alone. Every mask in executeBindings includes that bit, so the whole
            // screen is rebound.
            mDirtyFlags = 128;
        }
        map.invalidateAll();
        includeSectionHeader.invalidateAll();
        includedFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@NonNull androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed down so LiveData in the included layouts is observed against the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.map.setLifecycleOwner(lifecycleOwner);
        this.includeSectionHeader.setLifecycleOwner(lifecycleOwner);
        this.includedFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 1, 2 and 4 are the LiveData registered in executeBindings. Slot 0 is cast to the
        // safety profile include, 3 to the tour preview and 5 to the base map.
        switch (localFieldId) {
            case 0 :
                return onChangeMapLayout((app.databinding.LayoutSafetyProfileInfoBinding) object, fieldId);
            case 1 :
                return onChangeDeviceList((androidx.lifecycle.MutableLiveData<java.util.List<at.dalvinix.model.TrackerDeviceModel>>) object, fieldId);
            case 2 :
                return onChangeLoadingData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeTourPreviewLayout((app.databinding.LayoutTourPreviewBinding) object, fieldId);
            case 4 :
                return onChangeTourList((androidx.lifecycle.LiveData<java.util.List<app.viewmodel.DashboardViewModel.TourPreviewItem>>) object, fieldId);
            case 5 :
                return onChangeSafetyLayout((app.databinding.LayoutBaseMapBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMapLayout(app.databinding.LayoutSafetyProfileInfoBinding includedHeader, int fieldId) {
        // Bit 0x1 only; like 0x8 and 0x20 it appears in no mask in executeBindings. It only keeps
        // hasPendingBindings true until the next pass clears it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceList(androidx.lifecycle.MutableLiveData<java.util.List<at.dalvinix.model.TrackerDeviceModel>> deviceList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 lies inside mask 0xc2, so the next pass re-reads the device list.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingData(androidx.lifecycle.LiveData<java.lang.Boolean> loadingData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 lies inside mask 0xc4, which recomputes the value passed to the
                    // remove button.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTourPreviewLayout(app.databinding.LayoutTourPreviewBinding includedFooter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTourList(androidx.lifecycle.LiveData<java.util.List<app.viewmodel.DashboardViewModel.TourPreviewItem>> tourList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 lies inside mask 0xd0, which recomputes the footer visibility.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSafetyLayout(app.databinding.LayoutBaseMapBinding includedEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.viewmodel.DashboardViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x40 is part of every data mask (0xc2, 0xc4, 0xd0, 0xc0), so a new model
            // refreshes all derived values.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change during binding schedules another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int tourListVisibility = 0;
        boolean tourListIsNotEmpty = false;
        java.util.List<app.viewmodel.DashboardViewModel.TourPreviewItem> tourListList = null;
        java.util.List<at.dalvinix.model.TrackerDeviceModel> deviceListList = null;
        boolean notLoading = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> loadingData = null;
        androidx.lifecycle.LiveData<java.util.List<app.viewmodel.DashboardViewModel.TourPreviewItem>> tourList = null;
        app.viewmodel.DashboardViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.List<at.dalvinix.model.TrackerDeviceModel>> deviceList = null;

        // 0xd6 is the union of the masks 0xc2, 0xc4 and 0xd0 below, so nothing is read when only
        // include bits changed.
        if ((dirtyFlags & 0xd6L) != 0) {

            if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedTrackerDevices
                    deviceList = viewModel.getSelectedTrackerDevices();
                }
                // Points observer slot 1 at the current LiveData; a null model passes null and
                // drops the earlier observer.
                updateLiveDataRegistration(1, deviceList);


                if (deviceList != null) {
                    // read viewModel.selectedTrackerDevices.getValue()
                    deviceListList = deviceList.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadingData
                    loadingData = viewModel.getLoading();
                }
                // Same re-targeting for slot 2, the loading LiveData.
                updateLiveDataRegistration(2, loadingData);


                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingData.getValue())
                notLoading = !ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tourPreviews
                    tourList = viewModel.getTourPreviews();
                }
                // Same re-targeting for slot 4, the tour previews LiveData.
                updateLiveDataRegistration(4, tourList);


                if (tourList != null) {
                    // read viewModel.tourPreviews.getValue()
                    tourListList = tourList.getValue();
                }


                // read viewModel.tourPreviews.getValue().size() > 0
                tourListIsNotEmpty = (tourListList != null ? tourListList.size() : 0) > 0;
                // Records the branch as 0x200 or 0x100 in the local copy only; mDirtyFlags itself
                // is not changed.
                if((dirtyFlags & 0xd0L) != 0) {
                    if(tourListIsNotEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read viewModel.tourPreviews.getValue().size() > 0 ? View.VISIBLE : View.GONE
                tourListVisibility = ((tourListIsNotEmpty) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Only on an invalidation pass. By adapter id, the add button starts a tour, edit opens
        // the safety profile and remove refreshes the location.
        if ((dirtyFlags & 0x80L) != 0) {

            this.fabAdd.setOnClickListener(this.onTourClick);
            this.fabEdit.setOnClickListener(this.onSafetyClick);
            this.fabRemove.setOnClickListener(this.onMapClick);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Receives notLoading, which is true unless the loading LiveData holds true.
            app.binding.BindingAdapters.setFabEnabled(this.fabRemove, notLoading);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Both includes get the same model, the footer through setItem.
            this.includeSectionHeader.setViewModel(viewModel);
            this.includedFooter.setItem(viewModel);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.includedFooter.getRoot().setVisibility(tourListVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The list is null when there is no model or no value yet; setListItems receives it as
            // is.
            app.binding.BindingAdapters.setListItems(this.listView, deviceListList);
        }
        // Runs each include's pending bindings after it has received the model above.
        ViewDataBinding.executeBindingsOn(map);
        ViewDataBinding.executeBindingsOn(includeSectionHeader);
        ViewDataBinding.executeBindingsOn(includedFooter);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewModel to a local first, so the null check and the call use one
        // instance; with no model the click is ignored.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                app.viewmodel.DashboardViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openSafetyProfile();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                app.viewmodel.DashboardViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onStartTourClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                app.viewmodel.DashboardViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.refreshLocation();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only the viewModel variable id; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((app.viewmodel.DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
