/*
 * Supplies device facts to DeviceService callers: a persistent device id, language and locale,
 * make and model, location state and the last fix, battery optimization state, and whether a
 * configured number is among the phone's contacts. The device id sits in a static field shared by
 * all instances; it is loaded from SharedPreferences, or created and saved, by initDeviceId, which
 * getDeviceId calls when the field is still empty. requestLocation caches each non-null fix in
 * lastLocation, and getLastLocation only returns that cache, so it stays null until a location
 * request succeeds.
 */
package app.service;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.util2.DeviceIdCache;

import app.core.DeviceService;
import app.core.RemoteConfigService;

import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeviceInfoProvider implements DeviceService {
    private static final Logger logger = LoggerFactory.getLogger(DeviceInfoProvider.class);
    /**
     * Static, so every instance sees the same id once any of them has loaded or created it.
     */
    private static String deviceId;

    private final RemoteConfigService preferences;
    private final Context context;
    private final FusedLocationProviderClient locationClient;
    /**
     * Written only by setLastLocation, which requestLocation's success listener calls; it is not
     * cleared when location is lost.
     */
    private Location lastLocation;

    public DeviceInfoProvider(Context context, FusedLocationProviderClient locationClient, RemoteConfigService preferences) {
        this.context = context;
        this.locationClient = locationClient;
        this.preferences = preferences;
    }

    private String loadDeviceId() {
        // Mode 0 is private to the app; loadDeviceId and saveDeviceId must use the same file name
        // and key.
        final SharedPreferences prefs = context.getSharedPreferences("DeviceServicePrefs", 0);

        return prefs.getString("deviceId", "");

    }

    private boolean hasDeviceId() {
        // An empty string counts as missing, just like null, which matches the default that
        // loadDeviceId returns.
        return (deviceId != null && !deviceId.equals(""));
    }

    private void saveDeviceId(String deviceId) {
        final SharedPreferences prefs = context.getSharedPreferences("DeviceServicePrefs", 0);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putString("deviceId", deviceId);
        editor.apply();
    }

    @Override
    public Location getLastLocation() {
        return lastLocation;
    }

    @Override
    public String getLanguage2() {
        // Gives only the language code, e.g. "de", while getLocale gives the full locale string,
        // e.g. "de_AT".
        return Locale.getDefault().getLanguage();
    }

    @Override
    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    @Override
    public void initDeviceId() {
        // Order: the stored id first, then the Android id, and a random UUID only if both are null
        // or empty.
        deviceId = loadDeviceId();
        if (!hasDeviceId()) {
            deviceId = DeviceIdCache.getAndroidId(context);
            if (!hasDeviceId()) {
                deviceId = UUID.randomUUID().toString();
            }
            // The id is saved only when it was newly chosen, so an id that is already stored is
            // never replaced.
            saveDeviceId(deviceId);
        }
    }

    @Override
    public String getDeviceId() {
        // Lazy start: the first call from any instance triggers loading and, if needed, generation
        // of the id.
        if (!hasDeviceId()) {
            initDeviceId();
        }

        return deviceId;
    }

    @Override
    public Boolean isLocationEnabled() {

        try {
            final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            return LocationManagerCompat.isLocationEnabled(manager);
        } catch (Exception ex) {
            logger.error("Failed to check if location is enabled! Assume that it is enabled.", ex);
        }
        // Any failure in the check, such as a missing service, is logged and reported as enabled.
        return true;
    }

    @Override
    public String getModel() {
        return Build.MODEL;
    }

    @Override
    public Boolean isValidationNumberInContacts() {
        Boolean result = false;
        Cursor cursor = null;
        try {
            final ContentResolver contentResolver = context.getContentResolver();
            final Uri uriContact = Phone.CONTENT_URI;
            // Spaces are removed from the configured number, e.g. "0 12 34" becomes "01234".
            final String number = preferences.getString("emergency_validation_call_number").replace(" ", "");
            // SQL replace strips spaces from each stored contact number too, so both sides are
            // compared with no spaces; the number itself is passed as a bound argument.
            final String select = "replace(" + Phone.NUMBER + ",' ','') = ?";
            cursor = contentResolver.query(uriContact, null, select, new String[]{number}, null);

            // One matching row is enough; a null cursor or an empty result leaves the result
            // false.
            if (cursor != null && cursor.moveToFirst()) {
                result = true;
            }
        } catch (Exception ex) {
            // Any failure here, such as a missing contacts permission, is logged, and the method
            // returns false.
            logger.error("Failed to find RideGuard as a contact", ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    @Override
    public String getLocale() {
        return Locale.getDefault().toString();
    }

    @Override
    public Task<Location> requestLocation() {
        try {
            // Both fine and coarse permission must be granted; if either is missing, control falls
            // through to the failing task below.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // addOnSuccessListener returns the same task, so the caller gets the last-location
                // task itself; a null fix completes it but is not cached.
                return locationClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
                            @Override
                            public void onSuccess(Location location) {
                                if (location != null) {
                                    setLastLocation(location);
                                }

                            }
                        }
                );
            }
        } catch (Exception ex) {
            logger.error("Error on storing last known location!", ex);
        }
        // Without permission, or after an exception, the caller gets a task that fails with
        // IllegalAccessException rather than a null location.
        return Tasks.call(new Callable<Location>() {
            @Override
            public Location call() throws IllegalAccessException {
                throw new IllegalAccessException();
            }
        });


    }

    public void setLastLocation(Location lastLocation) {
        this.lastLocation = lastLocation;
    }

    @Override
    public String getOsName() {
        return "Android";
    }

    @Override
    public boolean isLocationPermissionGranted() {
        // Checks only fine location, while requestLocation needs coarse as well.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True while the system may still stop the app in the background to save battery.
     */
    @Override
    public boolean isBatteryOptimized() {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return !powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }
}
