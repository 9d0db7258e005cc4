/*
 * Wires the repositories, services and mappers that a tour needs to resolve its bike and images.
 * It stores a bike with a catalogue model and an image, then maps a tour DTO that refers to both
 * by remote id. The test stores the tour, reads it back through the bike's local id, and checks
 * its fields, its bike, its images and its presence in findFinishedTours, then deletes it. The
 * bike and the image are stored before the tour is mapped, because TourMapper is given the bike
 * and image repositories.
 */
package app.model;

import android.app.Application;

import app.mapper.TourSourceMapper2;
import app.mapper.TourStatusMapper;
import app.mapper2.TourMapper;
import app.model3.ClientType;
import app.model3.RecordingState;
import app.service.BikeManufacturerService;
import app.service.BikeModelService;
import app.service.BikeService;
import app.service.ImageService;
import app.service.ObjectReferenceService;
import at.dalvinix.api.dto.TourDTO;
import at.dalvinix.dal.sync.RecordSyncState;
import at.dalvinix.model.BikeModel;
import at.dalvinix.model.BikeModelModel;
import at.dalvinix.model.ImageModel;
import at.dalvinix.model.TourModel;
import at.dalvinix.model.mapper.BikeManufacturerModelMapper;
import at.dalvinix.model.mapper.BikeModelMapper;
import at.dalvinix.model.mapper.BikeModelModelMapper;
import at.dalvinix.model.mapper.BikeReferenceMapper;
import at.dalvinix.model.mapper.ImageModelMapper;
import at.dalvinix.model.mapper.ImageReferenceMapper;
import at.dalvinix.model.mapper.ObjectReferenceMapper;
import at.dalvinix.model.mapper.ObjectReferenceModelMapper;
import at.dalvinix.model.mapper.TourModelMapper;

import com.google.gson.Gson;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A finished tour from the server is stored with its bike and images as reference ids and read
 * back, with that bike and those images, as the tour the history and the bike's tour list show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TourRepositoryTest {

    /**
     * These repositories are built in openDatabase after Sugar is initialised, because the test
     * body uses them directly.
     */
    private ImageRepository imageRepository;
    private BikeModelRepository bikeModelRepository;
    private BikeRepository bikeRepository;
    private TourRepository repository;

    @Before
    public void openDatabase() {
        Application app = RuntimeEnvironment.getApplication();
        SugarContext.init(app);
        // One reference model mapper and one reference repository are shared by the image, bike
        // and tour repositories and by the reference mappers, so all of them work on the same
        // references.
        ObjectReferenceModelMapper referenceModelMapper = new ObjectReferenceModelMapper();
        ObjectReferenceRepository referenceRepository = new ObjectReferenceRepository(referenceModelMapper);
        ObjectReferenceService referenceService = new ObjectReferenceService(referenceRepository);
        ObjectReferenceMapper referenceMapper = new ObjectReferenceMapper(referenceService);
        imageRepository = new ImageRepository(new ImageModelMapper(), referenceRepository);
        ImageService imageService = new ImageService(app, imageRepository);
        ImageReferenceMapper imageReferenceMapper = new ImageReferenceMapper(referenceService, imageService);
        BikeModelModelMapper bikeModelModelMapper = new BikeModelModelMapper();
        bikeModelRepository = new BikeModelRepository(bikeModelModelMapper);
        bikeRepository = new BikeRepository(
                new BikeModelMapper(referenceMapper, imageReferenceMapper, bikeModelRepository), referenceRepository);
        BikeModelService bikeModelService = new BikeModelService(bikeModelRepository);
        BikeService bikeService = new BikeService(bikeRepository, new BikeManufacturerService(
                new BikeManufacturerRepository(new BikeManufacturerModelMapper(bikeModelModelMapper),
                        bikeModelModelMapper), bikeModelService), imageService);
        // The tour model mapper uses the reference mappers for ids and images, and a
        // BikeReferenceMapper backed by the bike service to turn the bike reference into a bike.
        repository = new TourRepository(new TourModelMapper(referenceMapper, imageReferenceMapper,
                new BikeReferenceMapper(referenceService, bikeService)), referenceRepository, referenceModelMapper);
    }

    @After
    public void closeDatabase() {
        SugarContext.terminate();
    }

    @Test
    public void storesReadsBackWithBikeAndImagesAndDeletesTheTour() {
        BikeModelModel model = new BikeModelModel();
        model.setModelId(7L);
        model.setName("Roadster");
        BikeModel bike = new BikeModel();
        bike.setRemoteId("b-1");
        // The stored catalogue model returned by store is set on the bike, so the bike refers to a
        // stored row.
        bike.setModel(bikeModelRepository.store(model));
        bike.setSyncState(RecordSyncState.unchanged);
        // upsert returns the stored bike. Its local id is used below to query tours.
        BikeModel storedBike = bikeRepository.upsert(bike);
        ImageModel image = new ImageModel();
        image.setRemoteId("img-5");
        image.setSyncState(RecordSyncState.unchanged);
        // The image is stored under remote id "img-5", the id the tour's imageIds lists.
        imageRepository.storeImage(image);
        TourDTO dto = new Gson().fromJson("{\"id\":\"t-1\",\"version\":1,\"name\":\"Morning ride\","
                + "\"distance\":12500.0,\"duration\":1800000,\"pauseDuration\":60000,\"startedAt\":1700000000000,"
                + "\"altitudeUp\":240,\"altitudeDown\":230,\"altitudeMin\":180,\"altitudeMax\":420,\"topSpeed\":14.5,"
                + "\"status\":\"FINISHED\",\"source\":\"APP\",\"bikeId\":\"b-1\",\"imageIds\":[\"img-5\"],"
                + "\"routeUrl\":\"https://routes.invalid/t-1.gpx\"}", TourDTO.class);
        // The mapper is given the bike and image repositories, which hold the rows stored above
        // under "b-1" and "img-5".
        TourModel tour = new TourMapper(new TourStatusMapper(), bikeRepository, imageRepository,
                new TourSourceMapper2()).toEntity(dto);
        tour.setSyncState(RecordSyncState.unchanged);

        repository.update(tour);

        // Tours are looked up by the bike's local id, not by its remote id "b-1".
        List<TourModel> tours = repository.findByBike(storedBike.getId());
        assertEquals(1, tours.size());
        TourModel read = tours.get(0);
        assertEquals("t-1", read.getRemoteId());
        assertEquals("Morning ride", read.getName());
        assertEquals(RecordingState.FINISHED, read.getStatus());
        assertEquals(ClientType.APP, read.getSource());
        assertEquals(12500f, read.getDistance(), 0f);
        assertEquals(1800000L, read.getDuration());
        // getSumUpAltitude returns altitudeUp (240), and getMaxAltitude returns altitudeMax (420).
        assertEquals(240, read.getSumUpAltitude());
        assertEquals(Integer.valueOf(420), read.getMaxAltitude());
        assertEquals(storedBike.getId(), read.getBike().getId());
        // The bike's toString gives its catalogue model's name, "Roadster".
        assertEquals("Roadster", read.getBike().toString());
        assertEquals(1, read.getImages().size());
        assertEquals("img-5", read.getImages().get(0).getRemoteId());
        // The same tour comes first in findFinishedTours because its status is FINISHED.
        assertEquals(read, repository.findFinishedTours().get(0));

        assertTrue(repository.deleteModel(read));
        // After the delete, no tour is found under "t-1".
        assertNull(repository.findByRemoteId("t-1"));
    }
}
