package at.dalvinix.ui;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import at.dalvinix.fcm.MyFirebaseMessagingService;
import standin.StandInServers;
import testsupport.AppLaunch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 3.E.4 (tracker alarms as notifications), from the app's start: a theft alarm of the rider's
 * tracker, sent by the backend as an FCM notification on the tracker channel; FCM hands it
 * to the service the manifest names for messaging events (the app's MyFirebaseMessagingService,
 * not the wrong-way SDK's), which shows it on the "Tracker" channel the app made at its start; a
 * tap on it opens the app.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackerAlarmPushJobTest {

    @BeforeClass
    public static void servers() {
        StandInServers.start();
    }

    @AfterClass
    public static void stopServers() {
        StandInServers.stop();
    }

    @Test
    public void aTrackerAlarmPushIsShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the app's start creates the notification channels; the push must come after it
        AppLaunch.start();

        Bundle message = new Bundle();
        // the gcm.notification.* keys are how FCM carries a notification message in the intent's
        // extras
        message.putString("from", "backend");
        message.putString("gcm.notification.title", "Theft alarm");
        message.putString("gcm.notification.body", "Your bike was moved");
        // must name a channel the app created; the channel's existence is checked below
        message.putString("gcm.notification.android_channel_id", "3");
        // setPackage limits resolution to this app's own services
        Intent push = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(app.getPackageName())
                .putExtras(message);
        // resolves through the manifest, so this fails if another service there claims the
        // messaging action
        ResolveInfo receiver = app.getPackageManager().resolveService(push, 0);
        assertEquals(MyFirebaseMessagingService.class.getName(), receiver.serviceInfo.name);
        // Robolectric delivers no push; the service is started directly with the intent the
        // manifest resolved
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);
        AppLaunch.idle();

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // the notification is expected under id 0
        Notification shown = shadowOf(notifications).getNotification(0);
        assertNotNull(shown);
        assertEquals("Theft alarm", shadowOf(shown).getContentTitle().toString());
        assertEquals("Your bike was moved", shadowOf(shown).getContentText().toString());
        assertEquals("3", shown.getChannelId());
        assertNotNull("the tracker channel", notifications.getNotificationChannel("3"));
        // the tap's target is read from the PendingIntent's saved intent
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(NavigationActivity.class.getName(), opens.getComponent().getClassName());
    }
}
