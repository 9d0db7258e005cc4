/*
 * A Dagger factory in which get delegates to the static provideInstance. The provider is queried
 * once per created poller, so each poller receives whatever instance the provider yields at that
 * moment.
 */
package app.network;

import at.dalvinix.dal.sync.TourSyncService;
import at.dalvinix.helpers.LiveTrackingPositionPoller;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a LiveTrackingPositionPoller and fills its service field from the provider on every get call.
 */
public final class TourSyncServiceFactory implements Factory<LiveTrackingPositionPoller> {
    private final Provider<TourSyncService> provider;

    public TourSyncServiceFactory(final Provider<TourSyncService> provider) {
        this.provider = provider;
    }

    /**
     * Static entry point equivalent to calling the constructor.
     */
    public static TourSyncServiceFactory create(final Provider<TourSyncService> provider) {
        return new TourSyncServiceFactory(provider);
    }

    /**
     * The poller's constructor runs before its service field is set, so that field is still unset
     * during construction.
     */
    public static LiveTrackingPositionPoller provideInstance(Provider<TourSyncService> provider) {
        LiveTrackingPositionPoller instance = new LiveTrackingPositionPoller();
        TourSyncInjector.injectTourSyncService(instance, provider.get());
        return instance;
    }

    @Override
    public LiveTrackingPositionPoller get() {
        return provideInstance(this.provider);
    }
}
