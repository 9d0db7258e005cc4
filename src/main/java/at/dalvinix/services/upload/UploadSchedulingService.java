/*
 * Performs the automatic upload on devices where AlarmReceiver starts it. As an IntentService it
 * handles each start intent on a worker thread. It injects its repositories in onCreate, checks
 * for connected Wi-Fi, starts location and sensor uploads for every tour not yet uploaded, and
 * then releases the wake lock taken by the starting receiver. The upload steps are the same as in
 * AutoUploadServiceJobService.onStartJob.
 */
package at.dalvinix.services.upload;

import android.app.IntentService;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.legacy.content.WakefulBroadcastReceiver;

import at.dalvinix.app.AnalyticsApp;
import at.dalvinix.dal.sync.LocationRepository;
import at.dalvinix.dal.sync.SyncService;
import at.dalvinix.model.TourModel;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.remote.RemoteResult;
import app.remote.TourRemoteRepository;

import kotlin.Unit;

import app.service.TourService;

public class UploadSchedulingService extends IntentService {


    private final static Logger logger = LoggerFactory.getLogger(UploadSchedulingService.class);

    /**
     * Passed to IntentService, which uses it to name its worker thread.
     */
    private static final String serviceName = UploadSchedulingService.class.getName();

    /**
     * Set by the app component's injectUploadSchedulingService call in onCreate, before any intent
     * is handled.
     */
    @Inject
    SyncService syncService;
    @Inject
    TourService tourRepository;
    @Inject
    TourRemoteRepository sensorRepository;
    @Inject
    LocationRepository locationRepository;

    public UploadSchedulingService() {
        super(serviceName);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before onHandleIntent, so the repositories are ready on the worker thread. There is
        // no try block here, so an injection failure ends service creation with the exception.
        AnalyticsApp.getAppComponent().injectUploadSchedulingService(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        logger.debug("UploadSchedulingService handel intent!");

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // Only a connected Wi-Fi network allows uploads; with no active network, or with any other
        // type, the run logs and ends.
        if (activeNetwork != null) {
            boolean isWiFi = activeNetwork.getType() == ConnectivityManager.TYPE_WIFI;
            boolean isConnected = activeNetwork.isConnected();

            if (isWiFi && isConnected) {
                // Load all tours that not yet uploaded for sync.
                List<TourModel> tours = tourRepository.getNotUploadedLocationTours();
                // Uploads are started asynchronously and not awaited, so their listeners may run
                // after this method has already returned.
                for (TourModel tour : tours) {
                    locationRepository.uploadLocationData(tour).addOnSuccessListener(new OnSuccessListener<Unit>() {
                        @Override
                        public void onSuccess(Unit result) {
                            logger.debug("uploadLocationData successfully finished!");
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            logger.error("locationData sync:onFailure:" + e.getMessage());
                        }
                    });
                }
                List<TourModel> tours2 = tourRepository.getNotUploadedSensorTours();
                for (TourModel tour : tours2) {
                    sensorRepository.uploadSensorData(tour).addOnSuccessListener(new OnSuccessListener<RemoteResult<TourModel>>() {
                        @Override
                        public void onSuccess(RemoteResult<TourModel> res) {
                            // A successful sensor upload stamps the returned tour with the current
                            // time and saves it; location uploads and failures save nothing.
                            logger.debug("sensorData sync:onSuccess:" + res.getValue().getId());
                            // Save tour as upload completed.
                            TourModel uploadedTour = res.getValue();
                            uploadedTour.setSensorFileUploadedAt(System.currentTimeMillis());
                            tourRepository.saveTour(uploadedTour);
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            logger.error("sensorData sync:onFailure:" + e.getMessage());
                        }
                    });
                }
            } else {
                logger.debug("Could not upload data!");
                logger.debug("ActiveNetworkType: " + activeNetwork.getTypeName());
                logger.debug("ActiveNetworkState: " + activeNetwork.getState());
            }
        } else {
            logger.debug("Could not upload data!");
            logger.debug("No ActiveNetworkType found.");
        }

        // Releases the wake lock taken by AlarmReceiver's startWakefulService. The uploads have
        // only been started at this point, so they may continue after the lock is released.
        WakefulBroadcastReceiver.completeWakefulIntent(intent);
    }
}
