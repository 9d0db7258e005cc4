/*
 * An invitation link starts the app and a new user registers. The backend must then record the
 * inviter as her referrer. The app is then started again: the invite page reached from the more
 * tab must offer a share dialog, and its mail action must start a chooser around a mail intent.
 * The registration has to come first, because the second start relies on the account it made.
 */
package at.dalvinix.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.alert.ShareDialogFragment;
import app.databinding.FragmentRegisterBinding;
import app.databinding.LayoutInviteBinding;
import app.databinding.FragmentMoreBinding;
import at.dalvinix.R;
import at.dalvinix.ui.AuthenticationActivity;
import at.dalvinix.ui.InviteFragment;
import at.dalvinix.ui.NavigationActivity;
import at.dalvinix.ui.SplashActivity;
import standin.StandInServers;
import testsupport.AppLaunch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Invitations: a user who opens a friend's invitation link and makes her account is recorded as
 * his referral; from the more menu she makes her own invitation link to share, and mails the team.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteJobTest {

    @BeforeClass
    public static void servers() {
        StandInServers.start();
    }

    @AfterClass
    public static void stopServers() {
        StandInServers.stop();
    }

    @Test
    public void invitationAcceptedThenLinkSharedAndMailSent() throws Exception {
        // Ben invites Anna: she opens his invitation link (a dynamic link to the app's share page) and the app starts.
        OtherPhone ben = new OtherPhone("ben-0001", "Ben", "Berger");
        // The inner link with its invitedby parameter is URL-encoded into the outer link
        // parameter, so its own "?" and "=" become "%3F" and "%3D" and survive as one query value.
        Uri invitation = Uri.parse("https://invite.example/?link=" + Uri.encode("https://share.example/?invitedby=" + ben.userId));
        // An explicit VIEW intent with the link as data sends the start through SplashActivity, as
        // opening the link on a phone would.
        NavigationActivity main = AppLaunch.start(new Intent(Intent.ACTION_VIEW, invitation)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class));

        // She accepts the terms; the app tells her of the invitation and she makes her account.
        DialogFragment consent = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("fragment_legalcheck");
        // The terms must be ticked first; ConsentJobTest shows the positive button stays disabled
        // until then.
        Ui.tap(consent.requireDialog().findViewById(R.id.cbAcceptTerms));
        Ui.tap(((AlertDialog) consent.requireDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // A dialog other than the consent one must become the latest; that is the invitation
        // notice, which is confirmed next.
        assertTrue(Ui.await(() -> ShadowDialog.getLatestDialog() != consent.getDialog(), 5000));
        Ui.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        AuthenticationActivity register = Robolectric.buildActivity(AuthenticationActivity.class, Ui.nextStarted(2000)).setup().get();
        AppLaunch.idle();
        FragmentRegisterBinding form = Ui.binding(Ui.shown(register));
        Ui.type(form.emailInput, "anna@example.org");
        Ui.type((EditText) form.passwordInput, "secret-anna");
        Ui.tapOnPhone(form.submitButton);
        assertTrue(Ui.await(register::isFinishing, 5000));
        // The uid is read after the registration, so it is the linked account that the referral
        // must name.
        String anna = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The referral may reach the backend later, so the check waits for the inviter's id.
        assertTrue("the referral is accepted at the backend",
                Ui.await(() -> ben.userId.equals(StandInServers.start().backend().referrerOf(anna)), 5000));

        // Started a second time, now with an account.
        main = AppLaunch.start();
        FragmentMoreBinding menu = Ui.binding(Ui.tab(main, R.id.navigation_more_fragment));
        // In the more tab, settingsButton must lead to the invite page, as the next check
        // requires.
        Ui.tap(menu.settingsButton);
        Fragment invite = AppLaunch.shown(main);
        assertTrue(invite instanceof InviteFragment);
        // The page's binding is reached through the view with the id txtShippig.
        LayoutInviteBinding page = Ui.binding(invite.requireView().findViewById(R.id.txtShippig));
        Ui.tap(page.addressLabel);
        AppLaunch.idleFor(1000);
        ShareDialogFragment share = null;
        // The share dialog is searched among its parent manager's fragments; the last match is
        // kept.
        for (Fragment f : invite.getParentFragmentManager().getFragments()) {
            if (f instanceof ShareDialogFragment) share = (ShareDialogFragment) f;
        }
        assertNotNull("the invitation is offered to share", share);
        // It is dismissed and idled so that it no longer covers the page before the mail action is
        // tapped.
        share.dismiss();
        AppLaunch.idle();

        Ui.tapOnPhone(page.actionButton);
        Intent chooser = Ui.nextStarted(2000);
        // The started intent is a chooser, and the actual mail intent travels in its EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + main.getString(R.string.general_supportmail), mail.getDataString());
    }
}
