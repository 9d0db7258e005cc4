package at.dalvinix.api.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import at.dalvinix.api.ApiInvoker;
import at.dalvinix.api.dto.AuthorizeFirebaseUserDTO;
import at.dalvinix.api.dto.TourCreationDTO;
import at.dalvinix.api.dto.TourDTO;
import at.dalvinix.api.dto.UserDTO;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import config.ApiConstants;
import standin.StandInServers;

/**
 * The app's REST clients reach the stand-in backend through the setting: the anonymous account
 * made by authorize and a tour sent through TourControllerApi come back through UserControllerApi.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClientsReachStandInBackendTest {

    @BeforeClass
    public static void startServers() {
        StandInServers.start();
    }

    @Test
    public void anonymousAccountAndTourComeBackThroughAnotherClient() throws Exception {
        String version = String.valueOf(ApiConstants.apiVersion);
        String uid = "anon-" + System.nanoTime();
        // the ID token as Firebase issues it for the anonymous user
        ApiInvoker.getInstance().setApiToken(idToken(uid));

        UserControllerApi userApi = new UserControllerApi();
        userApi.setBasePath(ApiConstants.apiUrl());
        TourControllerApi tourApi = new TourControllerApi();
        tourApi.setBasePath(ApiConstants.apiUrl());

        AuthorizeFirebaseUserDTO authorize = new AuthorizeFirebaseUserDTO();
        authorize.setUserId(uid);
        authorize.setLanguage("de");
        UserDTO user = inBackground(() -> userApi.authorizeUser(version, uid, idToken(uid), authorize, null));
        assertEquals(uid, user.getId());

        TourCreationDTO tour = new TourCreationDTO();
        tour.setName("Morning ride");
        tour.setStartedAt(1_700_000_000_000L);
        TourDTO created = inBackground(() -> tourApi.createTour(version, uid, tour));

        List<TourDTO> tours = inBackground(() -> userApi.getUserTours(version, uid, uid, null, null, null));
        assertEquals(1, tours.size());
        assertEquals(created.getId(), tours.get(0).getId());
        assertEquals("Morning ride", tours.get(0).getName());
        assertTrue(ApiConstants.apiUrl().startsWith("http://127.0.0.1:"));
    }

    private static String idToken(String uid) {
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String claims = "{\"user_id\":\"" + uid + "\",\"sub\":\"" + uid + "\"}";
        return encoder.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + encoder.encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + ".";
    }

    /** The clients block, and Volley answers on the main looper: call them as the app does, off it. */
    private static <T> T inBackground(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        new Thread(task).start();
        while (!task.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return task.get();
    }
}
