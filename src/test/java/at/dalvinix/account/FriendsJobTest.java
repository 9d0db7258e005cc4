/*
 * Drives the friends screens end to end against the test backend. Users on other phones send
 * requests, and the signed-in user accepts or declines them in the requests list and in the search
 * results. After each tap the test checks the request status and friend set that the backend
 * recorded. The Google sign-in goes through the authentication activity with a scripted chooser
 * result. Helpers find the list and search pages among the friends fragment's child fragments and
 * compare what the accept and decline buttons draw.
 */
package at.dalvinix.account;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.databinding.LayoutProfileAnonymHeaderBinding;
import app.databinding.FragmentProfileBinding;
import app.databinding.FragmentSigninBinding;
import app.databinding.FragmentFriendsBinding;
import at.dalvinix.R;
import at.dalvinix.ui.AuthenticationActivity;
import at.dalvinix.ui.FriendsFragment;
import at.dalvinix.ui.NavigationActivity;
import standin.BackendServer;
import standin.StandInServers;
import testsupport.AppLaunch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Friends: Anna signs in with her Google account, answers the requests of Carla (accepted) and
 * Dan (declined), finds Ben and sends him a request; Carla, already her friend, offers no request;
 * in the search she answers Eva (accepted) and Emil (declined), and Elke is offered a request.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsJobTest {

    /**
     * Servers are started once for the whole class and stopped after it.
     */
    @BeforeClass
    public static void servers() {
        StandInServers.start();
    }

    @AfterClass
    public static void stopServers() {
        StandInServers.stop();
    }

    @Test
    public void searchSendAcceptAndDeclineFriendRequests() throws Exception {
        BackendServer backend = StandInServers.start().backend();
        OtherPhone ben = new OtherPhone("ben-0001", "Ben", "Berger");
        OtherPhone carla = new OtherPhone("carla-0002", "Carla", "Cruz");
        OtherPhone dan = new OtherPhone("dan-0003", "Dan", "Dorn");
        OtherPhone eva = new OtherPhone("eva-0004", "Eva", "Ebner");
        OtherPhone emil = new OtherPhone("emil-0005", "Emil", "Ebner");
        // Made only so the search for the shared last name has a third match that sent no request.
        new OtherPhone("elke-0006", "Elke", "Ebner");
        NavigationActivity main = AppLaunch.start();

        // Anna signs in with her Google account (the stand-in's account chooser answers for her).
        Fragment profile = Ui.tab(main, R.id.navigation_profile_fragment);
        LayoutProfileAnonymHeaderBinding header = Ui.binding(profile.requireView().findViewById(R.id.profile_header_message));
        Ui.tap(header.primaryButton);
        // The authentication activity is built from the intent that the profile header's button
        // started, awaited for up to two seconds.
        AuthenticationActivity auth = Robolectric.buildActivity(AuthenticationActivity.class, Ui.nextStarted(2000)).setup().get();
        AppLaunch.idle();
        FragmentSigninBinding signIn = Ui.binding(Ui.shown(auth));
        // The button bound as forgotButton is the one that starts the Google sign-in here; the
        // chooser action checked next pins that.
        Ui.tapOnPhone(signIn.forgotButton);
        Intent chooser = Ui.nextStarted(2000);
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", chooser.getAction());
        // Answers the chooser with the account name, display name and photo URL that a sign-in
        // result carries.
        shadowOf(auth).receiveResult(chooser, Activity.RESULT_OK, new Intent()
                .putExtra(AccountManager.KEY_ACCOUNT_NAME, "anna@gmail.example").putExtra("displayName", "Anna Adler")
                .putExtra("photoUrl", "https://photos.example/anna.jpg"));
        // The sign-in is done once the authentication activity finishes; only then does the
        // current user have an ID to send requests to.
        assertTrue(Ui.await(auth::isFinishing, 5000));
        String anna = FirebaseAuth.getInstance().getCurrentUser().getUid();

        // The four requests go out after the sign-in, so they reach the user ID just created.
        carla.sendFriendRequest(anna);
        dan.sendFriendRequest(anna);
        eva.sendFriendRequest(anna);
        emil.sendFriendRequest(anna);
        profile = Ui.tab(main, R.id.navigation_profile_fragment);
        // The button bound as settingsButton is the one that opens the friends screen.
        Ui.tap(((FragmentProfileBinding) Ui.binding(profile)).settingsButton);
        Fragment friends = AppLaunch.shown(main);
        assertTrue(friends instanceof FriendsFragment);
        FragmentFriendsBinding tabs = Ui.binding(friends);
        // The friends screen opens on its second page (index 1), the requests list.
        assertEquals(1, tabs.viewPager.getCurrentItem());
        // Pull to refresh makes the list load the requests sent above.
        Ui.pullToRefresh(friendPage(friends).swipeRefresh);
        RecyclerView list = friendList(friends);
        View carlaRow = Ui.row(list, "Carla");
        assertNotNull("Carla's request is listed", carlaRow);
        View danRow = Ui.row(list, "Dan");
        assertNotNull("Dan's request is listed", danRow);
        // Each request row shows accept and decline as two different pictures.
        for (View row : new View[] {carlaRow, danRow}) {
            // Comparing the colour or drawable state catches rows that show the same picture for
            // both actions.
            assertNotEquals("accept and decline look different", picture(row.findViewById(R.id.btnAccept)),
                    picture(row.findViewById(R.id.btnDecline)));
        }
        Ui.tapOnPhone(carlaRow.findViewById(R.id.btnAccept));
        assertTrue(Ui.await(() -> "ACCEPTED".equals(backend.friendRequestStatus(carla.userId, anna)), 5000));
        // The row is looked up again, since accepting may rebind or move the remaining rows.
        Ui.tapOnPhone(Ui.row(friendList(friends), "Dan").findViewById(R.id.btnDecline));
        assertTrue(Ui.await(() -> "DENIED".equals(backend.friendRequestStatus(dan.userId, anna)), 5000));
        // Only the accepted request became a friendship; the declined one adds nothing.
        assertEquals(java.util.Collections.singleton(carla.userId), backend.friendsOf(anna));

        // The search tab finds Ben, and a request goes out to him.
        tabs.viewPager.setCurrentItem(0);
        // Lets the pager settle on the search page before the search view is used.
        AppLaunch.idleFor(500);
        androidx.appcompat.widget.SearchView search = friends.requireView().findViewById(R.id.friend_search_view);
        // Focuses the text field first, as a tap would, before a query is submitted.
        AppLaunch.tap(search.findViewById(androidx.appcompat.R.id.search_src_text));
        search.setQuery("Ben", true);
        // Gives the search request time to return and the results time to bind.
        AppLaunch.idleFor(1500);
        RecyclerView found = searchList(friends);
        View benRow = Ui.row(found, "Ben Berger");
        assertNotNull(benRow);
        Ui.tap(benRow.findViewById(R.id.btnAddFriend));
        assertTrue(Ui.await(() -> "SENT".equals(backend.friendRequestStatus(anna, ben.userId)), 5000));

        // Carla is a friend already: her row offers no second request.
        search.setQuery("Carla", true);
        AppLaunch.idleFor(1500);
        View carlaFound = Ui.row(searchList(friends), "Carla Cruz");
        assertNotNull(carlaFound);
        assertEquals(View.VISIBLE, carlaFound.findViewById(R.id.layoutConcertedFriend).getVisibility());
        assertEquals(View.GONE, carlaFound.findViewById(R.id.layoutSendRequest).getVisibility());
        // The user's side holds no request to this friend at the backend either.
        assertNull(backend.friendRequestStatus(anna, carla.userId));

        // The Ebners: Eva's request is accepted and Emil's declined in the search; each leaves the
        // list, and Elke, who asked nothing, is offered a request in the row they left.
        search.setQuery("Ebner", true);
        AppLaunch.idleFor(1500);
        RecyclerView ebners = searchList(friends);
        Ui.tapOnPhone(Ui.row(ebners, "Eva Ebner").findViewById(R.id.btnAccept));
        // Answering a request in the search removes its row, so each row is looked up fresh.
        assertTrue("Eva leaves the list", Ui.await(() -> Ui.row(ebners, "Eva Ebner") == null, 5000));
        Ui.tapOnPhone(Ui.row(ebners, "Emil Ebner").findViewById(R.id.btnDecline));
        assertTrue("Emil leaves the list", Ui.await(() -> Ui.row(ebners, "Emil Ebner") == null, 5000));
        assertTrue("Elke is offered a request",
                AppLaunch.showsOnPhone(Ui.row(ebners, "Elke Ebner").findViewById(R.id.btnAddFriend)));
    }

    /** What an image button shows: the colour of its shape (or the drawable itself, if no shape). */
    private static Object picture(View button) {
        // getCurrent resolves state-list drawables to the picture drawn in the current state.
        android.graphics.drawable.Drawable shown = ((android.widget.ImageView) button).getDrawable();
        assertNotNull("the button shows a picture", shown);
        shown = shown.getCurrent();
        // A shape drawable with a colour compares by that colour as an int; anything else compares
        // by its constant state, which drawables loaded from the same resource share.
        if (shown instanceof android.graphics.drawable.GradientDrawable
                && ((android.graphics.drawable.GradientDrawable) shown).getColor() != null) {
            return ((android.graphics.drawable.GradientDrawable) shown).getColor().getDefaultColor();
        }
        return shown.getConstantState();
    }

    private static app.databinding.FragmentFriendListBinding friendPage(Fragment friends) {
        // Searches the child fragments because the pager holds its pages there; fails the test if
        // none matches.
        for (Fragment page : friends.getChildFragmentManager().getFragments()) {
            if (page instanceof at.dalvinix.ui.FriendListFragment) {
                return Ui.binding(page);
            }
        }
        throw new AssertionError("no friend list page");
    }

    private static RecyclerView friendList(Fragment friends) {
        return friendPage(friends).recyclerView;
    }

    private static RecyclerView searchList(Fragment friends) {
        for (Fragment page : friends.getChildFragmentManager().getFragments()) {
            // The search page is the child fragment of class FragmentTarget.
            if (page instanceof app.alert.FragmentTarget) {
                return ((app.databinding.FragmentFriendSearchListBinding) Ui.binding(page)).friendsList;
            }
        }
        throw new AssertionError("no search page");
    }
}
