/*
 * Dagger factory for BatteryChargeModeMapper; the one stateless static INSTANCE is shared, and
 * each get() call builds a new mapper.
 */
package app.mapper;

import dagger.internal.Factory;

public final class BatteryChargeModeMapperProvider implements Factory<BatteryChargeModeMapper> {
    private static final BatteryChargeModeMapperProvider INSTANCE = new BatteryChargeModeMapperProvider();

    public static BatteryChargeModeMapperProvider getInstance() {
        return INSTANCE;
    }

    public static BatteryChargeModeMapper create() {
        return new BatteryChargeModeMapper();
    }

    /**
     * Not cached: each call returns a separate mapper instance.
     */
    @Override
    public BatteryChargeModeMapper get() {
        return create();
    }
}
