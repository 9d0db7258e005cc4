/*
 * Tests the push manager's cleanup after a failed registration, using Robolectric's shadow
 * application to see which broadcast receivers are registered. The test starts registration
 * against an unreachable local address, waits until a NetworkReceiver appears, then stops the
 * manager and checks that the receiver and the message listener are gone.
 */
package com.bosch.wdw.push;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import push.PushConfig;
import topic.TopicManager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A registration that failed (the push registry out of reach) leaves the network receiver and the
 * token listener in place to try again; stopping the push manager removes both.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushManagerTest {

    @Test
    public void stopAfterFailedRegistrationRemovesReceiverAndTokenListener() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Port 1 on the loopback address gives the registration nowhere to connect, so it fails.
        PushManager manager = new PushManager(app, new PushConfig(URI.create("http://127.0.0.1:1/push"), "variant", "secret"));
        List<String> messages = new ArrayList<>();
        manager.addListener(messages::add);
        manager.start();
        // Polls at most 200 times with 50 ms sleeps, about ten seconds; idling runs work posted to
        // the main looper, and sleeping gives other threads time.
        for (int i = 0; i < 200 && !networkReceiver(app); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("the failed attempt waits for the network", networkReceiver(app));
        assertFalse(manager.isRegistered());

        manager.stop();
        assertFalse("network receiver removed", networkReceiver(app));
        // An empty JSON message is sent through the shared TopicManager; the list stays empty only
        // if nothing passes it on to the listener.
        TopicManager.getInstance(app).processMessage("{}");
        assertTrue("token listener removed", messages.isEmpty());
    }

    /**
     * Scans Robolectric's list of registered receivers for a NetworkReceiver; with no receivers
     * registered it returns false.
     */
    private static boolean networkReceiver(Application app) {
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            BroadcastReceiver receiver = wrapper.getBroadcastReceiver();
            if (receiver instanceof NetworkReceiver) {
                return true;
            }
        }
        return false;
    }
}
