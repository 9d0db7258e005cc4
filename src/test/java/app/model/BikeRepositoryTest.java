/*
 * Maps a server bike to an entity, stores it through the bike repository and reads it back as the
 * active bike. The model, images and BIKE object reference must all resolve, and deleting the bike
 * must remove that reference too.
 */
package app.model;

import android.app.Application;

import app.mapper.BikeOwnershipEnumMapper;
import app.mapper2.BikeMapper;
import app.model3.BikeOwnership;
import app.model3.ImageKind;
import app.service.ImageService;
import app.service.ObjectReferenceService;
import at.dalvinix.api.dto.BikeDTO;
import at.dalvinix.dal.sync.RecordSyncState;
import at.dalvinix.model.BikeModel;
import at.dalvinix.model.BikeModelModel;
import at.dalvinix.model.ImageModel;
import at.dalvinix.model.mapper.BikeModelMapper;
import at.dalvinix.model.mapper.BikeModelModelMapper;
import at.dalvinix.model.mapper.ImageModelMapper;
import at.dalvinix.model.mapper.ImageReferenceMapper;
import at.dalvinix.model.mapper.ObjectReferenceMapper;
import at.dalvinix.model.mapper.ObjectReferenceModelMapper;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A bike from the server is stored with its BIKE reference; its model and images (stored as
 * reference ids) come back as the bike the garage shows, and deleting it removes the reference.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BikeRepositoryTest {

    private ObjectReferenceRepository referenceRepository;
    private ImageRepository imageRepository;
    private BikeModelRepository bikeModelRepository;
    private BikeRepository repository;

    /**
     * Builds the repositories on a freshly opened database; one reference repository is shared by
     * images, mappers and bikes, so the reference written on update is the one checked later.
     */
    @Before
    public void openDatabase() {
        Application app = RuntimeEnvironment.getApplication();
        SugarContext.init(app);
        referenceRepository = new ObjectReferenceRepository(new ObjectReferenceModelMapper());
        ObjectReferenceService referenceService = new ObjectReferenceService(referenceRepository);
        imageRepository = new ImageRepository(new ImageModelMapper(), referenceRepository);
        bikeModelRepository = new BikeModelRepository(new BikeModelModelMapper());
        repository = new BikeRepository(new BikeModelMapper(new ObjectReferenceMapper(referenceService),
                new ImageReferenceMapper(referenceService, new ImageService(app, imageRepository)),
                bikeModelRepository), referenceRepository);
    }

    @After
    public void closeDatabase() {
        SugarContext.terminate();
    }

    /**
     * Stores an unchanged image under a remote id so the bike mapper can resolve the DTO's
     * imageIds to stored images.
     */
    private ImageModel storedImage(String remoteId) {
        ImageModel image = new ImageModel();
        image.setRemoteId(remoteId);
        image.setSmallImageUrl("https://images.invalid/" + remoteId + ".jpg");
        image.setSyncState(RecordSyncState.unchanged);
        return imageRepository.storeImage(image);
    }

    @Test
    public void storesReadsBackAndDeletesTheActiveBike() {
        // Model 101 is stored before mapping so the DTO's modelId resolves to "Tourer".
        BikeModelModel tourer = new BikeModelModel();
        tourer.setModelId(101L);
        tourer.setName("Tourer");
        bikeModelRepository.store(tourer);
        storedImage("img-1");
        storedImage("img-2");
        // The DTO lists two images, names img-2 as the profile image and sets ownership to
        // BORROWED.
        BikeDTO dto = new Gson().fromJson("{\"id\":\"b-1\",\"version\":2,\"color\":\"red\",\"fin\":\"FIN123\","
                + "\"engineSizeCcm\":650,\"powerKw\":35,\"modelId\":101,\"ownership\":\"BORROWED\","
                + "\"imageIds\":[\"img-1\",\"img-2\"],\"profileImageId\":\"img-2\",\"registrationNumber\":\"W-123\","
                + "\"registrationCountry\":\"AT\",\"registrationDate\":1500000000000}", BikeDTO.class);
        BikeModel bike = new BikeMapper(new BikeOwnershipEnumMapper(), imageRepository, bikeModelRepository)
                .toEntity(dto);
        // Marked active so findActive returns it; marked unchanged like the stored images.
        bike.setIsActive(true);
        bike.setSyncState(RecordSyncState.unchanged);

        // The returned bike carries the local id that the reference lookups use.
        BikeModel stored = repository.update(bike);
        assertNotNull(referenceRepository.findByLocalIdAndType(stored.getId(), ImageKind.BIKE));

        BikeModel active = repository.findActive();
        assertNotNull(active);
        assertEquals("b-1", active.getRemoteId());
        // The bike's text form is its model name.
        assertEquals("Tourer", active.toString());
        assertEquals("red", active.getColor());
        assertEquals("FIN123", active.getFin());
        assertEquals(Integer.valueOf(650), active.getEngineSizeCcm());
        assertEquals(BikeOwnership.BORROWED, active.getOwnership());
        assertEquals("W-123", active.getRegistrationNumber());
        assertEquals(2, active.getImages().size());
        // The images come back in the order the DTO listed them.
        assertEquals("img-1", active.getImages().get(0).getRemoteId());
        assertEquals("img-2", active.getProfileImage().getRemoteId());
        // The stored and the read bike are equal.
        assertEquals(stored, active);

        // After delete, both the active bike and its BIKE reference are gone.
        assertTrue(repository.delete(active));
        assertNull(repository.findActive());
        assertNull(referenceRepository.findByLocalIdAndType(stored.getId(), ImageKind.BIKE));
    }
}
