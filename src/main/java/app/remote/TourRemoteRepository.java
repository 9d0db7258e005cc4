/*
 * Wraps the generated tour and user API clients so the sync layer can read, create, update and
 * delete tours on the server, upload a tour's GPS and sensor files, download a tour file and query
 * live-tracking positions. Each synchronous call first awaits a fresh API token from the sync
 * controller. It then calls the client with the API version as a string and maps DTOs to models
 * through the mappers. Client failures become SyncException, carrying the HTTP code when there is
 * one. File uploads and the download return Play Services Tasks that run on an AsyncTaskExecutor.
 * Uploads share one chained task, so they run one after another. Create and update pass the
 * resulting model to the listeners in observers.
 */
package app.remote;

import android.os.Bundle;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.client.TourControllerApi;
import at.dalvinix.api.client.UserControllerApi;
import at.dalvinix.api.dto.EmptyDTO;
import at.dalvinix.api.dto.LiveTrackingPositionDTO;
import at.dalvinix.api.dto.TourCreationDTO;
import at.dalvinix.api.dto.TourDTO;
import at.dalvinix.api.dto.TourUpdateDTO;
import at.dalvinix.dal.sync.ApiController;
import at.dalvinix.exceptions.SyncException;
import at.dalvinix.model.BaseModel;
import at.dalvinix.model.LiveTrackingPositionModel;
import at.dalvinix.model.TourModel;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import analytics.AnalyticsEvents;
import analytics.FirebaseHelper;

