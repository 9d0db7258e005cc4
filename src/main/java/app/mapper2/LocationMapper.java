/*
 * Builds a LocationModel holding only latitude and longitude from a LocationDTO; the no-argument
 * constructor is marked for injection so the injector can create it.
 */
package app.mapper2;

import app.base.EntityMapper;
import at.dalvinix.api.dto.LocationDTO;
import at.dalvinix.model.LocationModel;

import javax.inject.Inject;

import kotlin.NotImplementedError;

import org.jetbrains.annotations.NotNull;

public final class LocationMapper extends EntityMapper<LocationModel, LocationDTO>{

    @Inject
    public LocationMapper() {
    }

    @NotNull
    @Override
    public LocationDTO toDto(@NotNull LocationModel model) {
        throw new NotImplementedError();
    }

    @NotNull
    @Override
    public LocationModel toModel(@NotNull LocationDTO dto) {
        final LocationModel model = new LocationModel();
        // Both coordinates are read with floatValue, so a missing value throws
        // NullPointerException and the model receives float precision.
        model.setLat(dto.getLatitude().floatValue());
        model.setLon(dto.getLongitude().floatValue());

        return model;
    }
}
