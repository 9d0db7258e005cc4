/*
 * Persisted bike record mapped through Sugar ORM column annotations. It inherits the remote id,
 * sync state and version from BaseSugarRecord. Every field except modelId is nullable, so unset
 * values stay null. imageIds is a single string, and registrationDate is kept as a Long.
 */
package at.dalvinix.entities

import app.model3.BikeOwnership
import com.orm.dsl.Column

class Bike : BaseSugarRecord()
{
    /**
     * Defaults to 0 rather than null when no model is set.
     */
    @Column(name = "MODEL_ID")
    var modelId: Long = 0

    @Column(name = "POWER_KW")
    var powerKw: Int? = null

    @Column(name = "ENGINE_SIZE_CCM")
    var engineSizeCcm: Int? = null

    @Column(name = "FIN")
    var fin: String? = null

    @Column(name = "REGISTRATION_NUMBER")
    var registrationNumber: String? = null

    @Column(name = "OWNERSHIP")
    var ownership: BikeOwnership? = null

    @Column(name = "PROFILE_IMAGE_ID")
    var profileImageId: Long? = null

    @Column(name = "IMAGE_IDS")
    var imageIds: String? = null

    @Column(name = "IS_ACTIVE")
    var isActive: Boolean? = null

    @Column(name = "REGISTRATION_DATE")
    var registrationDate: Long? = null

    @Column(name = "REGISTRATION_COUNTRY")
    var registrationCountry: String? = null

    @Column(name = "COLOR")
    var color: String? = null

}
