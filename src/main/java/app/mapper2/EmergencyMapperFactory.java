/*
 * Supplies EmergencyMapper instances to Dagger. Each get() builds a new mapper around whatever
 * LocationMapper the held provider returns at that moment.
 */
package app.mapper2;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class EmergencyMapperFactory implements Factory<EmergencyMapper> {

    private final Provider<LocationMapper> provider;

    public EmergencyMapperFactory(Provider<LocationMapper> provider) {
        this.provider = provider;
    }

    public static EmergencyMapperFactory create(Provider<LocationMapper> provider) {
        return new EmergencyMapperFactory(provider);
    }

    /**
     * Calls the provider on every invocation, so how often the LocationMapper is shared follows
     * the provider's binding.
     */
    public static EmergencyMapper newInstance(Provider<LocationMapper> provider) {
        return new EmergencyMapper(provider.get());
    }

    @Override
    public EmergencyMapper get() {
        return newInstance(provider);
    }

}
