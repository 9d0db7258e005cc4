/*
 * Converts friend requests between model and entity form. It copies the sync fields, the status
 * and the user type, and rebuilds the embedded user through the public user mapper passed to the
 * constructor.
 */
package at.dalvinix.model.mapper;

import at.dalvinix.entities.FriendRequest;
import at.dalvinix.model.FriendRequestModel;

public class FriendRequestModelMapper extends BaseModelMapper<FriendRequestModel, FriendRequest> {

	private final PublicUserModelMapper publicUserModelMapper;

	public FriendRequestModelMapper(PublicUserModelMapper publicUserModelMapper) {
		this.publicUserModelMapper = publicUserModelMapper;
	}

	@Override
	public FriendRequest map(FriendRequestModel value) {
		FriendRequest model = new FriendRequest();

		model.setId(value.getId());
		model.setRemoteId(value.getRemoteId());
		model.setSyncState(value.getSyncState());

		model.setRemoteId(value.getRemoteId());
		model.setVersion(value.getVersion());
		model.setStatus(value.getStatus());
		model.setUserType(value.getUserType());
		// Unlike the flat fields, the nested user goes through the public user mapper, so any
		// change to that mapper's fields also shows up here in both directions.
		model.setUser(publicUserModelMapper.map(value.getUser()));

		return model;
	}

	@Override
	public FriendRequestModel unmap(FriendRequest value) {
		FriendRequestModel model = new FriendRequestModel();

		model.setId(value.getId());
		model.setRemoteId(value.getRemoteId());
		model.setSyncState(value.getSyncState());

		model.setRemoteId(value.getRemoteId());
		model.setVersion(value.getVersion());
		model.setStatus(value.getStatus());
		model.setUserType(value.getUserType());
		model.setUser(publicUserModelMapper.unmap(value.getUser()));

		return model;
	}
}
