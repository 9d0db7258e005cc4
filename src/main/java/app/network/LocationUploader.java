/*
 * Decides when a tour's location data must be uploaded. If the tour has no remote id yet, it first
 * saves the tour to the server and uploads only after that save succeeds. It also finalizes tours
 * left unfinished on the device: each GPS and sensor file of an app-recorded tour is re-parsed
 * object by object into a new compressed file, the broken file is deleted, and the tour is saved
 * as finished. Both upload paths run asynchronously through tasks from the sync service, and their
 * failures are only logged.
 */
package app.network;

import android.content.Context;

import at.dalvinix.dal.sync.TourSyncService;
import at.dalvinix.model.TourModel;
import at.dalvinix.sensorfile.v1.data.SensorData;

import app.model.TourRepository;
import app.model3.ClientType;
import app.model3.RecordingState;
import app.remote.TourRemoteRepository;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.Unit;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.util.List;

import sensorfile.json.PolymorphicSensorDataDeserializer;

import org.apache.commons.io.FilenameUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import sensorlog.BufferedFileSensorWriter;
import sensorlog.SensorWriter;

public class LocationUploader {

    private final Context context;
    private final TourSyncService tourSyncService;
    private final TourRepository tourRepository;
    private static final Logger logger;

    static {
        logger = LoggerFactory.getLogger(LocationUploader.class);
    }

    public LocationUploader(final TourSyncService tourSyncService, final TourRepository tourRepository, final TourRemoteRepository remoteRepository, final Context context) {
        this.tourSyncService = tourSyncService;
        this.tourRepository = tourRepository;
        this.context = context;
    }

    /**
     * Advances the parser until it stands on the next START_OBJECT token and returns that token.
     * It returns null when the stream ends or any parse error occurs, so callers treat a corrupt
     * tail like the end of input.
     */
    private JsonToken findNextStartObject(final JsonParser parser) {
        JsonToken nextToken = null;
        try {
            nextToken = parser.nextToken();
            while (nextToken != JsonToken.START_OBJECT && nextToken != null) {
                nextToken = parser.nextToken();
            }
        } catch (final Exception exception) {
            logger.error("Error on findNextStartObject");
            return null;
        }
        return nextToken;
    }


    /**
     * Saves the tour to the server and, only on success, reloads it from the repository by local
     * id, so the upload works with the saved version. If the save fails, nothing is uploaded.
     */
    private void syncTourBeforeUpload(final TourModel model) {
        tourSyncService.saveToServer(model).addOnSuccessListener((OnSuccessListener<Unit>) unit -> {
            logger.debug("Sync tour before upload location data succeeded!");
            final TourModel savedTour = tourRepository.findById(model.getId());
            uploadLocationData(savedTour);
        }).addOnFailureListener(e -> logger.error("Error on syncing tour before uploading location data! " + e.getMessage(), e));
    }

    /**
     * Starts the asynchronous upload and returns at once. The outcome is only logged, so callers
     * cannot tell whether the upload succeeded.
     */
    private void uploadLocationData(final TourModel model) {
        tourSyncService.uploadLocationData(model).addOnSuccessListener((OnSuccessListener<Unit>) unit -> {
            logger.debug("uploadLocationData successfully finished!");
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(final Exception e) {
                logger.error("locationData sync:onFailure:" + e.getMessage());
            }
        });
    }


    /**
     * Acts only when the tour has no route URL (null or empty) and has a non-empty GPS file. In
     * every other case the method does nothing.
     */
    public void uploadIfNeeded(final TourModel model) {
        // If there is no route, upload location data is not needed!
        if ((model.getRouteUrl() == null || model.getRouteUrl().equals("")) && model.getGpsFile() != null && !model.getGpsFile().equals("")) {
            // If tour is already synced with server, perform the location data upload
            if (model.getRemoteId() != null) {
                uploadLocationData(model);
            } else {
                // Try to sync the tour with the server before uploading location data
                logger.debug("Can't upload location data because tour isn't synced with server! Try to sync tour before upload location data.");
                syncTourBeforeUpload(model);
                // When the sync with the server succeeded, the upload is triggered
            }
        }
    }

