/*
 * Static setters that fill AutoUploadServiceJobService's package-visible repository fields, each
 * assigning one argument to one field without checks. onStartJob reads all three fields, so they
 * must be set before the job runs.
 */
package at.dalvinix.services.upload;

import at.dalvinix.dal.sync.LocationRepository;

import app.remote.TourRemoteRepository;

import app.service.TourService;

public final class AutoUploadServiceJobServiceInjector {
    public static void injectTourRepository(AutoUploadServiceJobService service, TourService tourRepository) {
        service.tourRepository = tourRepository;
    }

    public static void injectSensorRepository(AutoUploadServiceJobService service, TourRemoteRepository sensorRepository) {
        service.sensorRepository = sensorRepository;
    }

    public static void injectLocationRepository(AutoUploadServiceJobService service, LocationRepository locationRepository) {
        service.locationRepository = locationRepository;
    }
}
