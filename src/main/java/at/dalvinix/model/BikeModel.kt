/*
 * Observable record of a user's bike, linking a catalogue model, registration data, ownership and
 * an image gallery. The setters for model, images, profileImage and isActive notify data-binding
 * listeners so bound views refresh, and so does addImageToGallery. Equality compares plain fields
 * by value but compares the referenced images and model only by id.
 */
package at.dalvinix.model

import app.model3.BikeOwnership

class BikeModel : BaseModel() {

    var model: BikeModelModel? = null
        set(value) {
            field = value
            // Each observable setter stores the value first and then notifies, so listeners that
            // read the property see the new value.
            notifyPropertyChanged(34)
        }
    var fin: String? = null
    var engineSizeCcm: Int? = null
    var registrationNumber: String? = null
    var registrationCountry: String? = null
    var registrationDate: Long? = null
    var ownership = BikeOwnership.MY_BIKE
    var powerKw: Int? = null
    var color: String? = null
    var images: MutableList<ImageModel> = mutableListOf()
        set(value) {
            field = value
            notifyPropertyChanged(25)
        }

    var profileImage: ImageModel? = null
        set(value) {
            field = value
            notifyPropertyChanged(38)
        }

    /**
     * JvmName gives Java and binding code getIsActive/setIsActive instead of the default
     * isActive/setActive accessors.
     */
    @get:JvmName("getIsActive")
    @set:JvmName("setIsActive")
    var isActive: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(27)
        }

    /**
     * Adds to the list in place, which bypasses the images setter, so the explicit notification
     * for the same property is needed for observers to see the new image.
     */
    fun addImageToGallery(imageModel: ImageModel) {
        images.add(imageModel)
        notifyPropertyChanged(25)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BikeModel

        if (color != other.color) return false
        if (engineSizeCcm != other.engineSizeCcm) return false
        if (fin != other.fin) return false
        // Images match only when both lists hold the same ids in the same order; for example, ids
        // [1,2] and [2,1] are unequal.
        if (images.map { image -> image.id } != other.images.map { it.id }) return false
        if (model?.id != other.model?.id) return false
        if (ownership != other.ownership) return false
        if (powerKw != other.powerKw) return false
        if (profileImage?.id != other.profileImage?.id) return false
        if (registrationDate != other.registrationDate) return false
        if (registrationCountry != other.registrationCountry) return false
        if (registrationNumber != other.registrationNumber) return false
        // syncState is not compared, so copies that differ only in sync state are equal.
        if (isActive != other.isActive) return false
        if (remoteId != other.remoteId) return false
        if (id != other.id) return false
        if (version != other.version) return false

        return true
    }

    override fun hashCode(): Int {
        var result = color?.hashCode() ?: 0
        result = 31 * result + (engineSizeCcm ?: 0)
        result = 31 * result + (fin?.hashCode() ?: 0)
        result = 31 * result + images.hashCode()
        result = 31 * result + (model?.hashCode() ?: 0)
        result = 31 * result + ownership.hashCode()
        result = 31 * result + (powerKw ?: 0)
        result = 31 * result + (profileImage?.hashCode() ?: 0)
        result = 31 * result + (registrationDate?.hashCode() ?: 0)
        result = 31 * result + (registrationCountry?.hashCode() ?: 0)
        result = 31 * result + (registrationNumber?.hashCode() ?: 0)
        result = 31 * result + (isActive?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return model?.name ?: super.toString()
    }
}
