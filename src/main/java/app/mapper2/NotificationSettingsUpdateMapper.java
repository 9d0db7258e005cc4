/*
 * Turns a NotificationSettingsModel into the NotificationSettingsUpdateDTO payload by writing each
 * of the seven notification settings as its enum constant name. The model's Medium fields are not
 * sent. The reverse direction throws NotImplementedException after its null check.
 */
package app.mapper2;

import at.dalvinix.api.dto.NotificationSettingsUpdateDTO;
import at.dalvinix.exceptions.NotImplementedException;
import at.dalvinix.model.NotificationSettingsModel;

import app.base.EntityMapper;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class NotificationSettingsUpdateMapper extends EntityMapper<NotificationSettingsModel, NotificationSettingsUpdateDTO> {
    @Inject
    public NotificationSettingsUpdateMapper() {
    }

    @Override // app.base.EntityMapper
    @NotNull
    public NotificationSettingsUpdateDTO toDto(@NotNull NotificationSettingsModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        // Enum.name() yields the exact constant identifier, so a constant declared as X is sent as
        // the string "X". A null setting in the model makes the name() call throw a
        // NullPointerException.
        NotificationSettingsUpdateDTO dto = new NotificationSettingsUpdateDTO();
        dto.setFriendRequestAccepted(model.getFriendRequestAccepted().name());
        dto.setFriendRequestGet(model.getFriendRequestGet().name());
        dto.setNewsletter(model.getNewsletter().name());
        dto.setOffersAndDiscounts(model.getOffersAndDiscounts().name());
        dto.setReferralDone(model.getReferralDone().name());
        dto.setTourStatistic(model.getTourStatistic().name());
        dto.setSystemNotification(model.getSystemNotification().name());
        return dto;
    }

    @Override // app.base.EntityMapper
    @NotNull
    public NotificationSettingsModel toEntity(@NotNull NotificationSettingsUpdateDTO dto) {
        Intrinsics.checkNotNullParameter(dto, "dto");
        throw new NotImplementedException();
    }
}
