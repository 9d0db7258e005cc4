/*
 * Abstract binding for a menu screen with six SubMenuButton views and a MenuViewModel, leaving the
 * subclass to wire clicks and visibility and to implement setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.MenuViewModel;

import at.dalvinix.ui.view.SubMenuButton;

public abstract class FragmentMoreBinding extends ViewDataBinding {
    public final SubMenuButton profileButton;
    public final SubMenuButton trackerButton;
    public final SubMenuButton settingsButton;
    public final SubMenuButton helpButton;
    public final SubMenuButton logoutButton;
    public final SubMenuButton mapButton;
    protected MenuViewModel viewModel;

    /**
     * The buttons are stored as passed; the subclass decides which binding slot fills each one.
     */
    protected FragmentMoreBinding(Object bindingComponent, View root, int localFieldCount, SubMenuButton profileButton, SubMenuButton trackerButton, SubMenuButton settingsButton, SubMenuButton helpButton, SubMenuButton logoutButton, SubMenuButton mapButton) {
        super(bindingComponent, root, localFieldCount);
        this.profileButton = profileButton;
        this.trackerButton = trackerButton;
        this.settingsButton = settingsButton;
        this.helpButton = helpButton;
        this.logoutButton = logoutButton;
        this.mapButton = mapButton;
    }

    /**
     * Returns the stored view model, which is null until a subclass sets one.
     */
    public MenuViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(MenuViewModel viewModel);
}
