/*
 * Maps an ImageDTO to a model and stores it through ImageRepository, which also writes an object
 * reference of kind IMAGE. The test reads the image back through that reference and checks each
 * field and equality with the stored model. Deleting the image removes both the image row and its
 * reference. The reference repository the test queries is the same one the image repository writes
 * to.
 */
package app.model;

import android.app.Application;

import app.mapper2.ImageMapper;
import app.model3.ImageKind;
import at.dalvinix.api.dto.ImageDTO;
import at.dalvinix.dal.sync.RecordSyncState;
import at.dalvinix.model.ImageModel;
import at.dalvinix.model.ObjectReferenceModel;
import at.dalvinix.model.mapper.ImageModelMapper;
import at.dalvinix.model.mapper.ObjectReferenceModelMapper;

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
 * An image from the server is stored with its IMAGE object reference, found again through that
 * reference as the model the galleries show, and deleted together with the reference.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageRepositoryTest {

    private final ObjectReferenceRepository referenceRepository =
            new ObjectReferenceRepository(new ObjectReferenceModelMapper());
    /**
     * Handing the test's referenceRepository to the image repository lets the test see the
     * references that storeImage writes.
     */
    private final ImageRepository repository = new ImageRepository(new ImageModelMapper(), referenceRepository);

    @Before
    public void openDatabase() {
        SugarContext.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void closeDatabase() {
        SugarContext.terminate();
    }

    @Test
    public void storesReadsBackThroughItsReferenceAndDeletesTheImage() {
        ImageDTO dto = new ImageDTO();
        dto.setId("img-9");
        dto.setVersion(1);
        dto.setAspectRatio(1.5);
        dto.setCapturedAt(1700000000000L);
        dto.setColor("#336699");
        dto.setSmallImageUrl("https://images.invalid/small.jpg");
        dto.setLargeImageUrl("https://images.invalid/large.jpg");
        dto.setLatitude(48.2);
        dto.setLongitude(16.37);
        ImageModel image = new ImageMapper().toModel(dto);
        // The image is marked unchanged before storing, so it is stored in that sync state.
        image.setSyncState(RecordSyncState.unchanged);

        ImageModel stored = repository.storeImage(image);

        // The reference is found under the DTO's remote id "img-9", and its local id must equal
        // the id of the stored image.
        ObjectReferenceModel reference = referenceRepository.findByRemoteId("img-9");
        assertNotNull(reference);
        assertEquals(ImageKind.IMAGE, reference.getType());
        assertEquals(stored.getId(), reference.getLocalId());
        ImageModel read = repository.findByReference(reference);
        assertNotNull(read);
        assertEquals(Double.valueOf(1.5), read.getAspectRatio());
        assertEquals(Long.valueOf(1700000000000L), read.getCapturedAt());
        assertEquals("#336699", read.getColor());
        assertEquals("https://images.invalid/small.jpg", read.getSmallImageUrl());
        assertEquals("https://images.invalid/large.jpg", read.getLargeImageUrl());
        assertEquals(Double.valueOf(48.2), read.getLatitude());
        assertEquals(Double.valueOf(16.37), read.getLongitude());
        // Comparing the stored and read models as a whole covers the round trip beyond the single
        // fields checked above.
        assertEquals(stored, read);

        assertTrue(repository.deleteImage(read));
        assertNull(repository.findById(stored.getId()));
        // After the delete, neither the image by its id nor a reference with that local id and
        // kind IMAGE can be found.
        assertNull(referenceRepository.findByLocalIdAndType(stored.getId(), ImageKind.IMAGE));
    }
}
