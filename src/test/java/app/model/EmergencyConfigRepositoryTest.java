/*
 * Maps a server emergency configuration with two contacts to a model, upserts it, reads it back by
 * remote id and deletes it, using a fresh Sugar ORM database per test.
 */
package app.model;

import android.app.Application;

import app.mapper2.EmergencyConfigMapper;
import at.dalvinix.api.dto.EmergencyConfigDTO;
import at.dalvinix.api.dto.EmergencyContactDTO;
import at.dalvinix.model.EmergencyConfigModel;
import at.dalvinix.model.EmergencyContactModel;
import at.dalvinix.model.mapper.EmergencyConfigModelMapper;
import at.dalvinix.model.mapper.EmergencyContactModelMapper;

import com.orm.SugarContext;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The emergency configuration from the server is stored with its contacts (rows linked to the
 * configuration) and read back as the model the emergency contact screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EmergencyConfigRepositoryTest {

    /**
     * One contact mapper serves both the configuration mapper and the repository, so contacts are
     * written and read the same way.
     */
    private final EmergencyContactModelMapper contactModelMapper = new EmergencyContactModelMapper();
    private final EmergencyConfigRepository repository = new EmergencyConfigRepository(
            new EmergencyConfigModelMapper(contactModelMapper), contactModelMapper);

    @Before
    public void openDatabase() {
        SugarContext.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void closeDatabase() {
        SugarContext.terminate();
    }

    /**
     * The auto live tracking flag is always set opposite to the active flag, so a mixed-up mapping
     * of the two fails the asserts.
     */
    private static EmergencyContactDTO contact(String first, String last, String number, boolean active) {
        EmergencyContactDTO dto = new EmergencyContactDTO();
        dto.setFirstname(first);
        dto.setLastname(last);
        dto.setNumber(number);
        dto.setActive(active);
        dto.setAutoLiveTrackingActive(!active);
        return dto;
    }

    @Test
    public void storesReadsBackAndDeletesTheConfigWithItsContacts() {
        EmergencyConfigDTO dto = new EmergencyConfigDTO();
        dto.setId("e-1");
        dto.setVersion(4);
        dto.setEmergencyCentralActive(true);
        // Bob has no last name, which checks how the display name is built.
        dto.setContacts(Arrays.asList(
                contact("Ann", "Rider", "+43123456", true),
                contact("Bob", null, "+43654321", false)));

        // The DTO becomes a model through the mapper; upsert then stores the configuration and its
        // contacts.
        repository.upsert(new EmergencyConfigMapper().toModel(dto));

        EmergencyConfigModel read = repository.findByRemoteId("e-1");
        assertNotNull(read);
        assertEquals(4, read.getVersion());
        // The DTO's emergencyCentralActive comes back as the emergency call alert flag.
        assertEquals(Boolean.TRUE, read.getEmergencyCallAlert());
        assertEquals(2, read.getContacts().size());
        // The contacts come back in the order they were given.
        EmergencyContactModel ann = read.getContacts().get(0);
        // The display name joins first and last name with a space.
        assertEquals("Ann Rider", ann.getDisplayName());
        assertEquals("+43123456", ann.getNumber());
        assertTrue(ann.getIsActive());
        assertFalse(ann.getAutoLiveTrackingActive());
        EmergencyContactModel bob = read.getContacts().get(1);
        // A null last name leaves only the first name, with no trailing space.
        assertEquals("Bob", bob.getDisplayName());
        assertFalse(bob.getIsActive());
        // Each contact row stores the local id of its configuration as its link.
        assertEquals(read.getId().longValue(), bob.getEmergencyConfig());

        // After delete, findFirst finds no configuration left.
        assertTrue(repository.delete(read));
        assertNull(repository.findFirst());
    }
}
