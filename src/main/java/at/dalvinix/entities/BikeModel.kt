/*
 * Stored bike model row. bikeManufacturer holds a Long rather than an object, and modelId defaults
 * to 0.
 */
package at.dalvinix.entities

import com.orm.dsl.Column

class BikeModel : BaseSugarRecord() {
    @Column(name = "MODEL_ID")
    var modelId: Long = 0

    @Column(name = "NAME")
    var name: String? = null

    @Column(name = "POWER_KW")
    var powerKw: Int? = null

    @Column(name = "ENGINE_SIZE_CCM")
    var engineSizeCcm: Int? = null

    @Column(name = "BIKE_MANUFACTURER")
    var bikeManufacturer: Long? = null
}
