/*
 * Copies notification settings between the model and the persisted entity, field by field in both
 * directions. Each notification category is a pair of a value and its Medium counterpart. The id,
 * version, remoteId and syncState fields travel with them, so a converted object keeps its
 * identity and sync status.
 */
package at.dalvinix.model.mapper

import at.dalvinix.entities.NotificationSettings
import at.dalvinix.model.NotificationSettingsModel
import javax.inject.Inject

class NotificationSettingsModelMapper @Inject constructor() : BaseModelMapper<NotificationSettingsModel, NotificationSettings>() {

    /**
     * Builds a fresh entity on each call rather than updating an existing one. Any field not
     * assigned here keeps whatever NotificationSettings() sets, so a new setting must be added
     * here and in unmap or it is lost on conversion.
     */
    override fun map(model: NotificationSettingsModel): NotificationSettings {
        return NotificationSettings().apply {
            id = model.id
            version = model.version
            remoteId = model.remoteId
            syncState = model.syncState
            friendRequestAccepted = model.friendRequestAccepted
            friendRequestAcceptedMedium = model.friendRequestAcceptedMedium
            friendRequestGet = model.friendRequestGet
            friendRequestGetMedium = model.friendRequestGetMedium
            newsletter = model.newsletter
            newsletterMedium = model.newsletterMedium
            offersAndDiscounts = model.offersAndDiscounts
            offersAndDiscountsMedium = model.offersAndDiscountsMedium
            referralDone = model.referralDone
            referralDoneMedium = model.referralDoneMedium
            systemNotification = model.systemNotification
            systemNotificationMedium = model.systemNotificationMedium
            tourStatistic = model.tourStatistic
            tourStatisticMedium = model.tourStatisticMedium
        }
    }

    /**
     * Mirrors map over the same eighteen fields, so a map then unmap round trip carries each of
     * them back. The assignment order differs from map, but no field depends on another.
     */
    override fun unmap(entity: NotificationSettings): NotificationSettingsModel {
        return NotificationSettingsModel().also { model ->
            model.id = entity.id
            model.remoteId = entity.remoteId
            model.version = entity.version
            model.syncState = entity.syncState
            model.friendRequestAccepted = entity.friendRequestAccepted
            model.friendRequestAcceptedMedium = entity.friendRequestAcceptedMedium
            model.friendRequestGet = entity.friendRequestGet
            model.friendRequestGetMedium = entity.friendRequestGetMedium
            model.newsletter = entity.newsletter
            model.newsletterMedium = entity.newsletterMedium
            model.offersAndDiscounts = entity.offersAndDiscounts
            model.offersAndDiscountsMedium = entity.offersAndDiscountsMedium
            model.referralDone = entity.referralDone
            model.referralDoneMedium = entity.referralDoneMedium
            model.systemNotification = entity.systemNotification
            model.systemNotificationMedium = entity.systemNotificationMedium
            model.tourStatistic = entity.tourStatistic
            model.tourStatisticMedium = entity.tourStatisticMedium
        }
    }
}
