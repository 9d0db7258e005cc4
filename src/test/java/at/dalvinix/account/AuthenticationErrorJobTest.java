/*
 * Opens the authentication error fragment inside the running main activity. Its status binding is
 * reached through the first MaterialButton in its view tree. A tap on the status text must start a
 * support mail and finish the main activity.
 */
package at.dalvinix.account;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.LayoutAuthenticationErrorBinding;
import at.dalvinix.R;
import at.dalvinix.ui.AuthenticationErrorFragment;
import at.dalvinix.ui.NavigationActivity;
import standin.StandInServers;
import testsupport.AppLaunch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The authentication error screen (the app opens it when authorizing fails): mail to support. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationErrorJobTest {

    @BeforeClass
    public static void servers() {
        StandInServers.start();
    }

    @AfterClass
    public static void stopServers() {
        StandInServers.stop();
    }

    /**
     * Searches depth first in child order and returns the first MaterialButton met, the view
     * itself included, or null when the tree has none.
     */
    private static MaterialButton firstButton(View view) {
        if (view instanceof MaterialButton) return (MaterialButton) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                MaterialButton found = firstButton(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void authenticationErrorMailsSupport() throws Exception {
        NavigationActivity main = AppLaunch.start();
        // The fragment is opened directly by its destination id, with no argument bundle.
        Fragment error = AppLaunch.open(main, R.id.navigation_authentication_error_fragment, null);
        assertTrue(error instanceof AuthenticationErrorFragment);
        // The button must lie inside the error layout, because its binding is taken from that
        // button.
        LayoutAuthenticationErrorBinding status = Ui.binding(firstButton(error.requireView()));
        assertEquals(main.getString(R.string.authentication_error_contactsupport), status.mStatusText.getText().toString());
        Ui.tap(status.mStatusText);
        Intent mail = Ui.nextStarted(2000);
        // The mail intent must be SENDTO with a mailto: URI of the support address and the Android
        // subject extra.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + main.getString(R.string.general_supportmail), mail.getDataString());
        assertEquals(main.getString(R.string.general_supportsubject_android), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The main activity must already be finishing right after the tap, with no further idling.
        assertTrue("the app closes after the mail", main.isFinishing());
    }
}
