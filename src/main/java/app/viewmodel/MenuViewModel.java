/*
 * Backs a menu screen: each open method logs the user's choice and posts a navigation direction to
 * the throttled event stream inherited from BaseViewModel, where an observing screen can act on
 * it. contactSupport posts to the separate intent stream instead. Tracker availability is read
 * once from AppSettingsManager when the view model is built. The support link is fetched from
 * RemoteConfigService each time it is requested. Permission statuses come from a map that lives as
 * long as the view model.
 */
package app.viewmodel;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import app.navigation.MoreFragmentDirections;
import app.service.AppSettingsManager;

import permission.PermissionState;

import app.core.RemoteConfigService;

import kotlin.Unit;

import java.util.HashMap;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.livedata.SingleLiveEvent;

public final class MenuViewModel extends BaseViewModel {
    private final Logger logger = LoggerFactory.getLogger(MenuViewModel.class);

    @NotNull
    private final AppSettingsManager applicationService;

    @NotNull
    private final RemoteConfigService remoteConfigService;

    @NotNull
    private HashMap<Integer, HashMap<String, PermissionState>> cache = new HashMap<>();

    @NotNull
    private final MutableLiveData<Boolean> trackerAvailable;

    @NotNull
    private final SingleLiveEvent<Unit> navigation;

    @Inject
    public MenuViewModel(@NotNull AppSettingsManager applicationService,
                  @NotNull RemoteConfigService remoteConfigService) {
        super();

        this.applicationService = applicationService;
        this.remoteConfigService = remoteConfigService;
        this.trackerAvailable = new MutableLiveData<>();
        // The feature flag is read only here, so a later change to 'tracker_available' shows up
        // only in a newly built view model. LiveData.setValue must run on the main thread, so
        // construction has to happen there.
        this.trackerAvailable.setValue(this.applicationService.isFeatureEnabled("tracker_available"));
        this.navigation = new SingleLiveEvent<>();
    }

    @NotNull
    public SingleLiveEvent<Unit> getNavigation() {
        return this.navigation;
    }

    /**
     * Screen changes go through the throttled events. contactSupport uses the intent stream
     * because its target is an intent built from a URI rather than a navigation direction.
     */
    public void openAbout() {
        this.logger.info("User wants to open about screen.");
        this.getThrottledNavigationEvents().setValue(MoreFragmentDirections.actions.toAbout());
    }

    public void contactSupport() {
        this.logger.info("User wants to contact support.");
        // The URL is looked up on every call, so a changed remote value takes effect on the next
        // tap without rebuilding the view model.
        String url = this.remoteConfigService.getString("helpcenter_url");
        this.getNavigationIntents().setValue(applicationService.createOpenUriIntent(Uri.parse(url)));
    }

    public void openInvite() {
        this.logger.info("User wants to open invite screen.");
        this.getThrottledNavigationEvents().setValue(MoreFragmentDirections.actions.toInvite());
    }

    @NotNull
    public MutableLiveData<Boolean> getTrackerAvailable() {
        return this.trackerAvailable;
    }

    public void openSettings() {
        this.logger.info("User wants to open settings screen.");

        this.getThrottledNavigationEvents().setValue(MoreFragmentDirections.actions.toSettings());
    }

    public void openTracker() {
        this.logger.info("User wants to open tracker screen.");
        this.getThrottledNavigationEvents().setValue(MoreFragmentDirections.actions.toTracker());
    }

    public void openWrongWayDriver() {
        this.logger.info("User wants to open wrong-way-driver screen.");
        this.getThrottledNavigationEvents().setValue(MoreFragmentDirections.actions.toWrongWayDriver());
    }

    @NotNull
    @Override
    public HashMap<Integer, HashMap<String, PermissionState>> getPermissionStatuses() {
        return this.cache;
    }

}
