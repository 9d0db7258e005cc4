/*
 * Parses two friends from JSON with Gson, maps them and stores them. It then checks that a lookup
 * by remote id reads back their fields. A friend marked deleted and saved again drops out of
 * findLocalFriends but can still be found by remote id. Deleting both rows leaves findAll empty.
 */
package app.model;

import android.app.Application;

import app.mapper2.FriendUserMapper;
import at.dalvinix.api.dto.PublicUserDTO;
import at.dalvinix.dal.sync.RecordSyncState;
import at.dalvinix.entities.FriendUser;
import at.dalvinix.model.FriendUserModel;
import at.dalvinix.model.mapper.UserFriendModelMapper;

import com.google.gson.Gson;
import com.orm.SugarContext;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The friends from the server are stored and read back as the models the friend list shows; a
 * friend marked deleted leaves the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FriendUserRepositoryTest {

    private final FriendUserRepository repository =
            new FriendUserRepository(new UserFriendModelMapper(), FriendUser.class);

    @Before
    public void openDatabase() {
        SugarContext.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void closeDatabase() {
        SugarContext.terminate();
    }

    @Test
    public void storesReadsBackAndDeletesFriends() {
        // The second friend has no lastName and no picture. Only the first friend's fields are
        // asserted.
        PublicUserDTO[] dtos = new Gson().fromJson("[{\"id\":\"f-1\",\"version\":1,\"firstName\":\"Cleo\","
                + "\"lastName\":\"Cruiser\",\"country\":\"IT\",\"picture\":\"https://pictures.invalid/cleo.png\"},"
                + "{\"id\":\"f-2\",\"version\":1,\"firstName\":\"Dan\",\"country\":\"AT\"}]", PublicUserDTO[].class);
        repository.saveAll(new FriendUserMapper().toModels(Arrays.asList(dtos)));

        // Both friends are counted here because neither is marked deleted yet.
        List<FriendUserModel> friends = repository.findLocalFriends();
        assertEquals(2, friends.size());
        FriendUserModel cleo = repository.findByRemoteId("f-1");
        assertEquals("Cleo Cruiser", cleo.getFullName());
        assertEquals("IT", cleo.getCountry());
        assertEquals("https://pictures.invalid/cleo.png", cleo.getPicture());

        FriendUserModel dan = repository.findByRemoteId("f-2");
        // Saving f-2 with the deleted state keeps its row, but findLocalFriends skips it, so the
        // count goes from 2 to 1.
        dan.setSyncState(RecordSyncState.deleted);
        repository.saveFriend(dan);
        assertEquals(1, repository.findLocalFriends().size());

        assertTrue(repository.delete(cleo));
        // f-2 is looked up again by remote id after being marked deleted, which shows its row
        // remains until delete removes it.
        assertTrue(repository.delete(repository.findByRemoteId("f-2")));
        assertTrue(repository.findAll().isEmpty());
    }
}
