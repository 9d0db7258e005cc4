/*
 * Holds aggregate tour counts, total distances and total durations for three periods (this year,
 * overall and the last 30 days), as an ORM record with one column per value.
 */
package at.dalvinix.entities

import com.orm.dsl.Column

class TourStatistic : BaseSugarRecord() {
    /**
     * Each counter is nullable and starts as null, so a period that was never filled in reads as
     * null, not zero.
     */
    @Column(name = "THIS_YEAR_TOURS")
    var thisYearTours: Int? = null

    @Column(name = "THIS_YEAR_DISTANCE")
    var thisYearDistance: Float? = null

    @Column(name = "THIS_YEAR_DURATION")
    var thisYearDuration: Long? = null

    @Column(name = "OVERALL_TOURS")
    var overallTours: Int? = null

    @Column(name = "OVERALL_DISTANCE")
    var overallDistance: Float? = null

    @Column(name = "OVERALL_DURATION")
    var overallDuration: Long? = null

    @Column(name = "LAST30_DAYS_TOURS")
    var last30DaysTours: Int? = null

    @Column(name = "LAST30_DAYS_DISTANCE")
    var last30DaysDistance: Float? = null

    @Column(name = "LAST30_DAYS_DURATION")
    var last30DaysDuration: Long? = null
}
