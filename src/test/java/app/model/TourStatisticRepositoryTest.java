/*
 * Builds one tour statistic from server JSON and maps it to an entity. It saves the entity through
 * the repository, reads it back and checks each total, then deletes it. Each test opens the Sugar
 * database first and closes it last, so the table starts empty.
 */
package app.model;

import android.app.Application;

import app.mapper2.TourStatisticMapper;
import at.dalvinix.api.dto.TourStatisticDTO;
import at.dalvinix.model.TourStatisticModel;
import at.dalvinix.model.mapper.TourStatisticModelMapper;

import com.google.gson.Gson;
import com.orm.SugarContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The ride totals from the server are stored and read back as the model the dashboard shows;
 * a total the server left out stays null rather than zero.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TourStatisticRepositoryTest {

    /**
     * JUnit creates a new test instance for each test, so each test gets a fresh repository. The
     * database it uses exists only between openDatabase and closeDatabase.
     */
    private final TourStatisticRepository repository = new TourStatisticRepository(new TourStatisticModelMapper());

    @Before
    public void openDatabase() {
        // Sugar needs a context before any repository call. The Robolectric application provides
        // it.
        SugarContext.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void closeDatabase() {
        // Terminating here lets the next test's init start from a new database.
        SugarContext.terminate();
    }

    @Test
    public void storesReadsBackAndDeletesTheStatistic() {
        // The JSON has no last30DaysDistance or last30DaysDuration, so the read-back can check
        // that those two stay null.
        TourStatisticDTO dto = new Gson().fromJson("{\"overallTours\":42,\"overallDistance\":1234.5,"
                + "\"overallDuration\":360000,\"thisYearTours\":7,\"thisYearDistance\":210.25,"
                + "\"thisYearDuration\":72000,\"last30DaysTours\":2}", TourStatisticDTO.class);

        // The data goes DTO, then entity, then saved model. saveModel returns the stored model,
        // and its id is compared with the row read back.
        TourStatisticModel stored = repository.saveModel(new TourStatisticMapper().toEntity(dto));

        // get(0) relies on the table holding exactly this one row.
        TourStatisticModel read = repository.findAll().get(0);
        assertEquals(stored.getId(), read.getId());
        assertEquals(Integer.valueOf(42), read.getOverallTours());
        // 1234.5 is 1234 + 1/2 and 210.25 is 210 + 1/4, so both are exact as floats. That is why
        // the Float comparisons need no tolerance.
        assertEquals(Float.valueOf(1234.5f), read.getOverallDistance());
        assertEquals(Long.valueOf(360000L), read.getOverallDuration());
        assertEquals(Integer.valueOf(7), read.getThisYearTours());
        assertEquals(Float.valueOf(210.25f), read.getThisYearDistance());
        assertEquals(Long.valueOf(72000L), read.getThisYearDuration());
        assertEquals(Integer.valueOf(2), read.getLast30DaysTours());
        assertNull(read.getLast30DaysDistance());
        assertNull(read.getLast30DaysDuration());

        // deleteModel reports success as a boolean, and the table must be empty afterwards.
        assertTrue(repository.deleteModel(read));
        assertTrue(repository.findAll().isEmpty());
    }
}
