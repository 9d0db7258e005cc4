/*
 * Answers from the system's active network whether the device is online; both the shared instance
 * and an injected one hold only the application context.
 */
package lib.core.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import javax.inject.Inject;

/**
 * Tells whether the device is connected to a network.
 */
public class ConnectionDetector {

    private static ConnectionDetector instance;

    private final Context context;

    @Inject
    public ConnectionDetector(Context context) {
        // Keeping the application context means a passed activity is not held beyond its lifetime.
        this.context = context.getApplicationContext();
    }

    /**
     * The context of the first call builds the instance; contexts passed later are ignored.
     */
    public static synchronized ConnectionDetector getInstance(Context context) {
        if (instance == null) {
            instance = new ConnectionDetector(context);
        }
        return instance;
    }

    public boolean isConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and a missing active network both count as offline.
        NetworkInfo activeNetwork = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
