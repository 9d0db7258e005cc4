package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.NotificationSettingsViewModel2;

/**
 * Base for the settings screen; the toolbar is an included layout with its own binding.
 */
public abstract class SettingsFragmentBaseBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding3 toolbar;
    @Bindable
    protected NotificationSettingsViewModel2 mViewModel;
    protected SettingsFragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ToolbarBinding3 toolbar ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
    /**
     * Implementations must store the model in mViewModel and pass it to nested bindings.
     */
    public abstract void setViewModel(@Nullable NotificationSettingsViewModel2 viewModel);
}
