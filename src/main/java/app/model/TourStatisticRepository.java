/*
 * Stores and queries tour statistics by mapping between TourStatistic rows and TourStatisticModel
 * objects. The untyped IModel entry points cast and delegate to typed methods, and each write ends
 * in saveAndReload, which saves the mapped entity and reads it back by the returned id.
 */
package app.model;

import app.repository.ModelRepository;

import at.dalvinix.dal.sync.RecordSyncState;
import at.dalvinix.entities.TourStatistic;
import at.dalvinix.model.IModel;
import at.dalvinix.model.TourStatisticModel;
import at.dalvinix.model.mapper.TourStatisticModelMapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TourStatisticRepository implements ModelRepository {

    private final TourStatisticModelMapper mapper;

    public TourStatisticRepository(TourStatisticModelMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public @NotNull List<TourStatisticModel> findAll() {
        List<TourStatistic> list = new ArrayList<>();

        Iterator<TourStatistic> iterator = TourStatistic.findAll(TourStatistic.class);
        while (iterator.hasNext()) {
            TourStatistic tourSettings = iterator.next();
            list.add(tourSettings);
        }

        return mapper.unmap(list);
    }

    @Override
    public @NotNull IModel save(@NotNull IModel model) {
        return saveModel((TourStatisticModel) model);
    }

    @Override
    public @NotNull IModel update(@NotNull IModel model) {
        // The cast makes the call resolve to the TourStatisticModel overload below, so this method
        // does not recurse.
        return update((TourStatisticModel)model);
    }

    @Override
    public @Nullable Boolean delete(@NotNull IModel model) {
        return deleteModel((TourStatisticModel) model);
    }

    public @Nullable Boolean deleteModel(@NotNull TourStatisticModel model) {
        return TourStatistic.delete(mapper.map(model));
    }

    public int deleteAll() {
        return TourStatistic.deleteAll(TourStatistic.class);
    }

    @Override
    public @Nullable TourStatisticModel findById(@Nullable Long id) {
        TourStatistic td = TourStatistic.findById(TourStatistic.class, id);
        if (td == null) {
            return null;
        } else {
            return mapper.unmap(td);
        }
    }

    @Override
    public @Nullable TourStatisticModel findByRemoteId(@Nullable String remoteId) {
        // Only the first row is used if several share the remote id.
        List<TourStatistic> list = TourStatistic.find(TourStatistic.class, "REMOTE_ID=?", remoteId);
        if (list.isEmpty()) {
            return null;
        } else {
            return mapper.unmap(list.get(0));
        }
    }

    public @NotNull TourStatisticModel update(@NotNull TourStatisticModel model) {
        // Same path as saving; no dirty-state marking is done here.
        return saveAndReload(model);
    }

    public List<TourStatisticModel> findUnsynced() {
        // Rows with a NULL sync state are listed explicitly, because a != comparison with NULL is
        // not true in SQL.
        List<TourStatistic> list = TourStatistic.find(TourStatistic.class,
                "SYNC_STATE IS NULL OR SYNC_STATE != ?",
                RecordSyncState.deleted.name());
        return mapper.unmap(list);
    }

    public @NotNull TourStatisticModel saveAndReload(@NotNull TourStatisticModel model) {
        // Reloading returns the id of a new row and the values as stored.
        Long id = TourStatistic.save(mapper.map(model));
        return findById(id);
    }

    public @NotNull TourStatisticModel saveModel(@NotNull TourStatisticModel model) {
        return saveAndReload(model);
    }
}
