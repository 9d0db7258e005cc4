/*
 * Dagger factory that builds a NotificationSettingsRepository from a provider of its mapper.
 */
package app.model;

import at.dalvinix.model.mapper.NotificationSettingsModelMapper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NotificationSettingsRepositoryFactory implements Factory<NotificationSettingsRepository> {
   private final Provider<NotificationSettingsModelMapper> mapperProvider;

   public static NotificationSettingsRepositoryFactory create(Provider<NotificationSettingsModelMapper> mapperProvider) {
      return new NotificationSettingsRepositoryFactory(mapperProvider);
   }

   public static NotificationSettingsRepository newInstance(Provider<NotificationSettingsModelMapper> mapperProvider) {
      // Asks the provider for a mapper on every call, so whether repositories share a mapper
      // depends on how that provider is scoped.
      return new NotificationSettingsRepository(mapperProvider.get());
   }

   @Override
   public NotificationSettingsRepository get() {
      // Each get builds a new repository; no instance is cached here.
      return newInstance(this.mapperProvider);
   }

   public NotificationSettingsRepositoryFactory(Provider<NotificationSettingsModelMapper> mapperProvider) {
      super();
      this.mapperProvider = mapperProvider;
   }
}
