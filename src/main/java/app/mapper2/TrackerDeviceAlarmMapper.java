/*
 * Converts tracker-device alarms between model and DTO in both directions. Each alarm carries a
 * timestamp and a type. The timestamp is copied directly. The type is translated by the injected
 * TrackerDeviceAlarmTypeMapper, using toTrackerDeviceAlarmDto outward and toLocalAlarmType inward.
 * Only the inward direction checks the type for null before translating.
 */
package app.mapper2;

import at.dalvinix.api.dto.TrackerDeviceAlarmDTO;
import at.dalvinix.model.TrackerDeviceAlarmModel;

import app.base.EntityMapper;
import app.mapper.TrackerDeviceAlarmTypeMapper;
import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class TrackerDeviceAlarmMapper extends EntityMapper<TrackerDeviceAlarmModel, TrackerDeviceAlarmDTO> {

    /**
     * Holds the type translation used in both directions; set once through the injected
     * constructor.
     */
    @NotNull
    private final TrackerDeviceAlarmTypeMapper typeEnumMapper;

    @Inject
    public TrackerDeviceAlarmMapper(@NotNull TrackerDeviceAlarmTypeMapper trackerDeviceAlarmTypeEnumMapper) {
        super();
        Intrinsics.checkNotNullParameter(trackerDeviceAlarmTypeEnumMapper, "trackerDeviceAlarmTypeEnumMapper");
        this.typeEnumMapper = trackerDeviceAlarmTypeEnumMapper;
    }

    @Override
    @NotNull
    public TrackerDeviceAlarmDTO toDto(@NotNull TrackerDeviceAlarmModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        TrackerDeviceAlarmDTO dto = new TrackerDeviceAlarmDTO();
        // The model's statusTimestamp and the DTO's timestamp are the same value under different
        // names.
        dto.setTimestamp(model.getStatusTimestamp());
        // The model's type goes to the enum mapper unchecked; any null handling is up to that
        // mapper.
        dto.setType(this.typeEnumMapper.toTrackerDeviceAlarmDto(model.getType()));
        return dto;
    }

    @Override
    @NotNull
    public TrackerDeviceAlarmModel toModel(@NotNull TrackerDeviceAlarmDTO dto) {
        Intrinsics.checkNotNullParameter(dto, "dto");
        TrackerDeviceAlarmModel model = new TrackerDeviceAlarmModel();
        model.setStatusTimestamp(dto.getTimestamp());
        // Copied to a local so the DTO's type can be null-checked before translation.
        TrackerDeviceAlarmTypeMapper trackerDeviceAlarmTypeMapper = this.typeEnumMapper;
        TrackerDeviceAlarmDTO.TypeEnum typeEnum = dto.getType();
        // A DTO without a type fails here with an exception naming dto.type instead of reaching
        // the enum mapper.
        Intrinsics.checkNotNullExpressionValue(typeEnum, "dto.type");
        model.setType(trackerDeviceAlarmTypeMapper.toLocalAlarmType(typeEnum));
        return model;
    }
}
