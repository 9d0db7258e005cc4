/*
 * Looks up object references in the repository by local id, by remote identifier, or by local id
 * together with an image kind.
 */
package app.service;

import at.dalvinix.model.ObjectReferenceModel;

import app.model.ObjectReferenceRepository;

import app.model3.ImageKind;

public class ObjectReferenceService {
    private final ObjectReferenceRepository repository;

    public ObjectReferenceService(ObjectReferenceRepository repository) {
        this.repository = repository;
    }

    public ObjectReferenceModel findById(Long objectId) {
        return this.repository.findById(objectId);
    }

    /**
     * The string is treated as the remote id in the repository lookup.
     */
    public ObjectReferenceModel findByIdentifier(String imageId) {
        return this.repository.findByRemoteId(imageId);
    }

    /**
     * Matches on both the local id and the ImageKind, so the same id with a different kind
     * resolves to a different reference.
     */
    public ObjectReferenceModel findByIdAndType(Long objectId, ImageKind image) {
        return this.repository.findByLocalIdAndType(objectId, image);
    }
}
