/*
 * Maps the user DTO's visibility enum to the local visibility, PRIVATE, FRIENDS and PUBLIC each to
 * the same-named constant.
 */
package app.mapper;

import at.dalvinix.api.dto.UserDTO;

import app.model3.Visibility;

import org.jetbrains.annotations.NotNull;

public final class UserVisibilityMapper extends BaseDtoEnumWithFallbackMapper<Visibility, UserDTO.VisibilityEnum> {
    public UserVisibilityMapper() {
        super(Visibility.FRIENDS);

    }

    @NotNull
    public Visibility toLocal(@NotNull UserDTO.VisibilityEnum dtoEnum) {
        Visibility result;
        switch (dtoEnum) {
            case PRIVATE:
                result = Visibility.PRIVATE;
                break;
            case FRIENDS:
                result = Visibility.FRIENDS;
                break;
            case PUBLIC:
                result = Visibility.PUBLIC;
                break;
            default:
                // An unlisted DTO constant does not throw: it logs a warning naming it and the
                // fallback, then yields FRIENDS, the value given to super.
                getLogger().warn("Unable to unmap UserDTO.VisibilityEnum to LocalVisibilityEnum! Use " + this.getFallback() + " instead of " + dtoEnum.name());
                result = Visibility.FRIENDS;
        }
        return result;
    }
}
