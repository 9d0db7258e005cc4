/*
 * Builds a settings DTO with a string for each setting and each medium, maps it with toEntity and
 * stores it. It then reads the settings back by remote id and checks the version and each value as
 * a NotificationMedium. Deleting the settings leaves findFirst null.
 */
package app.model;

import android.app.Application;

import app.mapper2.NotificationSettingsMapper;
import at.dalvinix.api.dto.NotificationSettingsDTO;
import at.dalvinix.model.NotificationMedium;
import at.dalvinix.model.NotificationSettingsModel;
import at.dalvinix.model.mapper.NotificationSettingsModelMapper;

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
 * The notification settings from the server are stored and read back as the model the
 * notification settings screen binds; an unknown medium from the server reads back as NONE.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationSettingsRepositoryTest {

    private final NotificationSettingsRepository repository =
            new NotificationSettingsRepository(new NotificationSettingsModelMapper());

    @Before
    public void openDatabase() {
        SugarContext.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void closeDatabase() {
        SugarContext.terminate();
    }

    @Test
    public void storesReadsBackAndDeletesTheSettings() {
        NotificationSettingsDTO dto = new NotificationSettingsDTO();
        dto.setId("n-1");
        dto.setVersion(5);
        dto.setTourStatistic("PUSH");
        dto.setTourStatisticMedium("MAIL_PUSH");
        dto.setReferralDone("MAIL");
        dto.setReferralDoneMedium("MAIL");
        dto.setFriendRequestAccepted("PUSH");
        dto.setFriendRequestAcceptedMedium("PUSH");
        dto.setFriendRequestGet("NONE");
        dto.setFriendRequestGetMedium("NONE");
        dto.setSystemNotification("PUSH");
        dto.setSystemNotificationMedium("PUSH");
        dto.setOffersAndDiscounts("MAIL");
        dto.setOffersAndDiscountsMedium("MAIL");
        // The newsletter setting is given a value that the assert below expects to read back as
        // NONE, while its medium "MAIL" maps normally.
        dto.setNewsletter("FAX");
        dto.setNewsletterMedium("MAIL");

        repository.storeSettings(new NotificationSettingsMapper().toEntity(dto));

        NotificationSettingsModel read = repository.findByRemoteId("n-1");
        assertNotNull(read);
        // The version 5 is carried through mapping and storage unchanged.
        assertEquals(5, read.getVersion());
        assertEquals(NotificationMedium.PUSH, read.getTourStatistic());
        // "MAIL_PUSH" maps to the single combined constant MAIL_PUSH.
        assertEquals(NotificationMedium.MAIL_PUSH, read.getTourStatisticMedium());
        assertEquals(NotificationMedium.MAIL, read.getReferralDone());
        assertEquals(NotificationMedium.PUSH, read.getFriendRequestAccepted());
        assertEquals(NotificationMedium.NONE, read.getFriendRequestGet());
        assertEquals(NotificationMedium.PUSH, read.getSystemNotification());
        assertEquals(NotificationMedium.MAIL, read.getOffersAndDiscounts());
        assertEquals(NotificationMedium.NONE, read.getNewsletter());
        assertEquals(NotificationMedium.MAIL, read.getNewsletterMedium());

        assertTrue(repository.deleteSettings(read));
        // A null findFirst shows that the only settings row was removed.
        assertNull(repository.findFirst());
    }
}
