/*
 * Binds the notification settings screen from two included layouts: a toolbar at the root and a
 * settings block inside the scroll view. dirtyFlags collects bits under the lock: 1 when the
 * toolbar reports a whole-object change, 2 when setViewModel stores a new model, and 4 on
 * invalidateAll. executeBindings swaps the bits to zero, passes the model to the settings include
 * when bit 2 or 4 is set, then runs the pending bindings of both includes. Both includes share the
 * lifecycle owner, and their pending work counts toward hasPendingBindings.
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

import app.viewmodel.NotificationSettingsViewModel2;

import at.dalvinix.R;

public class FragmentNotificationSettingsBindingImpl extends FragmentNotificationSettingsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Include slot 0, the root layout, hosts layout_toolbar in binding slot 2; slot 1, the
        // scroll view, hosts layout_notification_settings in slot 3.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{R.layout.layout_toolbar});
        sIncludes.setIncludes(1, new String[]{"layout_notification_settings"}, new int[]{3}, new int[]{R.layout.layout_notification_settings});
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final NestedScrollView scrollView;
    private final LayoutNotificationSettingsBinding notificationSettings;

    private long dirtyFlags = -1L;

    public FragmentNotificationSettingsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentNotificationSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 leaves room for index 0, the toolbar, which onFieldChange
        // routes to onChangeToolbar.
        super(bindingComponent, root, 1, (LayoutToolbarBinding) bindings[2] /* layout_toolbar */);

        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (NestedScrollView)bindings[1];
        this.scrollView.setTag(null);
        this.notificationSettings = (LayoutNotificationSettingsBinding)bindings[3]; // layout_notification_settings
        setContainedBinding(this.notificationSettings);

        // setContainedBinding makes this binding the container of each include, so a rebind
        // requested by an include goes through this one.
        setContainedBinding(toolbar);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (notificationSettings.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-invalidation bit and replaces earlier bits. Both includes are
            // invalidated too, so the next pass redoes every binding.
            this.dirtyFlags = 4L;
        }
        toolbar.invalidateAll();
        notificationSettings.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(LayoutToolbarBinding object, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 is outside the mask of 6 in executeBindings, so a toolbar change only reruns
            // the toolbar's own bindings.
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        notificationSettings.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable NotificationSettingsViewModel2 viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NotificationSettingsViewModel2 viewModel = this.mViewModel;

        // 6 is 2|4. Calling setViewModel after construction gives 4|2 = 6, so the model is
        // forwarded. A toolbar-only change gives 1 & 6 = 0 and skips forwarding.
        if ((dirtyFlags & 6L) != 0) {
            this.notificationSettings.setViewModel(viewModel);
        }
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(notificationSettings);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (at.dalvinix.BR.viewModel == variableId) {
            // Any id other than viewModel returns false; a value of the wrong type fails the cast
            // with ClassCastException.
            setViewModel((NotificationSettingsViewModel2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
