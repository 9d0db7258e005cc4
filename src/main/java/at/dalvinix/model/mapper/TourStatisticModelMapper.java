/*
 * Copies tour statistics between TourStatisticModel and the TourStatistic entity. The copy covers
 * the id, remote id and sync state, then the distance, duration and tour count for each of three
 * periods: the last 30 days, this year and overall. Both directions copy the same twelve fields,
 * so a new statistic needs a setter line in both map and unmap.
 */
package at.dalvinix.model.mapper;

import at.dalvinix.entities.TourStatistic;
import at.dalvinix.model.TourStatisticModel;

public class TourStatisticModelMapper extends BaseModelMapper<TourStatisticModel, TourStatistic> {

    @Override
    public TourStatistic map(TourStatisticModel dto) {
        // There is no null guard, so a null dto throws at the first getter call. Values are copied
        // as stored, with no recomputation across periods.
        TourStatistic entity = new TourStatistic();
        entity.setId(dto.getId());
        entity.setRemoteId(dto.getRemoteId());
        entity.setSyncState(dto.getSyncState());
        entity.setLast30DaysDistance(dto.getLast30DaysDistance());
        entity.setLast30DaysDuration(dto.getLast30DaysDuration());
        entity.setLast30DaysTours(dto.getLast30DaysTours());
        entity.setOverallDistance(dto.getOverallDistance());
        entity.setOverallDuration(dto.getOverallDuration());
        entity.setOverallTours(dto.getOverallTours());
        entity.setThisYearDistance(dto.getThisYearDistance());
        entity.setThisYearDuration(dto.getThisYearDuration());
        entity.setThisYearTours(dto.getThisYearTours());
        return entity;
    }

    @Override
    public TourStatisticModel unmap(TourStatistic entity) {
        TourStatisticModel dto = new TourStatisticModel();
        dto.setId(entity.getId());
        dto.setRemoteId(entity.getRemoteId());
        dto.setSyncState(entity.getSyncState());
        dto.setLast30DaysDistance(entity.getLast30DaysDistance());
        dto.setLast30DaysDuration(entity.getLast30DaysDuration());
        dto.setLast30DaysTours(entity.getLast30DaysTours());
        dto.setOverallDistance(entity.getOverallDistance());
        dto.setOverallDuration(entity.getOverallDuration());
        dto.setOverallTours(entity.getOverallTours());
        dto.setThisYearDistance(entity.getThisYearDistance());
        dto.setThisYearDuration(entity.getThisYearDuration());
        dto.setThisYearTours(entity.getThisYearTours());
        return dto;
    }
}
