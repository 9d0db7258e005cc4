/*
 * Binds the bike detail screen by resolving the coordinator root, the scroll view, the toolbar
 * include and the bike-detail include, then pushing the BikeDetailViewModel into the bike-detail
 * include. mDirtyFlags uses 0x1 for a toolbar change, 0x2 for a new model and 0x4 for a full
 * refresh. Setters mark bits and request a rebind. executeBindings then takes the bits, forwards
 * the model when needed and runs both includes.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import at.dalvinix.R;

import app.viewmodel.BikeDetailViewModel;

public class FragmentBikeDetailBindingImpl extends FragmentBikeDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // There are four slots: 0 is the coordinator root, 1 the scroll view, 2 the toolbar
        // include and 3 the bike-detail include.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0
            , new String[] {"layout_toolbar"}
            , new int[] {2}
            , new int[] {R.layout.layout_toolbar});
        includes.setIncludes(1
            , new String[] {"layout_bike_detail"}
            , new int[] {3}
            , new int[] {R.layout.layout_bike_detail});
        viewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LayoutBikeDetailBinding bikeDetailInclude;

    public FragmentBikeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private FragmentBikeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root of the mapped tree, becomes coordinatorLayout. The bike-detail include
        // is kept in a private field of this class instead of in the superclass.
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (LayoutToolbarBinding) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            );
        // The tags are cleared once mapBindings has found these views.
        this.coordinatorLayout.setTag(null);
        setContainedBinding(this.layoutToolbar);
        this.contentScrollView.setTag(null);
        this.bikeDetailInclude = (LayoutBikeDetailBinding) bindings[3];
        setContainedBinding(this.bikeDetailInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every bit is replaced by 0x4 alone.
                mDirtyFlags = 0x4L;
        }
        layoutToolbar.invalidateAll();
        bikeDetailInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        if (bikeDetailInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the toolbar, is observed, which matches the local field
                // count of 1.
                return onToolbarChanged((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(LayoutToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable BikeDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(at.dalvinix.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BikeDetailViewModel viewModel = this.viewModel;

        // Mask 0x6 is 0x2 | 0x4. For example, a toolbar change gives flags 0x1, and 0x1 & 0x6 = 0,
        // so only the includes' own bindings run.
        if ((dirtyFlags & 0x6L) != 0) {

            this.bikeDetailInclude.setViewModel(viewModel);
        }
        // The includes run after the model is pushed, so they see it in this pass.
        executeBindingsOn(layoutToolbar);
        executeBindingsOn(bikeDetailInclude);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true only for BR.viewModel; any other id returns false.
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((BikeDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
