/*
 * Static setters that place an EmergencyContactService and a Google Analytics Tracker into the
 * package-visible fields of AddContactDialogFragment.
 */
package app.alert;

import com.google.android.gms.analytics.Tracker;

import app.service.EmergencyContactService;

public final class SharingFieldInjector {
  public static void injectShareIntentHelper(AddContactDialogFragment target, EmergencyContactService shareIntentHelper) {
    ((AddContactDialogFragment)target).contactProvider = shareIntentHelper;
  }

  public static void injectTracker(AddContactDialogFragment target, Tracker tracker) {
    ((AddContactDialogFragment)target).tracker = tracker;
  }
}
