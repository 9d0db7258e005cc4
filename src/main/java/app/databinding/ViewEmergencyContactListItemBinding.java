/*
 * Abstract binding for an emergency-contact list row. It exposes two switches, title and
 * description texts and an icon image, and holds one bindable EmergencyContactData view model that
 * setViewModel supplies.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewEmergencyContactListItemBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.SwitchCompat alertSwitch;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView descriptionText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImage;

    public final androidx.appcompat.widget.SwitchCompat enableSwitch;

    @Bindable
protected app.viewmodel.EmergencyContactsViewModel.EmergencyContactData mViewModel;

    /**
     * The eight views arrive in the order the subclass pulls them from its binding array; only
     * five are kept as fields.
     */
    protected ViewEmergencyContactListItemBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatImageView arrowImage
        , androidx.appcompat.widget.AppCompatTextView bildem
        , androidx.appcompat.widget.AppCompatTextView config
        , androidx.appcompat.widget.SwitchCompat alertSwitch
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView descriptionText
        , androidx.appcompat.widget.AppCompatImageView iconImage
        , androidx.appcompat.widget.SwitchCompat enableSwitch
        ) {
        super(bindingComponent, root, localFieldCount);
        this.alertSwitch = alertSwitch;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.iconImage = iconImage;
        this.enableSwitch = enableSwitch;
    }
    /**
     * Implementations store the model and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable app.viewmodel.EmergencyContactsViewModel.EmergencyContactData viewModel);
}
