/*
 * Reduces an ObjectReferenceModel to its bare Long id and resolves an id back through
 * ObjectReferenceService. Only the id survives map; in unmap every other field comes from the
 * service lookup. Both directions return null for null input.
 */
package at.dalvinix.model.mapper;

import at.dalvinix.model.ObjectReferenceModel;

import app.service.ObjectReferenceService;

public class ObjectReferenceMapper extends BaseModelMapper<ObjectReferenceModel, Long> {

    private final ObjectReferenceService objectReferenceService;

    public ObjectReferenceMapper(ObjectReferenceService objectReferenceService) {
        this.objectReferenceService = objectReferenceService;
    }

    @Override
    public Long map(ObjectReferenceModel dto) {
        if (dto == null) return null;
        return dto.getId();
    }

    @Override
    public ObjectReferenceModel unmap(Long entity) {
        if (entity == null) return null;

        return objectReferenceService.findById(entity);
    }
}
