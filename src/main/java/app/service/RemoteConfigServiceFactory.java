package app.service;

import n7.b_2;

/**
 * Factory holding no state, so one shared instance serves all callers.
 */
public final class RemoteConfigServiceFactory implements b_2<FirebaseRemoteConfigService> {
  private static final RemoteConfigServiceFactory INSTANCE = new RemoteConfigServiceFactory();

  public static RemoteConfigServiceFactory create() {
    return INSTANCE;
  }

  public static FirebaseRemoteConfigService newInstance() {
    // Every call builds a new service that registers settings and defaults again.
    return new FirebaseRemoteConfigService();
  }

  @Override
  public FirebaseRemoteConfigService get() {
    return newInstance();
  }
}
