/*
 * Bike manufacturer record that can be shown as a labeled item. Its label and toString both come
 * from name, and two instances are equal when manufacturerId and name both match.
 */
package at.dalvinix.model

import android.widget.Filter
import android.widget.Filterable
import datepicker.Labeled

class BikeManufacturerModel : BaseModel(), Labeled, Filterable {

    /**
     * Compared in equals together with name; a new instance starts at 0.
     */
    var manufacturerId: Long = 0L
    var name: String? = null
    var bikeModels: List<BikeModelModel>? = null

    override fun getLabel(): String? {
        return name
    }

    override fun equals(other: Any?): Boolean {
        if (other is BikeManufacturerModel)
            return manufacturerId == other.manufacturerId && name == other.name
        return false
    }

    override fun hashCode(): Int {
        return name?.hashCode() ?: 0 + manufacturerId.hashCode()
    }

    override fun toString(): String {
        return name ?: super.toString()
    }

    override fun getFilter(): Filter? {
        return null
    }

}
