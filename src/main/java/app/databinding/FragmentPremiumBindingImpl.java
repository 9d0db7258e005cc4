/*
 * Concrete binding for fragment_premium that locates the root ConstraintLayout, the
 * NestedScrollView and the two included bindings, and keeps their rebinding in step with its own.
 * It evaluates no expressions of its own. A dirty-flag word records that an include changed or
 * that everything was invalidated, and executeBindings just clears that word and asks each include
 * to run its pending bindings. Lifecycle owners and invalidation are forwarded to both includes,
 * and hasPendingBindings is true if this binding or either include has work queued.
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

import app.viewmodel.RegisterViewModel;

import at.dalvinix.R;

public class FragmentPremiumBindingImpl extends FragmentPremiumBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four view slots: 0 root, 1 scroll container, 2 toolbar include, 3 premium include; the
        // include lists place the toolbar inside slot 0 and the premium layout inside slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {R.layout.layout_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"layout_premium"},
            new int[] {3},
            new int[] {R.layout.layout_premium});
        // No extra views are resolved by resource id, so only the four slots above are filled.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final NestedScrollView contentScroll;

    public FragmentPremiumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPremiumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the ids handled in onFieldChange, 0 for the premium include
        // and 1 for the toolbar include; slots 3 and 2 are passed in that order to the base
        // constructor.
        super(bindingComponent, root, 2
            , (LayoutPremiumBinding) bindings[3]
            , (LayoutToolbarBinding) bindings[2]
            );
        setContainedBinding(layoutPremium);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contentScroll = (NestedScrollView) bindings[1];
        this.contentScroll.setTag(null);
        setContainedBinding(premiumAppBar);
        setRootTag(root);
        // Runs last so both includes are already linked as contained bindings before they are
        // invalidated.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit; it replaces any other bits rather than being
                // OR-ed in.
                mDirtyFlags = 0x8L;
        }
        premiumAppBar.invalidateAll();
        layoutPremium.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (premiumAppBar.hasPendingBindings()) {
            return true;
        }
        if (layoutPremium.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable RegisterViewModel ViewModel) {
        // Only stores the reference; executeBindings reads nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePremiumModel((LayoutPremiumBinding) object, fieldId);
            case 1 :
                return onChangeToolbarModel((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePremiumModel(LayoutPremiumBinding ModelPremiumContent, int fieldId) {
        // Only field id 0 marks the include dirty; any other id returns false, so no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarModel(LayoutToolbarBinding ModelToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        premiumAppBar.setLifecycleOwner(lifecycleOwner);
        layoutPremium.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the includes rebind, so a change that
            // arrives during this pass sets fresh bits for the next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(premiumAppBar);
        executeBindingsOn(layoutPremium);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): premiumContent
        flag 1 (0x2L): actionBar
        flag 3 (0x8L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
