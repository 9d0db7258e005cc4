/*
 * Synchronizes tracker devices and their alarms between the local repositories and the remote API,
 * on top of BaseSyncService. findLocalOnlyModels pulls the remote device list, inserts or merges
 * each device locally, replaces that device's alarms, and returns the local devices with no remote
 * counterpart; if that fails, unsynced devices lose their sync timestamps. syncLocalModel pushes
 * one local change: deleted devices are removed remotely when they have a remote id, then locally,
 * and dirty devices are updated remotely and the server's copy stored. The three imei methods each
 * run one remote call on a background executor and return it as a Task.
 */
package at.dalvinix.dal.sync;

import at.dalvinix.model.TrackerDeviceActivationValidationResultModel;
import at.dalvinix.model.TrackerDeviceAlarmModel;
import at.dalvinix.model.TrackerDeviceModel;
import at.dalvinix.model.TrackerDeviceStatusModel;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.model.TrackerDeviceAlarmRepository;
import app.model.TrackerDeviceRepository;

import app.remote.RemoteResult;
import app.remote.TrackerDeviceSync;

import app.net.AsyncTaskExecutor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This service synchronizes the local tracker devices with the remote tracker devices.
 * This service handles the tracker device management
 */
public final class TrackerDeviceSyncService extends BaseSyncService<TrackerDeviceModel> {

  private final TrackerDeviceSync syncAdapter;
  private final TrackerDeviceRepository repository;
  /**
   * Holds the alarms of all devices; an alarm is tied to its device by the remote id stored in its
   * trackerDeviceId.
   */
  private final TrackerDeviceAlarmRepository trackerAlarmRepository;

  private final Logger logger = LoggerFactory.getLogger(TrackerDeviceSyncService.class);


  @Inject
  public TrackerDeviceSyncService(ApiController apiController, TrackerDeviceSync syncAdapter, TrackerDeviceRepository repository, TrackerDeviceAlarmRepository trackerAlarmRepository) {
    super(apiController, syncAdapter, repository);
    this.syncAdapter = syncAdapter;
    this.repository = repository;
    this.trackerAlarmRepository = trackerAlarmRepository;
  }

  /**
   * Clear sync timestamps from local tracker devices
   */
  private void clearSyncTimestamps() {
    // Called only from the outer catch in findLocalOnlyModels, after a failed remote listing; each
    // unsynced device loses its sync timestamp and is saved through updateMarkingDirty.
    Iterable<TrackerDeviceModel> models = repository.findUnsynced();
    for (TrackerDeviceModel model : models) {
      model.setSyncTimestamp(null);
      repository.updateMarkingDirty(model);
    }
  }

  /**
   * Download all tracker alarms from remote server and replace them in local dataBase
   *
   * @param remoteId remote id of tracker device
   */
  private void syncTrackerAlarms(String remoteId) {
    List<TrackerDeviceAlarmModel> remoteAlarms = syncAdapter.listAlarms(remoteId);

    Iterable<TrackerDeviceAlarmModel> iterableLocalAlarms = trackerAlarmRepository.findAll();

    //Local alarms of this device, that are replaced
    List<TrackerDeviceAlarmModel> filteredAlarms = new ArrayList<>();
    for (TrackerDeviceAlarmModel item : iterableLocalAlarms) {
      // The device id is turned into text before comparing, so a local alarm matches only when
      // that text equals the remote id exactly.
      if (Objects.equals(String.valueOf(item.getTrackerDeviceId()), remoteId)) {
        filteredAlarms.add(item);
      }
    }

    // An empty remote list leaves the device's local alarms in place; a non-empty one replaces
    // them all, e.g. 3 local and 2 remote alarms end as 2 new local rows.
    if (!remoteAlarms.isEmpty()) {
      trackerAlarmRepository.deleteAll(filteredAlarms);

      List<TrackerDeviceAlarmModel> newTrackerAlarms = new ArrayList<>(remoteAlarms.size());
      // Only the status timestamp and type are copied; the device id comes from remoteId and any
      // other field of the remote alarm is dropped.
      for (TrackerDeviceAlarmModel input : remoteAlarms) {
        TrackerDeviceAlarmModel model = new TrackerDeviceAlarmModel();
        model.setTrackerDeviceId(remoteId);
        model.setStatusTimestamp(input.getStatusTimestamp());
        model.setType(input.getType());
        newTrackerAlarms.add(model);
      }

      trackerAlarmRepository.saveAll(newTrackerAlarms);
    }
  }

  @Override
  protected void syncLocalModels() {

  }

  @NotNull
  @Override
  protected Logger getLog() {
    return logger;
  }

