/*
 * Plain holder of tour totals for three spans (overall, this year and the last 30 days); every
 * field stays null until assigned.
 */
package at.dalvinix.model

class TourStatisticModel : BaseModel() {
    var overallDuration: Long? = null

    var overallDistance: Float? = null

    var overallTours: Int? = null

    var thisYearDuration: Long? = null

    var thisYearDistance: Float? = null

    var thisYearTours: Int? = null

    var last30DaysDuration: Long? = null

    var last30DaysDistance: Float? = null

    var last30DaysTours: Int? = null
}
