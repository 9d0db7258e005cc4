/*
 * Binds the garage screen to a BikeListViewModel. It observes the bikes LiveData, feeds the list
 * to the RecyclerView through BindingAdapters.setItems, shows the image view only when the list
 * has items, and makes the floating button call refresh(). Observers and setViewModel mark bits in
 * mDirtyFlags under the instance lock. executeBindings takes and clears those bits and recomputes
 * when the bikes, view model or full-rebind bits are set. It always runs the included toolbar
 * binding at the end.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BindingAdapters;
import app.format.ViewVisibility;
import app.generated.callback.ClickAdapter;
import app.viewmodel.BikeListViewModel;

import at.dalvinix.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public class FragmentGarageBindingImpl extends FragmentGarageBinding implements ClickAdapter.Callback {

    /**
     * Six-slot bindings array: slot 4 is the included toolbar, slot 5 the placeholder view found
     * by id, and slots 0 to 3 are the root, list, fab and image view.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(6);

    private static final SparseIntArray VIEW_IDS;

    // 1: bikes, 2: toolbar, 4: view model, 8: rebind everything
    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    /**
     * A ClickAdapter with id 1; onItemClick ignores the id, so any click through it calls refresh.
     */
    private final View.OnClickListener fabClickListener;

    static {
        INCLUDES.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {4},
            new int[] {R.layout.layout_toolbar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.garage_bottom_placeholder, 5);
    }

    public FragmentGarageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has unconsumed bits or the toolbar has pending work of its
            // own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone is in mask 0xd and in 0x8, so the next pass rereads the bikes and
            // reattaches the fab listener.
            mDirtyFlags = 8;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object field, int variableId) {
        // Local field 0 is the bikes LiveData registered in executeBindings and 1 is the toolbar
        // binding; other ids report no change.
        switch (fieldId) {
            case 0: {
                return onListChanged((MutableLiveData<List<BikeListViewModel.BikeListModel>>)field, variableId);
            }
            case 1: {
                return onToolbarChanged((LayoutToolbarBinding)field, variableId);
            }
        }
        return false;
    }

    private boolean onListChanged(MutableLiveData<List<BikeListViewModel.BikeListModel>> field, int variableId) {
        // Only field id 0, the LiveData's value change, marks bit 1.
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

    private boolean onToolbarChanged(LayoutToolbarBinding field, int variableId) {
        switch (variableId) {
            case 0: {
                synchronized (this) {
                    // Bit 2 is in no mask in executeBindings, so a toolbar change only leads to a
                    // pass that reruns the toolbar binding.
                    mDirtyFlags |= 2;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Copied once so the null check and the call use the same instance; with no view model the
        // click does nothing.
        final BikeListViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // viewModel != null
        if (viewModelJavaLangObjectNull) {
            viewModel.refresh();
        }
    }

    @Override
    public void setViewModel(BikeListViewModel Variable) {
        this.viewModel = Variable;
        synchronized(this) {
            // Bit 4 makes the next pass read getBikes() from the new view model and re-register
            // the observer.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so changes that arrive during the pass set new
            // bits and schedule another pass.
            mDirtyFlags = 0;
        }
        List<BikeListViewModel.BikeListModel> viewModelBikeGetValue = null;
        int boolean2Visible = 0;
        LiveData<List<BikeListViewModel.BikeListModel>> viewModelBike = null;
        BikeListViewModel viewModel = this.viewModel;

        // 0xd is bits 1, 4 and 8: a bikes change, a new view model or a full rebind.
        if ((dirtyFlags & 0xdL) != 0) {
            int viewModelBikeGetValueJavaUtilListSize0 = 0;

            if (viewModel != null) {
                // read viewModel.bike
                viewModelBike = viewModel.getBikes();
            }
            // Registering null (no view model) stops observing any previous LiveData.
            updateLiveDataRegistration(0, viewModelBike);

            if (viewModelBike != null) {
                // read viewModel.bike.getValue()
                viewModelBikeGetValue = viewModelBike.getValue();
            }

            // read viewModel.bike.getValue().size()
            viewModelBikeGetValueJavaUtilListSize0 = (viewModelBikeGetValue) != null ? viewModelBikeGetValue.size() : 0;

            // read viewModel.bike.getValue().size() > 0
            boolean viewModelBikeGetValueJavaUtilListSize0Greater0 = (viewModelBikeGetValueJavaUtilListSize0) > (0);
            // read ViewVisibility.visibleOrGone(viewModel.bike.getValue().size() > 0)
            boolean2Visible = ViewVisibility.visibleOrGone(viewModelBikeGetValueJavaUtilListSize0Greater0);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.imageView.setVisibility(boolean2Visible);
            // The list may be null here when there is no view model or no value yet.
            BindingAdapters.setItems(this.recyclerView, viewModelBikeGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.fab.setOnClickListener(this.fabClickListener);
        }
        // Runs on every pass, so toolbar changes (bit 2) are applied here.
        executeBindingsOn(this.toolbar);
    }

    private FragmentGarageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (LayoutToolbarBinding) bindings[4]
            , (AppCompatImageView) bindings[3]
            , (View) bindings[5]
            , (FloatingActionButton) bindings[2]
            , (RecyclerView) bindings[1]
            );
        // Links the toolbar as a child binding so that its rebind requests route through this
        // binding.
        setContainedBinding(this.toolbar);
        this.imageView.setTag(null);
        this.fab.setTag(null);
        this.recyclerView.setTag(null);
        // The root is slot 0 of the bindings array; its tag is cleared like those of the other
        // mapped views.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.fabClickListener = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (at.dalvinix.BR.viewModel == variableId) {
            // Only the viewModel id is accepted; other ids return false.
            setViewModel((BikeListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
