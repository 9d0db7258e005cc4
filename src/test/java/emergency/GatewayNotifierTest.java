/*
 * Sends alerts and aborts through the notifier NotifierFactory builds to the gateway that
 * StandInServers runs locally, and checks the listener results and the JSON the gateway stored.
 * Servers start before and stop after each test. Results can arrive after alert or abort returns,
 * so tests poll with awaitResults, which also runs the main looper for callbacks posted there.
 */
package emergency;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import at.dalvinix.sensorfile.v1.data.LocationData;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandInServers;

/**
 * The gateway alert and abort as the emergency gateway stand-in receives them, and the failure
 * that starts the SMS and call fallbacks when the gateway can't be reached.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GatewayNotifierTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final LocationData location = new LocationData(1_500_000_000_000_000_000L, 16.3738, 48.2082, 0F, 5F, 170);
    /**
     * Copy-on-write so the listener can add from another thread while the test thread reads the
     * size and the contents.
     */
    private final List<String> results = new CopyOnWriteArrayList<>();
    private StandInServers servers;

    @Before
    public void startServers() {
        servers = StandInServers.start();
    }

    @After
    public void stopServers() {
        StandInServers.stop();
    }

    private void awaitResults(int count) throws InterruptedException {
        // At most 100 rounds of 50 ms, about 5 s; returns early once count results are in and
        // never fails on timeout, leaving that to the assertions.
        for (int i = 0; i < 100 && results.size() < count; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theAlertAndTheAbortReachTheGateway() throws Exception {
        EmergencyNotifier notifier = NotifierFactory.create("https://share.example/?id=t1&live=1",
                (action, success, cause) -> results.add(action + " " + success));

        notifier.alert("AccHard", location, app, "+436641234567", "gw-1", "Android", "1.0", "Pixel", "Google", "35");
        // Waiting for the alert's result before sending the abort fixes the order ALERT then ABORT
        // in the list.
        awaitResults(1);
        notifier.abort("FalseAlarm", location, app, "+436641234567", "gw-1");
        awaitResults(2);

        assertEquals("[ALERT true, ABORT true]", results.toString());
        // The gateway keeps what it received per id, the gw-1 passed to both alert and abort.
        JsonObject alert = servers.gateway().alerts("gw-1").get(0);
        assertEquals("AccHard", alert.get("reason").getAsString());
        assertEquals("+436641234567", alert.get("number").getAsString());
        assertEquals(48.2082, alert.getAsJsonObject("position").get("latitude").getAsDouble(), 1e-7);
        assertEquals("https://share.example/?id=t1&live=1", alert.get("liveLink").getAsString());
        assertEquals("FalseAlarm", servers.gateway().aborts("gw-1").get(0).get("reason").getAsString());
    }

    @Test
    public void anUnreachableGatewayReportsTheFailure() throws Exception {
        // Stopped before the notifier is created, so no gateway answers the alert.
        StandInServers.stop();
        EmergencyNotifier notifier = NotifierFactory.create(null,
                (action, success, cause) -> results.add(action + " " + success));

        notifier.alert("AccHard", location, app, "+436641234567", "gw-1", "Android", "1.0", "Pixel", "Google", "35");
        awaitResults(1);

        assertEquals("[ALERT false]", results.toString());
    }
}