  @NotNull
  @Override
  protected List<TrackerDeviceModel> findLocalOnlyModels() {
    List<TrackerDeviceModel> localOnlyModels = new ArrayList<>();
    try {
      // A null value skips the whole loop, so every local device is returned as local-only.
      List<TrackerDeviceModel> remoteModels = (List<TrackerDeviceModel>) syncAdapter.list().getValue();
      localOnlyModels = (List<TrackerDeviceModel>) repository.findAll();

      if (remoteModels != null) {
        try {
          for (TrackerDeviceModel remoteModel : remoteModels) {
            TrackerDeviceModel localModel = repository.findByRemoteId(remoteModel.getRemoteId());
            // A device unknown locally is stored from the remote copy, marked unchanged and
            // stamped with the current time.
            if (localModel == null) {
              remoteModel.setSyncState(RecordSyncState.unchanged);
              remoteModel.setSyncTimestamp(System.currentTimeMillis());
              repository.update(remoteModel);
            } else if (localModel.getSyncState() != RecordSyncState.isDirty) {
              // Reached only when the local copy is not dirty; a dirty local device keeps its
              // pending edits and is not merged.
              TrackerDeviceModel mergedModel = syncAdapter.merge(localModel, remoteModel);
              mergedModel.setSyncState(RecordSyncState.unchanged);
              mergedModel.setSyncTimestamp(System.currentTimeMillis());
              repository.insertDevice(mergedModel);
            }

            // Runs for every remote device, matched or new; a null remote id throws here, the
            // inner catch logs it, and the remaining remote devices go unprocessed, so their local
            // counterparts stay in the result.
            syncTrackerAlarms(Objects.requireNonNull(remoteModel.getRemoteId()));

            // Each remote device that has a local counterpart is removed from the candidate list,
            // so what remains exists only locally. A remote device new to the phone has none.
            if (!localOnlyModels.isEmpty()) {
              TrackerDeviceModel matchingModel = null;
              for (Iterator<TrackerDeviceModel> iterator = localOnlyModels.iterator(); iterator.hasNext(); ) {
                TrackerDeviceModel item = iterator.next();
                // A local device without a remote id never matches, so it always stays in the
                // result.
                if (item.getRemoteId() != null && Objects.equals(item.getRemoteId(), remoteModel.getRemoteId())) {
                  matchingModel = item;
                  break;
                }
              }
              if (matchingModel != null) {
                // Only the first match is removed; e.g. local r1, r2 and one device with no remote
                // id against remote r1, r3 leaves r2 and the device with no id.
                localOnlyModels.remove(matchingModel);
              }
            }
          }
        } catch (Exception e) {
          // Unlike the outer catch, this keeps sync timestamps and returns the list as filtered so
          // far.
          getLog().error("Error while sync remote trackerDevices!", e);
        }
      }
    } catch (Exception e) {
      // The method then returns whatever list was assigned by this point, which is the empty one
      // from above if the failure came before findAll.
      getLog().error("Error on sync remote trackerDevices!", e);
      clearSyncTimestamps();
    }
    return localOnlyModels;
  }

  /**
   * Activate this tracker at the API
   *
   * @param imei the imei number of this tracker
   */
  public Task<TrackerDeviceModel> activateTracker(final String imei) {

    // Each call creates its own AsyncTaskExecutor; the adapter's result, or its exception, becomes
    // the outcome of the returned Task.
    return Tasks.call(new AsyncTaskExecutor(), () -> syncAdapter.activateTracker(imei));
  }

  /**
   * List the latest status reports of this tracker from the API
   *
   * @param imei the imei number of this tracker
   */
  public Task<List<TrackerDeviceStatusModel>> listLatestStatus(final String imei) {
    // Same Task wrapping as activateTracker; the list comes straight from the adapter.
    return Tasks.call(new AsyncTaskExecutor(), () -> syncAdapter.listStatuses(imei));
  }

  /**
   * Validate this tracker imei at the API before activation
   *
   * @param imei the imei number of this tracker
   */
  public Task<TrackerDeviceActivationValidationResultModel> validateForActivation(final String imei) {
    return Tasks.call(new AsyncTaskExecutor(), () -> syncAdapter.validateForActivation(imei));
  }

  @Nullable
  @Override
  protected TrackerDeviceModel syncLocalModel(@Nullable TrackerDeviceModel localTrackerDevice) {
    // A null input does nothing and is returned as null.
    if (localTrackerDevice != null) {
      if (localTrackerDevice.getSyncState() == RecordSyncState.deleted) {
        // Without a remote id, whether null or empty, nothing is sent to the server and the device
        // is deleted locally only.
        if (localTrackerDevice.getRemoteId() == null || localTrackerDevice.getRemoteId().length() == 0) {
          repository.deleteModel(localTrackerDevice);
        } else {
          RemoteResult<TrackerDeviceModel> result = syncAdapter.delete(localTrackerDevice);
          // The local delete needs status 200 and a returned body; any other result leaves the
          // record marked deleted, and an exception from delete propagates without being logged
          // here.
          if (result.getStatusCode() == 200 && result.getValue() != null) {
            repository.deleteModel(localTrackerDevice);
          }
        }
      } else if (localTrackerDevice.getSyncState() == RecordSyncState.isDirty) {
        try {
          RemoteResult<TrackerDeviceModel> result = syncAdapter.update(localTrackerDevice);
          // On a non-200 status or a null body nothing is stored and the local record stays dirty.
          if (result.getStatusCode() == 200) {
            TrackerDeviceModel remoteModel = result.getValue();
            if (remoteModel != null) {
              // Carries the local primary id over, so the stored server copy keeps the local
              // record's identity.
              remoteModel.setId(localTrackerDevice.getId());
              remoteModel.setSyncTimestamp(System.currentTimeMillis());
              // Uses the base class's hook, as this class does not override
              // updateSyncStateAfterQueue.
              updateSyncStateAfterQueue(remoteModel);
              repository.insertDevice(remoteModel);
            }
          }
        } catch (Exception e) {
          getLog().error("Error on update local tracker on server!", e);
          // Rethrown after logging, so the caller still sees the failure.
          throw e;
        }
      }
    }
    // Returns the argument as passed in, not the server copy stored above.
    return localTrackerDevice;
  }


}
