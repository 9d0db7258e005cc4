/*
 * Drives number validation through PhoneValidationViewModel on a graph holding a locally stored
 * rider, against servers started once per class. Each test requests a code, waits for the event
 * that opens code entry, then reads from the server the code it sent for the number. The right
 * code yields one verified event and the server records the number under the rider's remote id; a
 * different code yields only a refusal toast and no record.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.network.UiText;
import at.dalvinix.R;

import java.util.List;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServers;
import testsupport.ProfileGraph;

/**
 * Number validation against the stand-in: a code is requested for the number, the code the SMS
 * carried is entered and accepted; a wrong code is refused and the number stays unvalidated.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhoneValidationViewModelTest {

    /**
     * Used both to request the code and to look it up at the server.
     */
    private static final String NUMBER = "+436641234567";

    private ProfileGraph graph;
    private PhoneValidationViewModel viewModel;
    private List<Unit> codeEntries;
    private List<Unit> verified;
    private List<UiText> toasts;

    /**
     * Shared across tests, so each test's rider needs its own name.
     */
    private static StandInServers servers;

    @BeforeClass
    public static void startServers() {
        servers = StandInServers.start();
    }

    @Before
    public void setUp() {
        graph = new ProfileGraph();
        // System.nanoTime() gives each test a fresh rider name, so the shared server's records
        // from one test do not show up in the other.
        graph.storeRider("rider-" + System.nanoTime());
        viewModel = new PhoneValidationViewModel(graph.userService);
        // The three streams are recorded before any request so no event is missed.
        codeEntries = ProfileGraph.record(viewModel.getNavigateToCodeEntry());
        verified = ProfileGraph.record(viewModel.getNumberVerified());
        toasts = ProfileGraph.record(viewModel.getToastMessages());
    }

    @After
    public void tearDown() {
        graph.close();
    }

    @Test
    public void codeSentToTheNumberValidatesIt() throws Exception {
        viewModel.requestValidationCode(NUMBER);
        ProfileGraph.waitFor(() -> !codeEntries.isEmpty());
        assertEquals(1, codeEntries.size());
        assertEquals(NUMBER, viewModel.getPhoneNumber().getValue());
        // A non-null result shows the server sent a code to this number.
        String sms = servers.numberValidation().sentCode(NUMBER);
        assertNotNull(sms);

        // The code goes into the view model's LiveData first; verifyCode then reads it from there.
        viewModel.getValidationCode().setValue(sms);
        viewModel.verifyCode();
        ProfileGraph.waitFor(() -> !verified.isEmpty());

        assertEquals(1, verified.size());
        assertEquals(NUMBER, servers.numberValidation().validatedNumber(graph.userService.getUser().getRemoteId()));
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        viewModel.requestValidationCode(NUMBER);
        ProfileGraph.waitFor(() -> !codeEntries.isEmpty());
        String sms = servers.numberValidation().sentCode(NUMBER);
        // Picks a code that surely differs: if the sent code were "000000", "111111" is used
        // instead.
        String wrong = sms.equals("000000") ? "111111" : "000000";

        viewModel.getValidationCode().setValue(wrong);
        viewModel.verifyCode();
        // Waits for at least two toasts; the last one must be the refusal message.
        ProfileGraph.waitFor(() -> toasts.size() >= 2);

        assertTrue(verified.isEmpty());
        assertEquals(graph.app.getString(R.string.alert_requestvalidationcodefailed_message),
                toasts.get(toasts.size() - 1).resolve(graph.app));
        // Null shows the server recorded no validated number for this rider.
        assertNull(servers.numberValidation().validatedNumber(graph.userService.getUser().getRemoteId()));
    }
}
