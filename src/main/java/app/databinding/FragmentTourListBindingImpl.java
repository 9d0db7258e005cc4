/*
 * Fills the tour list screen from a TourListViewModel and routes its two clicks back to that
 * model. The model's total distance, tour count, tour items and total duration LiveData are
 * watched under local field ids 0, 1, 3 and 4. A change sets a bit in mDirtyFlags, and
 * executeBindings later reads those bits, re-reads only the affected values and pushes them into
 * the tiles and the list. The included toolbar binding is invalidated, checked for pending work,
 * given the lifecycle owner and bound alongside this one. Methods touch mDirtyFlags only inside
 * synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BindingAdapters;
import app.format.DistanceFormatter;
import app.format.DurationFormatter;
import app.generated.callback.ClickAdapter;
import app.viewmodel.TourListViewModel;

import at.dalvinix.R;
import at.dalvinix.ui.view.InfoTile;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

public class FragmentTourListBindingImpl extends FragmentTourListBinding implements ClickAdapter.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots: slot 0, the root, contains the toolbar layout, whose binding lands
        // in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {7},
            new int[] {R.layout.layout_toolbar});
        // The statistics layout is found by its id and placed in slot 8, the view later passed on
        // as contentLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tour_history_statistic_layout, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final View.OnClickListener mCallback35;
    @NonNull
    private final View.OnClickListener mCallback36;

    public FragmentTourListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-element array from the view tree using sIncludes and
        // sViewsWithIds; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentTourListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of watched local fields, matching the onFieldChange cases 0 to 4.
        super(bindingComponent, root, 5
            , (FloatingActionButton) bindings[6]
            , (MaterialTextView) bindings[1]
            , (RecyclerView) bindings[5]
            , (InfoTile) bindings[2]
            , (ConstraintLayout) bindings[8]
            , (InfoTile) bindings[3]
            , (InfoTile) bindings[4]
            , (LayoutToolbarBinding) bindings[7]
            );
        // Tags are cleared on each bound view once it has been mapped to its slot.
        this.addButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.emptyText.setTag(null);
        this.list.setTag(null);
        this.firstTile.setTag(null);
        this.secondTile.setTag(null);
        this.thirdTile.setTag(null);
        // Registers the toolbar binding as part of this one.
        setContainedBinding(actionBar);
        setRootTag(root);
        // listeners
        mCallback35 = new ClickAdapter(this, 1);
        mCallback36 = new ClickAdapter(this, 2);
        // Replaces the initial all-ones flags with the invalidate-all bit, so the first pass binds
        // the listeners and every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 lies inside every mask tested in executeBindings, so this one bit
                // rebinds each tile, the list and the click listeners; plain assignment suffices
                // because other bits add nothing once it is set.
                mDirtyFlags = 0x40L;
        }
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, so the screen reports pending bindings
        // until both parts are bound.
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable TourListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of the masks 0x61, 0x62, 0x68 and 0x70, so a new model re-reads and
            // re-registers all four LiveData sources. The click listeners, keyed to 0x40 alone,
            // are left as they are.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration, and each case casts the
        // object back to the type registered under it; unknown ids return false and mark nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeDistance((LiveData<Float>) object, fieldId);
            case 1 :
                return onChangeCount((LiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeToolbarModel((LayoutToolbarBinding) object, fieldId);
            case 3 :
                return onChangeTourList((LiveData<List<app.adapter.ListItem<?>>>) object, fieldId);
            case 4 :
                return onChangeDuration((LiveData<Long>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDistance(LiveData<Float> ModelTotalDistance, int fieldId) {
        // Only field id 0, the LiveData's own value, sets the bit; returning true reports that a
        // rebind is needed. The other onChange methods follow the same pattern with their own
        // bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(LiveData<Integer> ModelTourCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarModel(LayoutToolbarBinding ModelToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTourList(LiveData<List<app.adapter.ListItem<?>>> ModelTourItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDuration(LiveData<Long> ModelTotalDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The toolbar binding gets the same owner, so its LiveData follows the same lifecycle as
        // this screen.
        super.setLifecycleOwner(lifecycleOwner);
        actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a change that lands during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String totalDurationText = null;
        String totalDistanceText = null;
        String tourCountText = null;
        List<app.adapter.ListItem<?>> listTourItemValue = null;
        TourListViewModel viewModel = this.viewModel;

        // 0x7b joins the distance, count, items and duration bits with the model bit and
        // invalidate-all; the toolbar bit 0x4 is left out.
        if ((dirtyFlags & 0x7bL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                    LiveData<Float> viewModelTotalDistance = null;
                    boolean viewModelIsMetric = false;
                    if (viewModel != null) {
                        viewModelTotalDistance = viewModel.getTotalDistance();
                        viewModelIsMetric = viewModel.isMetric();
                    }
                    // With a null model the registration is null, viewModelIsMetric stays false
                    // and safeUnbox turns the missing value into 0f, so formatDistance receives
                    // (context, 0f, false).
                    updateLiveDataRegistration(0, viewModelTotalDistance);

                float totalDistanceValue = ViewDataBinding.safeUnbox(viewModelTotalDistance != null ? viewModelTotalDistance.getValue() : null);
                totalDistanceText = DistanceFormatter.formatDistance(getRoot().getContext(), totalDistanceValue, viewModelIsMetric);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    LiveData<Integer> viewModelTourCount = null;
                    if (viewModel != null) {
                        viewModelTourCount = viewModel.getTourCount();
                    }
                    updateLiveDataRegistration(1, viewModelTourCount);

                // Example: a count LiveData holding 12 gives "12"; one holding null, or no model
                // at all, gives "0".
                tourCountText = String.valueOf(ViewDataBinding.safeUnbox(viewModelTourCount != null ? viewModelTourCount.getValue() : null));
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    LiveData<List<app.adapter.ListItem<?>>> viewModelTourItems = null;
                    if (viewModel != null) {
                        viewModelTourItems = viewModel.getTourItems();
                    }
                    updateLiveDataRegistration(3, viewModelTourItems);

                // The list value can stay null here, and setItems then receives null.
                if (viewModelTourItems != null) {
                    listTourItemValue = viewModelTourItems.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    LiveData<Long> viewModelTotalDuration = null;
                    if (viewModel != null) {
                        viewModelTotalDuration = viewModel.getTotalDuration();
                    }
                    updateLiveDataRegistration(4, viewModelTotalDuration);

                // The Long is unboxed to 0 when the value or the model is missing, before
                // formatting.
                totalDurationText = DurationFormatter.formatDuration(ViewDataBinding.safeUnbox(viewModelTotalDuration != null ? viewModelTotalDuration.getValue() : null));
            }
        }
        // Listeners are attached only on a full invalidation, because the callbacks read
        // this.viewModel at click time and need no rebinding when the model changes.
        if ((dirtyFlags & 0x40L) != 0) {
            this.addButton.setOnClickListener(mCallback36);
            this.emptyText.setOnClickListener(mCallback35);
        }
        // Each view update uses the same mask as the value it reads, so a view is touched only
        // when its value was recomputed. For example, flags of 0x8 alone refresh the list and
        // leave the three tiles unchanged.
        if ((dirtyFlags & 0x68L) != 0) {
            BindingAdapters.setItems(this.list, listTourItemValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.firstTile.setInfoValue(totalDistanceText);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.secondTile.setInfoValue(totalDurationText);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.thirdTile.setInfoValue(tourCountText);
        }
        // The toolbar is bound after this screen's views, in the same pass.
        executeBindingsOn(actionBar);
    }
    // Listeners
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {

        boolean viewModelNotNull = false;
        TourListViewModel viewModel = this.viewModel;
        // The model is read at click time, so with no model set a click does nothing. Example:
        // tapping addButton arrives with id 2 and calls startTour.
        switch(sourceId) {
            case 2: {
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.startTour();
                }
                break;
            }
            case 1: {
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.emitRefresh();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.totalDistance
        flag 1 (0x2L): viewModel.tourCount
        flag 2 (0x4L): actionBar
        flag 3 (0x8L): viewModel.tourItems
        flag 4 (0x10L): viewModel.totalDuration
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other variable id, telling the caller that this binding does not
        // hold that variable.
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((TourListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
