/*
 * A Dagger factory that supplies SubscriptionInfoMapper. Each get call takes the StoreMapper
 * provider's current instance and builds a new SubscriptionInfoMapper around it, so nothing is
 * cached here. create just wraps a provider in a new factory.
 */
package app.mapper2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderFactory implements Factory<app.mapper2.SubscriptionInfoMapper> {
  private final Provider<app.mapper.StoreMapper> storeMapperProvider;

  public ProviderFactory(
      Provider<app.mapper.StoreMapper> storeMapperProvider) {
    this.storeMapperProvider = storeMapperProvider;
  }

  public static ProviderFactory create(
    Provider<app.mapper.StoreMapper> storeMapperProvider) {
    return new ProviderFactory(storeMapperProvider);
  }

  public static app.mapper2.SubscriptionInfoMapper newInstance(
      Provider<app.mapper.StoreMapper> storeMapperProvider) {
    return new app.mapper2.SubscriptionInfoMapper(storeMapperProvider.get());
  }

  @Override
  public app.mapper2.SubscriptionInfoMapper get() {
    return newInstance(storeMapperProvider);
  }
}
