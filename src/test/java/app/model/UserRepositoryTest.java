/*
 * Maps a fully populated server user through UserMapper and persists it. It then checks that every
 * field reads back by remote id and that delete empties the table. The second test marks a mapped
 * user as unchanged, persists it, edits it and persists it again. That second save must set
 * isDirty, keep the new value and update the one row instead of adding a second.
 */
package app.model;

import android.app.Application;

import app.mapper.UserVisibilityMapper;
import app.mapper2.UserMapper;
import app.model3.Visibility;
import at.dalvinix.api.dto.UserDTO;
import at.dalvinix.dal.sync.RecordSyncState;
import at.dalvinix.model.UserModel;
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The user from the server goes through UserMapper into the Sugar table and comes back as the
 * UserModel the profile screens bind.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserRepositoryTest {

    /**
     * Both fields are plain objects. They only touch the database inside a test, after
     * openDatabase has run.
     */
    private final UserRepository repository = new UserRepository(new UserModelMapper());
    private final UserMapper userMapper = new UserMapper(new UserVisibilityMapper());

    @Before
    public void openDatabase() {
        SugarContext.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void closeDatabase() {
        SugarContext.terminate();
    }

    /**
     * Builds a user with every field set. The id u-1 is the remote id that findByRemoteId looks
     * for, and premiumUntil is explicitly null.
     */
    private static UserDTO serverUser() {
        UserDTO dto = new UserDTO();
        dto.setId("u-1");
        dto.setVersion(3);
        dto.setEmail("ann@example.org");
        dto.setFirstName("Ann");
        dto.setLastName("Rider");
        dto.setDisplayName("ann");
        dto.setLanguage("de");
        dto.setCountry("AT");
        dto.setMetricUnits(true);
        dto.setPremiumUntil(null);
        dto.setAcceptedMarketingConsent(false);
        dto.setAcceptedPrivacyPolicy(true);
        dto.setAcceptedTerms(true);
        dto.setBasicCalreTorActive(true);
        dto.setVisibility(UserDTO.VisibilityEnum.PUBLIC);
        return dto;
    }

    @Test
    public void storesReadsBackAndDeletesTheUser() {
        // persist returns the stored model with its local id, which must equal the id of the row
        // found by remote id.
        UserModel stored = repository.persist(userMapper.toEntity(serverUser()));

        UserModel read = repository.findByRemoteId("u-1");
        assertNotNull(read);
        assertEquals(stored.getId(), read.getId());
        assertEquals("ann@example.org", read.getEmail());
        assertEquals("Ann", read.getFirstName());
        assertEquals("Rider", read.getLastName());
        assertEquals("ann", read.getDisplayName());
        assertEquals("de", read.getLanguage());
        assertEquals("AT", read.getCountry());
        // The version is compared as a plain int, 3, not as a boxed value.
        assertEquals(3, read.getVersion());
        assertTrue(read.isMetricUnits());
        assertTrue(read.isAcceptedTerms());
        assertTrue(read.isBasicCalreTorActive());
        assertEquals(Visibility.PUBLIC, read.getVisibility());
        // A null premium date stays null through mapping and storage, rather than becoming zero.
        assertNull(read.getPremiumUntil());

        // After delete returns true, findFirst on the now-empty table gives null.
        assertTrue(repository.delete(read));
        assertNull(repository.findFirst());
    }

    @Test
    public void aChangeToAnUnchangedUserMarksItDirty() {
        UserModel user = userMapper.toEntity(serverUser());
        // The starting state is set to unchanged so that the next persist counts as a change.
        user.setSyncState(RecordSyncState.unchanged);
        UserModel stored = repository.persist(user);

        stored.setFirstName("Anna");
        // This object already carries the local id from the first save, so persist updates that
        // row.
        UserModel changed = repository.persist(stored);

        assertEquals(RecordSyncState.isDirty, changed.getSyncState());
        assertEquals("Anna", changed.getFirstName());
        // A single row confirms the second persist updated the first row rather than inserting
        // another.
        assertEquals(1, repository.findAll().size());
    }
}
