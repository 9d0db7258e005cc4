/*
 * Catalogue entry for a bike model with optional power and engine size, labeled and printed by
 * name; equality uses only modelId and name.
 */
package at.dalvinix.model

import datepicker.Labeled

class BikeModelModel : BaseModel(), Labeled {

    var name: String? = null
    /**
     * Holds a manufacturer id as a Long rather than a manufacturer object.
     */
    var bikeManufacturer: Long? = null
    var modelId: Long = 0L
    var powerKw: Int? = null
    var engineSizeCcm: Int? = null

    override fun getLabel(): String? {
        return name
    }

    override fun equals(other: Any?): Boolean {
        if(other is BikeModelModel)
            return modelId == other.modelId && name == other.name
        return false
    }

    override fun hashCode(): Int {
        return name?.hashCode() ?: 0 + modelId.hashCode()
    }

    override fun toString(): String {
        return name ?: super.toString()
    }
}
