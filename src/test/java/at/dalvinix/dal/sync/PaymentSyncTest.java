/*
 * Checks that a store purchase uploaded through PaymentSyncService is recorded on the server, and
 * that uploading the same purchase token again fails with a ConflictException and stores nothing
 * more. Servers start once per class, and every test signs up its own user. purchase builds a
 * fixed purchase that differs only in its token. upload refreshes the API token and then runs the
 * service's purchase continuation. The stored purchases are read from the backend through the
 * static servers handle.
 */
package at.dalvinix.dal.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import app.mapper.CountryCodeMapper;
import app.mapper.EnvironmentMapper;
import app.mapper.ProductTypeMapper;
import app.model3.ProductType;
import app.remote.PaymentSyncAdapter;
import at.dalvinix.api.client.PaymentControllerApi;
import at.dalvinix.exceptions.ConflictException;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import config.ApiConstants;
import kotlin.Unit;
import standin.StandInServers;

/**
 * A purchase made in the store reaches the server, and a purchase token sent a second time is
 * refused as a conflict (the subscriptions on offer reaching the phone are SyncJobTest's).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentSyncTest {

    private static StandInServers servers;
    private SyncTestSession session;
    private PaymentSyncService paymentSyncService;

    @BeforeClass
    public static void startServers() {
        servers = StandInServers.start();
    }

    @Before
    public void setUp() throws Exception {
        // A new user per test keeps each test's purchases under its own user id on the shared
        // servers.
        session = SyncTestSession.signUp();
        PaymentControllerApi paymentApi = new PaymentControllerApi();
        paymentApi.setBasePath(ApiConstants.apiUrl());
        PaymentSyncAdapter adapter = new PaymentSyncAdapter(paymentApi, new CountryCodeMapper(), new EnvironmentMapper(),
                new ProductTypeMapper());
        paymentSyncService = new PaymentSyncService(session.auth, session.apiController, adapter);
    }

    /**
     * All fields except the token are fixed, so calling this twice with one token yields the same
     * purchase, which the conflict test relies on.
     */
    private PaymentSyncAdapter.MobilePurchase purchase(String token) {
        return new PaymentSyncAdapter.MobilePurchase("premium_yearly", token, "GPA.1234-5678", 29_990_000L, "EUR",
                ProductType.SUBSCRIPTION, "AT", "spring", null, null);
    }

    /**
     * Refreshes the API token first, then chains the purchase continuation on the executor; await
     * rethrows a failed upload as an ExecutionException whose cause is the original error.
     */
    private Unit upload(PaymentSyncAdapter.MobilePurchase purchase) throws Exception {
        return SyncTestSession.await(session.apiController.updateApiToken()
                .continueWith(new app.net.AsyncTaskExecutor(), paymentSyncService.createPurchaseContinuation(purchase)));
    }

    @Test
    public void purchaseReachesTheServer() throws Exception {
        // The user id in the token keeps it unique across tests, so this first upload cannot
        // collide with an earlier one.
        upload(purchase("token-" + session.userId));

        // Exactly one stored purchase is expected for this user, holding the product id and
        // country from purchase, with PLAYSTORE as its store.
        List<JsonObject> purchases = servers.backend().purchases(session.userId);
        assertEquals(1, purchases.size());
        assertEquals("premium_yearly", purchases.get(0).get("sku").getAsString());
        assertEquals("PLAYSTORE", purchases.get(0).get("store").getAsString());
        assertEquals("AT", purchases.get(0).get("country").getAsString());
    }

    @Test
    public void purchaseTokenSentTwiceIsAConflict() throws Exception {
        // The first upload of this token must succeed; the second must not.
        upload(purchase("token-twice-" + session.userId));
        try {
            upload(purchase("token-twice-" + session.userId));
            // Only reached if the repeated upload succeeded.
            fail("a used purchase token must be refused");
        } catch (ExecutionException e) {
            // The cause is included in the failure message, so an unexpected error type shows what
            // was thrown instead.
            assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof ConflictException);
        }
        // The refused upload must leave the first purchase as the only one stored.
        assertEquals(1, servers.backend().purchases(session.userId).size());
    }
}
