package startup;

import android.app.Application;
import android.os.Build;

import app.util2.NotificationHelper;

/**
 * Work the application does once per process start, before the database and the lifecycle hooks
 * are set up: the notification channels every notification of the app is posted on (general, tour,
 * tracker, emergency) are created here, so a notification never targets a channel that does not
 * exist.
 */
public final class StartupInitializer {

    private StartupInitializer() {
    }

    /**
     * Must run before the first notification is posted, so every channel it targets already exists
     * on API 26 and later.
     */
    public static void init(Application application) {
        // Channels exist from Android O (API 26) on; before that a notification needs none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            new NotificationHelper(application).createDefaultChannels();
        }
    }
}
