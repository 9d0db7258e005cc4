/*
 * Three static setters each write one dependency straight into a field of a
 * BasePermissionFragment. No null check is made, so a null argument is stored as null, and a
 * second call overwrites the first.
 */
package app.navigation;

import com.google.android.gms.analytics.Tracker;

import analytics.FirebaseHelper;

import app.service.AppSettingsManager;

public final class AnalyticsFragmentInjector {
  public static void injectSessionStore(BasePermissionFragment instance, AppSettingsManager sessionStore) {
    instance.

applicationService = sessionStore;

  }

  public static void injectPreferencesStore(BasePermissionFragment instance, FirebaseHelper preferencesStore) {
    instance.

firebaseAnalyticsTracker = preferencesStore;

  }

  public static void injectTracker(BasePermissionFragment instance, Tracker tracker) {
    instance.

tracker = tracker;

  }
}
