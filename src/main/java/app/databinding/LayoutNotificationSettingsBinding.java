/*
 * Declares the typed binding for the notification-settings menu. Seven SubMenuButton views are
 * final fields and a NotificationSettingsViewModel2 sits in a protected field. setViewModel is
 * left to a subclass, which fills in labels, visibility and click handling.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.NotificationSettingsViewModel2;

import at.dalvinix.ui.view.SubMenuButton;

public abstract class LayoutNotificationSettingsBinding extends ViewDataBinding {

    public final SubMenuButton buttonOne;
    public final SubMenuButton buttonTwo;
    public final SubMenuButton buttonThree;
    public final SubMenuButton buttonFour;
    public final SubMenuButton buttonFive;
    public final SubMenuButton buttonSix;
    public final SubMenuButton buttonSeven;
    protected NotificationSettingsViewModel2 viewModel;

    /**
     * The third argument goes to ViewDataBinding as its count of observed field slots;
     * LayoutNotificationSettingsBindingImpl passes 2. The views arrive in the order that subclass
     * casts them from its lookup array.
     */
    protected LayoutNotificationSettingsBinding(Object dataBindingComponent, View root, int layoutId,
                                   SubMenuButton buttonOne, SubMenuButton buttonTwo, AppCompatTextView logoNotePrivate,
                                   AppCompatTextView logoNote, SubMenuButton buttonThree, SubMenuButton buttonFour,
                                   SubMenuButton buttonFive, SubMenuButton buttonSix, SubMenuButton buttonSeven,
                                   View spacer) {
        super(dataBindingComponent, root, layoutId);
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.buttonFour = buttonFour;
        this.buttonFive = buttonFive;
        this.buttonSix = buttonSix;
        this.buttonSeven = buttonSeven;
    }

    public abstract void setViewModel(NotificationSettingsViewModel2 viewModel);
}
