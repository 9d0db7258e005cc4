/*
 * Adds an info card, built from an icon, a title and a text resource, to a bare fragment activity
 * under the tag "card" and checks the title and message views. It then recreates the activity and
 * checks the views again, so the card must bring back both texts when the fragment manager
 * restores it.
 */
package app.navigation;

import android.app.Application;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import at.dalvinix.R;

import static org.junit.Assert.assertEquals;

/**
 * An info card shows its title in the title view and its text in the message view, when first
 * shown and again after the screen is turned.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InfoCardFragmentTest {

    /**
     * Looks the card up by its tag on every call, because recreation replaces both the activity
     * and the fragment instance.
     */
    private static void assertCard(FragmentActivity activity) {
        InfoCardFragment card = (InfoCardFragment) activity.getSupportFragmentManager().findFragmentByTag("card");
        assertEquals("I accept the terms of use", ((TextView) card.requireView().findViewById(R.id.description_title)).getText().toString());
        assertEquals("Send me news and offers", ((TextView) card.requireView().findViewById(R.id.description_message)).getText().toString());
    }

    @Test
    public void cardShowsTitleAndTextAlsoAfterTurning() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow makes the card's view exist before the first check, with no need to idle the
        // main looper.
        screen.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, InfoCardFragment.Companion.newInstance(R.drawable.placeholder_icon, R.string.legal_accept_terms, R.string.legal_marketing_consent), "card")
                .commitNow();
        assertCard(screen.get());

        // recreate destroys and rebuilds the activity as a configuration change does, and the
        // fragment manager restores the card.
        screen.recreate();
        assertCard(screen.get());
    }
}
