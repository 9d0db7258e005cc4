/*
 * Builds SafetyProfileViewModel for dependency injection from one Provider per constructor
 * argument. The factory keeps the eight providers it is given; get hands them to newInstance,
 * which calls each provider once and passes the results to the constructor in the same order. Each
 * call to get therefore creates a new view model, and also asks every provider again, which may or
 * may not give new objects, depending on how each provider is bound.
 */
package app.service;

import android.content.Context;

import auth.AuthenticationService;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Implements Dagger's Factory, whose get is called each time the injector needs a
 * SafetyProfileViewModel.
 */
public final class SafetyProfileViewModel_Factory implements Factory<app.service.SafetyProfileViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthenticationService> authServiceProvider;

  private final Provider<MedicalDataService> medicalDataServiceProvider;

  private final Provider<EmergencyConfigService> emergencyConfigServiceProvider;

  private final Provider<EmergencyContactService> emergencyContactServiceProvider;

  private final Provider<AppSettingsManager> applicationServiceProvider;

  private final Provider<UserProfileService> userServiceProvider;

  private final Provider<BikeService> bikeServiceProvider;

  /**
   * Stores the providers without calling them; no dependency is resolved until get runs.
   */
  public SafetyProfileViewModel_Factory(Provider<Context> contextProvider,
      Provider<AuthenticationService> authServiceProvider,
      Provider<MedicalDataService> medicalDataServiceProvider,
      Provider<EmergencyConfigService> emergencyConfigServiceProvider,
      Provider<EmergencyContactService> emergencyContactServiceProvider,
      Provider<AppSettingsManager> applicationServiceProvider,
      Provider<UserProfileService> userServiceProvider, Provider<BikeService> bikeServiceProvider) {
    this.contextProvider = contextProvider;
    this.authServiceProvider = authServiceProvider;
    this.medicalDataServiceProvider = medicalDataServiceProvider;
    this.emergencyConfigServiceProvider = emergencyConfigServiceProvider;
    this.emergencyContactServiceProvider = emergencyContactServiceProvider;
    this.applicationServiceProvider = applicationServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.bikeServiceProvider = bikeServiceProvider;
  }

  @Override
  public SafetyProfileViewModel get() {
    // Passes the providers, not their values, so newInstance does the resolving.
    return newInstance(contextProvider, authServiceProvider, medicalDataServiceProvider, emergencyConfigServiceProvider, emergencyContactServiceProvider, applicationServiceProvider, userServiceProvider, bikeServiceProvider);
  }

  /**
   * Static entry point for building the factory; it does the same as calling the constructor.
   */
  public static SafetyProfileViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AuthenticationService> authServiceProvider,
      Provider<MedicalDataService> medicalDataServiceProvider,
      Provider<EmergencyConfigService> emergencyConfigServiceProvider,
      Provider<EmergencyContactService> emergencyContactServiceProvider,
      Provider<AppSettingsManager> applicationServiceProvider,
      Provider<UserProfileService> userServiceProvider, Provider<BikeService> bikeServiceProvider) {
    return new SafetyProfileViewModel_Factory(contextProvider, authServiceProvider, medicalDataServiceProvider, emergencyConfigServiceProvider, emergencyContactServiceProvider, applicationServiceProvider, userServiceProvider, bikeServiceProvider);
  }

  public static SafetyProfileViewModel newInstance(Provider<Context> contextProvider,
      Provider<AuthenticationService> authServiceProvider,
      Provider<MedicalDataService> medicalDataServiceProvider,
      Provider<EmergencyConfigService> emergencyConfigServiceProvider,
      Provider<EmergencyContactService> emergencyContactServiceProvider,
      Provider<AppSettingsManager> applicationServiceProvider,
      Provider<UserProfileService> userServiceProvider, Provider<BikeService> bikeServiceProvider) {
    // Provider order must match the SafetyProfileViewModel constructor's parameter order, and each
    // provider's get is called once per new instance.
    return new SafetyProfileViewModel(contextProvider.get(), authServiceProvider.get(), medicalDataServiceProvider.get(), emergencyConfigServiceProvider.get(), emergencyContactServiceProvider.get(), applicationServiceProvider.get(), userServiceProvider.get(), bikeServiceProvider.get());
  }
}
