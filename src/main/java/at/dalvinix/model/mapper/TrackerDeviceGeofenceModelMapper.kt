/*
 * Copies a geofence, meaning its creation time, latitude, longitude and radius, together with its
 * identity and sync fields between the model and the persisted entity.
 */
package at.dalvinix.model.mapper

import at.dalvinix.entities.TrackerDeviceGeofence
import at.dalvinix.model.TrackerDeviceGeofenceModel
import javax.inject.Inject

class TrackerDeviceGeofenceModelMapper @Inject constructor() :
    BaseModelMapper<TrackerDeviceGeofenceModel, TrackerDeviceGeofence>() {
    /**
     * TrackerDeviceModelMapper also calls this for a device's nested geofence. Each call yields a
     * new entity.
     */
    override fun map(model: TrackerDeviceGeofenceModel): TrackerDeviceGeofence {
        return TrackerDeviceGeofence().apply {
            id = model.id
            version = model.version
            remoteId = model.remoteId
            syncState = model.syncState
            createdAt = model.createdAt
            lat = model.lat
            lon = model.lon
            radius = model.radius
        }
    }

    /**
     * Inverse of map, one assignment per field, into a new model.
     */
    override fun unmap(entity: TrackerDeviceGeofence): TrackerDeviceGeofenceModel {
        return TrackerDeviceGeofenceModel().also {
            it.id = entity.id
            it.remoteId = entity.remoteId
            it.version = entity.version
            it.syncState = entity.syncState
            it.createdAt = entity.createdAt
            it.lat = entity.lat
            it.lon = entity.lon
            it.radius = entity.radius
        }
    }
}
