/*
 * Dagger factory that builds TrackerDeviceSync instances from nine providers, one for each
 * constructor dependency. The providers are stored unresolved when the factory is built. get
 * passes them to newInstance, which calls each provider's get at that moment and constructs a new
 * TrackerDeviceSync. As a result, every call to get yields a separate TrackerDeviceSync object,
 * while its dependencies are whatever the providers return at that time. The static create method
 * is an alternative way to build the factory itself.
 */
package app.remote;

import at.dalvinix.api.client.TrackerDeviceControllerApi;
import at.dalvinix.api.client.UserControllerApi;

import app.mapper2.TrackerDeviceActivationValidationResultMapper;
import app.mapper2.TrackerDeviceAlarmMapper;
import app.mapper2.TrackerDeviceMapper;
import app.mapper2.TrackerDeviceStatusMapper;
import app.mapper2.TrackerDeviceUpdateMapper;

import at.dalvinix.dal.sync.ApiController;
import auth.AuthenticationService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so get is the single entry point the injection graph uses.
 */
public final class TrackerDeviceSyncFactory implements Factory<TrackerDeviceSync> {
   /**
    * Each field holds a provider, not a dependency; nothing is resolved until get runs.
    */
   private final Provider<AuthenticationService> authenticationService;
   private final Provider<ApiController> apiController;
   private final Provider<TrackerDeviceControllerApi> trackerDeviceApi;
   private final Provider<UserControllerApi> userApi;

   /**
    * The five mapper providers follow the same order as the TrackerDeviceSync constructor's mapper
    * parameters.
    */
   private final Provider<TrackerDeviceMapper> trackerDeviceMapper;
   private final Provider<TrackerDeviceUpdateMapper> trackerDeviceUpdateMapper;
   private final Provider<TrackerDeviceActivationValidationResultMapper> activationValidationResultMapper;
   private final Provider<TrackerDeviceAlarmMapper> trackerDeviceAlarmMapper;
   private final Provider<TrackerDeviceStatusMapper> trackerDeviceStatusMapper;

   /**
    * Only stores the providers; no provider is called here, so building the factory has no side
    * effects on the graph.
    */
   public TrackerDeviceSyncFactory(Provider<AuthenticationService> authenticationServiceProvider,
          Provider<ApiController> apiControllerProvider,
          Provider<TrackerDeviceControllerApi> trackerDeviceApiProvider,
          Provider<UserControllerApi> userApiProvider,
          Provider<TrackerDeviceMapper> trackerDeviceMapperProvider,
          Provider<TrackerDeviceUpdateMapper> trackerDeviceUpdateMapperProvider,
          Provider<TrackerDeviceActivationValidationResultMapper> activationValidationResultMapperProvider,
          Provider<TrackerDeviceAlarmMapper> trackerDeviceAlarmMapperProvider,
          Provider<TrackerDeviceStatusMapper> trackerDeviceStatusMapperProvider) {
      // Each provider is assigned to the field of the same role; the field names drop the Provider
      // suffix.
      authenticationService = authenticationServiceProvider;
      apiController = apiControllerProvider;
      trackerDeviceApi = trackerDeviceApiProvider;
      userApi = userApiProvider;
      trackerDeviceMapper = trackerDeviceMapperProvider;
      trackerDeviceUpdateMapper = trackerDeviceUpdateMapperProvider;
      activationValidationResultMapper = activationValidationResultMapperProvider;
      trackerDeviceAlarmMapper = trackerDeviceAlarmMapperProvider;
      trackerDeviceStatusMapper = trackerDeviceStatusMapperProvider;
   }

   /**
    * Resolves dependencies lazily on each call, so two calls to get give two TrackerDeviceSync
    * instances.
    */
   @Override
   public TrackerDeviceSync get() {
      // Hands over the stored providers unchanged; newInstance does the resolving.
      return newInstance(authenticationService, apiController, trackerDeviceApi, userApi, trackerDeviceMapper, trackerDeviceUpdateMapper, activationValidationResultMapper, trackerDeviceAlarmMapper, trackerDeviceStatusMapper);
   }

   /**
    * Static factory method that simply forwards its nine providers to the constructor in the same
    * order.
    */
   public static TrackerDeviceSyncFactory create(Provider<AuthenticationService> authenticationService,
                                                 Provider<ApiController> apiController,
                                                 Provider<TrackerDeviceControllerApi> trackerDeviceApi,
                                                 Provider<UserControllerApi> userApi,
                                                 Provider<TrackerDeviceMapper> trackerDeviceMapper,
                                                 Provider<TrackerDeviceUpdateMapper> trackerDeviceUpdateMapper,
                                                 Provider<TrackerDeviceActivationValidationResultMapper> activationValidationResultMapper,
                                                 Provider<TrackerDeviceAlarmMapper> trackerDeviceAlarmMapper,
                                                 Provider<TrackerDeviceStatusMapper> trackerDeviceStatusMapper) {
      return new TrackerDeviceSyncFactory(authenticationService, apiController, trackerDeviceApi, userApi, trackerDeviceMapper, trackerDeviceUpdateMapper, activationValidationResultMapper, trackerDeviceAlarmMapper, trackerDeviceStatusMapper);
   }

   /**
    * Resolves every provider once and passes the results, in constructor order, to
    * TrackerDeviceSync.
    */
   public static TrackerDeviceSync newInstance(Provider<AuthenticationService> authenticationService,
                                               Provider<ApiController> apiController,
                                               Provider<TrackerDeviceControllerApi> trackerDeviceApi,
                                               Provider<UserControllerApi> userApi,
                                               Provider<TrackerDeviceMapper> trackerDeviceMapper,
                                               Provider<TrackerDeviceUpdateMapper> trackerDeviceUpdateMapper,
                                               Provider<TrackerDeviceActivationValidationResultMapper> activationValidationResultMapper,
                                               Provider<TrackerDeviceAlarmMapper> trackerDeviceAlarmMapper,
                                               Provider<TrackerDeviceStatusMapper> trackerDeviceStatusMapper) {
      // Provider.get is called on all nine providers, left to right, before the constructor runs;
      // an exception from any of them stops construction.
      return new TrackerDeviceSync(authenticationService.get(), apiController.get(), trackerDeviceApi.get(), userApi.get(), trackerDeviceMapper.get(), trackerDeviceUpdateMapper.get(), activationValidationResultMapper.get(), trackerDeviceAlarmMapper.get(), trackerDeviceStatusMapper.get());
   }
}
