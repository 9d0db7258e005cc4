/*
 * Declares the handle for a notification setting screen: the toolbar title binding built by the
 * subclass and the view model that setViewModel stores for binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.NotificationSettingsViewModel;

public abstract class FragmentNotificationSettingBinding extends ViewDataBinding {

    public final ToolbarTitleBinding headerLayout;
    protected NotificationSettingsViewModel viewModel;

    /**
     * The int is forwarded as the third argument of the ViewDataBinding constructor; the subclass
     * passes 0.
     */
    protected FragmentNotificationSettingBinding(Object dataBindingComponent, View root, int layoutId,
                                     ToolbarTitleBinding headerLayout) {
        super(dataBindingComponent, root, layoutId);
        this.headerLayout = headerLayout;
    }

    public abstract void setViewModel(NotificationSettingsViewModel viewModel);
}
