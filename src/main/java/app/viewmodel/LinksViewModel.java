/*
 * Backs a screen of external links. Each public action logs a debug message and sets Unit on its
 * own SingleLiveEvent for observers to react to. linkLiveData is seeded once in the constructor
 * with the app version name from AppSettingsManager and is not changed anywhere else in this
 * class. getPermissionStatuses returns an empty map that nothing here fills.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.service.AppSettingsManager;

import permission.PermissionState;

import kotlin.Unit;

import app.livedata.SingleLiveEvent;

import java.util.HashMap;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class LinksViewModel extends BaseViewModel {

    private final Logger logger = LoggerFactory.getLogger(LinksViewModel.class);
    @NotNull
    private final AppSettingsManager applicationService;
    @NotNull
    private final SingleLiveEvent<Unit> agbEvent;
    @NotNull
    private final SingleLiveEvent<Unit> facebookEvent;
    @NotNull
    private final SingleLiveEvent<Unit> websiteEvent;
    @NotNull
    private final SingleLiveEvent<Unit> rateAppEvent;
    /**
     * Despite its name, holds the app version name, which is set once at construction.
     */
    @NotNull
    private final MutableLiveData<String> linkLiveData;
    /**
     * Returned as-is by getPermissionStatuses, so callers share and can modify this same instance.
     */
    @NotNull
    private HashMap<Integer, HashMap<String, PermissionState>> cacheMap;

    @Inject
    public LinksViewModel(@NotNull AppSettingsManager applicationService) {
        super();

        this.applicationService = applicationService;
        cacheMap = new HashMap<>();
        agbEvent = new SingleLiveEvent<>();
        facebookEvent = new SingleLiveEvent<>();
        websiteEvent = new SingleLiveEvent<>();
        rateAppEvent = new SingleLiveEvent<>();

        linkLiveData = new MutableLiveData<>();
        // LiveData.setValue must be called on the main thread, so this view model has to be
        // created there.
        linkLiveData.setValue(applicationService.getAppVersionName());
    }

    /**
     * Unit carries no data; setting it only signals that the action happened.
     */
    private void emitAgb() {
        getAgbEvent().setValue(Unit.INSTANCE);
    }

    private void emitFacebook() {
        getFacebookEvent().setValue(Unit.INSTANCE);
    }

    private void emitWebsite() {
        getWebsiteEvent().setValue(Unit.INSTANCE);
    }

    private void emitRateApp() {
        getRateAppEvent().setValue(Unit.INSTANCE);
    }

    @NotNull
    public final SingleLiveEvent<Unit> getAgbEvent() {
        return agbEvent;
    }

    @NotNull
    public final SingleLiveEvent<Unit> getFacebookEvent() {
        return facebookEvent;
    }

    @NotNull
    public final SingleLiveEvent<Unit> getWebsiteEvent() {
        return websiteEvent;
    }

    @NotNull
    public final SingleLiveEvent<Unit> getRateAppEvent() {
        return rateAppEvent;
    }

    @NotNull
    public final MutableLiveData<String> getLinkLiveData() {
        return linkLiveData;
    }

    /**
     * Public actions go through the private emitters instead of touching the events directly. Each
     * call logs first and then fires exactly one event.
     */
    public final void showAgb() {
        logger.debug("User wants to show agb.");
        emitAgb();
    }

    public final void followFacebook() {
        logger.debug("User wants to follow us on facebook.");
        emitFacebook();
    }

    public final void rateApp() {
        logger.debug("USer wants to rate app.");
        emitRateApp();
    }

    public final void openWebsite() {
        logger.debug("User wants to open website.");
        emitWebsite();
    }

    @NotNull
    @Override
    public HashMap<Integer, HashMap<String, PermissionState>> getPermissionStatuses() {
        return cacheMap;
    }

}
