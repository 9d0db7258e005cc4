/*
 * Supplies a ReferralRepository by resolving a ReferralModelMapper and passing it to
 * AppModule.provideReferralRepository. get() calls provide(), which looks up the mapper and
 * forwards it to proxyProvide(). A null repository from the module raises a NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import at.dalvinix.model.mapper.ReferralModelMapper;

import app.model.ReferralRepository;

import javax.inject.Provider;

public final class ReferralRepositoryFactory implements Factory<ReferralRepository> {
  private final AppModule module;

  /**
   * Looked up only when get() runs, never during construction.
   */
  private final Provider<ReferralModelMapper> referralModelMapperProvider;

  public ReferralRepositoryFactory(AppModule module,
      Provider<ReferralModelMapper> referralModelMapperProvider) {
    this.module = module;
    this.referralModelMapperProvider = referralModelMapperProvider;
  }

  @Override
  public ReferralRepository get() {
    return provide(module, referralModelMapperProvider);
  }

  public static ReferralRepositoryFactory create(AppModule module,
      Provider<ReferralModelMapper> referralModelMapperProvider) {
    return new ReferralRepositoryFactory(module, referralModelMapperProvider);
  }

  public static ReferralRepository provide(AppModule module,
      Provider<ReferralModelMapper> referralModelMapperProvider) {
    return proxyProvide(module, referralModelMapperProvider.get());
  }

  public static ReferralRepository proxyProvide(AppModule instance,
      ReferralModelMapper referralModelMapper) {
    // Callers holding a mapper already can call this directly; the null check still applies.
    return Preconditions.checkNotNull(instance.provideReferralRepository(referralModelMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
