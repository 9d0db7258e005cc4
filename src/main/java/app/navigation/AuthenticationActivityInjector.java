/*
 * Assigns the given AuthenticationService to the authService field of an AuthenticationActivity,
 * overwriting any earlier value.
 */
package app.navigation;

import at.dalvinix.ui.AuthenticationActivity;

import auth.AuthenticationService;

public final class AuthenticationActivityInjector {
  public static void injectAuthService(AuthenticationActivity instance, AuthenticationService authService) {
    instance.

authService = authService;

  }
}
