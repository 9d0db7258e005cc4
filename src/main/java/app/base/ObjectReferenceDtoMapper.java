/*
 * Takes the object reference service and the bike and image repositories in its constructor and
 * keeps each in a final field. One instance therefore always uses the same three collaborators.
 */
package app.base;

import app.model.BikeRepository;
import app.model.ImageRepository;
import app.service.ObjectReferenceService;

import org.jetbrains.annotations.NotNull;

/**
 * Resolves object references of DTOs through the reference service and the local bike and image
 * repositories.
 */
public final class ObjectReferenceDtoMapper {
    @NotNull
    private final ObjectReferenceService objectReferenceService;
    @NotNull
    private final BikeRepository bikeRepository;
    @NotNull
    private final ImageRepository imageRepository;

    /**
     * All three arguments are marked non-null and are held for the mapper's lifetime.
     */
    public ObjectReferenceDtoMapper(@NotNull ObjectReferenceService objectReferenceService,
                                    @NotNull BikeRepository bikeRepository,
                                    @NotNull ImageRepository imageRepository) {
        this.objectReferenceService = objectReferenceService;
        this.bikeRepository = bikeRepository;
        this.imageRepository = imageRepository;
    }
}
