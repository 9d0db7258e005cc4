package at.dalvinix.entities

import g7.a_2

class BikeModel : BaseSugarRecord() {
    @a_2(name = "MODEL_ID")
    var modelId: Long = 0

    @a_2(name = "NAME")
    var name: String? = null

    @a_2(name = "POWER_KW")
    var powerKw: Int? = null

    @a_2(name = "ENGINE_SIZE_CCM")
    var engineSizeCcm: Int? = null

    /**
     * Holds the manufacturer's id, not the object.
     */
    @a_2(name = "BIKE_MANUFACTURER")
    var bikeManufacturer: Long? = null
}
