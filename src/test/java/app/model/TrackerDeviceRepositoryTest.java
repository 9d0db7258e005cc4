/*
 * Builds the chain the tracker repository reads through over a fresh Sugar database: object
 * references, images, bike models, bikes and their services. The test stores a bike first. It then
 * maps a tracker from server JSON whose bikeId equals that bike's remote id, inserts it and reads
 * it back by remote id. The checks cover the enum mappings, the status fields, the bike link and
 * the separate geofence. After deleteModel, findByRemoteId must return null.
 */
package app.model;

import android.app.Application;

import app.mapper.BatteryChargeModeMapper;
import app.mapper.SleepModeEnumMapper;
import app.mapper.TrackerDeviceTypeEnumMapper;
import app.mapper2.TrackerDeviceGeofenceMapper;
import app.mapper2.TrackerDeviceMapper;
import app.model3.ActivationMode;
import app.model3.PowerMode;
import app.model3.TrackerModel;
import app.service.BikeManufacturerService;
import app.service.BikeModelService;
import app.service.BikeService;
import app.service.ImageService;
import app.service.ObjectReferenceService;
import at.dalvinix.api.dto.TrackerDeviceDTO;
import at.dalvinix.dal.sync.RecordSyncState;
import at.dalvinix.model.BikeModel;
import at.dalvinix.model.BikeModelModel;
import at.dalvinix.model.TrackerDeviceModel;
import at.dalvinix.model.mapper.BikeManufacturerModelMapper;
import at.dalvinix.model.mapper.BikeModelMapper;
import at.dalvinix.model.mapper.BikeModelModelMapper;
import at.dalvinix.model.mapper.BikeReferenceMapper;
import at.dalvinix.model.mapper.ImageModelMapper;
import at.dalvinix.model.mapper.ImageReferenceMapper;
import at.dalvinix.model.mapper.ObjectReferenceMapper;
import at.dalvinix.model.mapper.ObjectReferenceModelMapper;
import at.dalvinix.model.mapper.TrackerDeviceGeofenceModelMapper;
import at.dalvinix.model.mapper.TrackerDeviceModelMapper;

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
 * A tracker from the server is stored with its geofence (a row of its own) and its bike (as the
 * bike's reference id) and read back as the tracker the tracker screens show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackerDeviceRepositoryTest {

    /**
     * These fields are filled in openDatabase, after Sugar is initialized, and not at declaration.
     */
    private BikeModelRepository bikeModelRepository;
    private BikeRepository bikeRepository;
    private TrackerDeviceRepository repository;

    @Before
    public void openDatabase() {
        Application app = RuntimeEnvironment.getApplication();
        // Sugar is initialized before any repository below is built or used.
        SugarContext.init(app);
        // One reference repository is shared by the reference service, the image repository and
        // the bike repository, so all of them see the same reference rows.
        ObjectReferenceRepository referenceRepository = new ObjectReferenceRepository(new ObjectReferenceModelMapper());
        ObjectReferenceService referenceService = new ObjectReferenceService(referenceRepository);
        ImageRepository imageRepository = new ImageRepository(new ImageModelMapper(), referenceRepository);
        ImageService imageService = new ImageService(app, imageRepository);
        // The same bike model mapper serves the bike model repository and the manufacturer
        // repository.
        BikeModelModelMapper bikeModelModelMapper = new BikeModelModelMapper();
        bikeModelRepository = new BikeModelRepository(bikeModelModelMapper);
        // The bike mapper resolves object and image references through the services built above.
        // It reads bike models from bikeModelRepository.
        bikeRepository = new BikeRepository(new BikeModelMapper(new ObjectReferenceMapper(referenceService),
                new ImageReferenceMapper(referenceService, imageService), bikeModelRepository), referenceRepository);
        BikeService bikeService = new BikeService(bikeRepository, new BikeManufacturerService(
                new BikeManufacturerRepository(new BikeManufacturerModelMapper(bikeModelModelMapper),
                        bikeModelModelMapper), new BikeModelService(bikeModelRepository)), imageService);
        // The tracker model mapper and the repository get the same geofence mapper instance.
        TrackerDeviceGeofenceModelMapper geofenceModelMapper = new TrackerDeviceGeofenceModelMapper();
        // BikeReferenceMapper resolves a tracker's bike through the reference service and the bike
        // service when a tracker is read.
        repository = new TrackerDeviceRepository(new TrackerDeviceModelMapper(
                new BikeReferenceMapper(referenceService, bikeService), geofenceModelMapper), geofenceModelMapper);
    }

    @After
    public void closeDatabase() {
        SugarContext.terminate();
    }

    @Test
    public void storesReadsBackWithGeofenceAndBikeAndDeletesTheTracker() {
        BikeModelModel model = new BikeModelModel();
        model.setModelId(3L);
        model.setName("Scrambler");
        BikeModel bike = new BikeModel();
        bike.setRemoteId("b-9");
        // The bike model is stored first, and the stored result is what the bike points at. The
        // bike's toString is later expected to yield this model's name.
        bike.setModel(bikeModelRepository.store(model));
        bike.setSyncState(RecordSyncState.unchanged);
        // upsert returns the stored bike. Its local id is what the tracker read back must point
        // to.
        BikeModel storedBike = bikeRepository.upsert(bike);
        // The string values BSOSTRAC2, AfterIgnitionOn and Deep go through the enum mappers. They
        // come back as TrackerModel.BSOSTRAC2, ActivationMode.AFTER_IGNITION_ON and
        // PowerMode.DEEP. The geofence latitude 48.21 differs from the status latitude 48.2, so
        // the assertions can tell which object each value came from.
        TrackerDeviceDTO dto = new Gson().fromJson("{\"deviceId\":\"d-1\",\"imei\":\"356938035643809\","
                + "\"type\":\"BSOSTRAC2\",\"bikeId\":\"b-9\",\"theftAlarm\":true,\"batteryAlarm\":false,"
                + "\"alarmCountdownTime\":30,\"emergencyAlertActive\":true,"
                + "\"status\":{\"latitude\":48.2,\"longitude\":16.37,\"speed\":0,\"deviceBatteryPercent\":80,"
                + "\"statusTimestamp\":1700000000000},"
                + "\"config\":{\"batteryChargeMode\":\"AfterIgnitionOn\",\"sleepMode\":\"Deep\",\"geofenceRadius\":150},"
                + "\"geofence\":{\"lat\":48.21,\"lon\":16.36,\"radius\":150,\"createdAt\":1699999000000}}",
                TrackerDeviceDTO.class);
        // The mapper is given bikeRepository so that the dto's bikeId, b-9, can be looked up among
        // the stored bikes.
        TrackerDeviceModel tracker = new TrackerDeviceMapper(new TrackerDeviceTypeEnumMapper(),
                new BatteryChargeModeMapper(), new SleepModeEnumMapper(), bikeRepository,
                new TrackerDeviceGeofenceMapper()).toModel(dto);
        tracker.setSyncState(RecordSyncState.unchanged);

        repository.insertDevice(tracker);

        TrackerDeviceModel read = repository.findByRemoteId("d-1");
        assertNotNull(read);
        assertEquals("356938035643809", read.getImei());
        assertEquals(TrackerModel.BSOSTRAC2, read.getType());
        assertEquals(ActivationMode.AFTER_IGNITION_ON, read.getBatteryChargeMode());
        assertEquals(PowerMode.DEEP, read.getSleepMode());
        assertEquals(Boolean.TRUE, read.getTheftAlarm());
        assertEquals(Integer.valueOf(80), read.getDeviceBatteryPercent());
        assertEquals(Double.valueOf(48.2), read.getLatitude());
        assertTrue(read.getEmergencyAlertActive());
        // The link is checked by local id, not by remote id.
        assertEquals(storedBike.getId(), read.getBike().getId());
        assertEquals("Scrambler", read.getBike().toString());
        assertNotNull(read.getGeofence());
        assertEquals(Integer.valueOf(150), read.getGeofence().getRadius());
        assertEquals(Double.valueOf(48.21), read.getGeofence().getLat());
        // Exactly one tracker is expected in the unsynced list after insertDevice.
        assertEquals(1, repository.findUnsynced().size());

        // deleteModel returns true on success, after which the remote id no longer finds a
        // tracker.
        assertTrue(repository.deleteModel(read));
        assertNull(repository.findByRemoteId("d-1"));
    }
}
