/*
 * Exercises the SMS and phone-call notifiers the factories build, which send an alert or abort
 * with the position as digits and report each outcome to a listener. Each test creates a notifier
 * for a destination number with a listener that records action, success and sometimes cause as
 * text, calls alert or abort, then reads what Robolectric's shadows captured: the last multipart
 * SMS or the next started activity. The SMS test also delivers an SMS_SENT broadcast and runs the
 * main looper before reading the result.
 */
package emergency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.telephony.SmsManager;

import org.robolectric.RuntimeEnvironment;

import at.dalvinix.notifier.SMSNotifier;
import at.dalvinix.sensorfile.v1.data.EmergencyAlertData;
import at.dalvinix.sensorfile.v1.data.LocationData;

import java.util.ArrayList;

import testsupport.SmsPhone;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSmsManager;

/**
 * The fallbacks of a failed gateway alert: the SMS to the remote-config number and the call with
 * its code, both carrying the position.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class FallbackNotifierTest {
    private final Application app = RuntimeEnvironment.getApplication();
    // Vienna: lon 16.3738, lat 48.2082
    private final LocationData location = new LocationData(1_500_000_000L, 16.3738, 48.2082, 0F, 5F);

    @Test
    public void theSmsCarriesTheAlertCodeAndReportsItsResult() {
        List<String> results = new ArrayList<>();
        EmergencyNotifier notifier = SmsNotifierFactory.create("+43800100200",
                (action, success, cause) -> results.add(action + " " + success + " " + cause));

        SmsPhone.install();
        notifier.alert("AccHard", location, app, "+436641234567", "user-1", "Android", "1.0", "Pixel", "Google", "35");

        ShadowSmsManager.TextMultipartParams sms = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
        assertEquals("+43800100200", sms.getDestinationAddress());
        // The parts are joined so the check holds however the text was split into parts.
        assertEquals("119637381382082", String.join("", sms.getParts()));

        // the radio reports the part as sent
        app.sendOrderedBroadcast(new Intent("SMS_SENT"), null, null, null, Activity.RESULT_OK, null, null);
        // Running the main looper lets the ordered broadcast reach the notifier, after which
        // exactly one result is recorded.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        assertEquals("ALERT true SMS sent", results.get(0));
    }

    @Test
    public void theCallDialsTheNumberWithTheAbortCode() {
        List<String> results = new ArrayList<>();
        EmergencyNotifier notifier = PhoneNotifierFactory.create("+43800100300",
                (action, success, cause) -> results.add(action + " " + success));

        notifier.abort("Manual", location, app, "+436641234567", "user-1");

        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // In a tel URI the comma is a dial pause, so the code digits are dialled after the
        // connection is made.
        assertEquals("tel:+43800100300,2", call.getData().toString());
        assertTrue(results.contains(EmergencyAlertData.Action.ABORT + " true"));
    }

    @Test
    public void theCallCodeKeepsSevenDigitsForAWesternLongitude() {
        EmergencyNotifier notifier = PhoneNotifierFactory.create("+43800100300", (action, success, cause) -> { });

        // Chicago: lon -87.6298 shifts to 923702, six digits
        notifier.alert("AccHard", new LocationData(1_500_000_000L, -87.6298, 41.8781, 0F, 5F), app,
                "+436641234567", "user-1", "Android", "1.0", "Pixel", "Google", "35");

        // The longitude keeps seven digits: the six of 923702 get a leading zero, as 0923702 in
        // the expected number shows.
        assertEquals("tel:+43800100300,109237021318781", shadowOf(app).getNextStartedActivity().getData().toString());
    }

    @Test
    public void aFailedSmsSendIsReportedToTheListener() {
        List<String> results = new ArrayList<>();
        EmergencyNotifier notifier = SmsNotifierFactory.create("",
                (action, success, cause) -> results.add(action + " " + success));

        SmsPhone.install();
        notifier.alert("AccHard", location, app, "+436641234567", "user-1", "Android", "1.0", "Pixel", "Google", "35");

        // Read right after alert, with no looper run and no broadcast: the failure reaches the
        // listener during the alert call itself.
        assertEquals(1, results.size());
        assertEquals("ALERT false", results.get(0));
    }
}
