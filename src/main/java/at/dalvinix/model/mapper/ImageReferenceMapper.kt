/*
 * Converts an image model to the id of its IMAGE object reference, giving null when the model, its
 * id or the reference is missing. unmap resolves that reference and asks the image service for the
 * image.
 */
package at.dalvinix.model.mapper

import at.dalvinix.model.ImageModel
import app.model3.ImageKind
import app.service.ImageService
import app.service.ObjectReferenceService

class ImageReferenceMapper(
    val objectReferenceService: ObjectReferenceService,
    val imageService: ImageService
) : BaseModelMapper<ImageModel, Long>() {
    override fun map(model: ImageModel?): Long? {
        return model?.id?.let {
            objectReferenceService.findByIdAndType(it, ImageKind.IMAGE)?.id
        }
    }

    override fun unmap(id: Long?): ImageModel? {
        // A null id returns null without any lookup.
        return id?.let {
            val objectReference = objectReferenceService.findById(it)
            imageService.findImage(objectReference)
        }
    }
}
