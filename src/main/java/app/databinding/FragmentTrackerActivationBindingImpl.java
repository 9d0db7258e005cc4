/*
 * Implements the activation binding by mapping the inflated views once and then keeping a bit set
 * of pending changes that executeBindings consumes. setViewModel and LiveData notifications set
 * bits under the object lock and request a rebind. The next executeBindings takes a snapshot of
 * the bits and clears them. When a relevant bit is set it re-reads the view model's loading
 * LiveData and pushes the value into the included loading overlay, then runs the toolbar and
 * overlay bindings. Lifecycle owner and invalidation are forwarded to both included bindings so
 * they update together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.viewmodel.PermissionViewModel;
import app.viewmodel.TrackerActivationViewModel;
import at.dalvinix.R;

public class FragmentTrackerActivationBindingImpl extends FragmentTrackerActivationBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ViewLoadingOverlayBinding loadingOverlayBinding;
    /**
     * Pending-change bits: 0x1 toolbar notification, 0x2 loading LiveData change, 0x4 new view
     * model, 0x8 full invalidation; read and written only inside synchronized (this) blocks.
     */
    private long dirtyFlags;

    static {
        // Five binding slots: 0 is the root, 1 and 2 are the included toolbar and loading overlay
        // layouts registered here, and 3 and 4 are the views found by id through viewIdMap.
        includes = new ViewDataBinding.IncludedLayouts(5);

        includes.setIncludes(0, new String[]{"layout_toolbar", "view_loading_overlay"}, new int[]{1, 2}, new int[]{R.layout.layout_toolbar, R.layout.view_loading_overlay});

        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.emergency_contact_description_icon, 3);
        viewIdMap.put(R.id.emergency_contact_description_title, 4);
    }

    public FragmentTrackerActivationBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        // mapBindings walks the view tree once and returns the 5-slot array that the private
        // constructor indexes into.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, includes, viewIdMap));
    }

    private FragmentTrackerActivationBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view, @NonNull final Object[] views) {
        // Two local fields are declared, matching the cases in onFieldChange: id 1 is the loading
        // LiveData and id 0 is treated as the toolbar binding. Slots 3, 4 and 1 are passed up in
        // the order the superclass constructor expects.
        super(bindingComponent, view, 2
                , (AppCompatImageView) views[3], (AppCompatTextView) views[4], (LayoutToolbarBinding) views[1]);
        // Every bit starts set; invalidateAll at the end then narrows this to the
        // full-invalidation bit 0x8.
        this.dirtyFlags = -1L;
        (this.rootLayout = (ConstraintLayout) views[0]).setTag((Object) null);
        this.loadingOverlayBinding = (ViewLoadingOverlayBinding) views[2];
        // Marking both included bindings as contained routes a rebind requested by either child
        // through this binding.
        this.setContainedBinding(this.loadingOverlayBinding);
        this.setContainedBinding(this.headerBinding);
        setRootTag(view);
        this.invalidateAll();
    }

    public boolean hasPendingBindings() {
        // Own bits are checked under the lock; the children are asked afterwards, outside it, so
        // pending work in either included layout also counts.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.loadingOverlayBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside the 0xE mask of executeBindings, so the next pass re-reads and
            // re-registers the loading value.
            this.dirtyFlags = 8L;
        }
        this.headerBinding.invalidateAll();
        this.loadingOverlayBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the local field id the observable was registered under. Returning false tells the
        // base class the notification changed nothing here, so no rebind is scheduled.
        switch (n) {
            case 1:
                return onLoadingChanged((androidx.lifecycle.MutableLiveData) o, n2);
            case 0:
                return onToolbarChanged((LayoutToolbarBinding) o, n2);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        // The included bindings observe LiveData with the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
        this.loadingOverlayBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable final TrackerActivationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 lies inside 0xE, so the next executeBindings fetches the loading LiveData from
            // the new view model and moves the observation to it.
            this.dirtyFlags |= 0x4L;
        }
        // Property listeners are notified, and the rebind is only scheduled, not run inline.
        this.notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving during this pass sets fresh
            // bits and triggers another pass instead of being wiped out.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final PermissionViewModel viewModel = this.viewModel;
        LiveData<Boolean> flagLive = null;
        Boolean loading = null;
        // 0xE = 0x2 | 0x4 | 0x8. Example: a loading notification sets 0x2, and 0x2 & 0xE = 0x2, so
        // the value is re-read. A toolbar notification alone (0x1) gives 0 and goes straight to
        // the child passes.
        if ((0xEL & dirtyFlags) != 0x0L) {
            if (viewModel != null) {
                flagLive = viewModel.getLoading();
            }
            // Called even with a null LiveData, so any LiveData from an earlier view model stops
            // being observed under field id 1.
            this.updateLiveDataRegistration(1, flagLive);
            // loading stays null when there is no view model or no LiveData, and that null is
            // handed to the overlay as is.
            loading = ((flagLive != null) ? flagLive.getValue() : null);
        }
        if ((0xEL & dirtyFlags) != 0x0L) {
            this.loadingOverlayBinding.setFlag(loading);
        }
        // The included bindings run after setFlag, so any work setFlag leaves pending in the
        // overlay is handled in this same pass.
        executeBindingsOn(this.headerBinding);
        executeBindingsOn(this.loadingOverlayBinding);
    }

    private boolean onToolbarChanged(final LayoutToolbarBinding toolbarBinding, final int n) {
        // Only a notification with id 0 marks the toolbar bit; any other id is reported as
        // unhandled.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        return true;
    }

    private boolean onLoadingChanged(final androidx.lifecycle.MutableLiveData<Boolean> liveData, final int n) {
        // Same rule as onToolbarChanged, here setting bit 0x2.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted; a value of another type fails the cast with
        // ClassCastException, and any other id returns false.
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((TrackerActivationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
