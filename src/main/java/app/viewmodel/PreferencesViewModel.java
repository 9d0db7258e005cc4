/*
 * Holds two integer settings read from AppSettingsManager through getMapType and getMapDetail. It
 * exposes them as read-only LiveData and writes changes back through the matching setters.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.service.AppSettingsManager;

import permission.PermissionState;

import java.util.HashMap;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public final class PreferencesViewModel extends BaseViewModel {

    @NotNull
    private final AppSettingsManager applicationService;
    @NotNull
    private final MutableLiveData<Integer> primaryLiveData;
    @NotNull
    private final MutableLiveData<Integer> secondaryLiveData;
    @NotNull
    private HashMap<Integer, HashMap<String, PermissionState>> cacheMap;

    @Inject
    public PreferencesViewModel(@NotNull AppSettingsManager applicationService) {
        super();

        this.applicationService = applicationService;
        primaryLiveData = new MutableLiveData<>();
        secondaryLiveData = new MutableLiveData<>();
        cacheMap = new HashMap<>();

        // Seeding here means observers get the stored values as soon as they subscribe.
        primaryLiveData.setValue(applicationService.getMapType());
        secondaryLiveData.setValue(applicationService.getMapDetail());
    }

    /**
     * Typed as LiveData so outside callers cannot set values and bypass the storing step.
     */
    @NotNull
    public final LiveData<Integer> getSecondaryLiveData() {
        return secondaryLiveData;
    }

    @NotNull
    public final LiveData<Integer> getPrimaryLiveData() {
        return primaryLiveData;
    }

    public final void setSecondaryValue(int i) {
        // LiveData is updated before the setting is stored, so observers already see the new value
        // if storing it throws.
        secondaryLiveData.setValue(i);
        applicationService.setMapDetail(i);
    }

    public final void setPrimaryValue(int i) {
        primaryLiveData.setValue(i);
        applicationService.setMapType(i);
    }

    @NotNull
    @Override
    public HashMap<Integer, HashMap<String, PermissionState>> getPermissionStatuses() {
        // Empty map that this class never fills.
        return cacheMap;
    }

}
