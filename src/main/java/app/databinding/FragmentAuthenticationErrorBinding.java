/*
 * Abstract binding that holds a SupportViewModel for its subclass to set and exposes it through a
 * getter; the subclass decides how the model reaches the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.SupportViewModel;

public abstract class FragmentAuthenticationErrorBinding extends ViewDataBinding {
    protected SupportViewModel viewModel;

    protected FragmentAuthenticationErrorBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public SupportViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(SupportViewModel viewModel);
}
