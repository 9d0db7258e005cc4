/*
 * Copies a friend's id, remote id, version, sync state, country, first and last name and picture
 * between FriendUserModel and the FriendUser entity. map and unmap set the same eight fields.
 */
package at.dalvinix.model.mapper;

import at.dalvinix.entities.FriendUser;
import at.dalvinix.model.FriendUserModel;

public class UserFriendModelMapper extends BaseModelMapper<FriendUserModel, FriendUser> {

    @Override
    public FriendUser map(FriendUserModel dto) {
        // There is no null guard in either direction; a null argument throws at the first getter
        // call.
        FriendUser entity = new FriendUser();
        entity.setId(dto.getId());
        entity.setRemoteId(dto.getRemoteId());
        entity.setVersion(dto.getVersion());
        entity.setSyncState(dto.getSyncState());
        entity.setCountry(dto.getCountry());
        entity.setFirstName(dto.getFirstName());
        entity.setLastName(dto.getLastName());
        // The picture value is copied as it is; no loading or URL handling happens here.
        entity.setPicture(dto.getPicture());
        return entity;
    }

    @Override
    public FriendUserModel unmap(FriendUser entity) {
        FriendUserModel dto = new FriendUserModel();
        dto.setId(entity.getId());
        dto.setRemoteId(entity.getRemoteId());
        dto.setVersion(entity.getVersion());
        dto.setSyncState(entity.getSyncState());
        dto.setCountry(entity.getCountry());
        dto.setFirstName(entity.getFirstName());
        dto.setLastName(entity.getLastName());
        dto.setPicture(entity.getPicture());
        return dto;
    }
}
