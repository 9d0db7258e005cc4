/*
 * Lets code outside UploadSchedulingService assign four of its dependencies by writing its fields
 * directly. Each static setter stores its argument in the one field whose name matches the
 * parameter, replacing any earlier value, and has no other effect.
 */
package at.dalvinix.services.upload;

import at.dalvinix.dal.sync.SyncService;
import at.dalvinix.dal.sync.TourSyncService;

import app.service.TourService;

import app.remote.TourRemoteRepository;

public final class UploadSchedulingServiceAccessor {

	public static void setSyncStore(UploadSchedulingService service, SyncService syncService) {
		service.syncService = syncService;
	}

	public static void setClock(UploadSchedulingService service, TourService tourRepository) {
		service.tourRepository = tourRepository;
	}

	public static void setScheduler(UploadSchedulingService service, TourRemoteRepository sensorRepository) {
		service.sensorRepository = sensorRepository;
	}

	public static void setSyncLog(UploadSchedulingService service, TourSyncService locationRepository) {
		service.locationRepository = locationRepository;
	}
}
