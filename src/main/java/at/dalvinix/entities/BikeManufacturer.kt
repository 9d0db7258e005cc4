package at.dalvinix.entities

import com.orm.dsl.Column
import com.orm.dsl.Ignore

class BikeManufacturer : BaseSugarRecord() {
    @Column(name = "MANUFACTURER_ID")
    var manufacturerId: Long = 0

    @Column(name = "NAME")
    var name: String? = null

    /**
     * Marked with Ignore, unlike the Column fields, and private with no accessor.
     */
    @Ignore
    private var bikeModels: MutableList<BikeModel>? = null
}
