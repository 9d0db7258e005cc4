/*
 * Abstract binding for the invite layout that exposes its text views, button and linear layouts as
 * public fields and holds the ReferralViewModel that subclasses bind into them. Subclasses pass
 * the views found in the inflated layout to the constructor and implement setViewModel to store
 * the model and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ReferralViewModel;

public abstract class LayoutInviteBinding extends ViewDataBinding {

    // fields
    public final LinearLayout bottomLayout;
    public final AppCompatButton actionButton;
    public final LinearLayout cardLayout;
    public final AppCompatTextView descriptionLabel;
    public final LinearLayout footerLayout;
    public final TextView textView4;
    public final AppCompatTextView titleText;
    public final LinearLayout referRowLayout;
    public final AppCompatTextView emailLabel;
    public final AppCompatTextView nameLabel;
    public final AppCompatTextView phoneLabel;
    public final AppCompatTextView addressLabel;
    // variables
    protected ReferralViewModel viewModel;

    /**
     * Only some arguments are kept: the four image views, the bottomLayout argument, textView5 and
     * imageView25 are not stored.
     */
    protected LayoutInviteBinding(Object bindingComponent, View root, int localFieldCount,
                                  AppCompatImageView imageView21, AppCompatImageView imageView22,
                                  AppCompatImageView imageView23, AppCompatImageView imageView24,
                                  TextView textView4, AppCompatTextView titleText, LinearLayout bottomLayout, AppCompatButton actionButton, AppCompatTextView emailLabel, AppCompatTextView nameLabel,
                                  AppCompatTextView phoneLabel, AppCompatTextView addressLabel, AppCompatTextView descriptionLabel, LinearLayout cardLayout, LinearLayout referRowLayout, LinearLayout footerLayout, LinearLayout rowLayout, TextView textView5,
                                  TextView imageView25) {
        super(bindingComponent, root, localFieldCount);
        this.textView4 = textView4;
        this.titleText = titleText;
        // bottomLayout is filled from the rowLayout argument, so the view callers reach through
        // this field is the one passed as rowLayout.
        this.bottomLayout = rowLayout;
        this.actionButton = actionButton;
        this.emailLabel = emailLabel;
        this.nameLabel = nameLabel;
        this.phoneLabel = phoneLabel;
        this.addressLabel = addressLabel;
        this.descriptionLabel = descriptionLabel;
        this.cardLayout = cardLayout;
        this.referRowLayout = referRowLayout;
        this.footerLayout = footerLayout;
    }

    /**
     * Implementations keep the model, which may be null, in the viewModel field that the bindings
     * and click handlers read.
     */
    public abstract void setViewModel(@Nullable ReferralViewModel viewModel);
}
