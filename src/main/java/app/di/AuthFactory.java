/*
 * Supplies an AuthenticationService from AppModule.provideAuthenticationService(), asking the
 * module again on every get() with no caching here.
 */
package app.di;

import auth.AuthenticationService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthFactory implements Factory<AuthenticationService> {
  private final AppModule module;

  public AuthFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AuthenticationService get() {
    return provideFromProviders(module);
  }

  public static AuthFactory create(AppModule module) {
    return new AuthFactory(module);
  }

  public static AuthenticationService provideFromProviders(AppModule instance) {
    return provideNonNull(instance);
  }

  public static AuthenticationService provideNonNull(AppModule instance) {
    // A null from the module throws NullPointerException with this message rather than reaching
    // the caller.
    return Preconditions.checkNotNull(instance.provideAuthenticationService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
