/*
 * Dagger factory for StoreMapper: one shared factory instance whose get and create each build a
 * new StoreMapper, so no mapper is reused.
 */
package app.mapper;

import dagger.internal.Factory;

public final class StoreMapperProvider implements Factory<StoreMapper> {
    private static final StoreMapperProvider INSTANCE = new StoreMapperProvider();

    public static StoreMapperProvider getInstance() {
        return INSTANCE;
    }

    public static StoreMapper create() {
        return new StoreMapper();
    }

    @Override
    public StoreMapper get() {
        return create();
    }
}
