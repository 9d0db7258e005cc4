/*
 * Holds the views of an about screen: three action buttons, a message text and a close button. It
 * also holds a protected LinksViewModel slot that a subclass fills through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.LinksViewModel;

public abstract class LayoutAboutBinding extends ViewDataBinding {

    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final AppCompatButton tertiaryButton;
    public final AppCompatTextView messageText;
    public final AppCompatButton closeButton;
    protected LinksViewModel viewModel;

    /**
     * The messageText field is filled from the captionText argument, not from the parameter named
     * messageText. In the subclass that argument is slot 1.
     */
    protected LayoutAboutBinding(Object dataBindingComponent, View root, int layoutId,
                                        AppCompatButton primaryButton, AppCompatButton secondaryButton,
                                        AppCompatButton tertiaryButton, AppCompatTextView hintText,
                                        AppCompatTextView captionText, AppCompatTextView messageText,
                                        AppCompatButton closeButton) {
        super(dataBindingComponent, root, layoutId);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.messageText = captionText;
        this.closeButton = closeButton;
    }

    /**
     * Implementations mark the model dirty and schedule a rebind.
     */
    public abstract void setViewModel(LinksViewModel viewModel);
}
