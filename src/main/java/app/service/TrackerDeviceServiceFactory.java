/*
 * Dagger factory that builds TrackerDeviceService from providers for the settings manager, the
 * repository and the location resolver. No instance is cached here, so each get() returns a new
 * service.
 */
package app.service;

import javax.inject.Provider;

import app.model.TrackerDeviceRepository;
import dagger.internal.Factory;

public final class TrackerDeviceServiceFactory implements Factory<TrackerDeviceService> {
    private final Provider<AppSettingsManager> applicationService;
    private final Provider<TrackerDeviceRepository> repository;
    private final Provider<LocationResolver> locationService;

    public TrackerDeviceServiceFactory(Provider<AppSettingsManager> provider, Provider<TrackerDeviceRepository> provider2, Provider<LocationResolver> provider3) {
        this.applicationService = provider;
        this.repository = provider2;
        this.locationService = provider3;
    }

    public static TrackerDeviceServiceFactory create(Provider<AppSettingsManager> provider, Provider<TrackerDeviceRepository> provider2, Provider<LocationResolver> provider3) {
        return new TrackerDeviceServiceFactory(provider, provider2, provider3);
    }

    /**
     * Each provider is asked for its value at construction time, in constructor order: settings
     * manager, repository, location resolver. Whether the same dependency object is reused across
     * calls depends on the provider passed in, not on this factory.
     */
    public static TrackerDeviceService newInstance(Provider<AppSettingsManager> provider, Provider<TrackerDeviceRepository> provider2, Provider<LocationResolver> provider3) {
        return new TrackerDeviceService(provider.get(), provider2.get(), provider3.get());
    }

    @Override
    public TrackerDeviceService get() {
        return newInstance(this.applicationService, this.repository, this.locationService);
    }
}
