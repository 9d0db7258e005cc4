/*
 * Persisted notification preferences for seven categories, from tour statistics to newsletters:
 * each category owns a pair of NotificationMedium columns, one bare and one suffixed MEDIUM,
 * fourteen in all, and every field starts as NONE until set or loaded.
 */
package at.dalvinix.entities

import at.dalvinix.model.NotificationMedium

import com.orm.dsl.Column

class NotificationSettings : BaseSugarRecord() {
    /**
     * Both fields of a pair share one enum type, and the code gives no different meaning to the
     * bare and MEDIUM variants.
     */
    @Column(name = "TOUR_STATISTIC")
    var tourStatistic: NotificationMedium = NotificationMedium.NONE

    @Column(name = "TOUR_STATISTIC_MEDIUM")
    var tourStatisticMedium: NotificationMedium = NotificationMedium.NONE

    @Column(name = "REFERRAL_DONE")
    var referralDone: NotificationMedium = NotificationMedium.NONE

    @Column(name = "REFERRAL_DONE_MEDIUM")
    var referralDoneMedium: NotificationMedium = NotificationMedium.NONE

    @Column(name = "FRIEND_REQUEST_ACCEPTED")
    var friendRequestAccepted: NotificationMedium = NotificationMedium.NONE

    @Column(name = "FRIEND_REQUEST_ACCEPTED_MEDIUM")
    var friendRequestAcceptedMedium: NotificationMedium = NotificationMedium.NONE

    @Column(name = "FRIEND_REQUEST_GET")
    var friendRequestGet: NotificationMedium = NotificationMedium.NONE

    @Column(name = "FRIEND_REQUEST_GET_MEDIUM")
    var friendRequestGetMedium: NotificationMedium = NotificationMedium.NONE

    @Column(name = "SYSTEM_NOTIFICATION")
    var systemNotification: NotificationMedium = NotificationMedium.NONE

    @Column(name = "SYSTEM_NOTIFICATION_MEDIUM")
    var systemNotificationMedium: NotificationMedium = NotificationMedium.NONE

    /**
     * The column name here is singular, OFFERS_AND_DISCOUNT, while the property is plural, so
     * queries must use the column spelling.
     */
    @Column(name = "OFFERS_AND_DISCOUNT")
    var offersAndDiscounts: NotificationMedium = NotificationMedium.NONE

    @Column(name = "OFFERS_AND_DISCOUNT_MEDIUM")
    var offersAndDiscountsMedium: NotificationMedium = NotificationMedium.NONE

    @Column(name = "NEWSLETTER")
    var newsletter: NotificationMedium = NotificationMedium.NONE

    @Column(name = "NEWSLETTER_MEDIUM")
    var newsletterMedium: NotificationMedium = NotificationMedium.NONE
}
