/*
 * Stores three referrals: r-1 OPEN with 1 referee, r-2 CLOSED with 9, and r-3 SELECT_GOODIE with
 * 3. findOpen must pick r-3, because r-2 is closed even though it has the most referees. Once r-3
 * is deleted, findOpen falls back to r-1.
 */
package app.model;

import android.app.Application;

import app.mapper.ReferralStatusMapper;
import app.mapper2.ReferralMapper;
import app.model3.GoodieState;
import at.dalvinix.api.dto.ReferralDTO;
import at.dalvinix.model.ReferralModel;
import at.dalvinix.model.mapper.ReferralModelMapper;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Referrals from the server are stored; the open one with the most referees is the one the
 * invite screen shows, and a closed referral is never offered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReferralRepositoryTest {

    private final ReferralRepository repository = new ReferralRepository(new ReferralModelMapper());
    private final ReferralMapper referralMapper = new ReferralMapper(new ReferralStatusMapper());

    @Before
    public void openDatabase() {
        SugarContext.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void closeDatabase() {
        SugarContext.terminate();
    }

    /**
     * Builds a DTO with the given id, status and referee count, and version 1.
     */
    private static ReferralDTO referral(String id, ReferralDTO.StatusEnum status, int referees) {
        ReferralDTO dto = new ReferralDTO();
        dto.setId(id);
        dto.setVersion(1);
        dto.setStatus(status);
        dto.setRefereeCount(referees);
        return dto;
    }

    @Test
    public void storesFindsTheOpenReferralAndDeletesIt() {
        // toEntityList maps the three DTOs, and each resulting model is stored on its own.
        for (ReferralModel model : referralMapper.toEntityList(Arrays.asList(
                referral("r-1", ReferralDTO.StatusEnum.OPEN, 1),
                referral("r-2", ReferralDTO.StatusEnum.CLOSED, 9),
                referral("r-3", ReferralDTO.StatusEnum.SELECT_GOODIE, 3)))) {
            repository.storeReferral(model);
        }

        // Worked case: r-2 with 9 referees is skipped as CLOSED, and r-3 with 3 beats r-1 with 1,
        // so SELECT_GOODIE counts as open here.
        ReferralModel open = repository.findOpen();
        assertNotNull(open);
        assertEquals("r-3", open.getRemoteId());
        // The DTO's SELECT_GOODIE status becomes GoodieState.SELECT_GOODIE.
        assertEquals(GoodieState.SELECT_GOODIE, open.getStatus());
        assertEquals(Integer.valueOf(3), open.getRefereeCount());

        assertTrue(repository.deleteReferral(open));
        assertNull(repository.findByRemoteId("r-3"));
        // With r-3 gone, r-1 is the only referral left that is not closed.
        assertEquals("r-1", repository.findOpen().getRemoteId());
    }
}
