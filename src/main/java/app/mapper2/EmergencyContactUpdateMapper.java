/*
 * Writes a contact model's five fields into a new update DTO, using the same field pairing as
 * EmergencyContactMapper in the other direction. EmergencyConfigUpdateMapper calls it through
 * toDtos.
 */
package app.mapper2;

import at.dalvinix.api.dto.EmergencyContactUpdateDTO;
import at.dalvinix.model.EmergencyContactModel;

import app.base.EntityMapper;

public class EmergencyContactUpdateMapper extends EntityMapper<EmergencyContactModel, EmergencyContactUpdateDTO> {

    @Override
    public EmergencyContactUpdateDTO toDto(EmergencyContactModel model) {
        // A new DTO per call, so contacts in a list never share a DTO instance.
        EmergencyContactUpdateDTO dto = new EmergencyContactUpdateDTO();
        dto.setFirstname(model.getFirstName());
        dto.setLastname(model.getLastName());
        dto.setNumber(model.getNumber());
        dto.setActive(model.getIsActive());
        dto.setAutoLiveTrackingActive(model.getAutoLiveTrackingActive());
        return dto;
    }

    @Override
    public EmergencyContactModel toModel(EmergencyContactUpdateDTO dto) {
        return null;
    }
}
