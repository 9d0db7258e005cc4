/*
 * Declares the view references of the profile header layout and the nested photo binding, plus the
 * ProfileViewModel that a concrete subclass binds through setSummary. The constructor only stores
 * the references it receives, and all binding logic lives in the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ProfileViewModel;

public abstract class LayoutProfileHeaderBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView detailText;
    /**
     * This is the binding of an included layout, not a plain view, so its own flags and bindings
     * are driven by the parent.
     */
    public final LayoutProfileImageBinding photo;
    public final AppCompatTextView valueText;
    public final AppCompatImageView primaryIcon;
    public final AppCompatImageView secondaryIcon;

    /**
     * Set by setSummary and read by the subclass in its bind and click code.
     */
    protected ProfileViewModel model;

    protected LayoutProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView titleText, AppCompatTextView subtitleText,
        AppCompatTextView detailText, LayoutProfileImageBinding photo,
        AppCompatTextView valueText, ConstraintLayout rootLayout,
        AppCompatImageView primaryIcon, AppCompatImageView secondaryIcon) {
        // The local field count tells the base class how many observable slots the subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.photo = photo;
        this.valueText = valueText;
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind.
     */
    public abstract void setSummary(ProfileViewModel model);
}
