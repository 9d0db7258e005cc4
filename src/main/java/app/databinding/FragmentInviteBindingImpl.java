/*
 * Binds the invite screen: a root ConstraintLayout that holds an included toolbar layout and,
 * inside a NestedScrollView, an included invite layout that receives this binding's
 * ReferralViewModel. setViewModel and invalidateAll record bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, pushes the view model to the invite
 * layout when needed and then runs both included bindings. Bit 0x1 marks a toolbar change, 0x2 a
 * new view model and 0x4 a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.viewmodel.ReferralViewModel;

import at.dalvinix.R;

public class FragmentInviteBindingImpl extends FragmentInviteBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four binding slots: the root at 0, the scroll view at 1, and the included
        // toolbar and invite layouts at 2 and 3, nested in views 0 and 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{R.layout.layout_toolbar});
        sIncludes.setIncludes(1, new String[]{"layout_invite"}, new int[]{3}, new int[]{R.layout.layout_invite});
        sViewsWithIds = null;
    }
    private final ConstraintLayout mRootLayout;
    private final NestedScrollView mScrollView;
    private final LayoutInviteBinding mLayoutInviteBinding;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4 before the
     * first rebind.
     */
    private long mDirtyFlags = -1;

    public FragmentInviteBindingImpl(@NonNull final DataBindingComponent t, @NonNull final View root) {
        this(t, root, mapBindings(t, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Handles local field 0, the toolbar binding. Only field id 0 marks 0x1; any other id is
     * ignored and reports no change.
     */
    private boolean onInviteItemChanged(final LayoutToolbarBinding toolbarBinding3, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
            return true;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Own flags are checked first under the lock; a pending change in either included binding
        // also counts.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (mLayoutInviteBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because 0x4 alone satisfies the 0x6 check in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        mLayoutInviteBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
        case 0: {
            return this.onInviteItemChanged((LayoutToolbarBinding) o, n2);
        }
        default: {
            return false;
        }
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so LiveData bindings inside the included layouts observe the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
        mLayoutInviteBinding.setLifecycleOwner(lifecycleOwner);
    }

    private FragmentInviteBindingImpl(final DataBindingComponent t, final View root, final Object[] objects) {
        // The local field count of 1 matches the single field handled in onFieldChange. Slot 2 is
        // the toolbar binding, which the base class holds as toolbar.
        super(t, root, 1, (LayoutToolbarBinding) objects[2]);
        // Marks the included binding as contained, so its rebinds are driven from this binding's
        // executeBindings.
        this.setContainedBinding(this.toolbar);
        this.mRootLayout = (ConstraintLayout) objects[0];
        this.mRootLayout.setTag(null);
        this.mScrollView = (NestedScrollView) objects[1];
        this.mScrollView.setTag(null);
        this.mLayoutInviteBinding = (LayoutInviteBinding) objects[3];
        this.setContainedBinding(this.mLayoutInviteBinding);
        this.setRootTag(root);
        // Sets 0x4 so the first executeBindings pushes the current view model and refreshes both
        // included layouts.
        this.invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable final ReferralViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so changes made while bindings run are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ReferralViewModel mViewModel = this.mViewModel;
        // 0x6 covers a new view model or a full refresh. For example, flags of 0x1 from a toolbar
        // change give 0x1 & 0x6 = 0, so the invite layout keeps its current view model.
        if ((dirtyFlags & 0x6) != 0x0) {
            mLayoutInviteBinding.setViewModel(mViewModel);
        }
        // The included bindings run on every pass, whatever bits were set.
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(mLayoutInviteBinding);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted; any other id returns false and changes
        // nothing.
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((ReferralViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
