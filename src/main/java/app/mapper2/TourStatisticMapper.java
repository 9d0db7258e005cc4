/*
 * Builds a local tour statistics model from the API's statistics DTO. It copies nine values one to
 * one: distance, duration and tour count for each of three windows, the last 30 days, this year
 * and overall, with no conversion.
 */
package app.mapper2;

import at.dalvinix.api.dto.TourStatisticDTO;
import at.dalvinix.exceptions.NotImplementedException;
import at.dalvinix.model.TourStatisticModel;
import app.base.EntityMapper;

public class TourStatisticMapper extends EntityMapper<TourStatisticModel, TourStatisticDTO> {
	@Override
	public TourStatisticDTO toDto(TourStatisticModel model) {
		throw new NotImplementedException();
	}

	@Override
	public TourStatisticModel toEntity(TourStatisticDTO dto) {
		TourStatisticModel model = new TourStatisticModel();
		model.setLast30DaysDistance(dto.getLast30DaysDistance());
		model.setLast30DaysDuration(dto.getLast30DaysDuration());
		model.setLast30DaysTours(dto.getLast30DaysTours());
		model.setOverallDistance(dto.getOverallDistance());
		model.setOverallDuration(dto.getOverallDuration());
		model.setOverallTours(dto.getOverallTours());
		model.setThisYearDistance(dto.getThisYearDistance());
		model.setThisYearDuration(dto.getThisYearDuration());
		model.setThisYearTours(dto.getThisYearTours());
		return model;
	}
}
