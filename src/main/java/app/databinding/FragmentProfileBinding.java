/*
 * Abstract binding for the profile screen that exposes the included toolbar, the menu and stats
 * containers, seven SubMenuButton rows and three InfoTile views. It also holds a nullable
 * ProfileViewModel that subclasses set. Callers read the view fields directly, while the concrete
 * subclass fills them from the mapped layout slots.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ProfileViewModel;

import at.dalvinix.ui.view.InfoTile;
import at.dalvinix.ui.view.SubMenuButton;

public abstract class FragmentProfileBinding extends ViewDataBinding {
    @NonNull
    public final SubMenuButton contactButton;

    @NonNull
    public final SubMenuButton feedbackButton;

    @NonNull
    public final SubMenuButton helpButton;

    @NonNull
    public final LayoutToolbarBinding toolbar;

    @NonNull
    public final InfoTile infoTileOne;

    @NonNull
    public final InfoTile infoTileThree;

    @NonNull
    public final InfoTile infoTileTwo;

    @NonNull
    public final SubMenuButton inviteButton;

    @NonNull
    public final SubMenuButton logoutButton;

    @NonNull
    public final SubMenuButton profileButton;

    @NonNull
    public final ConstraintLayout menuContainer;

    @NonNull
    public final ConstraintLayout statsContainer;

    @NonNull
    public final SubMenuButton settingsButton;

    @Nullable
    protected ProfileViewModel viewModel;

    /**
     * Parameters map by position to differently named fields: headerBinding to toolbar,
     * containerContainer to statsContainer, userButton to inviteButton, amountButton to
     * logoutButton, appointmentsButton to helpButton, bookingTrackerButton to contactButton and
     * workoutsButton to feedbackButton. The subclass must pass views in exactly this order.
     */
    protected FragmentProfileBinding(Object object, View view, int n, LayoutToolbarBinding headerBinding, ConstraintLayout menuContainer, SubMenuButton profileButton, SubMenuButton settingsButton, View startSpace, ConstraintLayout containerContainer, SubMenuButton userButton, SubMenuButton consultantButton, SubMenuButton amountButton, InfoTile infoTileOneLayout, SubMenuButton appointmentsButton, SubMenuButton bookingTrackerButton, InfoTile infoTileTwoLayout, SubMenuButton workoutsButton, InfoTile infoTileThreeLayout) {
        super(object, view, n);
        this.toolbar = headerBinding;
        this.menuContainer = menuContainer;
        this.profileButton = profileButton;
        this.settingsButton = settingsButton;
        this.statsContainer = containerContainer;
        this.inviteButton = userButton;
        this.logoutButton = amountButton;
        this.infoTileOne = infoTileOneLayout;
        this.helpButton = appointmentsButton;
        this.contactButton = bookingTrackerButton;
        this.infoTileTwo = infoTileTwoLayout;
        this.feedbackButton = workoutsButton;
        this.infoTileThree = infoTileThreeLayout;
    }

    @Nullable
    public ProfileViewModel getViewModel() {
        // Returns whatever the last setViewModel call stored, or null before any call.
        return viewModel;
    }

    public abstract void setViewModel(@Nullable ProfileViewModel viewModel);
}
