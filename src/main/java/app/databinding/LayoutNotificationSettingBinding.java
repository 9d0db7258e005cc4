/*
 * Declares the typed binding for the notification-setting card. The two SettingSwitch views and
 * the CardView are exposed as final fields, and the NotificationSettingsViewModel sits in a
 * protected field. A concrete subclass supplies setViewModel and the code that pushes model values
 * into those views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LayoutNotificationSettingBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final at.dalvinix.ui.view.SettingSwitch firstSwitch;
    @NonNull
    public final at.dalvinix.ui.view.SettingSwitch secondSwitch;
    @NonNull
    public final androidx.cardview.widget.CardView card;
    // variables
    @Nullable
    protected app.viewmodel.NotificationSettingsViewModel mViewModel;

    /**
     * Receives views that a subclass has already located in the inflated layout. localFieldCount
     * is passed to ViewDataBinding as the number of observable slots that the subclass registers.
     */
    protected LayoutNotificationSettingBinding(Object bindingComponent, View root, int localFieldCount
        , at.dalvinix.ui.view.SettingSwitch firstSwitch
        , at.dalvinix.ui.view.SettingSwitch secondSwitch
        , androidx.cardview.widget.CardView card
        , com.google.android.material.textview.MaterialTextView labelView
        , com.google.android.material.textview.MaterialTextView secondarySubscriptionProviderLabel
        , androidx.appcompat.widget.AppCompatImageView subscriptionProviderImage
        , com.google.android.material.textview.MaterialTextView versionText
        , androidx.appcompat.widget.AppCompatTextView title
        ) {
        super(bindingComponent, root, localFieldCount);
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.card = card;
    }
    public abstract void setViewModel(@Nullable app.viewmodel.NotificationSettingsViewModel viewModel);
}
