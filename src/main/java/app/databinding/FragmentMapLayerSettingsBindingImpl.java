/*
 * Binds the map layer settings layout: a LinearLayout root with the map layer card included in
 * binding slot 1. setViewModel and invalidateAll set bits in mDirtyFlags and ask for a rebind.
 * executeBindings takes those bits, hands the view model to the card when it is new or on a full
 * refresh, and then runs the card's own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.viewmodel.PreferencesViewModel;

import at.dalvinix.R;

/**
 * Binding for the map layer settings dialog: the map options card is included at slot 1 and gets
 * the dialog's view model handed down.
 */
public class FragmentMapLayerSettingsBindingImpl extends FragmentMapLayerSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // There are two slots: the root LinearLayout at 0 and the included card's binding at 1,
        // nested in view 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"layout_map_layer"}, new int[]{1},
                new int[]{R.layout.layout_map_layer});
    }

    @NonNull
    private final LinearLayout mboundView0;

    // 0x1 the included card changed, 0x2 the view model, 0x4 rebind everything
    private long mDirtyFlags = -1L;

    public FragmentMapLayerSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentMapLayerSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the included card's binding.
        super(bindingComponent, root, 1, (LayoutMapLayerBinding) bindings[1]);
        // Makes the card a contained binding, so its rebinds are driven from this binding.
        setContainedBinding(this.infoBinding);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root view's tag once it has been mapped to its slot.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first pass pushes the view model to the card.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, because 0x4 alone passes the 0x6 check in executeBindings.
            mDirtyFlags = 0x4L;
        }
        infoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own bits are checked first; otherwise, pending work in the card still counts.
        return infoBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is handled; any other id returns false.
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((PreferencesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PreferencesViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(at.dalvinix.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the card's LiveData bindings observe the same lifecycle.
        infoBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (BR._all) on the card's slot sets 0x1; other ids return
        // false.
        if (localFieldId == 0 && fieldId == at.dalvinix.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The copy and the clear happen under one lock, so bits set during the pass are left
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PreferencesViewModel viewModel = this.viewModel;
        // After setViewModel alone the flags are 0x2, and 0x2 & 0x6 = 2, so the card gets the new
        // model. A card change alone (0x1) skips this step and only reruns the card.
        if ((dirtyFlags & 0x6L) != 0) {
            this.infoBinding.setViewModel(viewModel);
        }
        // Runs on every pass so pending changes inside the card are applied.
        executeBindingsOn(infoBinding);
    }
}
