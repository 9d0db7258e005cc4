/*
 * Converts a user's role in a friend request between the local ShareRole enum and
 * FriendRequestDTO.UserTypeEnum. REQUESTER and ACCEPTOR map to the constants of the same name in
 * both directions. An unmatched local constant throws NoWhenBranchMatchedException, and an
 * unmatched DTO constant throws EnumNotMappedException with its name.
 */
package app.mapper;

import at.dalvinix.api.dto.FriendRequestDTO.UserTypeEnum;
import at.dalvinix.exceptions.EnumNotMappedException;

import app.model3.ShareRole;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class FriendRequestUserTypeEnumMapper {
    /**
     * Has only two cases, so a new ShareRole constant reaches the default and throws.
     */
    @NotNull
    public final UserTypeEnum toDto(@NotNull ShareRole localFriendRequestUserTypeEnum) {
        UserTypeEnum userTypeEnum;
        switch (localFriendRequestUserTypeEnum) {
            case REQUESTER:
                userTypeEnum = UserTypeEnum.REQUESTER;
                break;
            case ACCEPTOR:
                userTypeEnum = UserTypeEnum.ACCEPTOR;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return userTypeEnum;
    }

    /**
     * No default role exists; an unknown DTO type stops the conversion with an exception.
     */
    @NotNull
    public final ShareRole toLocal(@NotNull UserTypeEnum userTypeEnum) {
        ShareRole shareRole;
        switch (userTypeEnum) {
            case REQUESTER:
                shareRole = ShareRole.REQUESTER;
                break;
            case ACCEPTOR:
                shareRole = ShareRole.ACCEPTOR;
                break;
            default:
                throw new EnumNotMappedException("Unable to unmap FriendRequestDTO.UserTypeEnum to LocalFriendRequestUserTypeEnum!", userTypeEnum.name());
        }
        return shareRole;
    }
}
