/*
 * Static setters that assign five collaborators to a NavigationActivity: an analytics helper, a
 * referral service, a session service, a user profile service and a ViewModel factory. Each one
 * writes a single field and returns without validation, so the calls can come in any order.
 */
package app.navigation;

import androidx.lifecycle.ViewModelProvider;

import at.dalvinix.servicelayer.impl.SessionService;
import at.dalvinix.ui.NavigationActivity;

import app.service.ReferralService;
import app.service.UserProfileService;

import analytics.FirebaseHelper;

/** @noinspection ALL*/
public final class NavigationActivityBinder {
  /**
   * Stores the FirebaseHelper in the activity's firebaseAnalyticsTracker field.
   */
  public static void setNavigationHelper(NavigationActivity NavigationActivity,
                                         FirebaseHelper firebaseAnalyticsTracker) {
    NavigationActivity.firebaseAnalyticsTracker = firebaseAnalyticsTracker;
  }

  /**
   * Stores the ReferralService in the activity's referralService field.
   */
  public static void setPreferencesStore(NavigationActivity NavigationActivity,
                                         ReferralService referralService) {
    NavigationActivity.referralService = referralService;
  }

  public static void setSessionService(NavigationActivity NavigationActivity,
                                       SessionService sessionService) {
    NavigationActivity.sessionService = sessionService;
  }

  /**
   * Stores the UserProfileService in the activity's userService field.
   */
  public static void setAuthStore(NavigationActivity NavigationActivity,
                                  UserProfileService userService) {
    NavigationActivity.userService = userService;
  }

  public static void setViewModelFactory(NavigationActivity navigationActivity,
                                         ViewModelProvider.Factory viewModelFactory) {
    navigationActivity.viewModelFactory = viewModelFactory;
  }
}
