/*
 * Binds a fragment root holding one authentication-error include, and forwards the
 * SupportViewModel to that include. In dirtyFlags, bit 0x1 marks a new model and bit 0x2 marks a
 * full refresh. executeBindings snapshots and clears the bits, pushes the model when either bit is
 * set, then runs the include's bindings. No observable fields are registered, so only setViewModel
 * and invalidateAll cause work.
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

import app.viewmodel.SupportViewModel;

import at.dalvinix.R;

public class FragmentAuthenticationErrorBindingImpl extends FragmentAuthenticationErrorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final LayoutAuthenticationErrorBinding authErrorLayout;

    public FragmentAuthenticationErrorBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills two slots: slot 0 is the root and slot 1 is the include nested under
        // it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"layout_authentication_error"}, new int[]{1}, new int[]{R.layout.layout_authentication_error});
        sViewsWithIds = null;
    }

    private FragmentAuthenticationErrorBindingImpl(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which always returns false.
        super(bindingComponent, root, 0
        );
        this.authErrorLayout = (LayoutAuthenticationErrorBinding) bindings[1];
        // Linking the include routes its rebind requests through this binding.
        setContainedBinding(this.authErrorLayout);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, even when this binding has no bits
        // of its own set.
        if (authErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so earlier bits give way to 0x2, which mask 0x3 still
            // covers.
            dirtyFlags = 0x2L;
        }
        authErrorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        authErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable SupportViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing inside the lock keeps a setViewModel made during binding from being lost.
            this.dirtyFlags = 0;
        }
        SupportViewModel viewModel = this.viewModel;
        // Mask 0x3 is 0x1 | 0x2. For example, after invalidateAll the flags are 0x2, and 0x2 & 0x3
        // = 0x2, so the include gets the current model, even when that model is null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.authErrorLayout.setViewModel(viewModel);
        }
        executeBindingsOn(this.authErrorLayout);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true only for BR.viewModel; other ids leave the binding untouched.
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((SupportViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
