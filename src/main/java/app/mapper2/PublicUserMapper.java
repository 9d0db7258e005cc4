/*
 * Builds a PublicUserModel from the API's PublicUserDTO. It copies the DTO id into remoteId, along
 * with country, names, picture, version and display name, with no null checks or conversion. The
 * model-to-DTO direction throws NotImplementedException.
 */
package app.mapper2;

import at.dalvinix.api.dto.PublicUserDTO;
import at.dalvinix.exceptions.NotImplementedException;
import at.dalvinix.model.PublicUserModel;

import app.base.EntityMapper;

public class PublicUserMapper extends EntityMapper<PublicUserModel, PublicUserDTO> {

    @Override
    public PublicUserDTO toDto(PublicUserModel entity) {
        throw new NotImplementedException();
    }

    @Override
    public PublicUserModel toEntity(PublicUserDTO dto) {
        PublicUserModel privateUser = new PublicUserModel();
        privateUser.setRemoteId(dto.getId());
        privateUser.setCountry(dto.getCountry());
        privateUser.setFirstName(dto.getFirstName());
        privateUser.setLastName(dto.getLastName());
        privateUser.setPicture(dto.getPicture());
        privateUser.setVersion(dto.getVersion());
        privateUser.setPicture(dto.getPicture());
        privateUser.setDisplayName(dto.getDisplayName());
        return privateUser;
    }
}
