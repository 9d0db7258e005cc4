/*
 * Static setters that inject five collaborators into a BaseNavigationFragment, each by assigning
 * one public field of the fragment. Each setter overwrites whatever that field held before, and
 * nothing here checks for null or enforces an order of calls.
 */
package app.navigation;

import at.dalvinix.servicelayer.impl.SessionService;
import at.dalvinix.ui.BaseNavigationFragment;

import com.google.android.gms.analytics.Tracker;

import app.service.AppSettingsManager;
import app.service.UserProfileService;

import analytics.FirebaseHelper;

public final class BaseFragmentBinder2 {
    /**
     * The settings manager is stored in the fragment's applicationService field.
     */
    public static void setSettingsStore(BaseNavigationFragment baseNavigationFragment, AppSettingsManager appSettingsManager) {
        baseNavigationFragment.applicationService = appSettingsManager;
    }

    /**
     * The FirebaseHelper goes into the field named firebaseAnalyticsTracker, which is separate
     * from the tracker field that setTracker fills.
     */
    public static void setNavigationHelper(BaseNavigationFragment baseNavigationFragment, FirebaseHelper firebaseHelper) {
        baseNavigationFragment.firebaseAnalyticsTracker = firebaseHelper;
    }

    public static void setSessionService(BaseNavigationFragment baseNavigationFragment, SessionService sessionService) {
        baseNavigationFragment.sessionService = sessionService;
    }

    public static void setTracker(BaseNavigationFragment baseNavigationFragment, Tracker tracker) {
        baseNavigationFragment.tracker = tracker;
    }

    /**
     * The UserProfileService is stored in the fragment's userService field.
     */
    public static void setUserRepository(BaseNavigationFragment baseNavigationFragment, UserProfileService userProfileService) {
        baseNavigationFragment.userService = userProfileService;
    }
}
