/*
 * Static setters that assign the tour sync service, the tour data service, the file compressor and
 * the remote tour repository onto a TourRepairService, one field per call and without checks.
 */
package app.alarm;

import at.dalvinix.dal.sync.TourSyncService;
import at.dalvinix.services.TourRepairService;

import app.remote.TourRemoteRepository;
import app.service.TourService;
import app.util2.FileCompressor;

public final class TourRepairServiceInjector {
   public static void injectTourSyncService(TourRepairService paramTourRepairService, TourSyncService paramTourSyncService) {
      paramTourRepairService.tourSyncService = paramTourSyncService;
   }

   public static void injectTourService(TourRepairService paramTourRepairService, TourService paramTourService) {
      paramTourRepairService.tourService = paramTourService;
   }

   /**
    * Field names do not follow the types: fileService holds a FileCompressor and, below,
    * tourSyncAdapter holds a TourRemoteRepository.
    */
   public static void injectFileService(TourRepairService paramTourRepairService, FileCompressor paramFileCompressor) {
      paramTourRepairService.fileService = paramFileCompressor;
   }

   public static void injectTourSyncAdapter(TourRepairService paramTourRepairService, TourRemoteRepository paramTourRemoteRepository) {
      paramTourRepairService.tourSyncAdapter = paramTourRemoteRepository;
   }
}
