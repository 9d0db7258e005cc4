/*
 * Produces a MedicalDataService from a Context, a UserProfileService and a MedicalDataRepository
 * by passing them to AppModule.provideMedicalDataService. get resolves all three providers in that
 * order on every call, and the static methods let a caller do the same without holding a factory.
 * The MedicalDataRepository provider can be a MedicalDataFactory, since that class produces the
 * same type.
 */
package app.di;

import android.content.Context;

import app.model.MedicalDataRepository;
import app.service.MedicalDataService;
import app.service.UserProfileService;

import javax.inject.Provider;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;

public final class ContextRepositoryFactory implements Factory<MedicalDataService> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the UserProfileService, which is passed second, between the Context and the
   * repository.
   */
  private final Provider<UserProfileService> contextHelperProvider;

  private final Provider<MedicalDataRepository> medicalDataProvider;

  public ContextRepositoryFactory(AppModule module, Provider<Context> contextProvider,
      Provider<UserProfileService> contextHelperProvider,
      Provider<MedicalDataRepository> medicalDataProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.contextHelperProvider = contextHelperProvider;
    this.medicalDataProvider = medicalDataProvider;
  }

  public static ContextRepositoryFactory create(AppModule module, Provider<Context> contextProvider,
      Provider<UserProfileService> contextHelperProvider,
      Provider<MedicalDataRepository> medicalDataProvider) {
    return new ContextRepositoryFactory(module, contextProvider, contextHelperProvider, medicalDataProvider);
  }

  /**
   * Proxies {@link AppModule#provideMedicalDataService(Context, UserProfileService, MedicalDataRepository)}.
   */
  public static MedicalDataService proxyProvide(AppModule module, Provider<Context> contextProvider,
      Provider<UserProfileService> contextHelperProvider,
      Provider<MedicalDataRepository> medicalDataProvider) {
    // Arguments are resolved left to right, matching the parameter order of provideInstance.
    // Because all three types differ, the compiler rejects any swapped provider, which guards the
    // order.
    return provideInstance(module, contextProvider.get(), contextHelperProvider.get(), medicalDataProvider.get());
  }

  /**
   * Proxies {@link AppModule#provideMedicalDataService(Context, UserProfileService, MedicalDataRepository)}.
   */
  public static MedicalDataService provideInstance(AppModule module, Context context,
      UserProfileService userProfileService, MedicalDataRepository medicalDataRepository) {
    // A null service from the module fails here with a NullPointerException carrying this message.
    return checkNotNull(module.provideMedicalDataService(context, userProfileService, medicalDataRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MedicalDataService get() {
    return proxyProvide(module, contextProvider, contextHelperProvider, medicalDataProvider);
  }
}
