package at.dalvinix.model

/**
 * Represents a tracker status
 */
class TrackerDeviceStatusModel : BaseModel() {
    /**
     * Gets or sets the device battery percentage.
     */
    var deviceBatteryPercent: Int? = null
    /**
     * These status fields have the same names as the ones on TrackerDeviceModel, and all of them
     * stay null until a status supplies them.
     */
    var latitude: Double? = null
    var longitude: Double? = null
    var speed: Int? = null
    var unplugged: Boolean? = null

    /**
     * Gets or sets the timestamp of this status.
     */
    var statusTimestamp: Long? = null

    /**
     * Gets or sets a value indicating whether the ignition is on.
     */
    var ignitionOn: Boolean? = null

    /**
     * Gets or sets the current bike battery voltage.
     */
    var bikeBatteryVoltage: Int? = null
}
