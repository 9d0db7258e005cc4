/*
 * Turns an emergency-config DTO from the server into an EmergencyConfigModel, with contacts
 * converted one by one through EmergencyContactMapper. applyDto updates an existing model instead
 * of making a new one. It first builds a temporary model with toModel, then copies four fields
 * from it onto the target with copyFields.
 */
package app.mapper2;

import at.dalvinix.api.dto.EmergencyConfigDTO;
import at.dalvinix.exceptions.NotImplementedException;
import at.dalvinix.model.EmergencyConfigModel;

import app.base.EntityMapper;

public class EmergencyConfigMapper extends EntityMapper<EmergencyConfigModel, EmergencyConfigDTO> {

    /**
     * Built per mapper instance rather than injected, so each config mapper has its own contact
     * mapper.
     */
    private final EmergencyContactMapper contactMapper = new EmergencyContactMapper();

    @Override
    public EmergencyConfigDTO toDto(EmergencyConfigModel model) {
        throw new NotImplementedException();
    }

    /**
     * Writes remote id, version, contacts and alert flag from the second model onto the first and
     * returns the first. Any other field on the target keeps its existing value.
     */
    public EmergencyConfigModel copyFields(EmergencyConfigModel model, EmergencyConfigModel dto) {
        model.setRemoteId(dto.getRemoteId());
        model.setVersion(dto.getVersion());
        model.setContacts(dto.getContacts());
        model.setEmergencyCallAlert(dto.getEmergencyCallAlert());

        return model;
    }

    @Override
    public EmergencyConfigModel toModel(EmergencyConfigDTO dto) {
        EmergencyConfigModel model = new EmergencyConfigModel();

        model.setRemoteId(dto.getId());
        model.setVersion(dto.getVersion());
        model.setContacts(contactMapper.toModels(dto.getContacts()));
        // The DTO's emergencyCentralActive flag becomes the model's emergencyCallAlert.
        model.setEmergencyCallAlert(dto.getEmergencyCentralActive());


        return model;
    }

    /**
     * Converting before copying means the target only receives the four fields copyFields handles.
     * Fields such as a local identity stay as they were.
     */
    public EmergencyConfigModel applyDto(EmergencyConfigModel model, EmergencyConfigDTO dto) {
        return copyFields(model, toModel(dto));
    }
}
