/*
 * Converts a tracker device between the model and the persisted entity. Most fields are copied
 * directly, with two exceptions. The bike is stored on the entity as an object reference id and
 * resolved back through BikeReferenceMapper. The geofence is a nested object converted by
 * TrackerDeviceGeofenceModelMapper. Converting in either direction can therefore call the object
 * reference and bike services.
 */
package at.dalvinix.model.mapper

import at.dalvinix.entities.TrackerDevice
import at.dalvinix.model.TrackerDeviceModel
import javax.inject.Inject

class TrackerDeviceModelMapper @Inject constructor(
    private val bikeReferenceMapper: BikeReferenceMapper,
    private val trackerDeviceGeofenceMapper: TrackerDeviceGeofenceModelMapper,
) : BaseModelMapper<TrackerDeviceModel, TrackerDevice>() {
    override fun map(model: TrackerDeviceModel): TrackerDevice {
        return TrackerDevice().apply {
            id = model.id
            version = model.version
            remoteId = model.remoteId
            syncState = model.syncState
            batteryAlarm = model.batteryAlarm
            bikeBatteryVoltage = model.bikeBatteryVoltage

            // The entity stores the reference id, not the bike's own id: a bike with id 5 whose
            // BIKE reference has id 12 gives bikeId 12. Without a bike, bikeId keeps what
            // TrackerDevice() sets. If no reference is found, bikeId is set to null.
            model.bike?.let { bikeId = bikeReferenceMapper.map(it) }

            remoteId = model.remoteId
            disconnectedAlarm = model.disconnectedAlarm
            ignitionAlarm = model.ignitionAlarm
            tourNotification = model.tourNotification
            ignitionOn = model.ignitionOn
            imei = model.imei
            latitude = model.latitude
            longitude = model.longitude
            speed = model.speed
            deviceBatteryPercent = model.deviceBatteryPercent
            unplugged = model.unplugged
            statusTimestamp = model.statusTimestamp
            theftAlarm = model.theftAlarm
            movementAlarm = model.movementAlarm
            type = model.type
            syncTimestamp = model.syncTimestamp
            bikeBatteryVoltageAlertLevel = model.bikeBatteryVoltageAlertLevel
            din1Connected = model.din1Connected
            recordDaytour = model.recordDaytour
            batteryChargeMode = model.batteryChargeMode
            configConfirmedAt = model.configConfirmedAt
            geofenceRadius = model.geofenceRadius
            sleepMode = model.sleepMode
            currentTourId = model.currentTourId
            alarmCountdownTime = model.alarmCountdownTime
            emergencyAlertActive = model.emergencyAlertActive
            // The geofence becomes a new entity object. When the model has no geofence, the
            // entity's geofence is left as constructed.
            model.geofence?.let { geofence = trackerDeviceGeofenceMapper.map(it) }

        }
    }

    /**
     * Inverse of map into a new model with the same field list, so a new device field needs an
     * assignment in both methods.
     */
    override fun unmap(entity: TrackerDevice): TrackerDeviceModel {
        return TrackerDeviceModel().also {
            it.id = entity.id
            it.remoteId = entity.remoteId
            it.version = entity.version
            it.syncState = entity.syncState
            it.batteryAlarm = entity.batteryAlarm
            it.bikeBatteryVoltage = entity.bikeBatteryVoltage

            // Turns the stored reference id back into a bike model by loading the reference and
            // then the bike, so unmapping needs those services reachable. With no bikeId, the
            // model's bike is left untouched.
            entity.bikeId?.let { value -> it.bike = bikeReferenceMapper.unmap(value) }

            it.remoteId = entity.remoteId
            it.disconnectedAlarm = entity.disconnectedAlarm
            it.ignitionAlarm = entity.ignitionAlarm
            it.tourNotification = entity.tourNotification
            it.ignitionOn = entity.ignitionOn
            it.imei = entity.imei
            it.latitude = entity.latitude
            it.longitude = entity.longitude
            it.speed = entity.speed
            it.deviceBatteryPercent = entity.deviceBatteryPercent
            it.unplugged = entity.unplugged
            it.statusTimestamp = entity.statusTimestamp
            it.theftAlarm = entity.theftAlarm
            it.movementAlarm = entity.movementAlarm
            it.type = entity.type
            it.syncTimestamp = entity.syncTimestamp
            it.bikeBatteryVoltageAlertLevel = entity.bikeBatteryVoltageAlertLevel
            it.din1Connected = entity.din1Connected
            it.recordDaytour = entity.recordDaytour
            it.batteryChargeMode = entity.batteryChargeMode
            it.configConfirmedAt = entity.configConfirmedAt
            it.geofenceRadius = entity.geofenceRadius
            it.sleepMode = entity.sleepMode
            it.currentTourId = entity.currentTourId
            it.alarmCountdownTime = entity.alarmCountdownTime
            it.emergencyAlertActive = entity.emergencyAlertActive
            // The nested geofence is unmapped only when present.
            entity.geofence?.let { value -> it.geofence = trackerDeviceGeofenceMapper.unmap(value) }
        }

    }

}
