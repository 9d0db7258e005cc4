package at.dalvinix.account;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import at.dalvinix.R;
import at.dalvinix.ui.NavigationActivity;
import standin.BackendServer;
import standin.StandInServers;
import testsupport.AppLaunch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Legal consent on the main screen: continuing is refused until the terms are ticked, declining
 * closes the app with nothing accepted, and on the next start the accepted terms reach the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentJobTest {

    @BeforeClass
    public static void servers() {
        StandInServers.start();
    }

    @AfterClass
    public static void stopServers() {
        StandInServers.stop();
    }

    private static AlertDialog consentDialog(NavigationActivity main) {
        DialogFragment consent = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("fragment_legalcheck");
        assertNotNull("the consent dialog is shown", consent);
        return (AlertDialog) consent.requireDialog();
    }

    @Test
    public void legalConsentDeclinedThenAccepted() throws Exception {
        BackendServer backend = StandInServers.start().backend();
        NavigationActivity main = AppLaunch.start();
        String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
        AlertDialog consent = consentDialog(main);
        Button proceed = consent.getButton(DialogInterface.BUTTON_POSITIVE);
        assertFalse("no consent without the terms ticked", proceed.isEnabled());

        // The user closes it and declines the terms: the app closes, nothing is accepted.
        Ui.tap(consent.findViewById(R.id.ivClose));
        AlertDialog mustAccept = (AlertDialog) ShadowDialog.getLatestDialog();
        Ui.tap(mustAccept.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(main.isFinishing());
        // the account the start creates at the backend may still be on its way
        assertTrue(Ui.await(() -> backend.user(userId) != null, 5000));
        assertFalse(backend.user(userId).get("acceptedTerms").getAsBoolean());

        // Started again, the user ticks the terms (not the marketing) and continues.
        main = AppLaunch.start();
        consent = consentDialog(main);
        Ui.tap(consent.findViewById(R.id.cbAcceptTerms));
        proceed = consent.getButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(proceed.isEnabled());
        Ui.tap(proceed);
        assertTrue(Ui.await(() -> backend.user(userId).get("acceptedTerms").getAsBoolean(), 5000));
        JsonObject user = backend.user(userId);
        assertTrue(user.get("acceptedPrivacyPolicy").getAsBoolean());
        assertFalse(user.get("acceptedMarketingConsent").getAsBoolean());
    }
}
