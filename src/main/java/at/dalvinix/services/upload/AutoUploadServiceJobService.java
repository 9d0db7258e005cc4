/*
 * Runs the automatic nightly upload as a JobScheduler job. scheduleUpload queues this service for
 * 02:00 on the next day. Once onCreate has injected the repositories, onStartJob checks for
 * connected Wi-Fi, starts location and sensor uploads for every tour the TourService reports as
 * not yet uploaded, and then queues itself again, so each run chains the next. The uploads finish
 * asynchronously, after the job has already reported completion.
 */
package at.dalvinix.services.upload;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import at.dalvinix.app.AnalyticsApp;
import at.dalvinix.dal.sync.LocationRepository;
import at.dalvinix.model.TourModel;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.remote.RemoteResult;
import app.remote.TourRemoteRepository;

import kotlin.Unit;

import app.service.TourService;

public class AutoUploadServiceJobService extends JobService {

    private final static Logger logger = LoggerFactory.getLogger(AutoUploadServiceJobService.class);

    /**
     * Filled by AutoUploadServiceJobServiceInjector through the app component in onCreate; they
     * stay null if that injection fails.
     */
    @Inject
    TourService tourRepository;
    @Inject
    TourRemoteRepository sensorRepository;
    @Inject
    LocationRepository locationRepository;


    /**
     * Returns the milliseconds from now until 02:00 on the following calendar day, for example
     * 41,400,000 at 14:30. Even a call at 01:00 targets the next day, which gives about 25 hours.
     */
    private long calculateMaxDelay() {
        long maxDelay = 0;
        try {

            Calendar nextDayCalendar = Calendar.getInstance();
            // Adding one to the day of month relies on the lenient Calendar rolling over, so 31
            // January becomes 1 February. Seconds and milliseconds keep their current values.
            nextDayCalendar.set(nextDayCalendar.get(Calendar.YEAR), nextDayCalendar.get(Calendar.MONTH),
                    nextDayCalendar.get(Calendar.DAY_OF_MONTH) + 1, 2, 0); // sets date and time
            // to next day!
            long nowInMillis = System.currentTimeMillis();
            long nextDayInMillis = nextDayCalendar.getTimeInMillis();
            logger.debug("Set auto upload task to " + nextDayCalendar.getTime() + "! This will be in " + (nextDayInMillis - nowInMillis) + " milliseconds.");
            maxDelay = nextDayInMillis - nowInMillis;

        } catch (Exception e) {
            // When something unexpected undefined happens set to a fallback value of 2
            // hours!
            maxDelay = 7200000;
            logger.error("Error on calculate max delay of upload service! Set delay to a fallback value of 2 hours.", e);
        }
        return maxDelay;
    }


    public void scheduleUpload(Context context) {
        try {
            long maxDelay = this.calculateMaxDelay();
            ComponentName componentName = new ComponentName(context, AutoUploadServiceJobService.class);
            int UPLOAD_JOB_SERVICE_ID = 4563;
            // Minimum latency and override deadline are equal, so the job becomes due at that
            // moment. At the deadline it may run even without an unmetered network, which is why
            // onStartJob checks the network itself. Scheduling with the fixed id 4563 replaces any
            // pending job that has the same id.
            JobInfo info = new JobInfo.Builder(UPLOAD_JOB_SERVICE_ID, componentName)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED) // only on unmetered networks
                    .setMinimumLatency(maxDelay) // wait until next day
                    .setOverrideDeadline(maxDelay) // maximum delay
                    .build();

            JobScheduler scheduler = context.getSystemService(JobScheduler.class);
            scheduler.schedule(info);
        } catch (Exception e) {
            logger.error("Error on schedule auto upload task!", e);
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        try {

            // Must succeed before onStartJob, which uses the injected fields. On failure the error
            // is logged and reported to Crashlytics, and a later run that reaches a repository
            // throws inside onStartJob's try block, where it is only logged.
            AnalyticsApp.getAppComponent().injectAutoUploadServiceJobService(this);
        } catch (Exception e) {
            logger.error("Error on init AutoUploadServiceJobService", e);
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("Can't start JobService, because injecting dependencies failed!"));
        }
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        logger.debug("AutoUploadServiceJobService starts job ...");

        try {
            // Requires an active network that is both of type Wi-Fi and connected; any other type,
            // such as mobile data, only logs its type and state.
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (activeNetwork != null) {
                boolean isWiFi = activeNetwork.getType() == ConnectivityManager.TYPE_WIFI;
                boolean isConnected = activeNetwork.isConnected();

                if (isWiFi && isConnected) {
                    // Load all tours that not yet uploaded for sync.
                    List<TourModel> tours = tourRepository.getNotUploadedLocationTours();
                    // Location uploads are only started; their results are logged and nothing is
                    // saved here.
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
                        // On success the tour returned by the server is stamped with the current
                        // time as its sensor upload time and saved. Failures are only logged and
                        // save nothing.
                        sensorRepository.uploadSensorData(tour).addOnSuccessListener(new OnSuccessListener<RemoteResult<TourModel>>() {
                            @Override
                            public void onSuccess(RemoteResult<TourModel> res) {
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


            // Reschedule next upload for next day!
            scheduleUpload(getApplicationContext());
        } catch (Exception e) {
            logger.error("Error on execute auto upload task!", e);
        }
        // Returns false: uploads are only started here and not awaited, so the job is
        // reported as finished right away.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // False tells the system not to retry the job when it is stopped.
        return false;
    }
}
