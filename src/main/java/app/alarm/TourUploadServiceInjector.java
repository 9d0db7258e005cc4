/*
 * Static setters that give a TourUploadService its tour sync service and its tour data service,
 * writing each field directly, with no checks and no required order between the two calls.
 */
package app.alarm;

import at.dalvinix.dal.sync.TourSyncService;
import at.dalvinix.services.TourUploadService;

import app.service.TourService;

public final class TourUploadServiceInjector {
   public static void injectTourSyncService(TourUploadService paramTourUploadService, TourSyncService paramTourSyncService) {
      paramTourUploadService.tourSyncService = paramTourSyncService;
   }

   public static void injectTourService(TourUploadService paramTourUploadService, TourService paramTourService) {
      paramTourUploadService.tourService = paramTourService;
   }
}
