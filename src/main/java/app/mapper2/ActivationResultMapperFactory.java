/*
 * Supplies TrackerDeviceActivationValidationResultMapper instances to Dagger by pulling a
 * next-step mapper from the held provider. Each get() call builds a new mapper and asks the
 * provider once for its dependency, so whether that dependency is shared depends on how the
 * provider is bound. The static create and newInstance let callers build a factory or a mapper
 * without holding an instance.
 */
package app.mapper2;

import app.mapper.TrackerDeviceActivationNextStepMapper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ActivationResultMapperFactory implements Factory<TrackerDeviceActivationValidationResultMapper> {

    /**
     * Source of the next-step mapper, read again on every get() rather than cached here.
     */
    private final Provider<TrackerDeviceActivationNextStepMapper> provider;

    public ActivationResultMapperFactory(Provider<TrackerDeviceActivationNextStepMapper> provider) {
        this.provider = provider;
    }

    public static ActivationResultMapperFactory create(Provider<TrackerDeviceActivationNextStepMapper> provider) {
        return new ActivationResultMapperFactory(provider);
    }

    /**
     * Resolves the provider at call time, so each call hands the provider's current result to a
     * fresh mapper.
     */
    public static TrackerDeviceActivationValidationResultMapper newInstance(Provider<TrackerDeviceActivationNextStepMapper> provider) {
        return new TrackerDeviceActivationValidationResultMapper(provider.get());
    }

    @Override
    public TrackerDeviceActivationValidationResultMapper get() {
        return newInstance(provider);
    }

}
