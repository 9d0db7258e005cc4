/*
 * Sets the analytics tracker field on any BaseViewModel; the factories call it right after
 * construction.
 */
package app.viewmodel;

import analytics.FirebaseHelper;

public final class ViewModelBaseInjector {
  public static void injectFirebaseAnalyticsTracker(BaseViewModel instance,
      FirebaseHelper firebaseAnalyticsTracker) {
    instance.firebaseAnalyticsTracker = firebaseAnalyticsTracker;
  }
}
