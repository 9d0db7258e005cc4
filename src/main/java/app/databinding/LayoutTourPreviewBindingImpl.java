/*
 * Binds a DashboardViewModel to the tour preview layout. Its tour preview LiveData feeds the
 * RecyclerView through BindingAdapters.setItems, and a button click calls openAllTrips. setItem
 * and LiveData change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later snapshots and clears those bits under the instance lock and refreshes only the views whose
 * bits were set. The LiveData is re-registered as field 0 on each refresh, so a new item's list
 * replaces the old observer.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BindingAdapters;
import app.generated.callback.ClickAdapter;
import app.viewmodel.DashboardViewModel;

import java.util.List;

public class LayoutTourPreviewBindingImpl extends LayoutTourPreviewBinding implements ClickAdapter.Callback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_IDS = null;

    // 1: tours, 2: item, 4: rebind everything
    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    private final View.OnClickListener buttonClickListener;

    /**
     * mapBindings collects 3 views into the array that the private constructor unpacks: root at
     * index 0, list at 1, button at 2.
     */
    public LayoutTourPreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the only bit that also reattaches the click listener in executeBindings.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object field, int variableId) {
        switch (fieldId) {
            case 0: {
                // Field 0 is the tour list LiveData registered in executeBindings. Any other field
                // id falls through to false.
                return onItemsChanged((LiveData<List<DashboardViewModel.TourPreviewItem>>)field, variableId);
            }
        }
        return false;
    }

    private boolean onItemsChanged(LiveData<List<DashboardViewModel.TourPreviewItem>> field, int variableId) {
        switch (variableId) {
            // Only id 0 sets bit 1. Other ids return false, so no rebind follows from them.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // sourceId is ignored because this adapter is attached only to the button. A click before
        // any item is set does nothing.
        final DashboardViewModel item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = (item) != (null);
        // item != null
        if (itemJavaLangObjectNull) {
            item.openAllTrips();
        }
    }

    @Override
    public void setItem(DashboardViewModel Variable) {
        this.item = Variable;
        synchronized(this) {
            // Bit 2 makes executeBindings re-read the tours but leaves the click listener alone,
            // because 2 & 4 is 0.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<DashboardViewModel.TourPreviewItem> tours = null;
        LiveData<List<DashboardViewModel.TourPreviewItem>> tours1 = null;
        DashboardViewModel item = this.item;

        // Mask 0x7 covers all three bits, so any change re-reads the list. With a null item,
        // tours1 stays null; registering null drops any earlier LiveData observer, and tours stays
        // null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (item != null) {
                // read item.tours
                tours1 = item.getTourPreviews();
            }
            updateLiveDataRegistration(0, tours1);

            if (tours1 != null) {
                // read item.tours.getValue()
                tours = tours1.getValue();
            }
        }
        // The listener object never changes, so it is attached only on a full rebind (bit 4),
        // which the constructor triggers through invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.button.setOnClickListener(this.buttonClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // tours can be null here, when there is no item or the LiveData holds no value yet. It
            // is passed on to setItems as is.
            BindingAdapters.setItems(this.recyclerView, tours);
        }
    }

    private LayoutTourPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the single observed slot, which the tours LiveData uses as
        // field 0.
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.button.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // ClickAdapter with id 1 routes button clicks back to this binding's onItemClick.
        this.buttonClickListener = new ClickAdapter(this, 1);
        // Replaces the initial -1 with bit 4, so the first pass reads the list and attaches the
        // listener.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than item returns false, telling the caller this layout has no such
        // variable.
        if (at.dalvinix.BR.item == variableId) {
            setItem((DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
