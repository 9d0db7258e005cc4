/*
 * Supplies an EmergencyContactService from AppModule.provideEmergencyContactService, given an
 * Android Context and an EmergencyContactRepository, the type EmergencyContactFactory produces.
 * get() passes both providers to provideInstance. Java evaluates arguments left to right, so
 * provideInstance fetches the Context first and the repository second.
 * proxyProvideEmergencyContactStore then calls the module and throws a NullPointerException on a
 * null result. Nothing is cached between calls.
 */
package app.di;

import android.content.Context;
import app.model.EmergencyContactRepository;
import app.service.EmergencyContactService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmergencyContactStoreFactory implements Factory<EmergencyContactService> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<EmergencyContactRepository> emergencyContactProvider;

  public EmergencyContactStoreFactory(AppModule module, Provider<Context> contextProvider,
      Provider<EmergencyContactRepository> emergencyContactProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.emergencyContactProvider = emergencyContactProvider;
  }

  @Override
  public EmergencyContactService get() {
    return provideInstance(module, contextProvider, emergencyContactProvider);
  }

  public static EmergencyContactStoreFactory create(AppModule module,
      Provider<Context> contextProvider,
      Provider<EmergencyContactRepository> emergencyContactProvider) {
    return new EmergencyContactStoreFactory(module, contextProvider, emergencyContactProvider);
  }

  public static EmergencyContactService provideInstance(AppModule instance,
      Provider<Context> contextProvider,
      Provider<EmergencyContactRepository> emergencyContactProvider) {
    return proxyProvideEmergencyContactStore(instance, contextProvider.get(), emergencyContactProvider.get());
  }

  public static EmergencyContactService proxyProvideEmergencyContactStore(AppModule instance,
      Context context,
      EmergencyContactRepository emergencyContactRepository) {
    // The arguments go in positionally, context then repository, matching the module method's
    // parameter list; only the returned service is null-checked.
    return Preconditions.checkNotNull(instance.provideEmergencyContactService(context, emergencyContactRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