    public void repairStartedTours() {
        // Inactive tours that never reached the finished state are treated as leftovers of an
        // interrupted recording.
        final List<TourModel> startedTours = tourRepository.findInactiveUnfinished();
        if (startedTours != null) {
            logger.debug(startedTours.size() + " STARTED tours found on device!");

            for (final TourModel model : startedTours) {
                // Tours from any other client type are skipped and keep their current state.
                if (model.getSource() == ClientType.APP) {
                    logger.info("Repair tour " + model.getId() + " ( " + model.getRemoteId() + " )");

                    if (model.getGpsFile() != null) {
                        // If the repair returns null, the tour keeps its old path but is still
                        // marked finished below.
                        final String repairedFile = repairFile(new File(model.getGpsFile()));
                        if (repairedFile != null) {
                            model.setGpsFile(repairedFile);
                        }
                    }

                    if (model.getSensorFile() != null) {
                        final String repairedSensorFile = repairFile(new File(model.getSensorFile()));
                        if (repairedSensorFile != null) {
                            model.setSensorFile(repairedSensorFile);
                        }
                    }

                    logger.debug("Set tour state to FINISH.");
                    model.setStatus(RecordingState.FINISHED);
                    // Runs once per app tour, after both file paths have been handled.
                    tourRepository.saveMarkingDirty(model);
                }

            }
        } else {
            logger.info("No STARTED tour found! No need to check and repair invalid tour files.");
        }
    }

    /**
     * Copies every SensorData object that can be read from a possibly truncated JSON file into a
     * new file under files/tourdata. It returns the result of the writer's finish call, or null if
     * the file is missing or no writer was created. For example, "tour.json.gz" has the base name
     * "tour.json", which becomes "tour_repaired.json.gz".
     */
    public String repairFile(final File file) {
        logger.debug("Try to repair file " + file);

        int entries = 0;
        if (file != null && file.exists()) {
            final String repairedFileName = FilenameUtils.getBaseName(file.getName()).replace(".json", "") + "_repaired.json.gz";

            SensorWriter sensorWriter = null;
            try {
                final JsonParser parser = new JsonFactory().createParser(new FileInputStream(file));
                final ObjectMapper objectMapper = new ObjectMapper();
                objectMapper.registerModule(PolymorphicSensorDataDeserializer.Companion.createModule());
                // The parser needs the mapper as codec to read values
                parser.setCodec(objectMapper);

                final File tourDataDir = new File(context.getFilesDir(), "tourdata");
                tourDataDir.mkdirs();

                // From here on a writer exists, so whatever has been enqueued is kept even if a
                // later read throws.
                sensorWriter = new BufferedFileSensorWriter(tourDataDir, repairedFileName, 512, false);

                // The first object is written but not counted as a restored entry
                JsonToken nextToken = findNextStartObject(parser);
                final SensorData e = objectMapper.readValue(parser, SensorData.class);
                sensorWriter.enqueue(e);

                // nextToken is only ever START_OBJECT or null here, so the loop runs until no
                // further object is found.
                while (nextToken != JsonToken.END_ARRAY && nextToken != null) {
                    nextToken = findNextStartObject(parser);

                    // Break if there is no further object in the stream
                    if (nextToken == null) {
                        break;
                    }

                    final SensorData readData = objectMapper.readValue(parser, SensorData.class);
                    sensorWriter.enqueue(readData);
                    // For example, a file with three objects writes three entries but logs two as
                    // restored.
                    entries++;
                }

            } catch (final EOFException exception) {
                // A truncated file usually ends in an EOFException. That exception and any other
                // fall through to finishing the writer, so partial data is still saved.
                logger.info("EOFException on parsing file! Try to write the repaired file.", exception);
            } catch (final Exception exception) {
                logger.error("Error on parsing file '" + file + "'", exception);
            }

            if (sensorWriter != null) {
                logger.info("Finish logger for tour repairing. " + entries + " entries restored from file " + file);
                // Delete the broken file.
                file.delete();

                // The original file has already been deleted at this point. The returned value is
                // what repairStartedTours stores as the tour's new file path.
                return sensorWriter.finish();
            } else {
                logger.info("Cant finish logger because it is null! Maybe the broken file was empty.");
            }

        } else {
            logger.warn("File (" + file + ") does not exist");
        }
        return null;
    }
}
