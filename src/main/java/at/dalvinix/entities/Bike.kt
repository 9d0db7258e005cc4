package at.dalvinix.entities

import app.model3.BikeOwnership
import g7.a_2

class Bike : BaseSugarRecord()
{
    /**
     * Refers to a BikeModel by its model id rather than holding the object.
     */
    @a_2(name = "MODEL_ID")
    var modelId: Long = 0

    @a_2(name = "POWER_KW")
    var powerKw: Int? = null

    @a_2(name = "ENGINE_SIZE_CCM")
    var engineSizeCcm: Int? = null

    @a_2(name = "FIN")
    var fin: String? = null

    @a_2(name = "REGISTRATION_NUMBER")
    var registrationNumber: String? = null

    @a_2(name = "OWNERSHIP")
    var ownership: BikeOwnership? = null

    @a_2(name = "PROFILE_IMAGE_ID")
    var profileImageId: Long? = null

    /**
     * Several image ids kept together in one text column.
     */
    @a_2(name = "IMAGE_IDS")
    var imageIds: String? = null

    @a_2(name = "IS_ACTIVE")
    var isActive: Boolean? = null

    /**
     * Stored as a plain Long instead of a Date.
     */
    @a_2(name = "REGISTRATION_DATE")
    var registrationDate: Long? = null

    @a_2(name = "REGISTRATION_COUNTRY")
    var registrationCountry: String? = null

    @a_2(name = "COLOR")
    var color: String? = null

}
