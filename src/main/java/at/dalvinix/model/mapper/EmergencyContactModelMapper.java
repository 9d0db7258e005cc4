/*
 * Converts emergency contacts between model and entity form. Each direction copies the sync
 * fields, the activity flags, the number, the names, the owning configuration and the photo URI.
 */
package at.dalvinix.model.mapper;

import at.dalvinix.entities.EmergencyContact;
import at.dalvinix.model.EmergencyContactModel;

public class EmergencyContactModelMapper extends BaseModelMapper<EmergencyContactModel, EmergencyContact> {
	@Override
	public EmergencyContact map(EmergencyContactModel value) {
		EmergencyContact model = new EmergencyContact();

		model.setId(value.getId());
		model.setRemoteId(value.getRemoteId());
		model.setVersion(value.getVersion());
		model.setSyncState(value.getSyncState());

		// The model uses getIsActive and setIsActive while the entity uses isActive and setActive,
		// so a rename on either side must update both methods here.
		model.setActive(value.getIsActive());
		model.setAutoLiveTrackingActive(value.getAutoLiveTrackingActive());
		model.setNumber(value.getNumber());
		model.setFirstName(value.getFirstName());
		model.setLastName(value.getLastName());
		// The configuration is passed across without conversion, which keeps this mapper from
		// calling back into the configuration mapper that calls it.
		model.setEmergencyConfig(value.getEmergencyConfig());
		model.setPhotoUri(value.getPhotoUri());

		return model;
	}

	@Override
	public EmergencyContactModel unmap(EmergencyContact value) {
		EmergencyContactModel model = new EmergencyContactModel();

		model.setId(value.getId());
		model.setRemoteId(value.getRemoteId());
		model.setVersion(value.getVersion());
		model.setSyncState(value.getSyncState());

		model.setIsActive(value.isActive());
		model.setAutoLiveTrackingActive(value.getAutoLiveTrackingActive());
		model.setNumber(value.getNumber());
		model.setFirstName(value.getFirstName());
		model.setLastName(value.getLastName());
		model.setEmergencyConfig(value.getEmergencyConfig());
		model.setPhotoUri(value.getPhotoUri());

		return model;
	}
}
