package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.SettingsViewModel;

/**
 * Base binding for settings content: an included body section and toolbar, bound to a settings
 * view model.
 */
public abstract class ContentBindingBase extends ViewDataBinding {
    @NonNull
    public final SettingsBinding2 bodySection;
    @NonNull
    public final ToolbarBinding3 toolbar;

    protected SettingsViewModel mViewModel;

    protected ContentBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , SettingsBinding2 bodySection
        , ToolbarBinding3 toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bodySection = bodySection;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

}
