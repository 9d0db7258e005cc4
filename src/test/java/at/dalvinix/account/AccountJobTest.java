/*
 * Drives one account flow in a fixed order against StandInServers. It registers the anonymous
 * start account with an email from the profile tab, signs out and signs in again, and asks for a
 * password reset. It then signs out once more and signs in with a Facebook login result. Each
 * AuthenticationActivity is built by hand from the intent the screen before it started. Every step
 * depends on the account state the previous one left, so steps cannot be reordered or run alone.
 */
package at.dalvinix.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.facebook.login.LoginManager;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.databinding.LayoutProfileAnonymHeaderBinding;
import app.databinding.FragmentRegisterBinding;
import app.databinding.FragmentSigninBinding;
import at.dalvinix.R;
import at.dalvinix.ui.AuthenticationActivity;
import at.dalvinix.ui.NavigationActivity;
import at.dalvinix.ui.RegisterFragment;
import at.dalvinix.ui.SignInFragment;
import standin.StandInServers;
import testsupport.AppLaunch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Account jobs from the profile tab: register with email (a too short password refused first), sign
 * in with email (a wrong password refused), reset the password, and sign in with Facebook through
 * its stand-in (Google sign-in: FriendsJobTest).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobTest {

    @BeforeClass
    public static void servers() {
        StandInServers.start();
    }

    @AfterClass
    public static void stopServers() {
        StandInServers.stop();
    }

    @Test
    public void registerWithEmailThenSignInAgain() throws Exception {
        NavigationActivity main = AppLaunch.start();
        FirebaseUser anonymous = FirebaseAuth.getInstance().getCurrentUser();
        // The app start must leave an anonymous user; the later uid comparison proves that this
        // account was linked rather than replaced.
        assertTrue(anonymous.isAnonymous());

        Fragment profile = Ui.tab(main, R.id.navigation_profile_fragment);
        LayoutProfileAnonymHeaderBinding header = Ui.binding(profile.requireView().findViewById(R.id.profile_header_message));
        Ui.tap(header.secondaryButton);
        // The started intent must name AuthenticationActivity. Robolectric does not create it, so
        // it is built from that intent and then idled.
        Intent auth = Ui.nextStarted(2000);
        assertEquals(AuthenticationActivity.class.getName(), auth.getComponent().getClassName());
        AuthenticationActivity register = Robolectric.buildActivity(AuthenticationActivity.class, auth).setup().get();
        AppLaunch.idle();
        Fragment form = Ui.shown(register);
        assertTrue(form instanceof RegisterFragment);
        FragmentRegisterBinding r = Ui.binding(form);

        Ui.type(r.emailInput, "anna@example.org");
        // Three characters are refused: the layout shows an error and the user stays anonymous, so
        // no account was made.
        Ui.type((EditText) r.passwordInput, "abc");
        Ui.tapOnPhone(r.submitButton);
        assertNotNull("a too short password is refused", r.passwordLayout.getError());
        assertTrue(FirebaseAuth.getInstance().getCurrentUser().isAnonymous());

        Ui.type((EditText) r.passwordInput, "secret-anna");
        Ui.tapOnPhone(r.submitButton);
        // Only the register activity finishing shows that the registration went through.
        assertTrue(Ui.await(register::isFinishing, 5000));
        FirebaseUser anna = FirebaseAuth.getInstance().getCurrentUser();
        assertEquals("the anonymous account is kept and linked", anonymous.getUid(), anna.getUid());
        assertFalse(anna.isAnonymous());
        // getResult() on a Task that has not completed throws IllegalStateException, so this
        // expects the lookup to have finished already.
        assertTrue(FirebaseAuth.getInstance().fetchSignInMethodsForEmail("anna@example.org").getResult()
                .getSignInMethods().contains("password"));

        // Signed out from the profile's menu, the app asks for an account again.
        shadowOf(main).clickMenuItem(R.id.action_sign_out);
        Intent again = Ui.nextStarted(5000);
        assertNotNull("signing out opens the account screens", again);
        AuthenticationActivity signIn = Robolectric.buildActivity(AuthenticationActivity.class, again).setup().get();
        AppLaunch.idle();
        Fragment screen = Ui.shown(signIn);
        // The account screens may open on either form. A tap on the register form's logo switches
        // to the sign-in form.
        if (screen instanceof RegisterFragment) {
            Ui.tapOnPhone(((FragmentRegisterBinding) Ui.binding(screen)).logoImage);
            screen = Ui.shown(signIn);
        }
        assertTrue(screen instanceof SignInFragment);
        FragmentSigninBinding s = Ui.binding(screen);
        Ui.type(s.emailEdit, "anna@example.org");
        Ui.type((EditText) s.passwordEdit, "secret-ben");
        Ui.tapOnPhone(s.signInButton);
        Ui.await(() -> ShadowToast.getLatestToast() != null, 3000);
        // A wrong password must bring the invalid-password toast and keep the activity open.
        assertEquals(signIn.getString(R.string.alert_invalidpassword_message), ShadowToast.getTextOfLatestToast());
        assertFalse(signIn.isFinishing());

        // Tapping the title is what requests the reset; the first recorded reset must carry the
        // typed email.
        Ui.tapOnPhone(s.titleText);
        Ui.await(() -> !StandInServers.start().backend().passwordResets().isEmpty(), 3000);
        assertEquals("anna@example.org", StandInServers.start().backend().passwordResets().get(0).get("email").getAsString());

        Ui.type((EditText) s.passwordEdit, "secret-anna");
        Ui.tapOnPhone(s.signInButton);
        assertTrue(Ui.await(signIn::isFinishing, 5000));
        // Signing in with the right password brings back the same uid as the registered account.
        assertEquals(anna.getUid(), FirebaseAuth.getInstance().getCurrentUser().getUid());

        // Signed out again, Ben signs in with his Facebook account (the stand-in's login answers for him).
        shadowOf(main).clickMenuItem(R.id.action_sign_out);
        AuthenticationActivity facebook = Robolectric.buildActivity(AuthenticationActivity.class, Ui.nextStarted(5000)).setup().get();
        AppLaunch.idle();
        screen = Ui.shown(facebook);
        if (screen instanceof RegisterFragment) {
            Ui.tapOnPhone(((FragmentRegisterBinding) Ui.binding(screen)).logoImage);
            screen = Ui.shown(facebook);
        }
        // On the sign-in form, registerButton is the one that starts the Facebook login.
        Ui.tapOnPhone(((FragmentSigninBinding) Ui.binding(screen)).registerButton);
        // The login is started for a result. The test answers it with RESULT_OK and extras holding
        // a token, a user id and an email.
        Intent login = shadowOf(facebook).getNextStartedActivityForResult().intent;
        assertEquals(LoginManager.ACTION_LOGIN, login.getAction());
        shadowOf(facebook).receiveResult(login, Activity.RESULT_OK, new Intent()
                .putExtra("access_token", "fb-token-ben").putExtra("user_id", "fb-ben").putExtra("email", "ben@facebook.example"));
        assertTrue(Ui.await(facebook::isFinishing, 5000));
        FirebaseUser ben = FirebaseAuth.getInstance().getCurrentUser();
        assertFalse(ben.isAnonymous());
        // The Facebook sign-in must give a uid different from the email account's.
        assertFalse("Ben has an account of his own", anna.getUid().equals(ben.getUid()));
        // The new uid must reach the backend within the wait; a null record means it was never
        // authorized there.
        assertTrue("Ben's account is authorized at the backend",
                Ui.await(() -> StandInServers.start().backend().user(ben.getUid()) != null, 5000));
    }
}
