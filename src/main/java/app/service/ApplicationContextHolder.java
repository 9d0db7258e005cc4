package app.service;

import android.content.Context;

/**
 * The service observer that AppModule builds from the application Context (provideLicenseService);
 * it keeps that Context so that code without one can ask for the app's package name.
 */
public class ApplicationContextHolder extends ServiceObserver {

    private static Context applicationContext;

    public ApplicationContextHolder(Context context) {
        super(context);
        // Static and replaced by every new holder, so the last one built wins. The application
        // Context keeps no activity alive.
        applicationContext = context.getApplicationContext();
    }

    public static String getPackageName() {
        // Throws a NullPointerException if no holder has been built yet.
        return applicationContext.getPackageName();
    }
}
