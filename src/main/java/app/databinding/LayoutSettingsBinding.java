/*
 * Declares the views of the settings screen and the settings view model they mirror, for a
 * data-binding subclass that fills them and wires their listeners. Callers hand over the model
 * through setViewModel. The subclass reads mViewModel when it binds, when a picker or switch is
 * edited and when a button is clicked.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LayoutSettingsBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageButton backButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    @NonNull
    public final at.dalvinix.ui.view.SettingNumberPicker firstPicker;
    @NonNull
    public final at.dalvinix.ui.view.SettingNumberPicker secondPicker;
    @NonNull
    public final at.dalvinix.ui.view.SettingSwitch firstSettingSwitch;
    @NonNull
    public final at.dalvinix.ui.view.SettingSwitch secondSettingSwitch;
    @NonNull
    public final at.dalvinix.ui.view.SettingSwitch thirdSettingSwitch;
    @NonNull
    public final at.dalvinix.ui.view.SettingSwitch fourthSettingSwitch;
    @NonNull
    public final at.dalvinix.ui.view.SubMenuButton subMenuButton;
    @NonNull
    public final at.dalvinix.ui.view.SettingSwitch fifthSettingSwitch;
    @NonNull
    public final at.dalvinix.ui.view.SettingSwitch sixthSettingSwitch;
    // variables
    @Nullable
    protected app.viewmodel.SettingsViewModel mViewModel;

    /**
     * The parameters follow the order in which the subclass passes its mapped views. A reordering
     * here must be matched there, because many arguments share a type and a swap would still
     * compile.
     */
    protected LayoutSettingsBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageButton backButton
        , android.widget.RelativeLayout relativeLayout
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.appcompat.widget.AppCompatTextView labelView
        , androidx.appcompat.widget.AppCompatTextView titleView
        , at.dalvinix.ui.view.SettingNumberPicker firstPicker
        , at.dalvinix.ui.view.SettingNumberPicker secondPicker
        , at.dalvinix.ui.view.SettingSwitch firstSettingSwitch
        , at.dalvinix.ui.view.SettingSwitch secondSettingSwitch
        , at.dalvinix.ui.view.SettingSwitch thirdSettingSwitch
        , at.dalvinix.ui.view.SettingSwitch fourthSettingSwitch
        , at.dalvinix.ui.view.SubMenuButton subMenuButton
        , at.dalvinix.ui.view.SettingSwitch fifthSettingSwitch
        , androidx.appcompat.widget.AppCompatImageView imageView
        , at.dalvinix.ui.view.SettingSwitch sixthSettingSwitch
        ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.firstPicker = firstPicker;
        this.secondPicker = secondPicker;
        this.firstSettingSwitch = firstSettingSwitch;
        this.secondSettingSwitch = secondSettingSwitch;
        this.thirdSettingSwitch = thirdSettingSwitch;
        this.fourthSettingSwitch = fourthSettingSwitch;
        this.subMenuButton = subMenuButton;
        this.fifthSettingSwitch = fifthSettingSwitch;
        this.sixthSettingSwitch = sixthSettingSwitch;
    }
    /**
     * The implementation stores the model and requests a rebind so the widgets pick up its values.
     */
    public abstract void setViewModel(@Nullable app.viewmodel.SettingsViewModel viewModel);
}
