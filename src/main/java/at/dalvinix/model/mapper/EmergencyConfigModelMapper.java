/*
 * Converts emergency configurations between model and entity form. The sync fields and alert
 * settings are copied directly, and the contact list is converted element by element through the
 * contact mapper passed to the constructor.
 */
package at.dalvinix.model.mapper;

import at.dalvinix.entities.EmergencyConfig;
import at.dalvinix.model.EmergencyConfigModel;

public class EmergencyConfigModelMapper extends BaseModelMapper<EmergencyConfigModel, EmergencyConfig> {
	private final EmergencyContactModelMapper emergencyContactModelMapper;

	public EmergencyConfigModelMapper(EmergencyContactModelMapper emergencyContactModelMapper) {
		this.emergencyContactModelMapper = emergencyContactModelMapper;
	}

	@Override
	public EmergencyConfig map(EmergencyConfigModel value) {
		EmergencyConfig model = new EmergencyConfig();

		model.setId(value.getId());
		model.setRemoteId(value.getRemoteId());
		model.setVersion(value.getVersion());
		model.setSyncState(value.getSyncState());

		// The collection overload iterates the list, so getContacts must not return null; the
		// contact mapper always returns a new object, so no contact is dropped.
		model.setContacts(emergencyContactModelMapper.map(value.getContacts()));
		model.setEmergencyCallAlert(value.getEmergencyCallAlert());
		model.setCountdownTime(value.getCountdownTime());
		model.setSmsAlert(value.getSmsAlert());

		return model;
	}

	@Override
	public EmergencyConfigModel unmap(EmergencyConfig value) {
		EmergencyConfigModel model = new EmergencyConfigModel();

		model.setId(value.getId());
		model.setRemoteId(value.getRemoteId());
		model.setVersion(value.getVersion());
		model.setSyncState(value.getSyncState());

		// unmap converts each contact in order, so the list keeps its length.
		model.setContacts(emergencyContactModelMapper.unmap(value.getContacts()));
		model.setEmergencyCallAlert(value.getEmergencyCallAlert());
		model.setCountdownTime(value.getCountdownTime());
		model.setSmsAlert(value.getSmsAlert());

		return model;
	}
}
