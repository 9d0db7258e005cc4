/*
 * Binds a notification setting screen whose only dynamic work is passing the view model down to an
 * included settings layout. The constructor builds the toolbar title binding from a mapped view,
 * registers the settings include as contained and invalidates. After that, setViewModel sets bit 1
 * and invalidateAll sets bit 2 of mDirtyFlags. executeBindings clears the bits under the lock and
 * forwards the model when either is set. No LiveData or observable is registered, so onFieldChange
 * reports no change as handled.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import at.dalvinix.R;

import app.viewmodel.NotificationSettingsViewModel;

public class FragmentNotificationSettingBindingImpl extends FragmentNotificationSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Slot 0 is the root and slot 1 the scroll view, which hosts the
        // layout_notification_setting include stored in slot 3; the app bar view is found by id
        // into slot 2.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(1
            , new String[] {"layout_notification_setting"}
            , new int[] {3}
            , new int[] {R.layout.layout_notification_setting});
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.notification_setting_app_bar, 2);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.core.widget.NestedScrollView contentScroll;
    @NonNull
    private final LayoutNotificationSettingBinding settingsInclude;

    public FragmentNotificationSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private FragmentNotificationSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , bindings[2] != null ? ToolbarTitleBinding.bind((android.view.View) bindings[2]) : null
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentScroll = (androidx.core.widget.NestedScrollView) bindings[1];
        this.contentScroll.setTag(null);
        this.settingsInclude = (LayoutNotificationSettingBinding) bindings[3];
        setContainedBinding(this.settingsInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit and replaces earlier bits. The include is
                // invalidated too, so both rebind in the same pass.
                mDirtyFlags = 0x2L;
        }
        settingsInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (settingsInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable NotificationSettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is ever registered, so every reported change returns
        // false.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        settingsInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotificationSettingsViewModel viewModel = this.viewModel;

        // 0x3 covers a new view model (1) and full invalidation (2). Right after construction the
        // flags are 2, so the model, possibly still null, is pushed to the include.
        if ((dirtyFlags & 0x3L) != 0) {

            this.settingsInclude.setViewModel(viewModel);
        }
        // The include's pending bindings run within this pass, so it applies the forwarded model
        // immediately.
        executeBindingsOn(settingsInclude);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than viewModel returns false and leaves the model unchanged.
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((NotificationSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
