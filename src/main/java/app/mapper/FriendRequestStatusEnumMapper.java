/*
 * Converts friend request status between the local RequestStatus enum and
 * FriendRequestDTO.StatusEnum. Each of the four statuses SENT, DENIED, ACCEPTED and DELETED maps
 * to the constant of the same name. Both directions throw EnumNotMappedException with the
 * unmatched constant's name; there is no fallback status.
 */
package app.mapper;

import at.dalvinix.api.dto.FriendRequestDTO.StatusEnum;
import at.dalvinix.exceptions.EnumNotMappedException;

import app.model3.RequestStatus;

import org.jetbrains.annotations.NotNull;

public final class FriendRequestStatusEnumMapper {
    /**
     * DELETED maps to DELETED like the other states; it is not filtered or turned into another
     * status here.
     */
    @NotNull
    public final StatusEnum toDto(@NotNull RequestStatus localEnum) {
        StatusEnum statusEnum;
        switch (localEnum) {
            case SENT:
                statusEnum = StatusEnum.SENT;
                break;
            case DENIED:
                statusEnum = StatusEnum.DENIED;
                break;
            case ACCEPTED:
                statusEnum = StatusEnum.ACCEPTED;
                break;
            case DELETED:
                statusEnum = StatusEnum.DELETED;
                break;
            default:
                throw new EnumNotMappedException("Unable to map LocalFriendRequestStatusEnum to FriendRequestDTO.StatusEnum!", localEnum.name());
        }
        return statusEnum;
    }

    /**
     * A status constant added on the DTO side without a case here makes this call throw, so
     * callers reading friend requests see an exception rather than a guessed status.
     */
    @NotNull
    public final RequestStatus toLocal(@NotNull StatusEnum dtoEnum) {
        RequestStatus localFriendRequestStatusEnum;
        switch (dtoEnum) {
            case SENT:
                localFriendRequestStatusEnum = RequestStatus.SENT;
                break;
            case DENIED:
                localFriendRequestStatusEnum = RequestStatus.DENIED;
                break;
            case ACCEPTED:
                localFriendRequestStatusEnum = RequestStatus.ACCEPTED;
                break;
            case DELETED:
                localFriendRequestStatusEnum = RequestStatus.DELETED;
                break;
            default:
                throw new EnumNotMappedException("Unable to unmap FriendRequestDTO.StatusEnum to LocalFriendRequestStatusEnum!", dtoEnum.name());
        }
        return localFriendRequestStatusEnum;
    }
}
