/*
 * Converts a bike model to the id of its BIKE object reference, giving null when the model, its id
 * or the reference is missing. unmap resolves that reference and asks the bike service for the
 * bike it points at.
 */
package at.dalvinix.model.mapper

import at.dalvinix.model.BikeModel
import app.model3.ImageKind
import app.service.BikeService
import app.service.ObjectReferenceService

class BikeReferenceMapper(
    val objectReferenceService: ObjectReferenceService,
    val bikeService: BikeService
) : BaseModelMapper<BikeModel, Long>() {
    override fun map(model: BikeModel?): Long? {
        return model?.id?.let {
            objectReferenceService.findByIdAndType(it, ImageKind.BIKE)?.id
        }
    }

    override fun unmap(id: Long?): BikeModel? {
        // A null id returns null without any lookup.
        return id?.let {
            val objectReference = objectReferenceService.findById(it)
            bikeService.findBikeByReference(objectReference)
        }
    }
}
