package at.dalvinix.ui;

import android.app.Application;
import android.content.pm.PackageInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import at.dalvinix.dal.sync.SyncFlags;
import settings.LogFileSettings;
import standin.StandInServers;
import testsupport.AppLaunch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The first start after an app update: the splash flags the sync to take the server's objects
 * whatever their version, and stores the new version code, so the next start is no update.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashUpdateJobTest {

    /**
     * The backend must be reachable, since the splash syncs and reports the start.
     */
    @BeforeClass
    public static void servers() {
        StandInServers.start();
    }

    @AfterClass
    public static void stopServers() {
        StandInServers.stop();
    }

    @Test
    public void firstStartAfterAnUpdateStoresTheNewVersion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // version 41 ran here before; the phone now has version 42
        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // Changed on Robolectric's package info, which is what the splash reads as the installed
        // version.
        installed.versionCode = 42;
        LogFileSettings settings = LogFileSettings.getInstance(app);
        // Earlier starts and a stored 41 make this start an update, not a first start.
        settings.setAppStartCount(7);
        settings.setStoredVersionCode(41);
        LogFileSettings.save(app, settings);

        AppLaunch.splash(AppLaunch.launchIntent());

        // SyncFlags.enabled is a static flag set by the splash.
        assertTrue("the sync takes the server's objects", SyncFlags.enabled);
        assertEquals(42, LogFileSettings.getInstance(app).getStoredVersionCode());
        // The version before the update is kept apart from the new stored one.
        assertEquals(41, LogFileSettings.getInstance(app).getOldVersion());
    }
}
