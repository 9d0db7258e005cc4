/*
 * Reads the device's ANDROID_ID secure setting once under a class lock and caches it statically; a
 * null lookup is retried on the next call.
 */
package app.util2;

import android.content.Context;
import android.provider.Settings;

public class DeviceIdCache {
    private static String androidId;


    public static synchronized String getAndroidId(Context context) {
        if (androidId == null) {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return androidId;
    }
}
