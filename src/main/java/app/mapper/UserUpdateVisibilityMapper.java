/*
 * Maps the local visibility to the user update DTO's visibility enum, PRIVATE, FRIENDS and PUBLIC
 * each to the same-named constant.
 */
package app.mapper;

import at.dalvinix.api.dto.UserUpdateDTO;

import app.model3.Visibility;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class UserUpdateVisibilityMapper extends BaseDtoEnumWithFallbackMapper<Visibility, UserUpdateDTO.VisibilityEnum> {
    public UserUpdateVisibilityMapper() {
        // Hands FRIENDS to the base class as the fallback; toDto below never reads it.
        super(Visibility.FRIENDS);
    }

    @NotNull
    public UserUpdateDTO.VisibilityEnum toDto(@NotNull Visibility localEnum) {
        UserUpdateDTO.VisibilityEnum result;
        switch (localEnum) {
            case PRIVATE:
                result = UserUpdateDTO.VisibilityEnum.PRIVATE;
                break;
            case FRIENDS:
                result = UserUpdateDTO.VisibilityEnum.FRIENDS;
                break;
            case PUBLIC:
                result = UserUpdateDTO.VisibilityEnum.PUBLIC;
                break;
            default:
                // An unlisted Visibility constant throws here instead of using the fallback.
                throw new NoWhenBranchMatchedException();
        }

        return result;
    }
}
