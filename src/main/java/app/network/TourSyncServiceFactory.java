package app.network;

import at.dalvinix.dal.sync.TourSyncService;

import javax.inject.Provider;

/**
 * Builds a TourSyncClient and fills its service field from the provider on every get call.
 */
public final class TourSyncServiceFactory implements n7.b_2<TourSyncClient> {
    private final Provider<TourSyncService> provider;

    public TourSyncServiceFactory(final Provider<TourSyncService> provider) {
        this.provider = provider;
    }

    public static TourSyncServiceFactory create(final Provider<TourSyncService> provider) {
        return new TourSyncServiceFactory(provider);
    }

    public static TourSyncClient provideInstance(Provider<TourSyncService> provider) {
        // Each call creates a new client; no instance is cached.
        TourSyncClient instance = new TourSyncClient();
        TourSyncInjector.injectTourSyncService(instance, provider.get());
        return instance;
    }

    @Override
    public TourSyncClient get() {
        return provideInstance(this.provider);
    }
}
