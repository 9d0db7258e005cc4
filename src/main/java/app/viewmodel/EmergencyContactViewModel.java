/*
 * Backs the emergency contact screen. It exposes three lazily created LiveData values: whether
 * contact permission is granted, whether the validation number is in the contacts, and the
 * emergency validation number from remote config. Each value is computed on its first getter call.
 * Button actions become a contact-added event or the int event 2114 that asks the view for
 * permission, and getPermissionStatuses supplies the permission map built from ViewTypes.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import config.ViewTypes;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import app.network.ErrorLiveEvent;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import permission.PermissionState;

import app.core.DeviceService;
import app.core.RemoteConfigService;

public final class EmergencyContactViewModel extends BaseViewModel {

    private final DeviceService deviceService;
    private final RemoteConfigService remoteConfigService;
    private final Logger logger = LoggerFactory.getLogger(EmergencyContactViewModel.class);
    /**
     * Permission statuses returned by getPermissionStatuses, built once from the ViewTypes contact
     * entry.
     */
    private HashMap<Integer, HashMap<String, PermissionState>> serviceMap = MapsKt.hashMapOf(ViewTypes.Companion.contactPermissions());
    private final ErrorLiveEvent<Unit> contactAddedEvent = new ErrorLiveEvent<>();
    /**
     * Computed once on first access and never recomputed by any method here, so it keeps its first
     * value.
     */
    private final Lazy contactPermission$delegate = LazyKt.lazy(new Function0<MutableLiveData<Boolean>>() {
        @Override
        @NotNull
        public final MutableLiveData<Boolean> invoke() {
            MutableLiveData<Boolean> liveData = new MutableLiveData<>();
            liveData.setValue(EmergencyContactViewModel.this.areAllPermissionsGranted(2114));
            return liveData;
        }
    });
    /**
     * Despite its name, this holds whether the validation number is in the contacts;
     * refreshContactPermission updates it.
     */
    private final Lazy locationPermission$delegate = LazyKt.lazy(new Function0<MutableLiveData<Boolean>>() {
        @Override
        @NotNull
        public final MutableLiveData<Boolean> invoke() {
            MutableLiveData<Boolean> liveData = new MutableLiveData<>();
            liveData.setValue(EmergencyContactViewModel.this.getDeviceService().isValidationNumberInContacts());
            return liveData;
        }
    });
    @NotNull
    private final Lazy emergencyNumber$delegate = LazyKt.lazy(new Function0<MutableLiveData<String>>() {
        @Override
        @NotNull
        public final MutableLiveData<String> invoke() {
            MutableLiveData<String> liveData = new MutableLiveData<>();
            // A null remote value falls back to the fixed number below; the result is read once
            // and cached in the lazy value.
            String emergencyNumber = EmergencyContactViewModel.this.getRemoteConfigService().getString("emergency_validation_call_number");
            if (emergencyNumber == null) {
                emergencyNumber = "+430000000000";
            }

            liveData.setValue(emergencyNumber);
            return liveData;
        }
    });
    @NotNull
    private final String appName;

    @Inject
    public EmergencyContactViewModel(@NotNull DeviceService deviceService, @NotNull RemoteConfigService remoteConfigService) {
        super();
        this.deviceService = deviceService;
        this.remoteConfigService = remoteConfigService;
        this.appName = "RideGuard";
    }

    /**
     * Despite its name, this refreshes only the flag that the validation number is in the
     * contacts. The contact permission flag keeps the value it got on first access.
     */
    public final void refreshContactPermission() {
        this.getLocationPermission().setValue(this.deviceService.isValidationNumberInContacts());
    }

    @NotNull
    public final ErrorLiveEvent<Unit> getContactAddedEvent() {
        return this.contactAddedEvent;
    }

    @NotNull
    public final MutableLiveData<Boolean> getContactPermission() {
        Lazy delegate = this.contactPermission$delegate;
        return (MutableLiveData<Boolean>) delegate.getValue();
    }

    @NotNull
    public final MutableLiveData<Boolean> getLocationPermission() {
        Lazy delegate = this.locationPermission$delegate;
        return (MutableLiveData<Boolean>) delegate.getValue();
    }

    @NotNull
    public final String getAppName() {
        return this.appName;
    }

    @NotNull
    public final MutableLiveData<String> getEmergencyNumber() {
        Lazy delegate = this.emergencyNumber$delegate;
        return (MutableLiveData<String>) delegate.getValue();
    }

    @NotNull
    public final DeviceService getDeviceService() {
        return this.deviceService;
    }

    @NotNull
    public final RemoteConfigService getRemoteConfigService() {
        return this.remoteConfigService;
    }

    public final void addAppContact() {
        this.logger.info("Add rideguard as contact");
        // Fires the one-shot event; the view reacts by adding the contact.
        this.contactAddedEvent.setValue(Unit.INSTANCE);
    }

    public final void requestContactPermission() {
        this.logger.info("User want to give permissions to add a contact");
        // A null value counts as not granted, so 2114 is posted until the flag is explicitly true.
        if (!Boolean.TRUE.equals(this.getContactPermission().getValue())) {
            this.getIntEvents().setValue(2114);
        }

    }

    @Override
    @NotNull
    public HashMap<Integer, HashMap<String, PermissionState>> getPermissionStatuses() {
        return this.serviceMap;
    }
}
