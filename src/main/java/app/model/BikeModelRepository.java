package app.model;

import at.dalvinix.entities.BikeModel;
import at.dalvinix.model.BikeModelModel;
import at.dalvinix.model.mapper.BikeModelModelMapper;

import com.orm.SugarRecord;

import app.repository.ModelRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Repository for bike models in the local SugarORM database; it converts between BikeModelModel
 * and the BikeModel entity.
 */
public class BikeModelRepository implements ModelRepository<BikeModelModel> {

    private static final Logger log = LoggerFactory.getLogger(BikeModelRepository.class);
    private final BikeModelModelMapper mapper;

    public BikeModelRepository(
            BikeModelModelMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    @NotNull
    public BikeModelModel update(@NotNull BikeModelModel model) {
        return store(model);
    }

    @Override
    @Nullable
    public Boolean delete(@NotNull BikeModelModel model) {
        return SugarRecord.delete(mapper.map(model));
    }

    @Override
    @NotNull
    public BikeModelModel save(@NotNull BikeModelModel model) {
        return store(model);
    }

    @Override
    @NotNull
    public List<BikeModelModel> findAll() {
        List<BikeModel> models = new ArrayList<>();
        // The SugarORM iterator is drained into a list so the mapper can convert all rows in one
        // call.
        Iterator<BikeModel> modelsIterator = SugarRecord.findAll(BikeModel.class);
        while (modelsIterator.hasNext()) {
            models.add(modelsIterator.next());
        }
        return mapper.unmap(models);
    }

    /**
     * <p>Stores a new {@link BikeModelModel} or a updates an existing into local database.</p>
     *
     * @param model the {@link BikeModelModel} to be stored
     * @return the {@link BikeModelModel}
     */
    @NotNull
    public BikeModelModel store(@NotNull BikeModelModel model) {
        // SugarORM inserts or updates according to the entity id. The row is then reloaded so the
        // caller sees what was stored.
        BikeModel bike = mapper.map(model);
        Long id = SugarRecord.save(bike);
        return findById(id);
    }

    /**
     * <p>Loads a bike model by the given local DB id.</p>
     *
     * @param id the local db id.
     * @return the {@link BikeModelModel} or null id not found.
     */
    @Override
    @Nullable
    public BikeModelModel findById(@Nullable Long id) {
        BikeModel bikeModel = SugarRecord.findById(BikeModel.class, id);
        if (bikeModel == null) {
            return null;
        }
        return mapper.unmap(bikeModel);
    }

    public List<BikeModelModel> findByManufacturerId(long manufacturerId) {
        // The BIKE_MANUFACTURER column holds the manufacturer id set when models are saved with
        // their manufacturer, not the local row id.
        List<BikeModel> models = SugarRecord.find(BikeModel.class, "BIKE_MANUFACTURER=?",
                String.valueOf(manufacturerId)
        );
        if (models == null || models.isEmpty()) {
            // This returns an empty list instead of null, so callers can iterate over the result
            // without checking.
            return new ArrayList<>();
        }
        return mapper.unmap(models);
    }

    /**
     * Returns the bike model for the given unique model id, or null if none exists
     *
     * @param modelId The id to be searched for
     * @return the bike model or null
     */
    public BikeModelModel findByModelId(Long modelId) {
        // When several rows share a model id, only the first is returned.
        List<BikeModel> models = SugarRecord.find(BikeModel.class, "MODEL_ID=?",
                String.valueOf(modelId)
        );
        if (models == null || models.size() == 0) {
            return null;
        }
        return mapper.unmap(models.get(0));
    }

    /**
     * Find a bike model by its remote id.
     *
     * @param id the remote id to be searched.
     * @return the bike model or null, if no model found.
     */
    @Override
    @Nullable
    public BikeModelModel findByRemoteId(@Nullable String id) {
        // The id is a bind argument. If several rows match, the first one found wins.
        List<BikeModel> models = SugarRecord.find(BikeModel.class, "REMOTE_ID=?", id);
        if (models.isEmpty()) {
            return null;
        }
        return mapper.unmap(models.get(0));
    }
}
