/*
 * Dagger factory for SleepModeEnumMapper: a shared stateless INSTANCE whose get() builds a new
 * mapper each time.
 */
package app.mapper;

import dagger.internal.Factory;

public final class SleepModeEnumMapperProvider implements Factory<SleepModeEnumMapper> {
    private static final SleepModeEnumMapperProvider INSTANCE = new SleepModeEnumMapperProvider();

    public static SleepModeEnumMapperProvider getInstance() {
        return INSTANCE;
    }

    public static SleepModeEnumMapper create() {
        return new SleepModeEnumMapper();
    }

    /**
     * Delegates to create(), so each injection gets its own mapper.
     */
    @Override
    public SleepModeEnumMapper get() {
        return create();
    }
}
