package app.model;

import at.dalvinix.dal.sync.RecordSyncState;
import at.dalvinix.entities.BikeManufacturer;
import at.dalvinix.entities.BikeModel;
import at.dalvinix.model.BikeManufacturerModel;
import at.dalvinix.model.BikeModelModel;
import at.dalvinix.model.mapper.BikeManufacturerModelMapper;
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
 * Repository for bike manufacturers in the local SugarORM database; each call maps between
 * BikeManufacturerModel and the BikeManufacturer entity.
 */
public class BikeManufacturerRepository implements ModelRepository<BikeManufacturerModel> {

    private static final Logger log = LoggerFactory.getLogger(BikeManufacturerRepository.class);
    private final BikeManufacturerModelMapper manufacturerMapper;
    private final BikeModelModelMapper modelMapper;

    public BikeManufacturerRepository(BikeManufacturerModelMapper manufacturerMapper,
                                      BikeModelModelMapper modelMapper) {
        this.manufacturerMapper = manufacturerMapper;
        this.modelMapper = modelMapper;
    }

    @Override
    @NotNull
    public BikeManufacturerModel update(@NotNull BikeManufacturerModel model) {
        // Insert and update share one path because SugarORM decides between them when the entity
        // is saved.
        return store(model);
    }

    @Override
    @Nullable
    public Boolean delete(@NotNull BikeManufacturerModel model) {
        return SugarRecord.delete(manufacturerMapper.map(model));
    }

    @Override
    @NotNull
    public BikeManufacturerModel save(@NotNull BikeManufacturerModel model) {
        return store(model);
    }

    @Override
    @NotNull
    public List<BikeManufacturerModel> findAll() {
        List<BikeManufacturer> models = new ArrayList<>();
        // SugarORM hands back an iterator, so the rows are copied into a list before the mapper
        // converts them as one list.
        Iterator<BikeManufacturer> manufacturerIterator = SugarRecord.findAll(BikeManufacturer.class);
        while (manufacturerIterator.hasNext()) {
            models.add(manufacturerIterator.next());
        }
        return manufacturerMapper.unmap(models);
    }

    /**
     * Find a manufacturer by its local db id.
     *
     * @param id the local db id.
     * @return the manufacturer or null if not found.
     */
    @Override
    @Nullable
    public BikeManufacturerModel findById(@Nullable Long id) {
        BikeManufacturer bikeManufacturer = SugarRecord.findById(BikeManufacturer.class, id);
        if (bikeManufacturer == null) {
            return null;
        }
        return manufacturerMapper.unmap(bikeManufacturer);
    }

    /**
     * Find a manufacturer by its remote id.
     *
     * @param id the remote id.
     * @return the manufacturer or null if not found.
     */
    @Override
    @Nullable
    public BikeManufacturerModel findByRemoteId(@Nullable String id) {
        // The remote id is passed as a bind argument. With several matches only the first row is
        // returned.
        List<BikeManufacturer> manufacturers = SugarRecord.find(BikeManufacturer.class, "REMOTE_ID=?",
                id
        );
        if (manufacturers.isEmpty()) {
            return null;
        }
        return manufacturerMapper.unmap(manufacturers.get(0));
    }

    /**
     * Stores a new or updates an existing bike manufacturer.
     *
     * @param model The manufacturer to be stored
     * @return the entity stored
     */
    @NotNull
    public BikeManufacturerModel store(@NotNull BikeManufacturerModel model) {
        // The result is read back by the id SugarORM returns, so the caller gets the stored state
        // rather than the object it passed in.
        BikeManufacturer manufacturer = manufacturerMapper.map(model);
        Long id = SugarRecord.save(manufacturer);
        return findById(id);
    }

    /**
     * <p>Saves or updates all bike manufacturers with their models.</p>
     *
     * @param manufacturers list of manufacturers to be saved or updated
     * @return always null
     */
    public Void saveAllWithModels(List<BikeManufacturerModel> manufacturers) {
        // Loop throw the list of retrieved bike manufacturers.
        // Insert, update - this decision will be taken by sugarORM.
        List<BikeManufacturerModel> manufacturersToSave = new ArrayList<>();
        List<BikeModelModel> modelsToSave = new ArrayList<>();
        log.debug("Loop throw manufacturers to get all available bike models ...");
        for (BikeManufacturerModel manufacturer : manufacturers) {
            // Manufacturers with a null or empty model list are skipped entirely, so neither they
            // nor any models are written for them.
            if (manufacturer.getBikeModels() == null
                    || manufacturer.getBikeModels().size() <= 0) {
                continue;
            }
            manufacturersToSave.add(manufacturer);
            // Collect all models of the manufacturer.
            for (BikeModelModel model : manufacturer.getBikeModels()) {
                // Each model is linked by the manufacturer's own manufacturer id, not by the local
                // database id, so the link is valid before anything is saved.
                model.setBikeManufacturer(manufacturer.getManufacturerId());
                modelsToSave.add(model);
            }
        }
        // Use model and manufacturer mapper to save in batches.
        log.debug("Save all manufacturers at once ...");
        // Manufacturers are saved before their models, and each group goes in one transaction. If
        // the model batch fails, the manufacturers are already committed.
        List<BikeManufacturer> manufacturersToSaveAsEntities = manufacturerMapper
                .map(manufacturersToSave);
        SugarRecord.saveInTx(manufacturersToSaveAsEntities);
        log.debug("Save all models at once ...");
        List<BikeModel> modelsToSaveAsEntities = modelMapper.map(modelsToSave);
        SugarRecord.saveInTx(modelsToSaveAsEntities);
        // The Void return type allows this method to be used where a value-returning callable is
        // expected. The value is always null.
        return null;
    }

    /**
     * Deletes all bike manufacturer.
     *
     * @return the amount of deleted manufacturers
     */
    public int deleteAll() {
        // Delete all bike models first.
        SugarRecord.deleteAll(BikeModel.class);
        // Models reference manufacturers, so models are removed first. Only the count of deleted
        // manufacturers is returned.
        return SugarRecord.deleteAll(BikeManufacturer.class);
    }

    /**
     * Returns the bike manuffacturer for the given unique manufacturer id.
     *
     * @param manufacturerId The id to be searched for
     * @return the manufacturer or null, if the manufacturer could not be found
     */
    public BikeManufacturerModel findByManufacturerId(Long manufacturerId) {
        // The id is bound as text. A null id becomes the string "null", which normally matches no
        // row.
        List<BikeManufacturer> manufacturer = SugarRecord.find(BikeManufacturer.class, "MANUFACTURER_ID=?",
                String.valueOf(manufacturerId)
        );
        if (manufacturer == null || manufacturer.size() == 0) {
            return null;
        }
        return manufacturerMapper.unmap(manufacturer.get(0));
    }

    @NotNull
    public List<BikeManufacturerModel> findLocal() {
        // Rows with no sync state yet count as local. Without the IS NULL test, SQL would drop
        // them, because NULL <> ? is never true.
        List<BikeManufacturer> modelsToSend = SugarRecord.find(BikeManufacturer.class, "SYNC_STATE IS " +
                        "NULL OR SYNC_STATE <> ?",
                RecordSyncState.deleted.name()
        );
        log.debug("Found " + modelsToSend.size() + " local manufacturer.");
        return manufacturerMapper.unmap(modelsToSend);
    }
}
