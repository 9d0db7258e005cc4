/*
 * Implements the tracker list binding: the inflated views are mapped once into fifteen slots,
 * clicks on four buttons come back through onItemClick to the view model, and the list and loading
 * state are pushed into the views from LiveData. Changes arrive as bits in mDirtyFlags, set by
 * setViewModel, LiveData notifications or invalidateAll. executeBindings takes a snapshot of the
 * bits, re-reads only the LiveData whose masks match, and updates the overlay, list, subtitle and
 * click listeners to suit. It then executes the included toolbar and overlay bindings. Lifecycle
 * owner and invalidation are forwarded to both included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.binding.BindingAdapters;
import app.format.ViewVisibility;
import app.generated.callback.ClickAdapter;
import app.viewmodel.TrackerDeviceViewModel;

import at.dalvinix.model.TrackerDeviceModel;
import at.dalvinix.ui.view.SubMenuButton;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class FragmentTrackerBindingImpl extends FragmentTrackerBinding implements ClickAdapter.Callback {

    /**
     * Fifteen slots: 0 is the root, 1 to 6 are the bound views, 7 and 8 are the included toolbar
     * and loading overlay set up below, and 9 to 14 are views found by id through VIEW_IDS.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(15);

    private static final SparseIntArray VIEW_IDS;

    // 1: trackers, 2: loading, 4: toolbar, 8: view model, 16: rebind everything
    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    private final ViewLoadingOverlayBinding loadingOverlay;

    /**
     * The four listeners are ClickAdapters built with source ids 4, 2, 3 and 1 in field order;
     * those ids pick the case in onItemClick.
     */
    private final View.OnClickListener thirdMenuClickListener;

    private final View.OnClickListener firstMenuClickListener;

    private final View.OnClickListener secondMenuClickListener;

    private final View.OnClickListener buttonClickListener;

    static {
        INCLUDES.setIncludes(0,
            new String[] {"layout_toolbar", "view_loading_overlay"},
            new int[] {7, 8},
            new int[] {at.dalvinix.R.layout.layout_toolbar, at.dalvinix.R.layout.view_loading_overlay});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(at.dalvinix.R.id.bike_scrollview, 9);
        VIEW_IDS.put(at.dalvinix.R.id.container, 10);
        VIEW_IDS.put(at.dalvinix.R.id.tabDots, 11);
        VIEW_IDS.put(at.dalvinix.R.id.tracker_add_new_header, 12);
        VIEW_IDS.put(at.dalvinix.R.id.tracker_more, 13);
        VIEW_IDS.put(at.dalvinix.R.id.placeholder, 14);
    }

    public FragmentTrackerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings produces the 15-slot array that the private constructor below indexes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, INCLUDES, VIEW_IDS));
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any own bit is set or either included binding reports pending work; the
        // children are queried outside the lock.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (loadingOverlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 (0x10) is inside every mask executeBindings tests, so the next pass re-reads both
            // LiveData values and attaches all four click listeners again.
            mDirtyFlags = 16;
        }
        toolbar.invalidateAll();
        loadingOverlay.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object field, int variableId) {
        // fieldId is the local field id used at registration: 0 for the trackers LiveData and 1
        // for the loading LiveData, as passed to updateLiveDataRegistration, while case 2 treats
        // the object as the toolbar binding. The constructor declares exactly these 3 fields.
        switch (fieldId) {
            case 0: {
                return onTrackersChanged((MutableLiveData<List<TrackerDeviceModel>>)field, variableId);
            }
            case 1: {
                return onLoadingChanged((MutableLiveData<Boolean>)field, variableId);
            }
            case 2: {
                return onToolbarChanged((LayoutToolbarBinding)field, variableId);
            }
        }
        return false;
    }

    private boolean onTrackersChanged(MutableLiveData<List<TrackerDeviceModel>> field, int variableId) {
        // Only variableId 0 marks a change; other ids return false, so the base class schedules no
        // rebind.
        switch (variableId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onLoadingChanged(MutableLiveData<Boolean> field, int variableId) {
        // Same rule as onTrackersChanged, setting bit 2.
        switch (variableId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 2;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onToolbarChanged(LayoutToolbarBinding field, int variableId) {
        // Same rule, setting bit 4. That bit is in none of the masks of executeBindings, so on its
        // own it only leads to the included bindings being executed.
        switch (variableId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 4;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included bindings observe LiveData with the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        loadingOverlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Read once so the chosen case sees a single view model; with none set, a click does
        // nothing.
        final TrackerDeviceViewModel trackerDeviceViewModel = viewModel;
        // Source ids come from the ClickAdapter constructors: 1 actionButton, 2 firstMenuButton, 3
        // secondMenuButton, 4 thirdMenuButton.
        switch (sourceId) {
            case 1: {
                boolean trackerDeviceViewModelJavaLangObjectNull = (trackerDeviceViewModel) != (null);
                if (trackerDeviceViewModelJavaLangObjectNull) {
                    trackerDeviceViewModel.reset();
                }
                break;
            }
            case 2: {
                boolean trackerDeviceViewModelJavaLangObjectNull = (trackerDeviceViewModel) != (null);
                if (trackerDeviceViewModelJavaLangObjectNull) {
                    trackerDeviceViewModel.openBuyTrackerUrl();
                }
                break;
            }
            case 3: {
                boolean trackerDeviceViewModelJavaLangObjectNull = (trackerDeviceViewModel) != (null);
                if (trackerDeviceViewModelJavaLangObjectNull) {
                    trackerDeviceViewModel.openInstallInstructions();
                }
                break;
            }
            case 4: {
                boolean trackerDeviceViewModelJavaLangObjectNull = (trackerDeviceViewModel) != (null);
                if (trackerDeviceViewModelJavaLangObjectNull) {
                    trackerDeviceViewModel.openSosButtonInstructions();
                }
                break;
            }
        }
    }

    @Override
    public void setViewModel(TrackerDeviceViewModel Variable) {
        this.viewModel = Variable;
        synchronized(this) {
            // Bit 8 is inside both 0x19 and 0x1a, so the next pass fetches both LiveData from the
            // new view model and moves the observations to them.
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits for
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean trackersJavaUtilListIsEmpty = false;
        List<TrackerDeviceModel> trackersGetValue = null;
        int boolean2Visible = 0;
        LiveData<List<TrackerDeviceModel>> trackers = null;
        Boolean loadingGetValue = null;
        LiveData<Boolean> loading = null;
        TrackerDeviceViewModel vm = viewModel;

        // 0x1b = 16|8|2|1, covering every bit that needs a LiveData read; the toolbar bit 4 alone
        // skips this block.
        if ((dirtyFlags & 0x1bL) != 0) {
            // 0x19 = 16|8|1. Example: a trackers notification leaves dirtyFlags = 0x1. Then 0x1 &
            // 0x19 = 1, so the list is re-read, while 0x1 & 0x1a = 0, so loading is neither
            // re-read nor pushed to the overlay.
            if ((dirtyFlags & 0x19L) != 0) {
                if (vm != null) {
                    // read vm.trackers
                    trackers = vm.getTrackerDevices();
                }
                // Passing null when there is no view model drops observation of any earlier
                // trackers LiveData under field 0.
                updateLiveDataRegistration(0, trackers);

                if (trackers != null) {
                    // read vm.trackers.getValue()
                    trackersGetValue = trackers.getValue();
                }

                // A null list leaves the empty flag false, so visibleOrGone receives true, just as
                // for a non-empty list; only an empty list passes false.
                if (trackersGetValue != null) {
                    trackersJavaUtilListIsEmpty = trackersGetValue.isEmpty();
                }

                // read ViewVisibility.visibleOrGone(!vm.trackers.getValue().isEmpty())
                boolean2Visible = ViewVisibility.visibleOrGone(!trackersJavaUtilListIsEmpty);
            }
            // 0x1a = 16|8|2: a loading notification, a new view model or full invalidation.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (vm != null) {
                    // read vm.loading
                    loading = vm.getLoading();
                }
                updateLiveDataRegistration(1, loading);

                if (loading != null) {
                    // read vm.loading.getValue()
                    loadingGetValue = loading.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Uses the same mask as the read above, so loadingGetValue is pushed only when it was
            // refreshed; it may be null.
            this.loadingOverlay.setFlag(loadingGetValue);
        }
        // Listeners are attached only on full invalidation (bit 16); the listener fields are
        // final, so later passes have nothing new to attach.
        if ((dirtyFlags & 0x10L) != 0) {
            this.actionButton.setOnClickListener(this.buttonClickListener);
            this.firstMenuButton.setOnClickListener(this.firstMenuClickListener);
            this.secondMenuButton.setOnClickListener(this.secondMenuClickListener);
            this.thirdMenuButton.setOnClickListener(this.thirdMenuClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.subtitleText.setVisibility(boolean2Visible);
            // The list items and both visibilities are written together under 0x19, so they come
            // from the same read of the trackers value.
            BindingAdapters.setItems(this.recyclerView, trackersGetValue);
            this.recyclerView.setVisibility(boolean2Visible);
        }
        // The included bindings run last, after this pass has handed them any new state.
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.loadingOverlay);
    }

    private FragmentTrackerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields (ids 0 to 2) are declared. Arguments are taken from the mapBindings
        // slots in the superclass parameter order: slot 14 is a plain View, and 9 to 13 come from
        // VIEW_IDS.
        super(bindingComponent, root, 3
            , (NestedScrollView) bindings[9]
            , (ViewPager) bindings[10]
            , (View) bindings[14]
            , (TabLayout) bindings[11]
            , (AppCompatButton) bindings[1]
            , (AppCompatTextView) bindings[12]
            , (LayoutToolbarBinding) bindings[7]
            , (SubMenuButton) bindings[4]
            , (SubMenuButton) bindings[5]
            , (SubMenuButton) bindings[6]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[2]
            , (RecyclerView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // mapBindings has already used the layout tags to find these views, so the tags on the
        // root and the bound views are cleared.
        this.rootLayout.setTag(null);
        this.loadingOverlay = (ViewLoadingOverlayBinding) bindings[8];
        setContainedBinding(this.loadingOverlay);
        this.actionButton.setTag(null);
        setContainedBinding(this.toolbar);
        this.firstMenuButton.setTag(null);
        this.secondMenuButton.setTag(null);
        this.thirdMenuButton.setTag(null);
        this.subtitleText.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first full pass has all four listeners to attach.
        this.thirdMenuClickListener = new ClickAdapter(this, 4);
        this.firstMenuClickListener = new ClickAdapter(this, 2);
        this.secondMenuClickListener = new ClickAdapter(this, 3);
        this.buttonClickListener = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted; a value of another type fails the cast, and
        // any other id returns false.
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((TrackerDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
