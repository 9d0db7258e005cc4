/*
 * Saves a server manufacturer list through the repository, reads manufacturers and models back,
 * and deletes them again on a fresh Sugar ORM database per test. The manufacturer with an empty
 * model list must never reach the database.
 */
package app.model;

import android.app.Application;

import app.mapper2.BikeManufacturerMapper;
import app.mapper2.BikeModelMapper2;
import at.dalvinix.api.dto.BikeManufacturerDTO;
import at.dalvinix.model.BikeManufacturerModel;
import at.dalvinix.model.BikeModelModel;
import at.dalvinix.model.mapper.BikeManufacturerModelMapper;
import at.dalvinix.model.mapper.BikeModelModelMapper;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The manufacturer list from the server is stored with its bike models; the garage's pickers read
 * a manufacturer and its models back, and a manufacturer without models is not stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BikeManufacturerRepositoryTest {

    /**
     * One model mapper serves both the manufacturer repository and the model repository, so models
     * saved with a manufacturer are read back the same way by either.
     */
    private final BikeModelModelMapper bikeModelModelMapper = new BikeModelModelMapper();
    private final BikeManufacturerRepository repository = new BikeManufacturerRepository(
            new BikeManufacturerModelMapper(bikeModelModelMapper), bikeModelModelMapper);
    private final BikeModelRepository bikeModelRepository = new BikeModelRepository(bikeModelModelMapper);

    /**
     * Sugar needs its context set up before any repository call; terminating it after each test
     * closes the database again.
     */
    @Before
    public void openDatabase() {
        SugarContext.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void closeDatabase() {
        SugarContext.terminate();
    }

    @Test
    public void storesManufacturersWithModelsReadsThemBackAndDeletesThem() {
        // Manufacturer 11 carries two models and manufacturer 12 an empty list; the test depends
        // on that difference.
        BikeManufacturerDTO[] dtos = new Gson().fromJson("["
                + "{\"id\":11,\"name\":\"Alpina\",\"models\":["
                + "{\"id\":101,\"modelName\":\"Tourer\",\"powerKw\":35,\"engineSizeCcm\":650},"
                + "{\"id\":102,\"modelName\":\"Sprint\",\"powerKw\":70,\"engineSizeCcm\":900}]},"
                + "{\"id\":12,\"name\":\"Empty\",\"models\":[]}]", BikeManufacturerDTO[].class);
        BikeManufacturerMapper mapper = new BikeManufacturerMapper(new BikeModelMapper2());

        // Manufacturers and their models are saved in one call; the entities come from the DTOs
        // through the server-side mappers.
        repository.saveAllWithModels(mapper.toEntities(Arrays.asList(dtos)));

        BikeManufacturerModel alpina = repository.findByManufacturerId(11L);
        assertNotNull(alpina);
        assertEquals("Alpina", alpina.getLabel());
        // Manufacturer 12 had no models, so nothing was stored for it.
        assertNull(repository.findByManufacturerId(12L));
        // Both models are found by their manufacturer's id, which shows the link was stored.
        List<BikeModelModel> models = bikeModelRepository.findByManufacturerId(11L);
        assertEquals(2, models.size());
        BikeModelModel sprint = bikeModelRepository.findByModelId(102L);
        assertEquals("Sprint", sprint.getLabel());
        assertEquals(Integer.valueOf(70), sprint.getPowerKw());
        assertEquals(Integer.valueOf(900), sprint.getEngineSizeCcm());
        // The model row keeps manufacturer id 11 as its link.
        assertEquals(Long.valueOf(11L), sprint.getBikeManufacturer());

        // The model is deleted before its manufacturer, and each delete reports success.
        assertTrue(bikeModelRepository.delete(sprint));
        assertNull(bikeModelRepository.findByModelId(102L));
        assertTrue(repository.delete(alpina));
        // An empty findAll also confirms that manufacturer 12 was never stored.
        assertTrue(repository.findAll().isEmpty());
    }
}
