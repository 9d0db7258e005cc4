package at.dalvinix.model

import androidx.databinding.Bindable
import app.model3.ActivationMode
import app.model3.PowerMode
import app.model3.TrackerModel

/**
 * Represents a tracking device
 */
class TrackerDeviceModel : BaseModel() {
    /**
     * Gets or sets the alarm countdown time of the device.
     */
    @get:Bindable
    @Bindable
    var alarmCountdownTime: Int? = null
        set(value) {
            field = value
            // The number passed to notifyPropertyChanged is the data binding field id for this
            // property; a bound view only refreshes when it matches, so renaming the property
            // means changing the id as well.
            notifyPropertyChanged(1)
        }

    /**
     * Gets or sets a value indicating whether the battery alarm of the device is active.
     */
    @get:Bindable
    @Bindable
    var batteryAlarm: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(4)
        }

    /**
     * Gets or sets a value indicating when the device battery should be charged.
     */
    @Bindable
    var batteryChargeMode: ActivationMode = ActivationMode.UNKNOWN
        set(value) {
            field = value
            notifyPropertyChanged(5)
        }

    /**
     * Gets or sets the bike the tracker is placed on.
     */
    @Bindable
    var bike: BikeModel? = null
        set(value) {
            field = value
            notifyPropertyChanged(6)
        }

    /**
     * This field has no setter notification, so bound views do not refresh when it changes.
     */
    var bikeBatteryVoltage: Int? = null

    /**
     * Gets or sets a value indicating at what battery voltage the device should alert the user.
     */
    @get:Bindable
    @Bindable
    var bikeBatteryVoltageAlertLevel: Int? = null
        set(value) {
            field = value
            notifyPropertyChanged(7)
        }

    /**
     * Gets or sets the timestamp the configuration update to the device was confirmed.
     */
    @get:Bindable
    @Bindable
    var configConfirmedAt: Long? = null
        set(value) {
            field = value
            notifyPropertyChanged(12)
        }

    /**
     * Gets or sets the current activated tour on the device.
     */
    var currentTourId: String? = null

    /**
     * This field does not take part in equals, so two devices that differ only in battery
     * percentage compare equal.
     */
    var deviceBatteryPercent: Int? = null

    /**
     * Gets or sets a value indicating whether DIN1 of the device is connected.
     */
    @get:Bindable
    @Bindable
    var din1Connected: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(16)
        }
    /**
     * Gets or sets a value indicating whether the disconnected alarm of the device is active.
     */
    @get:Bindable
    @Bindable
    var disconnectedAlarm: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(17)
        }

    /**
     * Gets or sets a value indicating whether an emergency alert of the device is active.
     */
    @get:Bindable
    @Bindable
    var emergencyAlertActive = false
        set(value) {
            // The field is non-null and defaults to false, unlike the other alarm flags, which
            // stay null until set.
            field = value
            notifyPropertyChanged(19)
        }

    /**
     * Gets or sets the current geofence settings for the device.
     */
    var geofence: TrackerDeviceGeofenceModel? = null

    /**
     * Gets or sets the geofence radius of the device.
     */
    @get:Bindable
    @Bindable
    var geofenceRadius: Int? = null
        set(value) {
            field = value
            notifyPropertyChanged(22)
        }

    /**
     * Gets or sets a value indicating whether the ignition alarm of the device is active.
     */
    @get:Bindable
    @Bindable
    var ignitionAlarm: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(24)
        }
    /**
     * These plain fields send no change notification; views bound to them only update when another
     * property fires.
     */
    var ignitionOn: Boolean? = null
    var imei: String? = null
    var latitude: Double? = null
    var longitude: Double? = null

    /**
     * Gets or sets a value indicating whether the movement alarm of the device is active.
     */
    @get:Bindable
    @Bindable
    var movementAlarm: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(35)
        }

    /**
     * Gets or sets a value indicating whether the device is activated for recording daytours.
     */
    @get:Bindable
    @Bindable
    var recordDaytour: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(39)
        }

    /**
     * Gets or sets the sleep mode of the device.
     */
    @get:Bindable
    @Bindable
    var sleepMode: PowerMode = PowerMode.UNKNOWN
        set(value) {
            field = value
            notifyPropertyChanged(40)
        }
    var speed: Int? = null

    /**
     * Gets or sets the status timestamp.
     */
    var statusTimestamp: Long? = null

    /**
     * Gets or sets the timestamp the device was last synced.
     */
    var syncTimestamp: Long? = null

    /**
     * Gets or sets a value indicating whether the theft alarm of the device is active.
     */
    @get:Bindable
    @Bindable
    var theftAlarm: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(41)
        }

    /**
     * Gets or sets a value indicating whether tour notifications of the device are active.
     */
    @get:Bindable
    @Bindable
    var tourNotification: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(42)
        }
    var type: TrackerModel = TrackerModel.UNKNOWN
    var unplugged: Boolean? = null
    /**
     * Only shown fields are compared. deviceBatteryPercent, unplugged, currentTourId and
     * syncTimestamp are left out, so changes to them alone do not make instances unequal.
     */
    override fun equals(other: Any?): Boolean {
        // Equal types are required, so a subclass instance never equals a TrackerDeviceModel.
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TrackerDeviceModel
        if (batteryAlarm != other.batteryAlarm) return false
        if (disconnectedAlarm != other.disconnectedAlarm) return false
        if (ignitionAlarm != other.ignitionAlarm) return false
        if (tourNotification != other.tourNotification) return false
        if (theftAlarm != other.theftAlarm) return false
        if (movementAlarm != other.movementAlarm) return false
        if (bikeBatteryVoltage != other.bikeBatteryVoltage) return false
        if (ignitionOn != other.ignitionOn) return false
        if (imei != other.imei) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (speed != other.speed) return false
        if (statusTimestamp != other.statusTimestamp) return false
        if (type != other.type) return false
        // Bikes are matched by id only, so two different bike objects with the same id, or both
        // null, count as equal.
        if (bike?.id != other.bike?.id) return false
        // Only the geofence coordinates are compared, and a null geofence matches another null
        // geofence.
        if (geofence?.lat != other.geofence?.lat) return false
        if (geofence?.lon != other.geofence?.lon) return false
        if (bikeBatteryVoltageAlertLevel != other.bikeBatteryVoltageAlertLevel) return false
        if (din1Connected != other.din1Connected) return false
        if (recordDaytour != other.recordDaytour) return false
        if (batteryChargeMode != other.batteryChargeMode) return false
        if (configConfirmedAt != other.configConfirmedAt) return false
        if (geofenceRadius != other.geofenceRadius) return false
        if (sleepMode != other.sleepMode) return false
        if (alarmCountdownTime != other.alarmCountdownTime) return false
        if (emergencyAlertActive != other.emergencyAlertActive) return false
        // The fields inherited from BaseModel are compared last, so the cheaper device fields
        // decide most mismatches first.
        if (remoteId != other.remoteId) return false
        if (id != other.id) return false
        if (version != other.version) return false

        return true
    }

    /**
     * The IMEI is used as the display text, and the base text is the fallback when it is null.
     */
    override fun toString(): String {
        return imei ?: super.toString()
    }
}
