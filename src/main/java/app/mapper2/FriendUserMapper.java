package app.mapper2;

import app.base.EntityMapper;
import at.dalvinix.api.dto.PublicUserDTO;
import at.dalvinix.exceptions.NotImplementedException;
import at.dalvinix.model.FriendUserModel;

/**
 * Only builds friend models from public user data; the reverse direction is not supported.
 */
public class FriendUserMapper extends EntityMapper<FriendUserModel, PublicUserDTO> {

    /**
     * Converts the data from {@link FriendUserModel} to {@link PublicUserDTO}
     * <p>
     * This method is not implemented and will throw a {@link NotImplementedException}
     */
    @Override
    public PublicUserDTO toDto(final FriendUserModel model) {
        throw new NotImplementedException();
    }

    /**
     * Converts the data from {@link PublicUserDTO} to {@link FriendUserModel}.
     */
    @Override
    public FriendUserModel toModel(final PublicUserDTO publicUserDTO) {
        final FriendUserModel model = new FriendUserModel();

        // The DTO's id becomes the model's remote id, so the model is matched to the server user
        // by it.
        model.setCountry(publicUserDTO.getCountry());
        model.setFirstName(publicUserDTO.getFirstName());
        model.setLastName(publicUserDTO.getLastName());
        model.setPicture(publicUserDTO.getPicture());
        model.setRemoteId(publicUserDTO.getId());
        model.setVersion(publicUserDTO.getVersion());

        return model;
    }
}
