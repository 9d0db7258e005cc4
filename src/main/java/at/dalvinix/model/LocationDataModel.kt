package at.dalvinix.model

/**
 * Plain address record of city, location and postcode, with no logic of its own.
 */
class LocationDataModel : BaseModel() {
    var city: String? = null
    var location: String? = null
    var postcode: String? = null
}