import app.mapper2.LiveTrackingPositionMapper;
import app.mapper2.TourCreationMapper;
import app.mapper2.TourMapper;
import app.mapper2.TourUpdateMapper;
import app.network.TourUploadApi;
import auth.AuthenticationService;
import app.service.UserProfileService;
import app.net.AsyncTaskExecutor;
import app.tour.TourListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;
import java.util.zip.GZIPOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TourRemoteRepository extends AbstractRemoteRepository<TourModel> {

    private static final Logger log = LoggerFactory.getLogger(TourRemoteRepository.class);

    /**
     * Its updateApiToken() is awaited or chained before every server call in this class.
     */
    private final ApiController syncManager;
    private final TourControllerApi tourApi;
    private final TourUploadApi fileService;
    private final UserControllerApi userApi;
    private final AuthenticationService sessionProvider;
    private final TourMapper tourMapper;
    private final TourCreationMapper creationMapper;
    private final TourUpdateMapper updateMapper;
    private final LiveTrackingPositionMapper liveTrackingMapper;
    private final FirebaseHelper analytics;
    /**
     * Listeners told of each tour returned by a successful create or update; the list starts
     * empty.
     */
    private List<TourListener> observers;

    /**
     * Tail of the upload chain; enqueueUpload replaces it with each new upload, so a later upload
     * starts only after this one has completed.
     */
    private Task<RemoteResult<TourModel>> runningUploadTask;

    public TourRemoteRepository(ApiController syncManager, TourControllerApi tourApi, TourUploadApi fileService, UserControllerApi userApi, AuthenticationService sessionProvider, TourMapper tourMapper, TourCreationMapper creationMapper, UserProfileService profileService, TourUpdateMapper updateMapper, LiveTrackingPositionMapper liveTrackingMapper, FirebaseHelper analytics) {
        this.syncManager = syncManager;
        this.tourApi = tourApi;
        this.fileService = fileService;
        this.userApi = userApi;
        this.sessionProvider = sessionProvider;
        this.tourMapper = tourMapper;
        this.creationMapper = creationMapper;
        this.updateMapper = updateMapper;
        this.liveTrackingMapper = liveTrackingMapper;
        this.analytics = analytics;
        this.observers = new ArrayList<>();
    }

    /**
     * Builds the step that sends the tour's GPS file after the API token task; the token task
     * handed to then is not read. A missing file is not treated as an error: the unchanged model
     * comes back with status 200. On success the returned DTO is merged into the model through
     * updateFromDto.
     */
    private Continuation<Void, RemoteResult<TourModel>> buildLocationUpload(TourModel m) {
        return new Continuation<Void, RemoteResult<TourModel>>() {
            @Override
            public RemoteResult<TourModel> then(Task<Void> task) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
                log.debug("uploadLogData for TourModel " + m.getId() + " ...");

                RemoteResult<TourModel> resultModel = new RemoteResult<>();
                // The signed-in user's id is sent as the session argument of the file service.
                String sessionId = sessionProvider.getUserId();

                String remoteId = m.getRemoteId();
                String gpsFile = m.getGpsFile();
                File file = new File(gpsFile);
                if (!file.exists()) {
                    log.warn("Can't upload gps file. File " + file + " doesn't exists!");
                    resultModel.setValue(m);
                    return resultModel;
                }

                TourDTO dto = null;
                try {
                    log.debug("uploading file '" + gpsFile + "' for tour with remoteId " + remoteId);
                    // The file service keeps its own auth token, which is refreshed and awaited
                    // here before uploading. This is separate from the API token refreshed before
                    // this step.
                    Tasks.await(fileService.refreshAuthToken());
                    dto = fileService.uploadLocationData(String.valueOf(apiVersion), sessionId, remoteId, file);
                } catch (TimeoutException | ExecutionException | InterruptedException ex) {
                    log.error("Error on upload location data! " + ex.getMessage(), ex);
                    // Rethrowing makes the Task built by continueWith fail with this exception,
                    // which is how callers of uploadLocationData see the error.
                    throw ex;
                } catch (ApiException ex) {
                    log.error("Error on upload location data! " + ex.getMessage(), ex);
                    resultModel.setStatusCode(ex.getCode());
                    throw ex;
                }

                log.debug("LocationData for tour'" + dto.getId() + "' uploaded at server!");

                resultModel.setValue(tourMapper.updateFromDto(m, dto));
                return resultModel;
            }
        };
    }

    /**
     * Same flow as buildLocationUpload, but for the sensor file, with an extra analytics event on
     * timeout.
     */
    private Continuation<Void, RemoteResult<TourModel>> buildSensorUpload(TourModel m) {
        return new Continuation<Void, RemoteResult<TourModel>>() {
            @Override
            public RemoteResult<TourModel> then(Task<Void> task) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
                log.debug("uploadSensorData for TourModel " + m.getId() + " ...");

                RemoteResult<TourModel> resultModel = new RemoteResult<>();
                String sessionId = sessionProvider.getUserId();

                String remoteId = m.getRemoteId();
                String sensorFile = m.getSensorFile();
                File file = new File(sensorFile);
                if (!file.exists()) {
                    log.warn("Can't upload sensor file. File " + file + " doesn't exists!");
                    resultModel.setValue(m);
                    return resultModel;
                }

                TourDTO dto = null;
                try {
                    // refresh service auth token
                    Tasks.await(fileService.refreshAuthToken());
                    dto = fileService.uploadSensorData(String.valueOf(apiVersion), sessionId, remoteId, file);
                } catch (TimeoutException ex) {
                    // A timeout on this upload is also logged to analytics as timeoutException
                    // with source "uploadSensorDataUsingPOST" before being rethrown.
                    Bundle bundle = new Bundle();
                    bundle.putString("source", "uploadSensorDataUsingPOST");
                    analytics.logEventWithBundle(AnalyticsEvents.timeoutException, bundle);
                    log.error("Error on upload sensor data! " + ex.getMessage(), ex);
                    throw ex;
                } catch (ExecutionException | InterruptedException ex) {
                    log.error("Error on upload sensor data! " + ex.getMessage(), ex);
                    throw ex;
                } catch (ApiException ex) {
                    log.error("Error on upload sensor data! " + ex.getMessage(), ex);
                    resultModel.setStatusCode(ex.getCode());
                    throw ex;
                }

                log.debug("SensorData for tour'" + dto.getId() + "' uploaded at server!");

                resultModel.setValue(tourMapper.updateFromDto(m, dto));
                return resultModel;
            }
        };
    }

    /**
     * queues an uploadTask
     */
    private Task<RemoteResult<TourModel>> enqueueUpload(final Continuation<RemoteResult<TourModel>, Task<RemoteResult<TourModel>>> taskFactory) {
        // queue upload task
        if (this.runningUploadTask == null || this.runningUploadTask.isComplete()) {
            // With no upload pending, or the last one finished (success, failure or cancel all
            // count as complete), the factory is called directly with a null task, which it
            // ignores. Its Task becomes the new chain tail.
            log.debug("There is no runningUploadTask. Execute this task immediately.");
            try {
                runningUploadTask = taskFactory.then(null);
                log.debug("new runningUploadTask: " + runningUploadTask);
            } catch (Exception ex) {
                // If the factory throws, the error is only logged, and runningUploadTask keeps its
                // previous value.
                log.error("Error on creating UploadTask from taskFactory! " + ex.getMessage(), ex);
            }
        } else {
            // continueWithTask runs the factory once the running task completes, whether it
            // succeeded or failed, so one failed upload does not block those queued after it. For
            // example, with A running and then B and C queued, the chain is A, then B, then C.
            log.debug("Another UploadTask " + this.runningUploadTask + " is running! Chain this task " + taskFactory + " to continue with it after runningUploadTask is completed.");
            runningUploadTask = runningUploadTask.continueWithTask(taskFactory);
        }

        // add completed statement
        return runningUploadTask.addOnCompleteListener(new OnCompleteListener<RemoteResult<TourModel>>() {
            // The listener only logs. The method returns runningUploadTask itself, because
            // addOnCompleteListener returns the task it was added to.
            @Override
            public void onComplete(Task<RemoteResult<TourModel>> task) {
                log.debug("UploadTask " + task + " completed!");
            }
        });
    }

    /**
     * Builds a step that fetches sourceUrl over a plain HttpURLConnection and stores the body
     * gzip-compressed at targetFilePath, replacing any existing file. A non-200 response or an I/O
     * error is logged and rethrown, which fails the Task. The finally block closes both streams
     * and disconnects even when it fails.
     */
    private Continuation<Void, Void> buildDownload(String sourceUrl, String targetFilePath) {
        return new Continuation<Void, Void>() {
            @Override
            public Void then(Task<Void> task) throws Exception {
                HttpURLConnection connection = null;
                InputStream input = null;
                OutputStream output = null;

                try {
                    URL url = new URL(sourceUrl);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.connect();

                    // expect HTTP 200 OK
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                        throw new Exception("Server returned HTTP " + connection.getResponseCode() + " " + connection.getResponseMessage());

                    // might be -1: server did not report the length
                    connection.getContentLength();

                    // download the file
                    input = connection.getInputStream();
                    // GZIPOutputStream compresses as it writes, so the file on disk holds gzip
                    // data, not the raw response bytes.
                    output = new GZIPOutputStream(new FileOutputStream(targetFilePath));

                    byte data[] = new byte[4096];

                    int count;
                    // read may fill less than the buffer, so only count bytes are written on each
                    // pass. For example, a 10000-byte body may arrive as 4096, 4096 and 1808
                    // bytes.
                    while ((count = input.read(data)) != -1) {
                        output.write(data, 0, count);
                    }
                    // Closing the gzip stream writes its trailer; before that the file is not a
                    // complete gzip stream.
                    output.flush();
                    output.close();
                    input.close();
                } catch (Exception e) {
                    log.error("Error on download tourfile for " + sourceUrl + " : " + e.getMessage(), e);
                    throw e;
                } finally {
                    // Closing again here covers the failure paths. An IOException from closing is
                    // swallowed so it cannot replace an exception already being thrown.
                    try {
                        if (output != null)
                            output.close();
                        if (input != null)
                            input.close();
                    } catch (IOException ignored) {
                    }

                    if (connection != null)
                        connection.disconnect();
                }
                return null;
            }
        };
    }

    /**
     * Queues a GPS upload. When its turn in the upload chain comes, the API token is refreshed,
     * and buildLocationUpload runs on an AsyncTaskExecutor once that refresh completes.
     */
    public Task<RemoteResult<TourModel>> uploadLocationData(TourModel m) {
        return enqueueUpload(new Continuation<RemoteResult<TourModel>, Task<RemoteResult<TourModel>>>() {
            @Override
            public Task<RemoteResult<TourModel>> then(Task<RemoteResult<TourModel>> task) {
                return syncManager.updateApiToken().continueWith(new AsyncTaskExecutor(), buildLocationUpload(m));
            }
        });
    }

    /**
     * Same queuing as uploadLocationData, with the sensor-file step.
     */
    public Task<RemoteResult<TourModel>> uploadSensorData(TourModel m) {
        return enqueueUpload(new Continuation<RemoteResult<TourModel>, Task<RemoteResult<TourModel>>>() {
            @Override
            public Task<RemoteResult<TourModel>> then(Task<RemoteResult<TourModel>> task) {
                return syncManager.updateApiToken().continueWith(new AsyncTaskExecutor(), buildSensorUpload(m));
            }
        });
    }

    /**
     * get remote tour
     * <p>
     * can throw SyncException
     */
    @Override
    public RemoteResult<TourModel> get(String tourId) {
        log.debug("get remote tour...");

        RemoteResult<TourModel> resultModel = new RemoteResult<>();
        String user = sessionProvider.getUserId();
        TourDTO dto;
        try {
            // Tasks.await blocks and throws if called on the main thread, so this and the other
            // synchronous calls belong on a background thread.
            Tasks.await(syncManager.updateApiToken());
            dto = tourApi.getTour(String.valueOf(apiVersion), user, tourId);
        } catch (TimeoutException | ExecutionException | InterruptedException ex) {
            log.error("Error on get tours request! " + ex.getMessage(), ex);
            // Wait failures become a SyncException without a code. An ApiException keeps its HTTP
            // code inside the SyncException.
            throw new SyncException(ex.getMessage());
        } catch (ApiException ex) {
            log.error("Error on get tours request! " + ex.getMessage(), ex);
            resultModel.setStatusCode(ex.getCode());
            throw new SyncException(ex.getMessage(), ex.getCode());
        }

        TourModel m = tourMapper.toModel(dto);
        resultModel.setValue(m);
        return resultModel;
    }

    /**
     * list remote tours
     * <p>
     * can throw SyncException
     */
    @Override
    public RemoteResult<List<TourModel>> list() {
        log.debug("fetchRemoteTours...");

        RemoteResult<List<TourModel>> resultModel = new RemoteResult<>();
        String user = sessionProvider.getUserId();
        List<TourDTO> response = null;
        try {
            Tasks.await(syncManager.updateApiToken());
            // The session user's id fills both user arguments; the three trailing arguments are
            // passed as null.
            response = userApi.getUserTours(String.valueOf(apiVersion), user, user, null, null, null);

        } catch (TimeoutException | ExecutionException | InterruptedException ex) {
            log.error("Error on get tours request! " + ex.getMessage(), ex);
            throw new SyncException(ex.getMessage());
        } catch (ApiException ex) {
            log.error("Error on get tours request! " + ex.getMessage(), ex);
            resultModel.setStatusCode(ex.getCode());
            throw new SyncException(ex.getMessage(), ex.getCode());
        }

        // The whole DTO list is mapped in one call, and its size is logged below.
        List<TourModel> list = tourMapper.toModels(response);

        log.debug(list.size() + " tours for user '" + user + "' fetched from server!");

        resultModel.setValue(list);
        return resultModel;
    }

    @Override
    public TourModel merge(TourModel localModel, TourModel remoteModel) {
        // Server fields are copied into the local model through copyRemoteFields.
        return tourMapper.copyRemoteFields(localModel, remoteModel);
    }

    @Override
    public TourModel compare(TourModel localModel, TourModel remoteModel) {
        // Overrides the base class's compare, which delegates to merge. Here copyTourFields is
        // used instead, so compare and merge take different mapper paths.
        return tourMapper.copyTourFields(localModel, remoteModel);
    }

    /**
     * creates a remote tour
     * <p>
     * can throw SyncException
     */
    @Override
    public RemoteResult<TourModel> create(TourModel m) {
        log.debug("createRemoteTour...");

        RemoteResult<TourModel> resultModel = new RemoteResult<>();
        String sessionKey = sessionProvider.getUserId();
        TourCreationDTO dto = creationMapper.toDto(m);

        TourDTO createdTour;
        try {
            // A non-empty remoteId means the tour already exists on the server; null and "" both
            // count as absent. This case is only logged and recorded as a non-fatal Crashlytics
            // exception, and the create request still goes ahead.
            if (m.getRemoteId() != null && !m.getRemoteId().equals("")) {
                log.warn("Tour (" + m.getId() + ") already has a remoteId! " + m.getRemoteId() + " You shouldn't create this tour again.");
                FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("Tour already has a remoteId! Creating this tour again on server may leads to problems in the app."));
            }

            Tasks.await(syncManager.updateApiToken());
            createdTour = tourApi.createTour(String.valueOf(apiVersion), sessionKey, dto);
        } catch (TimeoutException | ExecutionException | InterruptedException ex) {
            log.error("Error on create tour request! " + ex.getMessage(), ex);
            throw new SyncException(ex.getMessage());
        } catch (ApiException ex) {
            log.error("Error on create tour request! " + ex.getMessage(), ex);
            resultModel.setStatusCode(ex.getCode());
            throw new SyncException(ex.getMessage(), ex.getCode());
        }

        log.debug("TourModel '" + createdTour.getId() + "' created at server!");

        // The local model is updated from the server's reply; that merged model, not the bare DTO,
        // is returned and passed to listeners.
        TourModel tourModel = tourMapper.updateFromDto(m, createdTour);
        resultModel.setValue(tourModel);

        // Listeners are reached only on success, because every failure path above throws first.
        notifyObservers(resultModel.getValue());
        return resultModel;
    }

    /**
     * delete a remote tour
     * <p>
     * can throw SyncException
     */
    @Override
    public RemoteResult<TourModel> delete(TourModel m) {
        log.debug("deleteRemoteTour...");

        RemoteResult<TourModel> resultModel = new RemoteResult<>();
        String sessionKey = sessionProvider.getUserId();

        String tourId = m.getRemoteId();
        try {
            Tasks.await(syncManager.updateApiToken());
            // The tour's local version is sent along with its server id.
            tourApi.deleteTour(String.valueOf(apiVersion), sessionKey, tourId, m.getVersion());
        } catch (TimeoutException | ExecutionException | InterruptedException ex) {
            log.error("Error on delete tour request! " + ex.getMessage(), ex);
            throw new SyncException(ex.getMessage());
        } catch (ApiException ex) {
            log.error("Error on delete tour request! " + ex.getMessage(), ex);
            resultModel.setStatusCode(ex.getCode());
            throw new SyncException(ex.getMessage(), ex.getCode());
        }

        log.debug("TourModel '" + m.getId() + "' deleted at server!");

        // The delete reply has no body to map, so the model passed in is returned as it is.
        resultModel.setValue(m);
        return resultModel;
    }

    public Task<Void> downloadTourFile(String sourceUrl, String targetFilePath) {
        // Returns a Task that completes after the token refresh and the download; failures reach
        // the caller only through that Task.
        return syncManager.updateApiToken().continueWith(new AsyncTaskExecutor(), buildDownload(sourceUrl, targetFilePath));
    }

    /**
     * Unlike get or list, failures here are rethrown unchanged rather than wrapped in
     * SyncException, so callers deal with ApiException and the wait exceptions directly.
     */
    public LiveTrackingPositionModel fetchLiveTrackingPosition(String tourToken) throws Exception {
        String sessionKey = sessionProvider.getUserId();
        try {
            Tasks.await(syncManager.updateApiToken());
            LiveTrackingPositionDTO response = tourApi.getLastLiveTrackingPosition(String.valueOf(apiVersion), sessionKey, tourToken);

            return liveTrackingMapper.toModel(response);
        } catch (Exception ex) {
            log.error("Error on fetching live tracking position for tour " + tourToken, ex);
            throw ex;
        }
    }

    /**
     * Sends an empty body to finish the tour named by the token and returns the server's tour as a
     * model; errors are rethrown unchanged, as in fetchLiveTrackingPosition.
     */
    public TourModel finishTrackerTour(String tourToken) throws Exception {
        String sessionKey = sessionProvider.getUserId();
        EmptyDTO body = new EmptyDTO();
        try {
            Tasks.await(syncManager.updateApiToken());
            TourDTO response = tourApi.finishTrackerTour(String.valueOf(apiVersion), sessionKey, tourToken, body);
            return tourMapper.toModel(response);
        } catch (Exception ex) {
            log.error("Error on finish tracker tour " + tourToken, ex);
            throw ex;
        }
    }

    /**
     * can throw SyncException
     */
    public List<LiveTrackingPositionModel> fetchLiveTrackingPositions(TourModel m) {
        log.debug("get live tracking positions ...");

        String sessionId = this.sessionProvider.getUserId();
        List<LiveTrackingPositionDTO> dtos = null;
        try {
            Tasks.await(syncManager.updateApiToken());
            // Asks for the positions of the tour's server id since its start time.
            dtos = tourApi.getLiveTrackingPositionsSince(String.valueOf(apiVersion), sessionId, m.getRemoteId(), m.getStartedAt());
        } catch (TimeoutException | ExecutionException | InterruptedException ex) {
            log.error("Error on get live tracking positions request! " + ex.getMessage(), ex);
            throw new SyncException(ex.getMessage());
        } catch (ApiException ex) {
            log.error("Error on get live tracking positions request! " + ex.getMessage(), ex);
            // No RemoteResult is built here, so the HTTP code travels only inside the
            // SyncException.
            throw new SyncException(ex.getMessage(), ex.getCode());
        }

        return liveTrackingMapper.toModels(dtos);
    }

    /**
     * Calls each listener in observers in list order. The cast requires model to be a TourModel;
     * any other BaseModel raises ClassCastException.
     */
    public void notifyObservers(BaseModel model) {
        for (TourListener listener : this.observers) {
            log.debug("notifyObserver: " + listener);
            listener.onTourChanged((TourModel) model);
        }
    }

    /**
     * update a remote tour
     * <p>
     * can throw SyncException
     */
    @Override
    public RemoteResult<TourModel> update(TourModel model) {
        log.debug("updateRemoteTour (v" + model.getVersion() + ")...");

        RemoteResult<TourModel> resultModel = new RemoteResult<>();
        String sessionKey = sessionProvider.getUserId();
        TourUpdateDTO dto = updateMapper.toDto(model);

        TourDTO resultDto;
        try {
            Tasks.await(syncManager.updateApiToken());
            // Unlike the other client calls, updateTour takes the session first and receives
            // apiVersion as an Integer, not a string.
            resultDto = this.tourApi.updateTour(sessionKey, model.getRemoteId(), model.getVersion(), dto, apiVersion);
        } catch (TimeoutException | ExecutionException | InterruptedException ex) {
            log.error("Error on update tour request! " + ex.getMessage(), ex);
            throw new SyncException(ex.getMessage());
        } catch (ApiException ex) {
            log.error("Error on update tour request! " + ex.getCode() + " " + ex.getMessage(), ex);
            resultModel.setStatusCode(ex.getCode());
            throw new SyncException(ex.getMessage(), ex.getCode());
        }

        log.debug("TourModel '" + resultDto.getId() + "' (v" + resultDto.getVersion() + ") updated at server!");

        resultModel.setValue(tourMapper.updateFromDto(model, resultDto));

        // The model updated from the server reply is both passed to listeners and returned.
        notifyObservers(resultModel.getValue());
        return resultModel;
    }
}
