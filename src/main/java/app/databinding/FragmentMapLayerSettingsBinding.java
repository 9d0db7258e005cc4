/*
 * Abstract binding for the map layer settings screen that holds the included map layer binding and
 * the PreferencesViewModel, leaving it to the subclass's setViewModel to store the model and
 * trigger a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.PreferencesViewModel;

public abstract class FragmentMapLayerSettingsBinding extends ViewDataBinding {

    @Nullable
    public final LayoutMapLayerBinding infoBinding;

    // variables
    @Nullable
    protected PreferencesViewModel viewModel;

    /**
     * infoBinding is set once here and may be null, as its annotation allows.
     */
    protected FragmentMapLayerSettingsBinding(Object bindingComponent, View root, int localFieldCount, LayoutMapLayerBinding infoBinding) {
        super(bindingComponent, root, localFieldCount);

        this.infoBinding = infoBinding;
    }

    @Nullable

    public PreferencesViewModel getViewModel() {

        return viewModel;

    }


    public abstract void setViewModel(@Nullable PreferencesViewModel viewModel);
}
