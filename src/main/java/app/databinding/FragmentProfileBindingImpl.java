/*
 * Concrete profile binding that turns ProfileViewModel LiveData into view state: distance,
 * duration and a count in three info tiles, visibility of the anonymous and non-anonymous headers,
 * a loading overlay flag and a premium status line on one menu row. Each LiveData or model it
 * reads is registered under a local field id. A change ORs a bit into dirtyFlags, and
 * executeBindings uses bit masks to recompute only the outputs that depend on the set bits. Menu
 * clicks reach onItemClick through ClickAdapter instances, and four included bindings share this
 * binding's invalidation, lifecycle owner and rebinding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.format.DateConverter;
import app.format.DistanceFormatter;
import app.format.DurationFormatter;
import app.format.ViewVisibility;
import app.generated.callback.ClickAdapter;
import app.viewmodel.ProfileViewModel;
import at.dalvinix.model.UserModel;
import at.dalvinix.ui.view.InfoTile;
import at.dalvinix.ui.view.SubMenuButton;

public class FragmentProfileBindingImpl extends FragmentProfileBinding implements ClickAdapter.Callback {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Seven click listeners, one per menu row, each a ClickAdapter carrying the id that
     * onItemClick switches on.
     */
    @Nullable
    private final View.OnClickListener clickListener6;
    @Nullable
    private final View.OnClickListener clickListener2;
    @Nullable
    private final View.OnClickListener clickListener7;
    @Nullable
    private final View.OnClickListener clickListener3;
    @Nullable
    private final View.OnClickListener clickListener4;
    @Nullable
    private final View.OnClickListener clickListener5;
    @Nullable
    private final View.OnClickListener clickListener1;
    @NonNull
    private final LayoutProfileHeaderBinding profileHeaderBinding;
    @NonNull
    private final ViewLoadingOverlayBinding loadingOverlayBinding;
    @NonNull
    private final LayoutProfileAnonymHeaderBinding profileAnonymHeaderBinding;
    /**
     * Bit map: 0x1 user model, 0x2 user LiveData, 0x4 premium flag, 0x8 anonymous flag, 0x10
     * distance, 0x20 loading, 0x40 toolbar, 0x80 count, 0x100 duration, 0x200 view model replaced,
     * 0x400 invalidate all. 0x800 and 0x1000 are set only inside executeBindings, for premium
     * false and true. The word starts as all ones, but the constructor's invalidateAll narrows it
     * to 0x400.
     */
    private long dirtyFlags = -1L;

    static {
        // Eighteen slots. Slot 0 (menuContainer, the root) hosts the toolbar include at 12 and the
        // loading overlay at 15; slot 1 (statsContainer) hosts the profile header at 13 and the
        // anonymous header at 14.
        includes = new ViewDataBinding.IncludedLayouts(18);

        includes.setIncludes(0, new String[]{"layout_toolbar", "view_loading_overlay"}, new int[]{12, 15}, new int[]{at.dalvinix.R.layout.layout_toolbar, at.dalvinix.R.layout.view_loading_overlay});
        includes.setIncludes(1, new String[]{"layout_profile_header", "layout_profile_anonym_header"}, new int[]{13, 14}, new int[]{at.dalvinix.R.layout.layout_profile_header, at.dalvinix.R.layout.layout_profile_anonym_header});

        // Slots 16 and 17 are found by their resource ids.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(at.dalvinix.R.id.profile_header_divider, 16);
        viewIdMap.put(at.dalvinix.R.id.profile_menu_placeholder, 17);
    }

    public FragmentProfileBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 18, includes, viewIdMap));
    }

    private FragmentProfileBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view, @NonNull final Object[] views) {
        // Local field count 9 covers ids 0 to 8, used by onFieldChange and the registrations in
        // executeBindings. Slot 9 becomes profileButton, 11 settingsButton, 8 inviteButton, 5
        // logoutButton, 6 helpButton, 10 contactButton, 7 feedbackButton, and slots 2 to 4 the
        // info tiles.
        super(bindingComponent, view, 9
                , (LayoutToolbarBinding) views[12], (ConstraintLayout) views[0], (SubMenuButton) views[9], (SubMenuButton) views[11], (View) views[16], (ConstraintLayout) views[1], (SubMenuButton) views[8], (SubMenuButton) views[17], (SubMenuButton) views[5], (InfoTile) views[2], (SubMenuButton) views[6], (SubMenuButton) views[10], (InfoTile) views[3], (SubMenuButton) views[7], (InfoTile) views[4]);
        // Each include is linked as a contained binding so its rebind requests go through this
        // binding.
        this.setContainedBinding(this.toolbar);
        this.menuContainer.setTag(null);
        this.loadingOverlayBinding = (ViewLoadingOverlayBinding) views[15];
        this.setContainedBinding(this.loadingOverlayBinding);
        this.profileHeaderBinding = (LayoutProfileHeaderBinding) views[13];
        this.setContainedBinding(this.profileHeaderBinding);
        this.profileAnonymHeaderBinding = (LayoutProfileAnonymHeaderBinding) views[14];
        this.setContainedBinding(this.profileAnonymHeaderBinding);
        this.profileButton.setTag(null);
        this.settingsButton.setTag(null);
        this.statsContainer.setTag(null);
        this.inviteButton.setTag(null);
        this.logoutButton.setTag(null);
        this.infoTileOne.setTag(null);
        this.helpButton.setTag(null);
        this.contactButton.setTag(null);
        this.infoTileTwo.setTag(null);
        this.feedbackButton.setTag(null);
        this.infoTileThree.setTag(null);
        setRootTag(view);
        // Listeners are created once here and attached to the buttons only when executeBindings
        // sees the invalidate-all bit.
        this.clickListener6 = new ClickAdapter(this, 6);
        this.clickListener2 = new ClickAdapter(this, 2);
        this.clickListener7 = new ClickAdapter(this, 7);
        this.clickListener3 = new ClickAdapter(this, 3);
        this.clickListener4 = new ClickAdapter(this, 4);
        this.clickListener5 = new ClickAdapter(this, 5);
        this.clickListener1 = new ClickAdapter(this, 1);
        // Must run last: it touches every include and the flag word, so every field above must
        // already be assigned.
        this.invalidateAll();
    }

    /**
     * True if this binding has dirty bits or any of the four includes has pending work, checked in
     * that order and stopping at the first hit.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.profileHeaderBinding.hasPendingBindings()) {
            return true;
        }
        if (this.profileAnonymHeaderBinding.hasPendingBindings()) {
            return true;
        }
        if (this.loadingOverlayBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1024 is 0x400, the invalidate-all bit, which every recompute mask in executeBindings
            // includes, so the next pass rebuilds all outputs and reattaches the click listeners.
            this.dirtyFlags = 1024L;
        }
        this.toolbar.invalidateAll();
        this.profileHeaderBinding.invalidateAll();
        this.profileAnonymHeaderBinding.invalidateAll();
        this.loadingOverlayBinding.invalidateAll();
        this.requestRebind();
    }

    /**
     * Maps local field ids to handlers: 0 user model, 1 user LiveData, 2 premium, 3 anonymous, 4
     * distance, 5 loading, 6 toolbar, 7 count, 8 duration. A true return makes the base class
     * request a rebind; unknown ids return false.
     */
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        switch (localFieldId) {
            case 8:
                return this.onTimestampChanged((LiveData<Long>) object, fieldId);
            case 7:
                return this.onLevelChanged((LiveData<Integer>) object, fieldId);
            case 6:
                return this.onToolbarChanged((LayoutToolbarBinding) object, fieldId);
            case 0:
                return this.onUserChanged((UserModel) object, fieldId);
            case 5:
                return this.onFlagBChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return this.onUserLiveChanged((LiveData<UserModel>) object, fieldId);
            case 4:
                return this.onTotalDistanceChanged((LiveData<Float>) object, fieldId);
            case 2:
                return this.onFlagCChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return this.onFlagDChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        // Passed to every include so their LiveData bindings observe under the same owner as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.profileHeaderBinding.setLifecycleOwner(lifecycleOwner);
        this.profileAnonymHeaderBinding.setLifecycleOwner(lifecycleOwner);
        this.loadingOverlayBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Ids map to buttons as wired in executeBindings: 1 logoutButton opens the premium screen, 2
     * helpButton support, 3 feedbackButton the picture chooser, 4 inviteButton the imprint, 5
     * profileButton the terms, 6 contactButton the account, 7 settingsButton privacy. A click
     * while no view model is set does nothing.
     */
    public final void onItemClick(final int sourceId, @NonNull final View view) {
        switch (sourceId) {
            case 6: {
                final ProfileViewModel viewModel = this.viewModel;
                final boolean booleanRes = viewModel != null;
                if (booleanRes) {
                    viewModel.openAccount();
                    break;
                }
                break;
            }
            case 2: {
                final ProfileViewModel viewModel2 = this.viewModel;
                final boolean booleanRes2 = viewModel2 != null;
                if (booleanRes2) {
                    viewModel2.openSupport();
                    break;
                }
                break;
            }
            case 7: {
                final ProfileViewModel viewModel3 = this.viewModel;
                final boolean booleanRes3 = viewModel3 != null;
                if (booleanRes3) {
                    viewModel3.openPrivacy();
                    break;
                }
                break;
            }
            case 3: {
                final ProfileViewModel viewModel4 = this.viewModel;
                final boolean booleanRes4 = viewModel4 != null;
                if (booleanRes4) {
                    viewModel4.openPictureChooser();
                    break;
                }
                break;
            }
            case 4: {
                final ProfileViewModel viewModel5 = this.viewModel;
                final boolean booleanRes5 = viewModel5 != null;
                if (booleanRes5) {
                    viewModel5.openImprint();
                    break;
                }
                break;
            }
            case 5: {
                final ProfileViewModel viewModel6 = this.viewModel;
                final boolean booleanRes6 = viewModel6 != null;
                if (booleanRes6) {
                    viewModel6.openTerms();
                    break;
                }
                break;
            }
            case 1: {
                final ProfileViewModel viewModel7 = this.viewModel;
                final boolean booleanRes7 = viewModel7 != null;
                if (booleanRes7) {
                    viewModel7.openPremiumScreen();
                    break;
                }
                break;
            }
        }
    }

    @Override
    public void setViewModel(@Nullable final ProfileViewModel viewModel) {
        // Marks 0x200, which every recompute mask except the listener step contains. The next pass
        // therefore re-reads each LiveData from the new model and rebinds both headers; a null
        // model yields null, zero or false outputs.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x200;
        }
        this.notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // The flags are copied and cleared under the lock, so any change during this pass sets new
        // bits and triggers another rebind.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ProfileViewModel viewModel = this.viewModel;
        final String noText = null;
        LiveData<UserModel> userLive;
        UserModel userValue;
        String totalDistanceString;
        boolean isPremiumActive;
        int anonymHeaderVisibility;
        int profileHeaderVisibility;
        Boolean loadingValue;
        String levelString;
        String durationString;
        // 0x7BF is every source bit except the toolbar's 0x40; a toolbar-only change skips all
        // recomputation and just runs the includes.
        if ((0x7BFL & dirtyFlags) != 0x0L) {
            // Distance depends on the user LiveData, the user model and the distance LiveData.
            // With no user, metric is false; with no distance value, safeUnbox gives 0, so
            // DistanceFormatter receives 0 and false.
            if ((dirtyFlags & 0x613L) != 0x0L) {
                LiveData<Float> totalDistanceLive;
                if (viewModel != null) {
                    userLive = viewModel.getUser();
                    totalDistanceLive = viewModel.getDistance();
                } else {
                    userLive = null;
                    totalDistanceLive = null;
                }
                // Re-registering on every recompute lets the observers follow a new LiveData when
                // the view model is swapped; passing null drops the old observation.
                this.updateLiveDataRegistration(1, userLive);
                this.updateLiveDataRegistration(4, totalDistanceLive);
                if (userLive != null) {
                    userValue = userLive.getValue();
                } else {
                    userValue = null;
                }
                // The user model itself is registered under id 0, so a change it reports sets 0x1
                // and refreshes the distance text.
                this.updateRegistration(0, userValue);
                final Float totalDistanceValue = (totalDistanceLive != null) ? totalDistanceLive.getValue() : null;
                final boolean metricUnits = (userValue != null) ? userValue.isMetricUnits() : false;
                final float totalDistance = safeUnbox(totalDistanceValue);
                totalDistanceString = DistanceFormatter.formatDistance(this.getRoot().getContext(), totalDistance, metricUnits);
            } else {
                userLive = null;
                totalDistanceString = null;
                userValue = null;
            }
            // Premium status uses mask 0x607. The result picks one of two branch bits: 0x1000 when
            // active, which triggers the premium-until text below, or 0x800 when not.
            final long premiumFlags = dirtyFlags & 0x607L;
            if (premiumFlags != 0x0L) {
                LiveData<Boolean> premiumLive;
                if (viewModel != null) {
                    premiumLive = viewModel.getPremiumActive();
                } else {
                    premiumLive = null;
                }
                this.updateLiveDataRegistration(2, premiumLive);
                isPremiumActive = safeUnbox((premiumLive != null) ? premiumLive.getValue() : null);
                if (premiumFlags != 0x0L) {
                    if (isPremiumActive) {
                        dirtyFlags |= 0x1000;
                    }
                    else {
                        dirtyFlags |= 0x800;
                    }
                }
            } else {
                isPremiumActive = false;
            }
            if ((dirtyFlags & 0x608L) != 0x0L) {
                LiveData<Boolean> anonymousLive;
                if (viewModel != null) {
                    anonymousLive = viewModel.getAnonymous();
                } else {
                    anonymousLive = null;
                }
                this.updateLiveDataRegistration(3, anonymousLive);
                // A null or missing anonymous value unboxes to false and is treated as not
                // anonymous.
                final boolean isAnonymous = safeUnbox((anonymousLive != null) ? anonymousLive.getValue() : null);
                anonymHeaderVisibility = ViewVisibility.visibleOrGone(isAnonymous);
                profileHeaderVisibility = ViewVisibility.visibleOrInvisible(!isAnonymous);
            } else {
                // These zero values are never applied, because the visibility step below uses the
                // same 0x608 mask.
                profileHeaderVisibility = 0;
                anonymHeaderVisibility = 0;
            }
            if ((dirtyFlags & 0x620L) != 0x0L) {
                LiveData<Boolean> loadingLive;
                if (viewModel != null) {
                    loadingLive = viewModel.getLoading();
                } else {
                    loadingLive = null;
                }
                this.updateLiveDataRegistration(5, loadingLive);
                if (loadingLive != null) {
                    loadingValue = loadingLive.getValue();
                } else {
                    loadingValue = null;
                }
            } else {
                loadingValue = null;
            }
            if ((dirtyFlags & 0x680L) != 0x0L) {
                LiveData<Integer> integerLive;
                if (viewModel != null) {
                    integerLive = viewModel.getFriendRequestCount();
                } else {
                    integerLive = null;
                }
                this.updateLiveDataRegistration(7, integerLive);
                // A null count unboxes to 0, so the tile shows "0".
                levelString = String.valueOf(safeUnbox((integerLive != null) ? integerLive.getValue() : null));
            } else {
                levelString = null;
            }
            if ((dirtyFlags & 0x700L) != 0x0L) {
                LiveData<Long> longLive;
                if (viewModel != null) {
                    longLive = viewModel.getDuration();
                } else {
                    longLive = null;
                }
                this.updateLiveDataRegistration(8, longLive);
                // A missing duration unboxes to 0L before DurationFormatter formats it.
                durationString = DurationFormatter.formatDuration(safeUnbox((longLive != null) ? longLive.getValue() : null));
            } else {
                durationString = null;
            }
        }
        else {
            // Reached when no source bit other than 0x40 is set; every setter below checks its own
            // mask, so no view output is touched.
            userLive = null;
            totalDistanceString = null;
            durationString = null;
            userValue = null;
            loadingValue = null;
            levelString = null;
            isPremiumActive = false;
            profileHeaderVisibility = 0;
            anonymHeaderVisibility = 0;
        }
        String premiumUntilText;
        // Only when premium is active. The user is fetched again because the distance block may
        // have been skipped. The text becomes the premium_validunitl string, a space, and
        // DateConverter's output for getPremiumUntil, or for null when no user is available.
        if ((dirtyFlags & 0x1000L) != 0x0L) {
            if (viewModel != null) {
                userLive = viewModel.getUser();
            }
            this.updateLiveDataRegistration(1, userLive);
            if (userLive != null) {
                userValue = userLive.getValue();
            }
            this.updateRegistration(0, userValue);
            final String premiumUntilAsString = DateConverter.formatDate((userValue != null) ? userValue.getPremiumUntil() : null);
            premiumUntilText = this.logoutButton.getResources().getString(at.dalvinix.R.string.premium_validunitl) + " " + premiumUntilAsString;
        } else {
            premiumUntilText = null;
        }
        // Inactive premium shows the premium_headerdetail string; active premium shows the
        // premium-until text built above. Outside mask 0x607 the value is null and is not applied.
        final long menuTextFlags = dirtyFlags & 0x607L;
        final String menuButtonValue = menuTextFlags != 0x0L
                ? (!isPremiumActive ? this.logoutButton.getResources().getString(at.dalvinix.R.string.premium_headerdetail) : premiumUntilText)
                : noText;
        if ((0x620L & dirtyFlags) != 0x0L) {
            // Receives the raw Boolean, so a missing loading value is passed as null rather than
            // false.
            this.loadingOverlayBinding.setFlag(loadingValue);
        }
        // Both headers receive the view model whenever it is replaced or everything is
        // invalidated.
        if ((0x600L & dirtyFlags) != 0x0L) {
            this.profileHeaderBinding.setSummary(viewModel);
            this.profileAnonymHeaderBinding.setViewModel(viewModel);
        }
        if ((0x608L & dirtyFlags) != 0x0L) {
            this.profileHeaderBinding.getRoot().setVisibility(profileHeaderVisibility);
            this.profileAnonymHeaderBinding.getRoot().setVisibility(anonymHeaderVisibility);
        }
        if ((0x400L & dirtyFlags) != 0x0L) {
            // Attached only on the invalidate-all pass; the listeners never change afterwards, so
            // later passes skip this.
            this.profileButton.setOnClickListener(this.clickListener5);
            this.settingsButton.setOnClickListener(this.clickListener7);
            this.inviteButton.setOnClickListener(this.clickListener4);
            this.logoutButton.setOnClickListener(this.clickListener1);
            this.helpButton.setOnClickListener(this.clickListener2);
            this.contactButton.setOnClickListener(this.clickListener6);
            this.feedbackButton.setOnClickListener(this.clickListener3);
        }
        if (menuTextFlags != 0x0L) {
            this.logoutButton.setMenuText(menuButtonValue);
        }
        if ((0x613L & dirtyFlags) != 0x0L) {
            // Each tile is written only when its own mask matches, the same mask that computed its
            // string.
            this.infoTileOne.setInfoValue(totalDistanceString);
        }
        if ((0x700L & dirtyFlags) != 0x0L) {
            this.infoTileTwo.setInfoValue(durationString);
        }
        if ((0x680L & dirtyFlags) != 0x0L) {
            this.infoTileThree.setInfoValue(levelString);
        }
        // Includes run their own pending bindings last, after values such as the overlay flag and
        // the header models have been pushed to them.
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.profileHeaderBinding);
        executeBindingsOn(this.profileAnonymHeaderBinding);
        executeBindingsOn(this.loadingOverlayBinding);
    }

    /**
     * Sets 0x40, which no recompute mask in executeBindings includes, so a toolbar change only
     * leads to the includes being rebound.
     */
    private boolean onToolbarChanged(final LayoutToolbarBinding toolbarBinding, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }

    private boolean onTotalDistanceChanged(final LiveData<Float> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles the loading LiveData (field id 5) and sets 0x20.
     */
    private boolean onFlagBChanged(final androidx.lifecycle.MutableLiveData<Boolean> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles the premium LiveData (field id 2) and sets 0x4.
     */
    private boolean onFlagCChanged(final androidx.lifecycle.MutableLiveData<Boolean> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles the anonymous LiveData (field id 3) and sets 0x8.
     */
    private boolean onFlagDChanged(final androidx.lifecycle.MutableLiveData<Boolean> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles the duration LiveData (field id 8) and sets 0x100.
     */
    private boolean onTimestampChanged(final LiveData<Long> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles the count LiveData (field id 7) and sets 0x80, refreshing only the third info tile.
     */
    private boolean onLevelChanged(final LiveData<Integer> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x2, which the distance, premium and premium-until computations read.
     */
    private boolean onUserLiveChanged(final LiveData<UserModel> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x1 when the registered user model reports a change; like 0x2 it feeds the distance and
     * premium masks.
     */
    private boolean onUserChanged(final UserModel userModel, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and changes nothing.
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
