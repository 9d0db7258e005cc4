package app.model;

import at.dalvinix.dal.sync.RecordSyncState;
import at.dalvinix.entities.Bike;
import at.dalvinix.model.BikeModel;
import at.dalvinix.model.ObjectReferenceModel;
import at.dalvinix.model.mapper.BikeModelMapper;

import com.orm.SugarRecord;

import app.model3.ImageKind;

import app.repository.ModelRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Repository for bikes. Every stored bike also keeps an object reference of kind BIKE that links
 * its local id to its remote id.
 */
public class BikeRepository implements ModelRepository<BikeModel> {

    private static final Logger log = LoggerFactory.getLogger(BikeRepository.class);
    private final BikeModelMapper mapper;
    private final ObjectReferenceRepository objectReferenceRepository;

    public BikeRepository(BikeModelMapper mapper, ObjectReferenceRepository objectReferenceRepository) {
        this.mapper = mapper;
        this.objectReferenceRepository = objectReferenceRepository;
    }

    /**
     * Updates a bike.
     *
     * @param model The bike to be updated
     * @return the updated model
     */
    @Override
    public BikeModel update(@NotNull BikeModel model) {
        return upsert(model);
    }

    /**
     * Deletes the given bike together with its object reference.
     *
     * @param model The bike to be deleted
     * @return true if the delete succeeded, else false
     */
    @Override
    @Nullable
    public Boolean delete(@NotNull BikeModel model) {
        // Delete the associated object reference.
        ObjectReferenceModel reference = this.objectReferenceRepository.findByLocalIdAndType(model.getId(),
                ImageKind.BIKE
        );
        // The reference is removed before the bike row. The lookup may find no reference, in which
        // case null is handed to the delete.
        objectReferenceRepository.delete(reference);
        return SugarRecord.delete(this.mapper.map(model));
    }

    /**
     * Saves a bike.
     *
     * @param model The bike to be saved
     * @return the saved model
     */
    @Override
    public BikeModel save(@NotNull BikeModel model) {
        return upsert(model);
    }

    /**
     * Returns all bikes from local database.
     *
     * @return List with all bikes.
     */
    @Override
    @NotNull
    public List<BikeModel> findAll() {
        List<Bike> bikes = new ArrayList<>();
        Iterator<Bike> modelsIterator = SugarRecord.findAll(Bike.class);
        while (modelsIterator.hasNext()) {
            bikes.add(modelsIterator.next());
        }
        return mapper.unmap(bikes);
    }

    /**
     * Deletes all bikes.
     *
     * @return amount of deleted bikes.
     */
    public int deleteAll() {
        // Only bike rows are removed here; their object references are left in place.
        return SugarRecord.deleteAll(Bike.class);
    }

    /**
     * <p>Loads the bike associated with an object reference.</p>
     *
     * @param reference the object reference model.
     * @return the loaded bike model.
     */
    public BikeModel findByReference(ObjectReferenceModel reference) {
        if (reference == null) {
            return null;
        }
        // A reference leads only to bikes that are not marked deleted; a NULL sync state is kept.
        List<Bike> bikes = SugarRecord.find(Bike.class, "ID=? AND (SYNC_STATE IS NULL OR SYNC_STATE <> ?)",
                String.valueOf(reference.getLocalId()),
                RecordSyncState.deleted.name()
        );
        if (bikes == null || bikes.isEmpty()) {
            return null;
        }
        return mapper.unmap(bikes.get(0));
    }

    /**
     * <p>Loads the current active bike from local database.</p>
     *
     * @return the active bike or null if none found.
     */
    public BikeModel findActive() {
        // IS_ACTIVE is stored as 1 for true. If several bikes are active, only the first row
        // returned is used.
        List<Bike> bikes = SugarRecord.find(Bike.class, "IS_ACTIVE = 1 AND (SYNC_STATE IS NULL OR SYNC_STATE <> ?) ",
                RecordSyncState.deleted.name()
        );
        if (bikes == null || bikes.isEmpty()) {
            return null;
        }
        return mapper.unmap(bikes.get(0));
    }

    /**
     * <p>Loads the bike with the specific local id from local database.</p>
     *
     * @param id the local id
     * @return the bike or null if none found.
     */
    @Override
    public BikeModel findById(Long id) {
        Bike bike = SugarRecord.findById(Bike.class, id);
        if (bike == null) {
            return null;
        }
        return mapper.unmap(bike);
    }

    /**
     * Find a bike by its remote id.
     *
     * @param id the remote id to be searched.
     * @return the bike or null, if no model found.
     */
    @Override
    @Nullable
    public BikeModel findByRemoteId(@Nullable String id) {
        List<Bike> models = SugarRecord.find(Bike.class, "REMOTE_ID=?", id);
        if (models.isEmpty()) {
            return null;
        }
        return mapper.unmap(models.get(0));
    }

    /**
     * <p>Loads all local bikes whose sync state is not deleted.</p>
     *
     * @return the bikes found in local database.
     */
    public List<BikeModel> findLocal() {
        // Like the other findLocal queries, there is an IS NULL branch, so bikes with a NULL
        // sync state are returned as well.
        List<Bike> bikesToSend = SugarRecord
                .find(Bike.class, "SYNC_STATE IS NULL OR SYNC_STATE <> ?",
                        RecordSyncState.deleted.name()
                );
        log.debug("Found " + bikesToSend.size() + " local bikes.");
        return mapper.unmap(bikesToSend);
    }

    /**
     * <p>Marks the given bike as {@link RecordSyncState#deleted} and stores it.</p>
     *
     * @param bikeModel the bike to be marked as deleted.
     */
    public void markDeleted(@NotNull BikeModel bikeModel) {
        // This is a soft delete: the row stays and is only flagged for the sync. The passed model
        // is changed in place.
        bikeModel.setSyncState(RecordSyncState.deleted);
        Bike entity = mapper.map(bikeModel);
        SugarRecord.save(entity);
    }

    /**
     * <p>Saves a new bike or updates existing bike.</p>
     *
     * @param bikeModel the model to be saved or updated.
     * @return the stored bike.
     */
    public BikeModel upsert(final BikeModel bikeModel) {
        // Only a change to an unchanged record turns it dirty. A new bike, an identical one, one
        // already dirty, or one being marked deleted keeps its given state.
        BikeModel existingModel = findById(bikeModel.getId());
        if (existingModel != null && !existingModel.equals(bikeModel) &&
                existingModel.getSyncState() == RecordSyncState.unchanged &&
                bikeModel.getSyncState() != RecordSyncState.deleted) {
            bikeModel.setSyncState(RecordSyncState.isDirty);
        }
        // Persist the bike first, then create or update its reference.
        Bike bike = mapper.map(bikeModel);
        // The bike is saved first, because the reference needs the local id that only the save
        // assigns.
        Long id = SugarRecord.save(bike);
        BikeModel model = findById(id);
        // Insert reference, if not already exists.
        ObjectReferenceModel reference = objectReferenceRepository.findByLocalIdAndType(model.getId(),
                ImageKind.BIKE
        );
        if (reference == null) {
            // No reference found yet, insert it now.
            reference = new ObjectReferenceModel();
            reference.setType(ImageKind.BIKE);
            reference.setLocalId(model.getId());
            // The remote id may still be null for a bike that has never been synced. The else
            // branch copies it over once it is known.
            reference.setRemoteId(model.getRemoteId());
            objectReferenceRepository.save(reference);
        } else {
            // Reference found, update its remote id.
            reference.setRemoteId(model.getRemoteId());
            objectReferenceRepository.save(reference);
        }
        return model;
    }
}
