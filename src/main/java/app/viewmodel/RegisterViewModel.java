/*
 * Exposes a click listener that logs the request and fires registerEvent, so the screen can react
 * when the user chooses to register. Of the four injected services, only AuthenticationService is
 * kept. getPermissionStatuses returns an empty map.
 */
package app.viewmodel;

import android.view.View;

import app.service.AppSettingsManager;

import app.service.NewsViewModel;

import app.remote.UserRemoteRepository;

import permission.PermissionState;

import auth.AuthenticationService;

import kotlin.Unit;

import app.livedata.SingleLiveEvent;

import java.util.HashMap;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class RegisterViewModel extends BaseViewModel {

    private final Logger logger = LoggerFactory.getLogger(RegisterViewModel.class);
    @NotNull
    private final AuthenticationService authenticationService;
    @NotNull
    private final SingleLiveEvent<Unit> registerEvent;
    @NotNull
    private final View.OnClickListener registerClickListener;
    @NotNull
    private HashMap<Integer, HashMap<String, PermissionState>> cacheMap;

    @Inject
    public RegisterViewModel(@NotNull AppSettingsManager applicationService,
                             @NotNull UserRemoteRepository userSyncAdapter,
                             @NotNull NewsViewModel newsService,
                             @NotNull AuthenticationService authenticationService) {
        super();

        this.authenticationService = authenticationService;
        cacheMap = new HashMap<>();

        registerEvent = new SingleLiveEvent<>();

        // Built once in the constructor, so getRegisterClickListener returns the same instance
        // each time. The clicked view is ignored.
        registerClickListener = (v) -> {
            logger.info("User want to register an account after redirecting failed because he is anonymous!");
            // Sets Unit as a signal only; observers of getRegisterEvent receive it.
            getRegisterEvent().setValue(Unit.INSTANCE);
        };

    }

    @NotNull
    public final View.OnClickListener getRegisterClickListener() {
        return registerClickListener;
    }

    @NotNull
    public final SingleLiveEvent<Unit> getRegisterEvent() {
        return registerEvent;
    }

    @NotNull
    @Override
    public HashMap<Integer, HashMap<String, PermissionState>> getPermissionStatuses() {
        // Returns the field itself, which is never filled here, so callers share one mutable map.
        return cacheMap;
    }

}
