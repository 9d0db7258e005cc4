/*
 * Copies the four geofence fields in both directions: created-at time, latitude, longitude and
 * radius. Field names are the same on both sides. A model-to-DTO-to-model round trip therefore
 * keeps those four values, but nothing else on the model.
 */
package app.mapper2;

import at.dalvinix.api.dto.TrackerDeviceGeofenceDTO;
import at.dalvinix.model.TrackerDeviceGeofenceModel;

import app.base.EntityMapper;
import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class TrackerDeviceGeofenceMapper extends EntityMapper<TrackerDeviceGeofenceModel, TrackerDeviceGeofenceDTO> {

    /**
     * No collaborators, so the injectable constructor takes no arguments.
     */
    @Inject
    public TrackerDeviceGeofenceMapper() {
    }

    @Override
    @NotNull
    public TrackerDeviceGeofenceDTO toDto(@NotNull TrackerDeviceGeofenceModel model) {
        // A null model fails here before any DTO is created.
        Intrinsics.checkNotNullParameter(model, "model");
        TrackerDeviceGeofenceDTO dto = new TrackerDeviceGeofenceDTO();
        dto.setCreatedAt(model.getCreatedAt());
        dto.setLat(model.getLat());
        dto.setLon(model.getLon());
        dto.setRadius(model.getRadius());
        return dto;
    }

    @Override
    @NotNull
    public TrackerDeviceGeofenceModel toModel(@NotNull TrackerDeviceGeofenceDTO dto) {
        // Mirrors toDto field for field, so adding a geofence field means updating both methods.
        Intrinsics.checkNotNullParameter(dto, "dto");
        TrackerDeviceGeofenceModel model = new TrackerDeviceGeofenceModel();
        model.setCreatedAt(dto.getCreatedAt());
        model.setLat(dto.getLat());
        model.setLon(dto.getLon());
        model.setRadius(dto.getRadius());
        return model;
    }
}
