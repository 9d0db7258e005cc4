/*
 * Stores and queries tours, mapping between Tour rows and TourModel objects in both directions.
 * Writes end in saveAndReload, which saves the mapped entity and reads the row back by its id. The
 * save and update paths first run refreshGpsFile, which deletes the local GPS file when the
 * incoming route URL differs from the stored one. Deletion is either hard (delete, deleteAll) or
 * soft via markDeleted, and several queries leave out rows whose sync state is deleted.
 */
package app.model;

import app.repository.ModelRepository;

import at.dalvinix.dal.sync.RecordSyncState;
import at.dalvinix.entities.LocationData;
import at.dalvinix.entities.Tour;
import at.dalvinix.model.IModel;
import at.dalvinix.model.ObjectReferenceModel;
import at.dalvinix.model.TourModel;
import at.dalvinix.model.mapper.ObjectReferenceModelMapper;
import at.dalvinix.model.mapper.TourModelMapper;

import app.model3.ImageKind;
import app.model3.RecordingState;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TourRepository implements ModelRepository<TourModel> {

    private static final Logger log = LoggerFactory.getLogger(TourRepository.class);

    private final TourModelMapper mapper;
    /**
     * Used only by findByBike, to turn a bike's local id into the object reference that tours
     * point to.
     */
    private final ObjectReferenceRepository objectReferenceRepository;

    public TourRepository(TourModelMapper mapper, ObjectReferenceRepository objectReferenceRepository, ObjectReferenceModelMapper objectReferenceModelMapper) {
        this.mapper = mapper;
        this.objectReferenceRepository = objectReferenceRepository;
    }

    /**
     * Must run before the save, because afterwards the stored route URL already equals the new one
     * and no change could be seen. Any exception from the lookup or the file step is logged and
     * swallowed, so the save still goes ahead.
     */
    private void refreshGpsFile(@NotNull TourModel model) {
        try {
            TourModel localModel = findById(model.getId());
            if (localModel != null && isRouteUrlChanged(model, localModel)) {
                log.info("New GPS File version for tour " + model.getRemoteId() + " exists!");
                deleteGpsFile(localModel.getGpsFile());
            }
        } catch (Exception e) {
            log.error("Error while check for new gps file version!", e);
        }
    }

    /**
     * A missing file is skipped; a null path makes the File constructor throw, which
     * refreshGpsFile catches.
     */
    private void deleteGpsFile(String gpsFile) {
        File file = new File(gpsFile);
        if (file.exists()) {
            log.info("Delete gps file from device, because there is a new version on the server!");
            file.delete();
        }
    }

    private TourModel saveAndReload(@NotNull TourModel model) {
        // Reloading by the returned id gives the caller the id of a new tour and the values as
        // stored.
        Long id = Tour.save(mapper.map(model));
        return findById(id);
    }

    private boolean isRouteUrlChanged(@NotNull TourModel model, @NotNull TourModel local) {
        // True only when the new URL is non-empty, the stored one is not null, and they differ:
        // stored a and new b gives true, while an empty or null new URL gives false, so clearing
        // the URL keeps the file.
        return model.getRouteUrl() != null && !model.getRouteUrl().isEmpty()
                && local.getRouteUrl() != null
                && !local.getRouteUrl().equals(model.getRouteUrl());
    }

    @Override
    public @NotNull List<TourModel> findAll() {
        List<Tour> list = new ArrayList<>();

        Iterator<Tour> iterator = Tour.findAll(Tour.class);
        while (iterator.hasNext()) {
            Tour tour = iterator.next();
            list.add(tour);
        }
        return mapper.unmap(list);
    }

    @Override
    public @NotNull TourModel save(@NotNull TourModel model) {
        return saveAndCheckGps((TourModel) model);
    }

    @Override
    public @NotNull TourModel update(@NotNull TourModel model) {
        return updateAndCheckGps((TourModel) model);
    }

    @Override
    public @Nullable Boolean delete(@NotNull TourModel model) {
        return deleteModel((TourModel) model);
    }

    public @Nullable Boolean deleteModel(@NotNull TourModel model) {
        return Tour.delete(mapper.map(model));
    }

    /**
     * LocationData rows are cleared before the tours, but only the number of deleted tours is
     * returned.
     */
    public int deleteAll() {
        LocationData.deleteAll(LocationData.class);
        return Tour.deleteAll(Tour.class);
    }

    @Override
    public TourModel findById(Long id) {
        Tour td = Tour.findById(Tour.class, id);
        if (td == null) {
            return null;
        } else {
            return mapper.unmap(td);
        }
    }

    @Override
    public @Nullable TourModel findByRemoteId(@Nullable String remoteId) {
        // If several rows share the remote id, only the first one returned is used.
        List<Tour> list = Tour.find(Tour.class, "REMOTE_ID=?", remoteId);
        if (list.isEmpty()) {
            return null;
        } else {
            return mapper.unmap(list.get(0));
        }
    }

    /**
     * Selects tours that have a GPS file, an upload timestamp still at 0, and a remote id.
     */
    public List<TourModel> findPendingGpsUpload() {
        return mapper.unmap(
                Tour.find(Tour.class, "GPS_FILE is not null and GPS_FILE_UPLOADED_AT = 0 and REMOTE_ID is not null")
        );
    }

    public List<TourModel> findPendingSensorUpload() {
        return mapper.unmap(
                Tour.find(Tour.class, "SENSOR_FILE is not null and SENSOR_FILE_UPLOADED_AT = 0 and REMOTE_ID is not null")
        );
    }

    public TourModel findActiveTour() {
        long currentTime = System.currentTimeMillis();
        // Compares now, in epoch seconds, with start plus duration plus pause, read as
        // milliseconds and divided by 1000. Start 1,000,000, duration 300,000 and pause 50,000
        // give 1350 s; at now 1500 s the gap is 150, within 180, so the tour counts as active.
        // Rows are ordered by that gap ascending, so the first is the most recent.
        List<TourModel> list = mapper.unmap(
                Tour.find(Tour.class,
                        "STATUS != ? " +
                                "and SYNC_STATE != ? " +
                                "and (strftime('%s', 'now') - ((STARTED_AT + DURATION + PAUSE_DURATION) / 1000)) <= 180 ",
                        new String[]{"FINISHED", RecordSyncState.deleted.name()}, null,
                        "(strftime('%s', 'now') - ((STARTED_AT + DURATION + PAUSE_DURATION) / 1000))",
                        null)
        );

        if (list != null && !list.isEmpty()) {
            TourModel localTour = list.get(0);
            log.debug("Local tour id: " + localTour.getId());
            log.debug("Started_at: " + localTour.getStartedAt());
            log.debug("Duration: " + localTour.getDuration());
            log.debug("Start + Duration: " + String.valueOf(localTour.getStartedAt() + localTour.getDuration()));
            log.debug("CurrentTime: " + currentTime);
            log.debug("CurrentTime - 180 sek: " + String.valueOf(currentTime - (180 * 1000)));

            return localTour;
        }

        return null;
    }

    public List<TourModel> findInactiveUnfinished() {
        // The complement of findActiveTour: unfinished, not deleted tours whose gap is more than
        // 180 seconds.
        return mapper.unmap(Tour.find(Tour.class,
                "STATUS != ? " +
                        "and SYNC_STATE != ? " +
                        "and (strftime('%s', 'now') - ((STARTED_AT + DURATION + PAUSE_DURATION) / 1000)) > 180",
                "FINISHED", RecordSyncState.deleted.name()));
    }

    public List<TourModel> findWithoutRouteUrl() {
        return mapper.unmap(Tour.find(Tour.class,
                "ROUTE_URL is null OR ROUTE_URL = ''"));
    }

    public TourModel updateAndCheckGps(@NotNull TourModel model) {
        refreshGpsFile(model);
        return saveAndReload(model);
    }

    public List<TourModel> findFinishedTours() {
        return findFinishedToursSorted(null);
    }

    /**
     * The limit string goes to the query's LIMIT, and null means no limit; rows come newest start
     * first.
     */
    public List<TourModel> findFinishedToursSorted(String limit) {
        List<Tour> list = Tour.find(Tour.class, "STATUS == ? and SYNC_STATE != ?",
                new String[]{RecordingState.FINISHED.name(), RecordSyncState.deleted.name()}, null, "STARTED_AT DESC", limit);
        log.debug("Found " + list.size() + " local tours.");
        return mapper.unmap(list);
    }

    public List<TourModel> findByBike(Long bikeId) {
        List<Tour> list = new ArrayList<>();

        // Tours point to the bike's object reference, not the bike id, so the reference is looked
        // up first; with no reference an empty list is mapped.
        ObjectReferenceModel model = objectReferenceRepository.findByLocalIdAndType(bikeId, ImageKind.BIKE);
        if (model != null) {
            list = Tour.find(Tour.class,
                    "SYNC_STATE != ? AND BIKE_REF_ID = ?",
                    new String[]{RecordSyncState.deleted.name(), String.valueOf(model.getId())}, null, "STARTED_AT DESC", null);
            log.debug("Found " + list.size() + " local tours.");
        }

        return mapper.unmap(list);
    }

    public void markDeleted(@NotNull TourModel model) {
        // Soft delete: the passed model is changed in place and the row stays, hidden from queries
        // that exclude the deleted sync state.
        model.setSyncState(RecordSyncState.deleted);
        Tour.save(mapper.map(model));
    }

    /**
     * Save method that automatically marks the model's syncState as dirty, if it
     * is currently unchanged.
     */
    public TourModel saveMarkingDirty(@NotNull TourModel model) {
        // Only an unchanged stored row with different content moves to isDirty; other states, a
        // deleted new state, and models with no stored row keep their sync state.
        TourModel localModel = findById(model.getId());
        if (localModel != null && !localModel.equals(model)
                && localModel.getSyncState() == RecordSyncState.unchanged
                && model.getSyncState() != RecordSyncState.deleted) {
            model.setSyncState(RecordSyncState.isDirty);
        }
        return saveAndReload(model);
    }

    public TourModel saveAndCheckGps(@NotNull TourModel model) {
        refreshGpsFile(model);
        return saveAndReload(model);
    }
}
