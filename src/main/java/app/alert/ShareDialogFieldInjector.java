/*
 * Static setters that assign each injected service of ShareDialogFragment straight to its
 * package-visible field, so an injector in the same package can fill the fragment without
 * reflection.
 */
package app.alert;

import auth.AuthenticationService;
import app.service.AppSettingsManager;
import app.service.ShareHelper;
import app.service.TourService;

public final class ShareDialogFieldInjector {
  public static void injectShareSettings(ShareDialogFragment target, AppSettingsManager shareSettings) {
    ((ShareDialogFragment)target).shareSettings = shareSettings;
  }

  /**
   * The AuthenticationService goes into the field named imageLoader, not into a field named after
   * its type.
   */
  public static void injectImageLoader(ShareDialogFragment target, AuthenticationService imageLoader) {
    ((ShareDialogFragment)target).imageLoader = imageLoader;
  }

  public static void injectShareIntentHelper(ShareDialogFragment target, ShareHelper shareIntentHelper) {
    ((ShareDialogFragment)target).shareIntentHelper = shareIntentHelper;
  }

  public static void injectAnalyticsHelper(ShareDialogFragment target, TourService analyticsHelper) {
    ((ShareDialogFragment)target).analyticsHelper = analyticsHelper;
  }
}
