/*
 * Repository for tracker device alarms built on SugarRecord's static methods, mapping between
 * TrackerDeviceAlarm entities and models. The IModel overrides cast and delegate to typed methods,
 * and each single save or update passes through saveAndReload, which marks changed rows dirty,
 * saves, and reads the row back. The bulk saveAll and deleteAll use SugarRecord's transactional
 * batch calls and skip the dirty check. Kotlin Intrinsics checks throw when a typed entry gets a
 * null argument.
 */
package app.model;

import app.repository.ModelRepository;

import at.dalvinix.dal.sync.RecordSyncState;
import at.dalvinix.entities.TrackerDeviceAlarm;
import at.dalvinix.model.BaseModel;
import at.dalvinix.model.IModel;
import at.dalvinix.model.TrackerDeviceAlarmModel;
import at.dalvinix.model.mapper.TrackerDeviceAlarmModelMapper;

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

public final class TrackerDeviceAlarmRepository implements ModelRepository {
    @NotNull
    private final TrackerDeviceAlarmModelMapper mapper;

    private final Logger log;

    @Inject
    public TrackerDeviceAlarmRepository(@NotNull TrackerDeviceAlarmModelMapper modelMapper) {
        super();
        // Throws if the mapper is null, before any field is set.
        Intrinsics.checkNotNullParameter(modelMapper, "modelMapper");
        this.mapper = modelMapper;
        this.log = LoggerFactory.getLogger(TrackerDeviceAlarmRepository.class);
    }

    @NotNull
    @Override
    public List<TrackerDeviceAlarmModel> findAll() {
        List list = new ArrayList();
        Iterator it = SugarRecord.findAll(TrackerDeviceAlarm.class);
        while (it.hasNext()) {
            list.add(it.next());
        }
        List<TrackerDeviceAlarmModel> models = this.mapper.unmap(list);
        // Throws if the mapper returns null, so the NotNull return holds.
        Intrinsics.checkNotNullExpressionValue(models, "modelMapper.unmap(list)");
        return models;
    }

    @Override
    @Nullable
    public Boolean delete(@NotNull IModel model) {
        return deleteModel((TrackerDeviceAlarmModel) model);
    }

    @Override
    @Nullable
    public TrackerDeviceAlarmModel findById(@Nullable Long id) {
        TrackerDeviceAlarm trackerDeviceAlarm = (TrackerDeviceAlarm) SugarRecord.findById(TrackerDeviceAlarm.class, id);
        if (trackerDeviceAlarm == null) {
            return null;
        }
        return this.mapper.unmap(trackerDeviceAlarm);
    }

    @Override
    @Nullable
    public TrackerDeviceAlarmModel findByRemoteId(@Nullable String remoteId) {
        TrackerDeviceAlarmModel trackerDeviceAlarmModel;
        // Only the first of several rows sharing the remote id is mapped.
        List list = SugarRecord.find(TrackerDeviceAlarm.class, "REMOTE_ID=?", remoteId);
        if (list.isEmpty()) {
            trackerDeviceAlarmModel = null;
        } else {
            TrackerDeviceAlarmModelMapper trackerDeviceAlarmModelMapper = this.mapper;
            Object first = list.get(0);
            Intrinsics.checkNotNullExpressionValue(first, "list[0]");
            trackerDeviceAlarmModel = trackerDeviceAlarmModelMapper.unmap((TrackerDeviceAlarm) first);
        }
        return trackerDeviceAlarmModel;
    }

    @Override
    @NotNull
    public IModel update(@NotNull IModel model) {
        // The cast selects the typed update overload below, so this does not recurse.
        return update((TrackerDeviceAlarmModel) model);
    }

    @NotNull
    public final List<TrackerDeviceAlarmModel> findUnsynced() {
        // NULL sync states are listed explicitly since a <> comparison with NULL is not true;
        // every row except soft-deleted ones is returned.
        List list = SugarRecord.find(TrackerDeviceAlarm.class, "SYNC_STATE IS NULL OR SYNC_STATE <> ?", RecordSyncState.deleted.name());
        this.log.debug("Found " + list.size() + " local tracker devices.");
        List<TrackerDeviceAlarmModel> models = this.mapper.unmap(list);
        Intrinsics.checkNotNullExpressionValue(models, "modelMapper.unmap(list)");
        return models;
    }

    @NotNull
    public final TrackerDeviceAlarmModel saveAndReload(@NotNull TrackerDeviceAlarmModel model) {
        try {
            Intrinsics.checkNotNullParameter(model, "model");
            // The stored copy is read before saving so the comparison sees the old values; an
            // unchanged row whose content differs becomes isDirty unless the new state is deleted.
            BaseModel storedModel = findById(model.getId());
            if (storedModel != null && !Intrinsics.areEqual(storedModel, model)
                    && storedModel.getSyncState() == RecordSyncState.unchanged
                    && model.getSyncState() != RecordSyncState.deleted) {
                model.setSyncState(RecordSyncState.isDirty);
            }
            // Save returns the row id, which is reloaded; a null reload is turned into an
            // exception.
            TrackerDeviceAlarmModel savedModel = findById(SugarRecord.save(this.mapper.map(model)));
            if (savedModel == null) {
                throw new Exception();
            }
            return savedModel;
        } catch (Throwable throwable) {
            // The caught throwable, checked or not, leaves unchanged through rethrow; writing
            // throw here tells the compiler the block ends.
            throw rethrow(throwable);
        }
    }

    public final void deleteAll(@NotNull List<TrackerDeviceAlarmModel> list) {
        Intrinsics.checkNotNullParameter(list, "models");
        // One transaction for the whole list, without the dirty-state check of saveAndReload.
        SugarRecord.deleteInTx(this.mapper.map(list));
    }

    @Nullable
    public final Boolean deleteModel(@NotNull TrackerDeviceAlarmModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        return SugarRecord.delete(this.mapper.map(model));
    }

    public final void saveAll(@NotNull List<TrackerDeviceAlarmModel> list) {
        Intrinsics.checkNotNullParameter(list, "models");
        SugarRecord.saveInTx(this.mapper.map(list));
    }

    @NotNull
    public final TrackerDeviceAlarmModel saveModel(@NotNull TrackerDeviceAlarmModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        return saveAndReload(model);
    }

    @Override
    @NotNull
    public IModel save(@NotNull IModel model) {
        return saveModel((TrackerDeviceAlarmModel) model);
    }

    @NotNull
    public final TrackerDeviceAlarmModel update(@NotNull TrackerDeviceAlarmModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        return saveAndReload(model);
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) throwable;
    }
}
