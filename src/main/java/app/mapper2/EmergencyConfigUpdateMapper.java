/*
 * Builds the update DTO sent for an emergency config from a model. It carries only the contact
 * list, converted by EmergencyContactUpdateMapper, and the alert flag; remote id and version are
 * not written.
 */
package app.mapper2;

import at.dalvinix.api.dto.EmergencyConfigUpdateDTO;
import at.dalvinix.exceptions.NotImplementedException;
import at.dalvinix.model.EmergencyConfigModel;

import app.base.EntityMapper;

public class EmergencyConfigUpdateMapper extends EntityMapper<EmergencyConfigModel, EmergencyConfigUpdateDTO> {

    private final EmergencyContactUpdateMapper contactUpdateMapper = new EmergencyContactUpdateMapper();

    @Override
    public EmergencyConfigUpdateDTO toDto(EmergencyConfigModel model) {
        EmergencyConfigUpdateDTO dto = new EmergencyConfigUpdateDTO();

        dto.setContacts(contactUpdateMapper.toDtos(model.getContacts()));
        // Reverse of the naming in EmergencyConfigMapper: model emergencyCallAlert goes out as
        // emergencyCentralActive.
        dto.setEmergencyCentralActive(model.getEmergencyCallAlert());

        return dto;
    }

    @Override
    public EmergencyConfigModel toModel(EmergencyConfigUpdateDTO dto) {
        throw new NotImplementedException();
    }
}
