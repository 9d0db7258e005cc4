/*
 * Dagger factory that builds a TrackerDeviceAlarmRepository from a provider of its mapper.
 */
package app.model;

import at.dalvinix.model.mapper.TrackerDeviceAlarmModelMapper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TrackerDeviceAlarmRepositoryFactory implements Factory<TrackerDeviceAlarmRepository> {
    private final Provider<TrackerDeviceAlarmModelMapper> mapperProvider;

    public TrackerDeviceAlarmRepositoryFactory(Provider<TrackerDeviceAlarmModelMapper> mapperProvider) {
        this.mapperProvider = mapperProvider;
    }

    @Override
    public TrackerDeviceAlarmRepository get() {
        // Each call asks the provider for a mapper and builds a new repository; the repository
        // itself is not kept.
        return newInstance(this.mapperProvider);
    }

    public static TrackerDeviceAlarmRepositoryFactory create(Provider<TrackerDeviceAlarmModelMapper> provider) {
        // Static entry point that only wraps the provider; no repository is built until get.
        return new TrackerDeviceAlarmRepositoryFactory(provider);
    }

    public static TrackerDeviceAlarmRepository newInstance(Provider<TrackerDeviceAlarmModelMapper> provider) {
        return new TrackerDeviceAlarmRepository(provider.get());
    }
}
