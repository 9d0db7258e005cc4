/*
 * Defines the view-binding contract for the link-sharing layout. It exposes the link input and its
 * edit text, holds the TourShareViewModel, and leaves setViewModel to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.TourShareViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LayoutSocialLinkSharingBinding extends ViewDataBinding {

    public final TextInputLayout linkInput;
    public final TextInputEditText linkText;
    protected TourShareViewModel viewModel;

    /**
     * Views arrive by position, so a subclass must pass them in exactly this order. Here
     * textInputLayout becomes linkInput and textInputEdit becomes linkText.
     */
    protected LayoutSocialLinkSharingBinding(Object dataBindingComponent, View root, int layoutId,
                                      View footerSeparator, TextView image, TextInputLayout textInputLayout,
                                      TextInputEditText textInputEdit, TextView headerText) {
        super(dataBindingComponent, root, layoutId);
        this.linkInput = textInputLayout;
        this.linkText = textInputEdit;
    }

    public abstract void setViewModel(TourShareViewModel viewModel);
}
