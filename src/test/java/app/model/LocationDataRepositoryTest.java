/*
 * Stores one place under its coordinate key, finds it again by latitude and longitude, and checks
 * that slightly different coordinates find nothing. Deleting the place then leaves the table
 * empty.
 */
package app.model;

import android.app.Application;

import at.dalvinix.model.LocationDataModel;
import at.dalvinix.model.mapper.LocationDataModelMapper;

import com.orm.SugarContext;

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
 * A resolved place is stored under its "latitude;longitude" key, found again by its coordinates
 * as the model the tour screens name start and end by, and deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationDataRepositoryTest {

    private final LocationDataRepository repository = new LocationDataRepository(new LocationDataModelMapper());

    @Before
    public void openDatabase() {
        SugarContext.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void closeDatabase() {
        SugarContext.terminate();
    }

    @Test
    public void storesFindsByCoordinatesAndDeletesAPlace() {
        LocationDataModel place = new LocationDataModel();
        // The key is built by joining the two doubles with a semicolon, giving "48.2;16.37".
        // findByCoordinates below must match this form.
        place.setLocation(48.2 + ";" + 16.37);
        place.setCity("Wien");
        place.setPostcode("1010");
        repository.storeLocation(place);

        List<LocationDataModel> found = repository.findByCoordinates(48.2, 16.37);
        assertEquals(1, found.size());
        assertEquals("Wien", found.get(0).getCity());
        assertEquals("1010", found.get(0).getPostcode());
        // Changing the latitude from 48.2 to 48.3 returns no places, so only the stored
        // coordinates match.
        assertTrue(repository.findByCoordinates(48.3, 16.37).isEmpty());

        assertTrue(repository.deleteLocation(found.get(0)));
        // The empty findAll confirms that the delete removed the only row.
        assertTrue(repository.findAll().isEmpty());
    }
}
