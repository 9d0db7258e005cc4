/*
 * Persisted account record extending FriendUser with settings, consent flags, subscription fields
 * and duration, distance and tour totals, each mapped to a named database column.
 */
package at.dalvinix.entities

import com.orm.dsl.Column

import app.model3.Visibility

class User : FriendUser() {

    @Column(name = "EMAIL")
    var email: String? = null

    @Column(name = "LANGUAGE")
    var language: String? = null

    /**
     * Starts as Visibility.FRIENDS, whereas the other fields here start as null or false.
     */
    @Column(name = "VISIBILITY")
    var visibility: Visibility = Visibility.FRIENDS

    @Column(name = "LOCAL_IMAGE_URL")
    var localImageUrl: String? = null

    @Column(name = "ACCEPTED_TERMS")
    var isAcceptedTerms: Boolean = false

    @Column(name = "ACCEPTED_PRIVACY_POLICY")
    var isAcceptedPrivacyPolicy: Boolean = false

    @Column(name = "ACCEPTED_MARKETING_CONSENT")
    var isAcceptedMarketingConsent: Boolean = false

    @Column(name = "EMERGENCY_GATEWAY_ID")
    var emergencyGatewayId: String? = null
    /**
     * Nullable, so an unset premium state stays distinct from false; the end time sits separately
     * in premiumUntil.
     */
    @Column(name = "PREMIUM")
    var premium: Boolean? = null

    @Column(name = "PREMIUM_UNTIL")
    var premiumUntil: Long? = null

    @Column(name = "SEND_LOGS_UNTIL")
    var sendLogsUntil: Long? = null

    @Column(name = "METRIC_UNITS")
    var isMetricUnits: Boolean = false

    /**
     * Property and column names differ, so queries by column must use
     * BASIC_CRASH_DETECTION_ACTIVE.
     */
    @Column(name = "BASIC_CRASH_DETECTION_ACTIVE")
    var isBasicCalreTorActive: Boolean = false

    /**
     * Overall, this-year and last-30-days groups follow, each with a Long duration, a Float
     * distance and an Int tour count, all nullable.
     */
    @Column(name = "OVERALL_DURATION")
    var overallDuration: Long? = null

    @Column(name = "OVERALL_DISTANCE")
    var overallDistance: Float? = null

    @Column(name = "OVERALL_TOURS")
    var overallTours: Int? = null

    @Column(name = "THIS_YEAR_DURATION")
    var thisYearDuration: Long? = null

    @Column(name = "THIS_YEAR_DISTANCE")
    var thisYearDistance: Float? = null

    @Column(name = "THIS_YEAR_TOURS")
    var thisYearTours: Int? = null

    @Column(name = "LAST30_DAYS_DURATION")
    var last30DaysDuration: Long? = null

    @Column(name = "LAST30_DAYS_DISTANCE")
    var last30DaysDistance: Float? = null

    @Column(name = "LAST30_DAYS_TOURS")
    var last30DaysTours: Int? = null
}
