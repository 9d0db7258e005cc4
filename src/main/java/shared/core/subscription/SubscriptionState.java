package shared.core.subscription;

import android.content.Context;
import android.content.pm.PackageManager;

import javax.inject.Inject;

/**
 * Whether premium can be bought as a subscription on this device: the subscriptions are sold
 * through the Google Play Store, so it must be installed.
 */
public class SubscriptionState {

    private static final String PLAY_STORE_PACKAGE = "com.android.vending";

    private final Context context;

    @Inject
    public SubscriptionState(Context context) {
        // The application context is kept, so holding this object never keeps an activity alive.
        this.context = context.getApplicationContext();
    }

    public boolean isAvailable() {
        try {
            // Flags 0 ask only whether the package is there; a missing Play Store throws rather
            // than returning null.
            context.getPackageManager().getPackageInfo(PLAY_STORE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
