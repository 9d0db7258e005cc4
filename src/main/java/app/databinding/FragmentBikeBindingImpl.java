/*
 * Binds the bike screen by resolving the root, the scroll view and two includes from the inflated
 * view, then forwarding the BikeDetailViewModel to the bike-detail include. The mDirtyFlags bits
 * are 0x1 for a bike-detail change, 0x2 for a toolbar change, 0x4 for a new model and 0x8 for a
 * full refresh. Setters OR bits in and request a rebind, and executeBindings snapshots, clears and
 * reads them. The lifecycle owner, invalidation and pending checks are passed down to both
 * includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.viewmodel.BikeDetailViewModel;

import at.dalvinix.R;

public class FragmentBikeBindingImpl extends FragmentBikeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are four slots: 0 is the root, 1 the scroll view, 2 the toolbar include and 3 the
        // bike-detail include. The includes are recorded under parent slots 0 and 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {2}, new int[] {R.layout.layout_toolbar});
        sIncludes.setIncludes(1, new String[] {"layout_bike_detail"}, new int[] {3}, new int[] {R.layout.layout_bike_detail});
        sViewsWithIds = null;
    }

    // views

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    public FragmentBikeBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentBikeBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // A local field count of 2 covers onFieldChange's indices 0 (bike detail) and 1 (toolbar).
        super(dataBindingComponent, root, 2, (LayoutToolbarBinding) bindings[2],
                (NestedScrollView) bindings[1], (LayoutBikeDetailBinding) bindings[3]);

        // All bits stay set until the invalidateAll call below narrows them to 0x8.
        mDirtyFlags = -1L;

        // Contained bindings send their rebind requests through this binding.
        setContainedBinding(appBarLayout);

        this.scrollView.setTag(null);

        setContainedBinding(footerLayout);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    private boolean onChangeToolbar(LayoutToolbarBinding toolbar, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            // 1 << 1 is 0x2, the toolbar bit.
            mDirtyFlags |= 1L << 1L;
        }

        return true;
    }

    private boolean onChangeBikeDetail(LayoutBikeDetailBinding bikeDetail, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            // 1 << 0 is 0x1, the bike-detail bit.
            mDirtyFlags |= 1L << 0L;
        }

        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) { return true; }
        }

        if (appBarLayout.hasPendingBindings()) { return true; }
        if (footerLayout.hasPendingBindings()) { return true; }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is 0x8, the full-refresh bit. Earlier bits are replaced, and mask 0xc still pushes
            // the model.
            mDirtyFlags = 8L;
        }

        appBarLayout.invalidateAll();
        footerLayout.invalidateAll();

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        switch (index) {
            case 0:
                return onChangeBikeDetail((LayoutBikeDetailBinding) object, fieldId);
            case 1:
                return onChangeToolbar((LayoutToolbarBinding) object, fieldId);
            // Unknown indices report no change, so no rebind follows.
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);

        appBarLayout.setLifecycleOwner(owner);
        footerLayout.setLifecycleOwner(owner);
    }

    @Override
    public void setViewModel(BikeDetailViewModel viewModel) {
        this.mViewModel = viewModel;

        synchronized (this) {
            // 1 << 2 is 0x4, the model bit.
            mDirtyFlags |= 1L << 2L;
        }

        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;

        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        BikeDetailViewModel viewModel = mViewModel;

        // Mask 0xc is 0x4 | 0x8. A toolbar change alone gives 0x2 & 0xc = 0, so the include keeps
        // its current model. A new model gives 0x4 & 0xc = 0x4, so the model is pushed.
        if ((flags & 0xcL) != 0) {
            footerLayout.setViewModel(viewModel);
        }

        // Both includes run their own pending bindings on every pass, after the model has been
        // pushed.
        ViewDataBinding.executeBindingsOn(appBarLayout);
        ViewDataBinding.executeBindingsOn(footerLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true only for BR.viewModel.
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((BikeDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
