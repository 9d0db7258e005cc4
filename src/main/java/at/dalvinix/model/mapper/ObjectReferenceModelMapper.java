/*
 * Copies an object reference's id, local id, remote id and type between the model and the entity
 * in both directions.
 */
package at.dalvinix.model.mapper;

import at.dalvinix.entities.ObjectReference;
import at.dalvinix.model.ObjectReferenceModel;

public class ObjectReferenceModelMapper extends BaseModelMapper<ObjectReferenceModel, ObjectReference> {

    @Override
    public ObjectReference map(ObjectReferenceModel dto) {
        // Both directions return null for null input instead of building an empty object, so
        // callers can pass optional references without checking first.
        if (dto == null) return null;
        ObjectReference entity = new ObjectReference();
        entity.setId(dto.getId());
        entity.setLocalId(dto.getLocalId());
        entity.setRemoteId(dto.getRemoteId());
        entity.setType(dto.getType());
        return entity;
    }

    @Override
    public ObjectReferenceModel unmap(ObjectReference entity) {
        if (entity == null) return null;
        ObjectReferenceModel dto = new ObjectReferenceModel();
        dto.setId(entity.getId());
        dto.setLocalId(entity.getLocalId());
        dto.setRemoteId(entity.getRemoteId());
        dto.setType(entity.getType());
        return dto;
    }
}
