/*
 * Wires a DeepLinkManager over a fresh Sugar database and an initialized Firebase app, with the
 * user profile service built on real repositories. Each test feeds it an intent and waits for the
 * link task. It checks the link returned and the discount code the user service keeps afterwards.
 */
package app.service;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import app.model.EmergencyConfigRepository;
import app.model.EmergencyContactRepository;
import app.model.FriendUserRepository;
import app.model.MedicalDataRepository;
import app.model.UserRepository;
import at.dalvinix.model.mapper.EmergencyConfigModelMapper;
import at.dalvinix.model.mapper.EmergencyContactModelMapper;
import at.dalvinix.model.mapper.UserModelMapper;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.orm.SugarContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * A start with a link: the link comes from the dynamic link, else from the "action" extra, else
 * from the intent's data; a code= parameter in it is kept as the discount code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeepLinkManagerTest {

    /**
     * Kept as a field because the tests read the stored discount code from it.
     */
    private UserProfileService userService;
    private DeepLinkManager deepLinks;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        SugarContext.init(app);
        // Firebase is initialized before any of the Firebase services below are constructed.
        FirebaseApp.initializeApp(app);
        EmergencyContactModelMapper contactMapper = new EmergencyContactModelMapper();
        EmergencyConfigService configService = new EmergencyConfigService(
                new EmergencyConfigRepository(new EmergencyConfigModelMapper(contactMapper), contactMapper));
        userService = new UserProfileService(app, new UserRepository(new UserModelMapper()), configService,
                new EmergencyContactService(app, new EmergencyContactRepository(contactMapper)), null);
        // The same remote-config and auth services go to the device info provider, the settings
        // manager and the friends repository.
        FirebaseRemoteConfigService remoteConfig = new FirebaseRemoteConfigService();
        FirebaseAuthService auth = new FirebaseAuthService();
        AppSettingsManager settings = new AppSettingsManager(app, userService, null, configService,
                new DeviceInfoProvider(app, null, remoteConfig), remoteConfig, null, auth);
        FriendsRepository friends = new FriendsRepository(null, settings, remoteConfig, null, auth, null, null, null);
        // The manager gets the same userService the tests read, so a kept code shows up there.
        deepLinks = new DeepLinkManager(app, new FirebaseDynamicLinkService(app), userService, friends);
    }

    @After
    public void tearDown() {
        SugarContext.terminate();
    }

    /** The link is worked out off the main thread; this waits for it as the start screen does. */
    private static <T> T finish(Task<T> task) throws InterruptedException {
        // Makes up to 500 rounds of running queued main-looper work and then sleeping 10 ms, which
        // is about 5 s at most. It stops early once the task completes. If the task is still
        // incomplete, or has failed, Task.getResult throws and the test fails.
        for (int i = 0; i < 500 && !task.isComplete(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        return task.getResult();
    }

    @Test
    public void theIntentsLinkIsTakenAndItsDiscountCodeKept() throws Exception {
        // The intent has no action extra, so the link must come from its data. The code= part sits
        // after '#', in the URI fragment rather than its query, and the test still expects
        // SPRING24 to be kept.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/#/premium?code=SPRING24"));

        Uri link = finish(deepLinks.getDeeplink(intent));

        assertEquals("https://app.example/#/premium?code=SPRING24", link.toString());
        assertEquals("SPRING24", userService.getDiscountCode());
    }

    @Test
    public void theActionExtraWinsOverTheDataAndACodeOfZeroIsNotKept() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/news?code=NEWS1"));
        // The extra's link must be returned instead of the data's link, which carries NEWS1.
        intent.putExtra("action", "https://app.example/friends?code=0");

        Uri link = finish(deepLinks.getDeeplink(intent));

        assertEquals("https://app.example/friends?code=0", link.toString());
        // A code of 0 leaves no discount code stored, so the getter returns null.
        assertNull(userService.getDiscountCode());
    }
}
