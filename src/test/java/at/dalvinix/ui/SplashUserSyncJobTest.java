package at.dalvinix.ui;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.mapper.UserUpdateVisibilityMapper;
import app.mapper2.UserUpdateMapper;
import app.model.UserRepository;
import at.dalvinix.api.client.UserControllerApi;
import at.dalvinix.api.dto.UserUpdateDTO;
import at.dalvinix.model.UserModel;
import at.dalvinix.model.mapper.UserModelMapper;
import config.ApiConstants;
import standin.StandInServers;
import testsupport.AppLaunch;

import static org.junit.Assert.assertEquals;

/**
 * A later start of a user who has not accepted the terms yet syncs the user before the main view
 * opens: a name changed on another device is on the phone when the splash is done.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashUserSyncJobTest {

    @BeforeClass
    public static void servers() {
        StandInServers.start();
    }

    @AfterClass
    public static void stopServers() {
        StandInServers.stop();
    }

    @Test
    public void laterStartSyncsTheUser() throws Exception {
        // The first splash creates the user, so there is a local one to rename.
        AppLaunch.splash(AppLaunch.launchIntent());
        UserRepository users = new UserRepository(new UserModelMapper());
        UserModel local = users.findFirst();

        // another device of the same user renames it at the backend, as the app sends a profile
        UserUpdateDTO update = new UserUpdateMapper(new UserUpdateVisibilityMapper()).toDto(local);
        update.setFirstName("Ada");
        UserControllerApi api = new UserControllerApi();
        api.setBasePath(ApiConstants.apiUrl());
        // The user's remote id goes in both id arguments, and the local version goes along with
        // the update.
        AppLaunch.call(() -> api.updateUser(String.valueOf(ApiConstants.apiVersion),
                local.getRemoteId(), local.getRemoteId(), local.getVersion(), update));

        // This start is the later one, and the splash syncs the user before it is done.
        AppLaunch.splash(AppLaunch.launchIntent());
        // Read again from the repository, not from the object loaded before the change.
        assertEquals("Ada", users.findFirst().getFirstName());
    }
}
