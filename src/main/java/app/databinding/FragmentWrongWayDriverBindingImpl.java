/*
 * Binds an AppSettingsViewModel's enabled flag to a SettingSwitch in both directions and drives an
 * included toolbar binding. A long of dirty bits records what changed: value 1 for the toolbar
 * object, 2 for a new view model and 4 for a full invalidation. Setters only set bits and call
 * requestRebind. executeBindings later consumes the bits, pushes isEnabled to the switch, attaches
 * the switch listener on a full pass and runs the toolbar's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import app.binding.SettingSwitchBindingKt;
import app.viewmodel.AppSettingsViewModel;

import at.dalvinix.R;
import at.dalvinix.ui.view.SettingSwitch;

import com.google.android.material.tabs.TabLayout;

public class FragmentWrongWayDriverBindingImpl extends FragmentWrongWayDriverBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are seven binding slots, and the root in slot 0 includes layout_toolbar, whose
        // binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {2}, new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icBosch, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.tabDots, 5);
        sViewsWithIds.put(R.id.bottom_placeholder, 6);
    }

    // handlers
    private InverseBindingListener switchListener = new InverseBindingListener() {
        // Reads the switch's current state and passes it to setEnabled. When no model is set, the
        // change is dropped. This listener is attached only on a pass that carries bit 4.
        @Override
        public void onChange() {
            // Inverse of viewModel.isEnabled()
            Boolean isActive = SettingSwitchBindingKt.getSwitchState(enableSwitch);

            // Set the value
            AppSettingsViewModel viewModel = FragmentWrongWayDriverBindingImpl.this.viewModel;
            boolean variableSet = (viewModel != null);

            if (variableSet) {
                viewModel.setEnabled(isActive);
            }
        }
    };

    // views

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    public FragmentWrongWayDriverBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentWrongWayDriverBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Slot 6 becomes the container, 4 the pager, 3 the icon, 5 the tab layout, 1 the switch
        // and 2 the toolbar binding. The count of 1 is the observed local field, with the toolbar
        // at index 0.
        super(dataBindingComponent, root, 1, (View) bindings[6],
                (ViewPager) bindings[4], (AppCompatImageView) bindings[3],
                (TabLayout) bindings[5], (SettingSwitch) bindings[1],
                (LayoutToolbarBinding) bindings[2]);

        mDirtyFlags = -1L;

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        this.enableSwitch.setTag(null);

        // Links the included binding so that its rebind requests go through this binding.
        setContainedBinding(wwdwAppBar);

        setRootTag(root);

        invalidateAll();
    }

    private boolean onChangeToolbar(LayoutToolbarBinding toolbar, int fieldId) {
        // Field id 0 means the whole toolbar object changed. Any other id reports no change.
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 1L << 0L;
        }

        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) { return true; }
        }

        // Pending work in the included toolbar counts as pending for this binding too.
        if (wwdwAppBar.hasPendingBindings()) { return true; }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so any earlier bits are replaced. Value 4 alone still
            // satisfies both masks in executeBindings.
            mDirtyFlags = 4L;
        }

        wwdwAppBar.invalidateAll();

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        switch (index) {
            case 0:
                return onChangeToolbar((LayoutToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);

        // Forwards the owner so that the included toolbar observes with the same lifecycle.
        wwdwAppBar.setLifecycleOwner(owner);
    }

    @Override
    public void setViewModel(AppSettingsViewModel viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            mDirtyFlags |= 1L << 1L;
        }

        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // The snapshot and clear happen under the lock, so bits set while binding runs are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        AppSettingsViewModel viewModel = this.viewModel;
        boolean switchState = false;

        // Mask 6 matches a new model (2) or a full pass (4). After setViewModel alone the flags
        // are 2: the switch is refreshed, but because 2 & 4 is 0 the listener is not reattached. A
        // null model sets the switch to off.
        if ((dirtyFlags & 6L) != 0) {
            if (viewModel != null) {
                switchState = viewModel.isEnabled();
            }
        }

        if ((dirtyFlags & 6L) != 0) {
            SettingSwitchBindingKt.setSwitchState(this.enableSwitch, switchState);
        }

        if ((dirtyFlags & 4L) != 0) {
            SettingSwitchBindingKt.setSwitchStatusListener(this.enableSwitch, switchListener);
        }

        ViewDataBinding.executeBindingsOn(wwdwAppBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Any other id changes nothing and returns false.
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((AppSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
