/*
 * Maps two server alarms to models and tags each with a device id before saving them together. It
 * then checks that the unsynced list returns both in the order given, with their type, timestamp
 * and device id. Saving one alarm with the deleted sync state must shrink that list to one.
 * Cleanup deletes every row and expects an empty table.
 */
package app.model;

import android.app.Application;

import app.mapper.TrackerDeviceAlarmTypeMapper;
import app.mapper2.TrackerDeviceAlarmMapper;
import app.model3.AlarmType;
import at.dalvinix.api.dto.TrackerDeviceAlarmDTO;
import at.dalvinix.dal.sync.RecordSyncState;
import at.dalvinix.model.TrackerDeviceAlarmModel;
import at.dalvinix.model.mapper.TrackerDeviceAlarmModelMapper;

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
import static org.junit.Assert.assertTrue;

/**
 * A tracker's alarms from the server are stored for the device and read back as the models the
 * tracker alarm list shows; deleted alarms drop out of the unsynced list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackerDeviceAlarmRepositoryTest {

    private final TrackerDeviceAlarmRepository repository =
            new TrackerDeviceAlarmRepository(new TrackerDeviceAlarmModelMapper());

    @Before
    public void openDatabase() {
        SugarContext.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void closeDatabase() {
        SugarContext.terminate();
    }

    @Test
    public void storesReadsBackAndDeletesTheAlarms() {
        // The two timestamps are 600000 ms apart, so the alarms stay distinguishable by time as
        // well as by type.
        TrackerDeviceAlarmDTO[] dtos = new Gson().fromJson("[{\"type\":\"THEFT\",\"timestamp\":1700000000000},"
                + "{\"type\":\"BATTERY_LOW\",\"timestamp\":1700000600000}]", TrackerDeviceAlarmDTO[].class);
        List<TrackerDeviceAlarmModel> alarms =
                new TrackerDeviceAlarmMapper(new TrackerDeviceAlarmTypeMapper()).toModels(Arrays.asList(dtos));
        // The server JSON has no device id, so each model gets one here before saving.
        for (TrackerDeviceAlarmModel alarm : alarms) {
            alarm.setTrackerDeviceId("imei-1");
        }
        repository.saveAll(alarms);

        // Both alarms were just saved, so both count as unsynced. The assertions rely on the list
        // keeping insertion order: index 0 is THEFT and index 1 is BATTERY_LOW.
        List<TrackerDeviceAlarmModel> read = repository.findUnsynced();
        assertEquals(2, read.size());
        assertEquals(AlarmType.THEFT, read.get(0).getType());
        assertEquals(Long.valueOf(1700000000000L), read.get(0).getStatusTimestamp());
        assertEquals(AlarmType.BATTERY_LOW, read.get(1).getType());
        assertEquals("imei-1", read.get(1).getTrackerDeviceId());

        TrackerDeviceAlarmModel theft = read.get(0);
        // The row is saved with the deleted state rather than removed, so it still exists. The
        // test expects it to leave the unsynced list.
        theft.setSyncState(RecordSyncState.deleted);
        repository.saveModel(theft);
        assertEquals(1, repository.findUnsynced().size());

        // findAll still includes the alarm marked deleted, so this removes both rows.
        repository.deleteAll(repository.findAll());
        assertTrue(repository.findAll().isEmpty());
    }
}
