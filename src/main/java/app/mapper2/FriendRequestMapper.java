/*
 * Converts friend requests between model and DTO in both directions. The user is handed to
 * PublicUserMapper, while user type and status each go to their own enum mapper. Each direction
 * builds a new object and sets exactly three fields. Anything else on the source object is not
 * transferred.
 */
package app.mapper2;

import at.dalvinix.api.dto.FriendRequestDTO;
import at.dalvinix.model.FriendRequestModel;

import app.base.EntityMapper;
import app.mapper.FriendRequestStatusEnumMapper;
import app.mapper.FriendRequestUserTypeEnumMapper;

public class FriendRequestMapper extends EntityMapper<FriendRequestModel, FriendRequestDTO> {

    /**
     * All three collaborators come in through the constructor; the class never creates them
     * itself.
     */
    public FriendRequestMapper(PublicUserMapper userMapper, FriendRequestUserTypeEnumMapper userTypeMapper, FriendRequestStatusEnumMapper statusMapper) {
        this.userMapper = userMapper;
        this.userTypeMapper = userTypeMapper;
        this.statusMapper = statusMapper;
    }

    /**
     * Declared below the constructor but final, so each is assigned exactly once there.
     */
    private final PublicUserMapper userMapper;
    private final FriendRequestUserTypeEnumMapper userTypeMapper;
    private final FriendRequestStatusEnumMapper statusMapper;

    @Override
    public FriendRequestDTO toDto(FriendRequestModel model) {
        FriendRequestDTO dto = new FriendRequestDTO();
        dto.setUser(userMapper.toDto(model.getUser()));
        // The enum mappers use toDto on the way out and toLocal on the way in, so a change to a
        // status or user type must be made in both of their directions.
        dto.setUserType(userTypeMapper.toDto(model.getUserType()));
        dto.setStatus(statusMapper.toDto(model.getStatus()));
        return dto;
    }

    @Override
    public FriendRequestModel toModel(FriendRequestDTO dto) {
        // The reverse of toDto, with no null checks of its own on the incoming DTO or its parts.
        FriendRequestModel model = new FriendRequestModel();
        model.setUser(userMapper.toModel(dto.getUser()));
        model.setUserType(userTypeMapper.toLocal(dto.getUserType()));
        model.setStatus(statusMapper.toLocal(dto.getStatus()));
        return model;
    }
}
