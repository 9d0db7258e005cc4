/*
 * Builds the user profile service over real user, contact and config repositories, then changes
 * what is stored and reads getProtectionLevel after each step. The first test sees -1 with no
 * user, then 1 for a rider with crash detection on. It sees 2 after an active contact, 3 with
 * premium and 4 once the emergency call alert is set. The second test sets the call alert with
 * expired premium and expects 0. Moving the end date into the future then gives 4 with no contact
 * stored.
 */
package app.service;

import android.app.Application;

import app.model.EmergencyConfigRepository;
import app.model.EmergencyContactRepository;
import app.model.UserRepository;
import at.dalvinix.model.EmergencyConfigModel;
import at.dalvinix.model.EmergencyContactModel;
import at.dalvinix.model.UserModel;
import at.dalvinix.model.mapper.EmergencyConfigModelMapper;
import at.dalvinix.model.mapper.EmergencyContactModelMapper;
import at.dalvinix.model.mapper.UserModelMapper;

import com.orm.SugarContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The protection level of the safety profile climbs from "no crash detection" through contacts
 * and premium to the emergency-centre call, and premium counts only until its end date.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserProfileServiceTest {

    /**
     * One day in milliseconds, 86400000, used to place the premium end a day before or after now.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * The contact mapper is shared by the contact repository and the config mapper and repository.
     */
    private final EmergencyContactModelMapper contactMapper = new EmergencyContactModelMapper();
    private final UserRepository users = new UserRepository(new UserModelMapper());
    private final EmergencyContactRepository contacts = new EmergencyContactRepository(contactMapper);
    private final EmergencyConfigRepository configs =
            new EmergencyConfigRepository(new EmergencyConfigModelMapper(contactMapper), contactMapper);
    private UserProfileService userService;

    @Before
    public void openDatabase() {
        Application app = RuntimeEnvironment.getApplication();
        SugarContext.init(app);
        // The service gets the same repositories the tests write to, so each write is what the
        // next getProtectionLevel call reads.
        userService = new UserProfileService(app, users, new EmergencyConfigService(configs),
                new EmergencyContactService(app, contacts), null);
    }

    @After
    public void closeDatabase() {
        SugarContext.terminate();
    }

    /**
     * Returns an unsaved user with crash detection on and no premium date.
     */
    private static UserModel rider() {
        UserModel user = new UserModel();
        user.setLanguage("de");
        user.setCountry("AT");
        user.setBasicCalreTorActive(true);
        return user;
    }

    @Test
    public void protectionLevelClimbsWithCrashDetectionContactsPremiumAndCall() {
        // Nothing is stored yet, so the level is -1.
        assertEquals(-1, userService.getProtectionLevel());

        UserModel user = rider();
        // The stored model is kept so that the later persist updates this row instead of inserting
        // a new user.
        user = users.persist(user);
        assertEquals(1, userService.getProtectionLevel());

        EmergencyContactModel contact = new EmergencyContactModel();
        contact.setFirstName("Eva");
        contact.setNumber("+431234567");
        contact.setIsActive(true);
        contacts.save(contact);
        assertEquals(2, userService.getProtectionLevel());

        // The end date is a day ahead, so premium counts and the level rises from 2 to 3.
        user.setPremiumUntil(System.currentTimeMillis() + DAY);
        users.persist(user);
        assertEquals(3, userService.getProtectionLevel());

        EmergencyConfigModel config = new EmergencyConfigModel();
        config.setEmergencyCallAlert(true);
        // Setting the call alert raises the level from 3 to 4.
        configs.upsert(config);
        assertEquals(4, userService.getProtectionLevel());
    }

    @Test
    public void premiumEndsAtItsDateAndTheCallAlertAloneProtectsNothing() {
        UserModel user = rider();
        // The end date is a day in the past, so hasPremium must be false.
        user.setPremiumUntil(System.currentTimeMillis() - DAY);
        users.persist(user);
        EmergencyConfigModel config = new EmergencyConfigModel();
        config.setEmergencyCallAlert(true);
        configs.upsert(config);

        assertFalse(userService.hasPremium());
        // The result is 0, below the 1 a rider alone gets in the first test, because the call
        // alert is set without premium.
        assertEquals(0, userService.getProtectionLevel());

        // The user is read back through the service so that the next persist updates the stored
        // row.
        user = userService.getUser();
        user.setPremiumUntil(System.currentTimeMillis() + DAY);
        users.persist(user);
        assertTrue(userService.hasPremium());
        // With the end date moved ahead, the level jumps from 0 to 4 even though no contact is
        // stored.
        assertEquals(4, userService.getProtectionLevel());
    }
}
