package at.dalvinix.model

import java.io.Serializable

/**
 * A position of an alert: latitude and longitude in degrees.
 */
class LocationModel : Serializable {
    /**
     * Both fields are 0.0 until set, so an unset position cannot be told from 0°, 0°.
     */
    var lat: Double = 0.0
    var lon: Double = 0.0
}
