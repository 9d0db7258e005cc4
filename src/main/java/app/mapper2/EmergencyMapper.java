/*
 * Builds an EmergencyModel from a server EmergencyDTO, handing the alert location to the injected
 * LocationMapper. Four DTO values are checked for null before use: alertLocation,
 * emergencyCenterAssigned, state and version. If any is null, conversion stops with an exception
 * naming that expression, and no partially filled model is returned. The other fields are copied
 * as they are.
 */
package app.mapper2;

import at.dalvinix.api.dto.EmergencyDTO;
import at.dalvinix.api.dto.LocationDTO;
import at.dalvinix.model.EmergencyModel;

import app.base.EntityMapper;
import app.model3.AlertState;
import javax.inject.Inject;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class EmergencyMapper extends EntityMapper<EmergencyModel, EmergencyDTO> {

    /**
     * Converts the nested alert location; set once at construction and checked non-null there.
     */
    @NotNull
    private final LocationMapper locationMapper;

    @Inject
    public EmergencyMapper(@NotNull LocationMapper locationMapper) {
        super();
        Intrinsics.checkNotNullParameter(locationMapper, "locationMapper");
        this.locationMapper = locationMapper;
    }

    @Override
    @NotNull
    public EmergencyDTO toDto(@NotNull EmergencyModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        throw new NotImplementedError();
    }

    @Override
    @NotNull
    public EmergencyModel toModel(@NotNull EmergencyDTO dto) {
        Intrinsics.checkNotNullParameter(dto, "dto");
        EmergencyModel model = new EmergencyModel();
        model.setAbortReason(dto.getAbortReason());
        model.setAbortedAt(dto.getAbortedAt());
        // Copied to a local only so the location value can be checked before the call.
        LocationMapper locationMapper = this.locationMapper;
        LocationDTO locationDTO = dto.getAlertLocation();
        Intrinsics.checkNotNullExpressionValue(locationDTO, "dto.alertLocation");
        model.setAlertLocation(locationMapper.toModel(locationDTO));
        model.setAlertReason(dto.getAlertReason());
        model.setCreatedAt(dto.getCreatedAt());
        Boolean bool = dto.getEmergencyCenterAssigned();
        Intrinsics.checkNotNullExpressionValue(bool, "dto.emergencyCenterAssigned");
        // Unboxed to a primitive, which is why the null check just above is needed.
        model.setEmergencyCenterAssigned(bool.booleanValue());
        model.setRemoteId(dto.getId());
        model.setPublicId(dto.getPublicId());
        String str = dto.getState();
        Intrinsics.checkNotNullExpressionValue(str, "dto.state");
        // valueOf needs the exact constant name. For example, a state string that differs in
        // spelling or case from every AlertState constant throws IllegalArgumentException.
        model.setState(AlertState.valueOf(str));
        model.setSystem(dto.getSystem());
        model.setUpdatedAt(dto.getUpdatedAt());
        model.setUserId(dto.getUserId());
        Number number = dto.getVersion();
        Intrinsics.checkNotNullExpressionValue(number, "dto.version");
        // The version arrives as a Number and is narrowed with intValue. A value of 3 stays 3, but
        // a long beyond int range would not survive intact.
        model.setVersion(number.intValue());
        return model;
    }
}
