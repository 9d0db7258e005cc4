/*
 * Dagger factory for FirebaseRemoteConfigService, which has no dependencies. create() returns one
 * shared factory, but each get() constructs a new service with its own empty listener list.
 */
package app.service;

import dagger.internal.Factory;

public final class RemoteConfigServiceFactory implements Factory<FirebaseRemoteConfigService> {
  private static final RemoteConfigServiceFactory INSTANCE = new RemoteConfigServiceFactory();

  public static RemoteConfigServiceFactory create() {
    return INSTANCE;
  }

  public static FirebaseRemoteConfigService newInstance() {
    return new FirebaseRemoteConfigService();
  }

  @Override
  public FirebaseRemoteConfigService get() {
    return newInstance();
  }
}
