/*
 * Maps notification settings from the API's NotificationSettingsDTO into a
 * NotificationSettingsModel and merges them into an existing model. Each of the seven notification
 * categories has a setting field and a matching Medium field. In the DTO all fourteen are strings,
 * and toEntity turns every one into a NotificationMedium through
 * NotificationMedium.Companion.getEnum. updateFromDto chains toEntity and copyInto so an existing
 * model object is updated in place. The model-to-DTO direction is not supported: toDto throws.
 */
package app.mapper2;

import at.dalvinix.api.dto.NotificationSettingsDTO;
import at.dalvinix.model.NotificationMedium;
import at.dalvinix.model.NotificationSettingsModel;

import app.base.EntityMapper;

import javax.inject.Inject;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NotificationSettingsMapper extends EntityMapper<NotificationSettingsModel, NotificationSettingsDTO> {
    /**
     * Injectable no-argument constructor; NotificationSettingsMapperProvider.create also calls it
     * directly.
     */
    @Inject
    public NotificationSettingsMapper() {
    }

    @Override // app.base.EntityMapper
    @NotNull
    public NotificationSettingsDTO toDto(@Nullable NotificationSettingsModel entity) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    /**
     * Overwrites remoteId, version and all fourteen setting and medium fields of entity1 with
     * entity2's values, and returns entity1. Both arguments are null-checked before anything is
     * written, so a null argument leaves entity1 untouched.
     */
    @NotNull
    public NotificationSettingsModel copyInto(@NotNull NotificationSettingsModel entity1, @NotNull NotificationSettingsModel entity2) {
        Intrinsics.checkNotNullParameter(entity1, "entity1");
        Intrinsics.checkNotNullParameter(entity2, "entity2");
        entity1.setRemoteId(entity2.getRemoteId());
        entity1.setVersion(entity2.getVersion());
        entity1.setFriendRequestAccepted(entity2.getFriendRequestAccepted());
        entity1.setFriendRequestAcceptedMedium(entity2.getFriendRequestAcceptedMedium());
        entity1.setFriendRequestGet(entity2.getFriendRequestGet());
        entity1.setFriendRequestGetMedium(entity2.getFriendRequestGetMedium());
        entity1.setNewsletter(entity2.getNewsletter());
        entity1.setNewsletterMedium(entity2.getNewsletterMedium());
        entity1.setOffersAndDiscounts(entity2.getOffersAndDiscounts());
        entity1.setOffersAndDiscountsMedium(entity2.getOffersAndDiscountsMedium());
        entity1.setReferralDone(entity2.getReferralDone());
        entity1.setReferralDoneMedium(entity2.getReferralDoneMedium());
        entity1.setSystemNotification(entity2.getSystemNotification());
        entity1.setSystemNotificationMedium(entity2.getSystemNotificationMedium());
        entity1.setTourStatistic(entity2.getTourStatistic());
        entity1.setTourStatisticMedium(entity2.getTourStatisticMedium());
        return entity1;
    }

    /**
     * Builds a fresh model in which every DTO field except id is mandatory. A null version or
     * setting string fails at its check with an exception naming that field. For example, a DTO
     * whose newsletterMedium is null stops there, before the later fields are read. The id is
     * copied as it is, null or not.
     */
    @Override // app.base.EntityMapper
    @NotNull
    public NotificationSettingsModel toEntity(@NotNull NotificationSettingsDTO dto) {
        Intrinsics.checkNotNullParameter(dto, "dto");
        NotificationSettingsModel notificationSettings = new NotificationSettingsModel();
        notificationSettings.setRemoteId(dto.getId());
        // The version arrives as a Number and is narrowed with intValue. A value of 7 stays 7, but
        // one outside int range would lose its high bits.
        Number version = dto.getVersion();
        Intrinsics.checkNotNullExpressionValue(version, "dto.version");
        notificationSettings.setVersion(version.intValue());
        // One companion instance serves all fourteen lookups. What getEnum returns for an
        // unrecognised string is decided by NotificationMedium, not here.
        NotificationMedium.Companion companion = NotificationMedium.Companion;
        String friendRequestAccepted = dto.getFriendRequestAccepted();
        Intrinsics.checkNotNullExpressionValue(friendRequestAccepted, "dto.friendRequestAccepted");
        notificationSettings.setFriendRequestAccepted(companion.getEnum(friendRequestAccepted));
        String friendRequestAcceptedMedium = dto.getFriendRequestAcceptedMedium();
        Intrinsics.checkNotNullExpressionValue(friendRequestAcceptedMedium, "dto.friendRequestAcceptedMedium");
        notificationSettings.setFriendRequestAcceptedMedium(companion.getEnum(friendRequestAcceptedMedium));
        String friendRequestGet = dto.getFriendRequestGet();
        Intrinsics.checkNotNullExpressionValue(friendRequestGet, "dto.friendRequestGet");
        notificationSettings.setFriendRequestGet(companion.getEnum(friendRequestGet));
        String friendRequestGetMedium = dto.getFriendRequestGetMedium();
        Intrinsics.checkNotNullExpressionValue(friendRequestGetMedium, "dto.friendRequestGetMedium");
        notificationSettings.setFriendRequestGetMedium(companion.getEnum(friendRequestGetMedium));
        String newsletter = dto.getNewsletter();
        Intrinsics.checkNotNullExpressionValue(newsletter, "dto.newsletter");
        notificationSettings.setNewsletter(companion.getEnum(newsletter));
        String newsletterMedium = dto.getNewsletterMedium();
        Intrinsics.checkNotNullExpressionValue(newsletterMedium, "dto.newsletterMedium");
        notificationSettings.setNewsletterMedium(companion.getEnum(newsletterMedium));
        String offersAndDiscounts = dto.getOffersAndDiscounts();
        Intrinsics.checkNotNullExpressionValue(offersAndDiscounts, "dto.offersAndDiscounts");
        notificationSettings.setOffersAndDiscounts(companion.getEnum(offersAndDiscounts));
        String offersAndDiscountsMedium = dto.getOffersAndDiscountsMedium();
        Intrinsics.checkNotNullExpressionValue(offersAndDiscountsMedium, "dto.offersAndDiscountsMedium");
        notificationSettings.setOffersAndDiscountsMedium(companion.getEnum(offersAndDiscountsMedium));
        String referralDone = dto.getReferralDone();
        Intrinsics.checkNotNullExpressionValue(referralDone, "dto.referralDone");
        notificationSettings.setReferralDone(companion.getEnum(referralDone));
        String referralDoneMedium = dto.getReferralDoneMedium();
        Intrinsics.checkNotNullExpressionValue(referralDoneMedium, "dto.referralDoneMedium");
        notificationSettings.setReferralDoneMedium(companion.getEnum(referralDoneMedium));
        String systemNotification = dto.getSystemNotification();
        Intrinsics.checkNotNullExpressionValue(systemNotification, "dto.systemNotification");
        notificationSettings.setSystemNotification(companion.getEnum(systemNotification));
        String systemNotificationMedium = dto.getSystemNotificationMedium();
        Intrinsics.checkNotNullExpressionValue(systemNotificationMedium, "dto.systemNotificationMedium");
        notificationSettings.setSystemNotificationMedium(companion.getEnum(systemNotificationMedium));
        String tourStatistic = dto.getTourStatistic();
        Intrinsics.checkNotNullExpressionValue(tourStatistic, "dto.tourStatistic");
        notificationSettings.setTourStatistic(companion.getEnum(tourStatistic));
        String tourStatisticMedium = dto.getTourStatisticMedium();
        Intrinsics.checkNotNullExpressionValue(tourStatisticMedium, "dto.tourStatisticMedium");
        notificationSettings.setTourStatisticMedium(companion.getEnum(tourStatisticMedium));
        return notificationSettings;
    }

    /**
     * Converts dto fully before copying into entity, so a null field in dto throws before entity
     * is modified. On success, entity receives the DTO's remoteId, version and all settings, and
     * the same entity object is returned rather than the temporary model.
     */
    @NotNull
    public NotificationSettingsModel updateFromDto(@NotNull NotificationSettingsModel entity, @NotNull NotificationSettingsDTO dto) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        Intrinsics.checkNotNullParameter(dto, "dto");
        return copyInto(entity, toEntity(dto));
    }
}
