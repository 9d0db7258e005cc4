package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.EmergencyContactViewModel;

/**
 * Base binding that wraps an included toolbar binding, bound to an emergency contact view model.
 */
public abstract class ToolbarHostBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding3 appBar;

    protected EmergencyContactViewModel mViewModel;

    protected ToolbarHostBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarBinding3 toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = toolbar;
    }
    public abstract void setViewModel(@Nullable EmergencyContactViewModel viewModel);

}
