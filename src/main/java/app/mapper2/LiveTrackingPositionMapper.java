/*
 * Maps one live-tracking position between the model, which uses the short names acc, lat, lon and
 * alt, and the DTO, which uses full names. toModel unwraps each boxed DTO number into the model's
 * value.
 */
package app.mapper2;

import app.base.EntityMapper;
import at.dalvinix.api.dto.LiveTrackingPositionDTO;
import at.dalvinix.model.LiveTrackingPositionModel;

import org.jetbrains.annotations.NotNull;

public final class LiveTrackingPositionMapper extends EntityMapper<LiveTrackingPositionModel, LiveTrackingPositionDTO> {

    @Override
    public @NotNull LiveTrackingPositionDTO toDto(final @NotNull LiveTrackingPositionModel model)
    {
        final LiveTrackingPositionDTO dto = new LiveTrackingPositionDTO();

        dto.setAccuracy(model.getAcc());
        dto.setLatitude(model.getLat());
        dto.setLongitude(model.getLon());
        dto.setSpeed(model.getSpeed());
        dto.setTime(model.getTime());
        dto.setAltitude(model.getAlt());

        return dto;
    }

	@Override
	public @NotNull LiveTrackingPositionModel toModel(final @NotNull LiveTrackingPositionDTO dto) {
        final LiveTrackingPositionModel model = new LiveTrackingPositionModel();

        // Each DTO value is unwrapped with floatValue, doubleValue or longValue, so any missing
        // field throws NullPointerException; accuracy, speed and altitude are read as float.
        model.setAcc(dto.getAccuracy().floatValue());
        model.setLat(dto.getLatitude().doubleValue());
        model.setLon(dto.getLongitude().doubleValue());
        model.setSpeed(dto.getSpeed().floatValue());
        model.setTime(dto.getTime().longValue());
        model.setAlt(dto.getAltitude().floatValue());

        return model;
		
	}
}
