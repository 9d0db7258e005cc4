package app.mapper2;

import app.base.EntityMapper;
import at.dalvinix.api.dto.LiveTrackingPositionDTO;
import at.dalvinix.model.LiveTrackingPositionModel;

import org.jetbrains.annotations.NotNull;

/**
 * Converting to a model unboxes every field, so any null value in the DTO throws a
 * NullPointerException.
 */
public final class LiveTrackingPositionMapper extends EntityMapper<LiveTrackingPositionModel, LiveTrackingPositionDTO> {

    @Override
    public @NotNull LiveTrackingPositionDTO toDto(final @NotNull LiveTrackingPositionModel model)
    {
        final LiveTrackingPositionDTO dto = new LiveTrackingPositionDTO();

        dto.setAcc(model.getAcc());
        dto.setLat(model.getLat());
        dto.setLon(model.getLon());
        dto.setSpeed(model.getSpeed());
        dto.setTime(model.getTime());
        dto.setAlt(model.getAlt());

        return dto;
    }

	@Override
	public @NotNull LiveTrackingPositionModel toModel(final @NotNull LiveTrackingPositionDTO dto) {
        final LiveTrackingPositionModel model = new LiveTrackingPositionModel();

        // Accuracy, speed and altitude are narrowed to float and time to long, whatever numeric
        // type the DTO holds.
        model.setAcc(dto.getAcc().floatValue());
        model.setLat(dto.getLat().doubleValue());
        model.setLon(dto.getLon().doubleValue());
        model.setSpeed(dto.getSpeed().floatValue());
        model.setTime(dto.getTime().longValue());
        model.setAlt(dto.getAlt().floatValue());

        return model;
		
	}
}
