/*
 * Supplies LocationMapper instances to the injector through one shared factory object; get()
 * builds a new mapper on every call rather than reusing one.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class LocationMapperFactory implements Factory<LocationMapper> {
    private static final LocationMapperFactory INSTANCE = new LocationMapperFactory();

    public static LocationMapperFactory getInstance() {
        return INSTANCE;
    }

    public static LocationMapper createInstance() {
        return new LocationMapper();
    }

    @Override
    public LocationMapper get() {
        return createInstance();
    }
}
