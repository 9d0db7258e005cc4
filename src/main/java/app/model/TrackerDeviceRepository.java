/*
 * Repository for tracker devices and their geofences, mapping both to and from models with
 * separate mappers. Each single-device write, including insert, update, markDeleted and
 * updateMarkingDirty, goes through saveWithGeofence, which saves the device, replaces its geofence
 * row, and reloads the device by id. Only updateMarkingDirty applies the dirty-state check before
 * saving. Reads and deletes work on the device table through SugarRecord's static methods.
 */
package app.model;

import app.repository.ModelRepository;

import at.dalvinix.dal.sync.RecordSyncState;
import at.dalvinix.entities.TrackerDevice;
import at.dalvinix.entities.TrackerDeviceGeofence;
import at.dalvinix.model.IModel;
import at.dalvinix.model.TrackerDeviceGeofenceModel;
import at.dalvinix.model.TrackerDeviceModel;
import at.dalvinix.model.mapper.TrackerDeviceGeofenceModelMapper;
import at.dalvinix.model.mapper.TrackerDeviceModelMapper;

import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import kotlin.jvm.internal.Intrinsics;

public final class TrackerDeviceRepository implements ModelRepository {
    @NotNull
    private final TrackerDeviceModelMapper mapper;
    @NotNull
    private final TrackerDeviceGeofenceModelMapper geofenceMapper;

    private final Logger log;

    @Inject
    public TrackerDeviceRepository(@NotNull TrackerDeviceModelMapper modelMapper, @NotNull TrackerDeviceGeofenceModelMapper geofenceModelMapper) {
        super();
        Intrinsics.checkNotNullParameter(modelMapper, "modelMapper");
        Intrinsics.checkNotNullParameter(geofenceModelMapper, "geofenceModelMapper");
        this.mapper = modelMapper;
        this.geofenceMapper = geofenceModelMapper;
        this.log = LoggerFactory.getLogger(TrackerDeviceRepository.class);
    }

    @Override
    @NotNull
    public final List<TrackerDeviceModel> findAll() {
        List list = new ArrayList();
        Iterator it = SugarRecord.findAll(TrackerDevice.class);
        while (it.hasNext()) {
            list.add(it.next());
        }
        List<TrackerDeviceModel> models = this.mapper.unmap(list);
        Intrinsics.checkNotNullExpressionValue(models, "modelMapper.unmap(list)");
        return models;
    }

    @Override
    @Nullable
    public Boolean delete(@NotNull IModel model) {
        return deleteModel((TrackerDeviceModel) model);
    }

    // Replaces the stored geofence of the given tracker device.
    private final void saveGeofence(long trackerDeviceId, TrackerDeviceGeofenceModel geofenceModel) {
        // Every geofence row of the device is deleted first, so the device ends with just the
        // given geofence, or none when it is null.
        SugarRecord.deleteAll(TrackerDeviceGeofence.class, "TRACKER_DEVICE_ID=?", String.valueOf(trackerDeviceId));
        if (geofenceModel != null) {
            TrackerDeviceGeofence geofence = this.geofenceMapper.map(geofenceModel);
            // The entity gets the id passed in, which for a new device is the one the save just
            // returned.
            geofence.setTrackerDeviceId(trackerDeviceId);
            SugarRecord.save(geofence);
        }
    }

