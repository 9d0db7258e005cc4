/*
 * Decides whether a tour passes a filter made of a name search string, a date window, distance and
 * duration ranges and a bike model name. The Builder collects these values through chained
 * setters, and build() hands them to the private constructor. matches() joins the five private
 * checks with short-circuit AND, so a tour must pass every one of them. The bike check compares
 * against two localized labels that the companion object loads once.
 */
package app.viewmodel

import at.dalvinix.R
import at.dalvinix.model.TourModel
import app.ui.ResourceProvider
import app.util2.DateUtils2
import java.util.Date
import java.util.Locale

class TourFilter private constructor(
    var tourName: String,
    var fromTimestamp: Long,
    var untilTimestamp: Long,
    var distanceRangeInMeter: List<Float>,
    var durationRangeInSeconds: List<Float>,
    var bikeModelName: String,
) {

    /**
     * Expects a list with at least two entries, the minimum at index 0 and the maximum at index 1.
     * With the Builder's default empty list, this indexing throws. Both bounds are inclusive.
     */
    private fun matchesDistance(v: TourModel, distanceRangeInMeter: List<Float>): Boolean {
        val min = distanceRangeInMeter[0]
        val max = distanceRangeInMeter[1]
        val distance = v.distance
        return min <= distance && distance <= max
    }

    private fun matchesDuration(v: TourModel, durationRangeInSeconds: List<Float>): Boolean {
        // The range is given in seconds, the tour duration in milliseconds
        val min = durationRangeInSeconds[0] * 1000L
        // For example, the range [60, 120] becomes 60000 to 120000 ms, so a tour lasting 90000 ms
        // matches.
        val max = durationRangeInSeconds[1] * 1000L
        val duration = v.duration
        return min <= duration && duration <= max
    }

    private fun matchesDate(v: TourModel, fromTimestamp: Long, untilTimestamp: Long): Boolean {
        val fromDate = Date(fromTimestamp)
        // The until bound is moved on with addDays(…, 1) before the inclusive millisecond
        // comparison against startedAt.
        val untilDate = DateUtils2.addDays(Date(untilTimestamp), 1)
        val startedAt = v.startedAt
        return fromDate.time <= startedAt && startedAt <= untilDate.time
    }

    private fun matchesName(v: TourModel, tourSearchString: String): Boolean {
        // A null name counts as empty. An empty search string matches every tour. Both sides are
        // lowercased in the default locale, so "Alps" finds "alps trip".
        val tourName = v.name ?: ""
        return tourName.lowercase(Locale.getDefault())
            .contains(tourSearchString.lowercase(Locale.getDefault())) || tourSearchString.isEmpty()
    }

    private fun matchesBikeModel(v: TourModel, bikeName: String): Boolean {
        // An empty name or the all-motorcycles label turns this check off. A tour without a bike
        // or model name is compared as the no-motorcycles label, so choosing that label lists
        // those tours.
        if (bikeName.isEmpty() || bikeName == allMotorcyclesLabel) return true
        return (v.bike?.model?.name ?: noMotorcyclesLabel) == bikeName
    }

    fun matches(tour: TourModel): Boolean {
        return matchesName(tour, tourName) && matchesDistance(tour, distanceRangeInMeter)
                && matchesDuration(tour, durationRangeInSeconds)
                && matchesDate(tour, fromTimestamp, untilTimestamp)
                && matchesBikeModel(tour, bikeModelName)
    }

    /**
     * The default until value is the end of the current day. A from value of 0 starts at the
     * epoch.
     */
    data class Builder(
        var tourName: String = "",
        var fromTimestamp: Long = 0L,
        var untilTimestamp: Long = DateUtils2.endOfDay(Date(System.currentTimeMillis())).time,
        var distanceRangeInMeter: List<Float> = emptyList(),
        var durationRangeInSeconds: List<Float> = emptyList(),
        var bikeModelName: String = ""
    ) {

        fun distanceRangeInMeter(distanceRangeInMeter: List<Float>): Builder {
            this.distanceRangeInMeter = distanceRangeInMeter
            return this
        }

        fun durationRangeInSeconds(durationRangeInSeconds: List<Float>): Builder {
            this.durationRangeInSeconds = durationRangeInSeconds
            return this
        }

        fun bikeModelName(bikeModelName: String): Builder {
            this.bikeModelName = bikeModelName
            return this
        }

        fun tourName(tourName: String): Builder {
            this.tourName = tourName
            return this
        }

        fun fromTimestamp(date: Long): Builder {
            this.fromTimestamp = date
            return this
        }

        fun untilTimestamp(date: Long): Builder {
            this.untilTimestamp = date
            return this
        }

        fun build(): TourFilter {
            return TourFilter(
                tourName, fromTimestamp, untilTimestamp,
                distanceRangeInMeter, durationRangeInSeconds, bikeModelName
            )
        }
    }

    companion object {
        /**
         * Read once when the companion object initializes, and matched against bikeModelName by
         * plain string equality.
         */
        val allMotorcyclesLabel: String = ResourceProvider.getString2(R.string.tour_list_filter_allmotorcycles)
        val noMotorcyclesLabel: String = ResourceProvider.getString2(R.string.tour_list_filter_nomotorcycles)
    }
}
