/*
 * Builds the AppSettingsManager binding by passing a Context and eight resolved services to
 * AppModule.provideApplicationService. A call to get() hands the stored providers to provide(),
 * which resolves each one and passes the objects to proxyProvide(). proxyProvide() calls the
 * module and rejects a null result. The constructor and create() only store references, so nothing
 * is resolved until get() runs. No instance is cached here, so each get() yields whatever the
 * module method returns for that call.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import app.alarm.Lifecycle;
import app.service.AppSettingsManager;
import app.service.EmergencyConfigService;
import app.service.MedicalDataService;
import app.service.UserProfileService;

import auth.AuthenticationService;
import app.core.DeviceService;
import app.core.RemoteConfigService;

import javax.inject.Provider;

public final class AggregateServiceFactory implements Factory<AppSettingsManager> {
  /**
   * Module whose provideApplicationService method actually constructs the AppSettingsManager; the
   * field holds a reference to it, so any state the module keeps is shared with every other
   * factory built on the same instance.
   */
  private final AppModule module;

  /**
   * Providers are kept unresolved so that each dependency is looked up only when get() runs, which
   * lets the graph be wired before these services exist.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UserProfileService> userProfileServiceProvider;

  private final Provider<MedicalDataService> medicalDataServiceProvider;

  private final Provider<EmergencyConfigService> emergencyConfigServiceProvider;

  private final Provider<DeviceService> deviceServiceProvider;

  private final Provider<RemoteConfigService> remoteConfigServiceProvider;

  private final Provider<Lifecycle> lifecycleProvider;

  private final Provider<AuthenticationService> authenticationServiceProvider;

  /**
   * Stores its arguments without checking them; a null module or provider shows up only later, as
   * a NullPointerException thrown inside get().
   */
  public AggregateServiceFactory(AppModule module, Provider<Context> contextProvider,
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<MedicalDataService> medicalDataServiceProvider,
      Provider<EmergencyConfigService> emergencyConfigServiceProvider,
      Provider<DeviceService> deviceServiceProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<Lifecycle> lifecycleProvider,
      Provider<AuthenticationService> authenticationServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userProfileServiceProvider = userProfileServiceProvider;
    this.medicalDataServiceProvider = medicalDataServiceProvider;
    this.emergencyConfigServiceProvider = emergencyConfigServiceProvider;
    this.deviceServiceProvider = deviceServiceProvider;
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  @Override
  public AppSettingsManager get() {
    // Delegates to the static provide() so that the instance path and the static path build the
    // object the same way.
    return provide(module, contextProvider, userProfileServiceProvider, medicalDataServiceProvider, emergencyConfigServiceProvider, deviceServiceProvider, remoteConfigServiceProvider, lifecycleProvider, authenticationServiceProvider);
  }

  /**
   * Static equivalent of the constructor, used when wiring a component to obtain this factory.
   */
  public static AggregateServiceFactory create(AppModule module,
      Provider<Context> contextProvider,
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<MedicalDataService> medicalDataServiceProvider,
      Provider<EmergencyConfigService> emergencyConfigServiceProvider,
      Provider<DeviceService> deviceServiceProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<Lifecycle> lifecycleProvider,
      Provider<AuthenticationService> authenticationServiceProvider) {
    return new AggregateServiceFactory(module, contextProvider, userProfileServiceProvider, medicalDataServiceProvider, emergencyConfigServiceProvider, deviceServiceProvider, remoteConfigServiceProvider, lifecycleProvider, authenticationServiceProvider);
  }

  public static AppSettingsManager provide(AppModule module, Provider<Context> contextProvider,
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<MedicalDataService> medicalDataServiceProvider,
      Provider<EmergencyConfigService> emergencyConfigServiceProvider,
      Provider<DeviceService> deviceServiceProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<Lifecycle> lifecycleProvider,
      Provider<AuthenticationService> authenticationServiceProvider) {
    // Java evaluates these arguments left to right, so the providers are resolved in parameter
    // order, Context first and AuthenticationService last; if one throws, the later ones are never
    // asked. Whether a call returns a fresh object or a shared one depends on how each provider is
    // scoped.
    return proxyProvide(module, contextProvider.get(), userProfileServiceProvider.get(), medicalDataServiceProvider.get(), emergencyConfigServiceProvider.get(), deviceServiceProvider.get(), remoteConfigServiceProvider.get(), lifecycleProvider.get(), authenticationServiceProvider.get());
  }

  public static AppSettingsManager proxyProvide(AppModule instance, Context context,
      UserProfileService userProfileService, MedicalDataService medicalDataService,
      EmergencyConfigService emergencyConfigService, DeviceService deviceService,
      RemoteConfigService remoteConfigService, Lifecycle lifecycle,
      AuthenticationService authenticationService) {
    // The module method may not return null: Preconditions.checkNotNull throws a
    // NullPointerException with this message instead of letting null reach injection sites.
    // Callers that already hold resolved services can call this method directly and skip the
    // Provider lookups.
    return Preconditions.checkNotNull(instance.provideApplicationService(context, userProfileService, medicalDataService, emergencyConfigService, deviceService, remoteConfigService, lifecycle, authenticationService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
