/*
 * Abstract binding for a screen with a toolbar include and an EmergencyContactViewModel variable.
 * The subclass resolves the views and decides how the model reaches them when setViewModel is
 * called.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.EmergencyContactViewModel;

public abstract class FragmentAddBikersosAsContactBinding extends ViewDataBinding {
    @NonNull
    public final LayoutToolbarBinding appBar;

    /**
     * Written by the subclass's setViewModel and read when bindings execute.
     */
    protected EmergencyContactViewModel mViewModel;

    protected FragmentAddBikersosAsContactBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = toolbar;
    }
    public abstract void setViewModel(@Nullable EmergencyContactViewModel viewModel);

}
