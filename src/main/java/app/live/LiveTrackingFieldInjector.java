/*
 * Lets code in package app.live set each dependency field of a LiveTrackingServiceImpl directly,
 * one static method per field, instead of relying on the component injection run by its
 * constructor. Each call overwrites the current value without checks, so a null argument leaves
 * that field null for later service calls. The fields are package-private, which is why this class
 * must stay in the same package.
 */
package app.live;

import at.dalvinix.api.client.TourControllerApi;
import at.dalvinix.dal.sync.ApiController;
import at.dalvinix.dal.sync.Synchronizer;
import at.dalvinix.dal.sync.TourSyncService;

import app.service.TourService;
import app.service.UserProfileService;
import auth.AuthenticationService;

public final class LiveTrackingFieldInjector {
  public static void setSyncManager(LiveTrackingServiceImpl instance, ApiController syncManager) {
    instance.syncManager = syncManager;
  }

  public static void setSession(LiveTrackingServiceImpl instance,
      AuthenticationService session) {
    instance.session = session;
  }

  public static void setTourSync(LiveTrackingServiceImpl instance, Synchronizer tourSync) {
    instance.tourSync = tourSync;
  }

  public static void setTourApi(LiveTrackingServiceImpl instance, TourControllerApi tourApi) {
    instance.tourApi = tourApi;
  }

  public static void setTourRepository(LiveTrackingServiceImpl instance,
      TourService tourRepository) {
    instance.tourRepository = tourRepository;
  }

  public static void setTourSyncer(LiveTrackingServiceImpl instance, TourSyncService tourSyncer) {
    instance.tourSyncer = tourSyncer;
  }

  public static void setDeviceInfo(LiveTrackingServiceImpl instance, UserProfileService deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }
}
