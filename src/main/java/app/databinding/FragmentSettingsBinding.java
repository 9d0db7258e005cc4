/*
 * Abstract binding for the settings screen: it keeps the included toolbar and body-section
 * bindings and declares setViewModel, through which implementations hand a SettingsViewModel down
 * to the body section.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.SettingsViewModel;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
    @NonNull
    public final LayoutSettingsBinding bodySection;
    @NonNull
    public final LayoutToolbarBinding toolbar;

    protected SettingsViewModel mViewModel;

    protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutSettingsBinding bodySection
        , LayoutToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bodySection = bodySection;
        this.toolbar = toolbar;
    }
    /**
     * FragmentSettingsBindingImpl stores the model, marks it dirty and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

}
