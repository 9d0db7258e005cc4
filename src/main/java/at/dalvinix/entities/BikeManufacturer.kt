package at.dalvinix.entities

import g7.a_2
import g7.b_2

class BikeManufacturer : BaseSugarRecord() {
    @a_2(name = "MANUFACTURER_ID")
    var manufacturerId: Long = 0

    @a_2(name = "NAME")
    var name: String? = null

    /**
     * Marked with b_2, unlike the a_2 columns, and private with no accessor.
     */
    @b_2
    private var bikeModels: MutableList<BikeModel>? = null
}
