/*
 * Builds the UserUpdateDTO payload from a UserModel, copying names, language, picture,
 * metric-units flag, email, country and display name. Visibility is translated with the
 * UserUpdateVisibilityMapper given to the constructor. toDto writes no remoteId or version, and
 * converting the other way throws NotImplementedException.
 */
package app.mapper2;

import at.dalvinix.api.dto.UserUpdateDTO;
import at.dalvinix.exceptions.NotImplementedException;
import at.dalvinix.model.UserModel;

import app.base.EntityMapper;
import app.mapper.UserUpdateVisibilityMapper;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class UserUpdateMapper extends EntityMapper<UserModel, UserUpdateDTO> {
    @NotNull
    private final UserUpdateVisibilityMapper visibilityMapper;

    public UserUpdateMapper(@NotNull UserUpdateVisibilityMapper visibilityEnumMapper) {
        super();
        Intrinsics.checkNotNullParameter(visibilityEnumMapper, "visibilityEnumMapper");
        this.visibilityMapper = visibilityEnumMapper;
    }

    @Override // app.base.EntityMapper
    @NotNull
    public UserUpdateDTO toDto(@NotNull UserModel user) {
        Intrinsics.checkNotNullParameter(user, "user");
        // No individual field is checked for null: each value is passed on as the model holds it,
        // and visibility goes through the mapper even when it is null.
        UserUpdateDTO dto = new UserUpdateDTO();
        dto.setFirstName(user.getFirstName());
        dto.setLastName(user.getLastName());
        dto.setLanguage(user.getLanguage());
        dto.setPicture(user.getPicture());
        dto.setMetricUnits(user.isMetricUnits());
        dto.setEmail(user.getEmail());
        dto.setCountry(user.getCountry());
        dto.setDisplayName(user.getDisplayName());
        dto.setVisibility(this.visibilityMapper.toDto(user.getVisibility()));
        return dto;
    }

    @Override // app.base.EntityMapper
    @NotNull
    public UserModel toEntity(@NotNull UserUpdateDTO dto) {
        Intrinsics.checkNotNullParameter(dto, "dto");
        throw new NotImplementedException();
    }
}
