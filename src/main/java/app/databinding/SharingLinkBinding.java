package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.TourShareViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base binding for the link-sharing panel. It exposes only the text input; the other views passed
 * in are not stored.
 */
public abstract class SharingLinkBinding extends ViewDataBinding {

    public final TextInputLayout textInputLayout;
    public final TextInputEditText textInputEdit;
    protected TourShareViewModel viewModel;

    protected SharingLinkBinding(Object dataBindingComponent, View root, int layoutId,
                                      View footerSeparator, TextView image, TextInputLayout textInputLayout,
                                      TextInputEditText textInputEdit, TextView headerText) {
        super(dataBindingComponent, root, layoutId);
        this.textInputLayout = textInputLayout;
        this.textInputEdit = textInputEdit;
    }

    public abstract void setViewModel(TourShareViewModel viewModel);
}
