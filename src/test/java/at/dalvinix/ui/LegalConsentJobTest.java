package at.dalvinix.ui;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.model.UserRepository;
import at.dalvinix.R;
import at.dalvinix.api.client.UserControllerApi;
import at.dalvinix.api.dto.UserDTO;
import at.dalvinix.model.mapper.UserModelMapper;
import config.ApiConstants;
import standin.StandInServers;
import testsupport.AppLaunch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * On the main screen a new user is asked to accept the terms: the dialog's button is enabled only
 * once the terms box is ticked; accepting sends the consent to the backend, whose answer the phone
 * keeps, and the dialog is gone.
 */
@RunWith(RobolectricTestRunner.class)
public class LegalConsentJobTest {

    @BeforeClass
    public static void servers() {
        StandInServers.start();
    }

    @AfterClass
    public static void stopServers() {
        StandInServers.stop();
    }

    @Test
    public void acceptingTheTermsReachesTheBackend() throws Exception {
        AppLaunch.start();
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        Button accept = consent.getButton(DialogInterface.BUTTON_POSITIVE);
        assertFalse("not before the terms are ticked", accept.isEnabled());

        ((CheckBox) consent.findViewById(R.id.cbAcceptTerms)).performClick();
        accept.performClick();

        String uid = new UserRepository(new UserModelMapper()).findFirst().getRemoteId();
        UserControllerApi api = new UserControllerApi();
        api.setBasePath(ApiConstants.apiUrl());
        assertTrue(AppLaunch.until(() -> {
            try {
                UserDTO server = AppLaunch.call(() -> api.getUser(String.valueOf(ApiConstants.apiVersion), uid, uid));
                return server.getAcceptedTerms() && server.getAcceptedPrivacyPolicy();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }));
        assertFalse(consent.isShowing());
    }
}
