/*
 * Copies the five fields of a contact DTO into a new EmergencyContactModel. EmergencyConfigMapper
 * uses it through toModels for a config's contact list.
 */
package app.mapper2;

import at.dalvinix.api.dto.EmergencyContactDTO;
import at.dalvinix.exceptions.NotImplementedException;
import at.dalvinix.model.EmergencyContactModel;

import app.base.EntityMapper;

public class EmergencyContactMapper extends EntityMapper<EmergencyContactModel, EmergencyContactDTO> {

    @Override
    public EmergencyContactDTO toDto(EmergencyContactModel model) {
        throw new NotImplementedException();
    }

    @Override
    public EmergencyContactModel toModel(EmergencyContactDTO dto) {
        EmergencyContactModel model =  new EmergencyContactModel();

        // Field names differ only in casing and wording: DTO firstname/lastname/active become
        // model firstName/lastName/isActive.
        model.setFirstName(dto.getFirstname());
        model.setLastName(dto.getLastname());
        model.setNumber(dto.getNumber());
        model.setIsActive(dto.getActive());
        model.setAutoLiveTrackingActive(dto.getAutoLiveTrackingActive());

        return model;
    }
}
