/*
 * Declares the handle for the notification settings screen: an included toolbar binding supplied
 * by the subclass and a @Bindable view model field. The subclass sets that field and forwards it
 * to its nested settings layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.NotificationSettingsViewModel2;

public abstract class FragmentNotificationSettingsBinding extends ViewDataBinding {
    @NonNull
    public final LayoutToolbarBinding toolbar;
    @Bindable
    protected NotificationSettingsViewModel2 mViewModel;
    protected FragmentNotificationSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LayoutToolbarBinding toolbar ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(@Nullable NotificationSettingsViewModel2 viewModel);
}
