/*
 * Copies a public user's id, remote id, version, country, first and last name, picture and display
 * name between PublicUserModel and the PublicUser entity, with one setter per getter in each
 * direction. Unlike several sibling mappers, it carries no sync state.
 */
package at.dalvinix.model.mapper;

import at.dalvinix.entities.PublicUser;
import at.dalvinix.model.PublicUserModel;

public class PublicUserModelMapper extends BaseModelMapper<PublicUserModel, PublicUser> {

    @Override
    public PublicUser map(PublicUserModel dto) {
        // There is no null guard in either direction; a null argument throws at the first getter
        // call.
        PublicUser entity = new PublicUser();
        entity.setId(dto.getId());
        entity.setRemoteId(dto.getRemoteId());
        entity.setVersion(dto.getVersion());
        entity.setCountry(dto.getCountry());
        entity.setFirstName(dto.getFirstName());
        entity.setLastName(dto.getLastName());
        entity.setPicture(dto.getPicture());
        entity.setDisplayName(dto.getDisplayName());
        return entity;
    }

    @Override
    public PublicUserModel unmap(PublicUser entity) {
        PublicUserModel dto = new PublicUserModel();
        dto.setId(entity.getId());
        dto.setRemoteId(entity.getRemoteId());
        dto.setVersion(entity.getVersion());
        dto.setCountry(entity.getCountry());
        dto.setFirstName(entity.getFirstName());
        dto.setLastName(entity.getLastName());
        dto.setPicture(entity.getPicture());
        dto.setDisplayName(entity.getDisplayName());
        return dto;
    }
}
