/*
 * Copies tracker alarm data between the model and the persisted entity: the identity and sync
 * fields plus the tracker device id, status timestamp and alarm type.
 */
package at.dalvinix.model.mapper

import at.dalvinix.entities.TrackerDeviceAlarm
import at.dalvinix.model.TrackerDeviceAlarmModel
import javax.inject.Inject

class TrackerDeviceAlarmModelMapper @Inject constructor() :
    BaseModelMapper<TrackerDeviceAlarmModel, TrackerDeviceAlarm>() {
    /**
     * Creates a new entity on each call. The device is linked only through trackerDeviceId, not
     * through a nested object.
     */
    override fun map(model: TrackerDeviceAlarmModel): TrackerDeviceAlarm {
        return TrackerDeviceAlarm().apply {
            id = model.id
            version = model.version
            remoteId = model.remoteId
            syncState = model.syncState
            remoteId = model.remoteId
            trackerDeviceId = model.trackerDeviceId
            statusTimestamp = model.statusTimestamp
            type = model.type
        }
    }

    /**
     * Reverse of map over the same fields, building a new model.
     */
    override fun unmap(entity: TrackerDeviceAlarm): TrackerDeviceAlarmModel {
        return TrackerDeviceAlarmModel().also {
            it.id = entity.id
            it.remoteId = entity.remoteId
            it.version = entity.version
            it.syncState = entity.syncState
            it.remoteId = entity.remoteId
            it.trackerDeviceId = entity.trackerDeviceId
            it.statusTimestamp = entity.statusTimestamp
            it.type = entity.type
        }
    }
}
