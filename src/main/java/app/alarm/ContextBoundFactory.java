/*
 * Dagger factory that builds an AlarmNotifier from a Context and a MedicalDataService, taking each
 * from its Provider whenever an instance is requested.
 */
package app.alarm;

import android.content.Context;

import javax.inject.Provider;

import app.service.MedicalDataService;

public final class ContextBoundFactory implements dagger.internal.Factory<AlarmNotifier> {
   private final Provider<Context> contextProvider;
   private final Provider<MedicalDataService> medicalDataServiceProvider;

   public ContextBoundFactory(Provider<Context> contextProvider, Provider<MedicalDataService> medicalDataServiceProvider) {
      this.contextProvider = contextProvider;
      this.medicalDataServiceProvider = medicalDataServiceProvider;
   }

   public static ContextBoundFactory create(Provider<Context> contextProvider, Provider<MedicalDataService> medicalDataServiceProvider) {
      return new ContextBoundFactory(contextProvider, medicalDataServiceProvider);
   }

   public static AlarmNotifier newInstance(Provider<Context> contextProvider, Provider<MedicalDataService> medicalDataServiceProvider) {
      // Both providers are queried on every call and nothing is cached here, so each get() returns
      // a new AlarmNotifier, and an exception from either provider propagates straight out.
      return new AlarmNotifier(contextProvider.get(), medicalDataServiceProvider.get());
   }

   @Override
   public AlarmNotifier get() {
      return newInstance(this.contextProvider, this.medicalDataServiceProvider);
   }
}
