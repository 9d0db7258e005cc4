/*
 * Sends location fixes to the server for a live-tracked tour identified by its remote id.
 * startLiveTracking resolves that id, saving the tour to the server when it has none, and reports
 * it through a LiveTrackingCallback. updateTrack filters and throttles fixes for a given id, fills
 * a LiveTrackingPositionDTO and passes it to postPosition, which posts it after the sync manager's
 * token update completes. The dependency fields are filled by the app component during
 * construction, and lastUpdateMillis is the state carried between updateTrack calls.
 */
package app.live;

import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import at.dalvinix.api.client.TourControllerApi;
import at.dalvinix.api.dto.LiveTrackingPositionDTO;
import at.dalvinix.app.AnalyticsApp;
import at.dalvinix.dal.sync.ApiController;
import at.dalvinix.dal.sync.Synchronizer;
import at.dalvinix.dal.sync.TourSyncService;
import at.dalvinix.model.BaseModel;
import at.dalvinix.model.TourModel;

import app.net.AsyncTaskExecutor;
import app.remote.AbstractRemoteRepository;
import app.service.TourService;
import app.service.UserProfileService;
import auth.AuthenticationService;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import kotlin.Unit;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LiveTrackingServiceImpl implements LiveTrackingService {

    private final static Logger LOG = LoggerFactory.getLogger(LiveTrackingServiceImpl.class);

    /**
     * Epoch milliseconds of the last accepted fix; starting at 0 lets the first fix pass the 2500
     * ms gap check.
     */
    private long lastUpdateMillis = 0;

    @Inject
    Synchronizer tourSync;
    @Inject
    TourControllerApi tourApi;
    @Inject
    AuthenticationService session;
    @Inject
    UserProfileService deviceInfo;
    @Inject
    ApiController syncManager;
    @Inject
    TourService tourRepository;
    @Inject
    TourSyncService tourSyncer;

    private final ConnectivityManager connectivityManager;

    /**
     * The injected fields stay null until injectLiveTrackingService(this) has run, so nothing in
     * the constructor may use them before that call.
     */
    public LiveTrackingServiceImpl(ConnectivityManager connectivityManager, Tracker mTracker) {


        ObjectMapper objectMapper = new ObjectMapper();
        this.connectivityManager = connectivityManager;
        AnalyticsApp.getAppComponent().injectLiveTrackingService(this);

    }



    /**
     * Chains the upload onto the token update with continueWith, so it starts once that task has
     * completed, whatever its outcome, and runs on an AsyncTaskExecutor rather than the calling
     * thread; an exception thrown inside becomes the failure of the returned Task.
     */
    private Task<Void> postPosition(final String token, final String remoteId, final LiveTrackingPositionDTO dto) {

        return syncManager.updateApiToken().continueWith(new AsyncTaskExecutor(), new Continuation<Void, Void>() {


            @Override
            public Void then(Task<Void> voidTask) throws Exception {

                tourApi.addLiveTrackingPosition(String.valueOf(AbstractRemoteRepository.apiVersion), token, remoteId, dto);
                return null;

            }


        });
    }


    @Override
    public void startLiveTracking(final TourModel tour, final LiveTrackingCallback callback) {


        final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();


        if (networkInfo != null && networkInfo.isConnected()) {

            // A null or empty remote id is handled as a tour not yet on the server: it is saved
            // there first and the callback waits for that task, while any other id is passed on
            // without a network call.
            if (tour.getRemoteId() == null || tour.getRemoteId().equals("")) {

                LOG.debug("Try to sync tour " + tour.getId() + " with syncstate " + tour.getSyncState() + " to start live tracking ...");

                tourSyncer.saveToServer(tour).addOnSuccessListener(new OnSuccessListener<Unit>() {


                    @Override
                    public void onSuccess(Unit aVoid) {

                        // Reads the tour again by its local id rather than using the passed
                        // object, and hands on the remote id of that stored copy.
                        BaseModel updatedTour = tourRepository.getTourById(tour.getId());

                        LOG.debug("Successfully synced tour " + updatedTour.getId() + " on live tracking start! RemoteId: " + updatedTour.getRemoteId() + " ; SyncState: " + updatedTour.getSyncState());

                        callback.onRemoteIdReady(updatedTour.getRemoteId());
                    }


                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                        LOG.error("Error on sync tour to start live tracking sync:onFailure:", e);

                        // A failed save reports null, the same signal as a missing network.
                        callback.onRemoteIdReady(null);

                    }
                });


            } else {


                LOG.debug("No need to sync tour " + tour.getId() + " with syncstate " + tour.getSyncState() + " to start live tracking! Tour is already synced and has a remoteId " + tour.getRemoteId());
                callback.onRemoteIdReady(tour.getRemoteId());
            }

        } else {


            LOG.debug("Can't start live tracking for tour " + tour.getId() + ". There was a network problem. " + (networkInfo == null ? "NO_NETWORK_INFO" : networkInfo.getState()));
            callback.onRemoteIdReady(null);

        }


    }



    @Override
    public String buildShareUrl(String remoteIdRef) {
        return String.format("https://share.tracker.example/?id=%1s&live=1", remoteIdRef);
    }


    @Override
    public void updateTrack(final Location location, final String remoteId) {

        final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        LOG.trace("updateTrack:LAT:" + location.getLatitude() + " LON:" + location.getLongitude());

        // A fix is sent only if neither coordinate is exactly 0, the network is connected and more
        // than 2500 ms passed since the last accepted fix. Example: last fix at 10,000 ms, a fix
        // at 12,000 ms (gap 2,000) is dropped, one at 12,600 ms (gap 2,600) is sent.
        if (location.getLatitude() != 0 && location.getLongitude() != 0 && networkInfo != null && networkInfo.isConnected() && (System.currentTimeMillis() - lastUpdateMillis > 2500)) {

            // Stamped before sending, so the gap counts from the last attempt even if the upload
            // fails.
            lastUpdateMillis = System.currentTimeMillis();
            // the user id, which the call sends as its DalviNix-UserId header (the ID token goes
            // with every call on its own)
            final String token = session.getUserId();

            final LiveTrackingPositionDTO dto = new LiveTrackingPositionDTO();
            dto.setAccuracy(location.getAccuracy());
            dto.setLatitude(location.getLatitude());
            dto.setLongitude(location.getLongitude());
            dto.setSpeed(location.getSpeed());
            dto.setTime(location.getTime());
            dto.setAltitude((float) location.getAltitude());
            try {
                postPosition(token, remoteId, dto);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

    }
}