    private final TrackerDeviceModel saveWithGeofence(TrackerDeviceModel trackerDeviceModel) {
        try {
            // The device must be saved first: its returned id keys the geofence rows, and for a
            // new device it exists only after this save.
            long id = SugarRecord.save(this.mapper.map(trackerDeviceModel));
            saveGeofence(id, trackerDeviceModel.getGeofence());
            TrackerDeviceModel savedModel = findById(id);
            // A missing reload becomes an exception, which rethrow passes on unchecked.
            if (savedModel == null) {
                throw new Exception();
            }
            return savedModel;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @NotNull
    public final TrackerDeviceGeofenceModelMapper getGeofenceMapper() {
        return this.geofenceMapper;
    }

    @Override
    @Nullable
    public TrackerDeviceModel findById(@Nullable Long id) {
        TrackerDevice trackerDevice = (TrackerDevice) SugarRecord.findById(TrackerDevice.class, id);
        if (trackerDevice == null) {
            return null;
        }
        return this.mapper.unmap(trackerDevice);
    }

    @Override
    @NotNull
    public IModel save(@NotNull IModel model) {
        // Saving through the generic interface takes the same path as update.
        return insertDevice((TrackerDeviceModel) model);
    }

    @Override
    public TrackerDeviceModel update(@NotNull IModel model) {
        // The cast selects the typed update overload below, so this does not recurse.
        return update((TrackerDeviceModel) model);
    }

    public int deleteAll() {
        return SugarRecord.deleteAll(TrackerDevice.class);
    }

    @Override
    @Nullable
    public TrackerDeviceModel findByRemoteId(@Nullable String remoteId) {
        TrackerDeviceModel trackerDeviceModel;
        // Only the first row is used if the remote id is shared.
        List list = SugarRecord.find(TrackerDevice.class, "REMOTE_ID=?", remoteId);
        if (list.isEmpty()) {
            trackerDeviceModel = null;
        } else {
            TrackerDeviceModelMapper trackerDeviceModelMapper = this.mapper;
            Object first = list.get(0);
            Intrinsics.checkNotNullExpressionValue(first, "list[0]");
            trackerDeviceModel = trackerDeviceModelMapper.unmap((TrackerDevice) first);
        }
        return trackerDeviceModel;
    }

    public final void markDeleted(@NotNull TrackerDeviceModel trackerDeviceModel) {
        Intrinsics.checkNotNullParameter(trackerDeviceModel, "model");
        // Soft delete: the passed model is changed in place and saved with its geofence, so the
        // row remains.
        trackerDeviceModel.setSyncState(RecordSyncState.deleted);
        saveWithGeofence(trackerDeviceModel);
    }

    @NotNull
    public final TrackerDeviceModel insertDevice(@NotNull TrackerDeviceModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        return saveWithGeofence(model);
    }

    @NotNull
    public final TrackerDeviceModel update(@NotNull TrackerDeviceModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        return saveWithGeofence(model);
    }

    @Nullable
    public final Boolean deleteModel(@NotNull TrackerDeviceModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        return SugarRecord.delete(this.mapper.map(model));
    }

    @NotNull
    public final List<TrackerDeviceModel> findUnsynced() {
        // Rows whose SYNC_STATE is NULL are not returned, because a <> comparison with NULL is not
        // true in SQL.
        List list = SugarRecord.find(TrackerDevice.class, "SYNC_STATE <> ?", RecordSyncState.deleted.name());
        this.log.debug("Found " + list.size() + " local tracker devices.");
        List<TrackerDeviceModel> models = this.mapper.unmap(list);
        Intrinsics.checkNotNullExpressionValue(models, "modelMapper.unmap(list)");
        return models;
    }

    @NotNull
    public final TrackerDeviceModel updateMarkingDirty(@NotNull TrackerDeviceModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        TrackerDeviceModel storedModel = findById(model.getId());
        // The stored copy is read before saving; an unchanged row with different content becomes
        // isDirty unless the new state is deleted, while new devices and other states keep theirs.
        if (storedModel != null && !Intrinsics.areEqual(storedModel, model) && storedModel.getSyncState() == RecordSyncState.unchanged && model.getSyncState() != RecordSyncState.deleted) {
            model.setSyncState(RecordSyncState.isDirty);
        }
        return saveWithGeofence(model);
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The erased cast throws the original throwable as is; the return type lets callers write
        // throw rethrow(...).
        throw (T) throwable;
    }
}
