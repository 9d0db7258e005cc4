package at.dalvinix.ui;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import at.dalvinix.services.upload.AutoUploadServiceJobService;
import standin.StandInServers;
import testsupport.AppLaunch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * From the app's start the splash schedules the daily upload of the tours' data: a job for the
 * upload service that waits for an unmetered network and runs at the latest about 02:00 next day.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashUploadScheduleJobTest {

    @BeforeClass
    public static void servers() {
        StandInServers.start();
    }

    @AfterClass
    public static void stopServers() {
        StandInServers.stop();
    }

    @Test
    public void startSchedulesTheNightlyUpload() throws Exception {
        AppLaunch.start();

        Application app = RuntimeEnvironment.getApplication();
        // The job is looked up by its id, so the app must schedule it under 4563.
        JobInfo upload = app.getSystemService(JobScheduler.class).getPendingJob(4563);
        assertNotNull("the upload job is scheduled", upload);
        assertEquals(AutoUploadServiceJobService.class.getName(), upload.getService().getClassName());
        assertEquals(JobInfo.NETWORK_TYPE_UNMETERED, upload.getNetworkType());
        // 26 h = 93,600,000 ms: a start just after midnight is at most about 26 h from 02:00 the
        // next day.
        assertTrue(upload.getMaxExecutionDelayMillis() > 0
                && upload.getMaxExecutionDelayMillis() <= 26L * 60 * 60 * 1000);
    }
}
