package app.core;

import android.location.Location;

import com.google.android.gms.tasks.Task;

/**
 * Facts about this device: its id, language, model, whether location is on, the last known
 * location. Implemented by app.service.DeviceInfoProvider.
 */
public interface DeviceService {

    Location getLastLocation();

    /**
     * getLanguage, getAppLanguage and getDeviceLanguage all return this same value.
     */
    String getLanguage2();

    String getManufacturer();

    void initDeviceId();

    String getDeviceId();

    Boolean isLocationEnabled();

    String getModel();

    Boolean isValidationNumberInContacts();

    String getLocale();

    Task<Location> requestLocation();

    String getOsName();

    boolean isLocationPermissionGranted();

    boolean isBatteryOptimized();

    // The other forms the callers use.

    default String getLanguage() {
        return getLanguage2();
    }

    default String getAppLanguage() {
        return getLanguage2();
    }

    default String getDeviceLanguage() {
        return getLanguage2();
    }

    default String getOperatingSystem() {
        return getOsName();
    }

    default Location getLastKnownLocation() {
        return getLastLocation();
    }

    /**
     * Only forwards to requestLocation; the returned task carries the location, and this default
     * stores nothing.
     */
    default Task<Location> storeLastKnownLocation() {
        return requestLocation();
    }
}
