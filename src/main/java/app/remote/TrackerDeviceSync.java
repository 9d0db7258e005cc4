/*
 * Synchronizes the user's tracker devices with the server: listing, updating and deleting devices,
 * plus activating a device by IMEI, checking an IMEI before activation, and reading status reports
 * and alarms. Every request takes the current user id from AuthenticationService and the
 * apiVersion of the base repository. DTOs are converted to models and back through one dedicated
 * mapper per type. List, update, delete, activation and validation first block until ApiController
 * has refreshed the API token, so they must run off the main thread. Checked failures are logged
 * and rethrown as SyncException; for ApiException the server's status code goes along.
 */
package app.remote;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.client.TrackerDeviceControllerApi;
import at.dalvinix.api.client.UserControllerApi;
import at.dalvinix.api.dto.TrackerDeviceActivationDTO;
import at.dalvinix.api.dto.TrackerDeviceActivationValidationResult;
import at.dalvinix.api.dto.TrackerDeviceAlarmDTO;
import at.dalvinix.api.dto.TrackerDeviceDTO;
import at.dalvinix.api.dto.TrackerDeviceStatusDTO;
import at.dalvinix.api.dto.TrackerDeviceUpdateDTO;
import at.dalvinix.dal.sync.ApiController;
import at.dalvinix.exceptions.SyncException;
import at.dalvinix.model.TrackerDeviceActivationValidationResultModel;
import at.dalvinix.model.TrackerDeviceAlarmModel;
import at.dalvinix.model.TrackerDeviceModel;
import at.dalvinix.model.TrackerDeviceStatusModel;

import com.google.android.gms.tasks.Tasks;

import app.mapper2.TrackerDeviceActivationValidationResultMapper;
import app.mapper2.TrackerDeviceAlarmMapper;
import app.mapper2.TrackerDeviceMapper;
import app.mapper2.TrackerDeviceStatusMapper;
import app.mapper2.TrackerDeviceUpdateMapper;

import auth.AuthenticationService;

import kotlin.NotImplementedError;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * TrackerDeviceSync.java
 * <p/>
 * This class takes care of synchronizing tracker devices with the server.
 * <p/>
 */
public final class TrackerDeviceSync extends AbstractRemoteRepository<TrackerDeviceModel> {

    /**
     * Supplies the user id that every request uses as its user path parameter.
     */
    @NotNull
    private final AuthenticationService authenticationService;
    /**
     * Its updateApiToken task is awaited before most requests.
     */
    @NotNull
    private final ApiController apiController;
    /**
     * Used for device-level calls: delete, update, activate, validate, statuses and alarms.
     */
    @NotNull
    private final TrackerDeviceControllerApi trackerDeviceApi;
    /**
     * Used only by list, which reads the devices through the user endpoint.
     */
    @NotNull
    private final UserControllerApi userApi;
    /**
     * Converts device DTOs to models for list, update and activateTracker, and merges two models
     * in merge.
     */
    @NotNull
    private final TrackerDeviceMapper trackerDeviceMapper;
    /**
     * Only used by update, to turn a model into the request body.
     */
    @NotNull
    private final TrackerDeviceUpdateMapper trackerDeviceUpdateMapper;
    /**
     * Turns the server's activation-validation answer into a model in validateForActivation.
     */
    @NotNull
    private final TrackerDeviceActivationValidationResultMapper trackerDeviceActivationValidationResultMapper;
    @NotNull
    private final TrackerDeviceAlarmMapper trackerDeviceAlarmMapper;
    /**
     * Maps the status reports returned to listStatuses.
     */
    @NotNull
    private final TrackerDeviceStatusMapper trackerDeviceStatusMapper;
    private final Logger logger;

    /**
     * Constructor with necessary DI elements.
     */
    @Inject
    public TrackerDeviceSync(@NotNull AuthenticationService authenticationService, @NotNull ApiController apiController, @NotNull TrackerDeviceControllerApi trackerDeviceApi, @NotNull UserControllerApi userApi, @NotNull TrackerDeviceMapper trackerDeviceMapper, @NotNull TrackerDeviceUpdateMapper trackerDeviceUpdateMapper, @NotNull TrackerDeviceActivationValidationResultMapper trackerDeviceActivationValidationResultMapper, @NotNull TrackerDeviceAlarmMapper trackerDeviceAlarmMapper, @NotNull TrackerDeviceStatusMapper trackerDeviceStatusMapper) {
        super();
        this.authenticationService = authenticationService;
        this.apiController = apiController;
        this.trackerDeviceApi = trackerDeviceApi;
        this.userApi = userApi;
        this.trackerDeviceMapper = trackerDeviceMapper;
        this.trackerDeviceUpdateMapper = trackerDeviceUpdateMapper;
        this.trackerDeviceActivationValidationResultMapper = trackerDeviceActivationValidationResultMapper;
        this.trackerDeviceAlarmMapper = trackerDeviceAlarmMapper;
        this.trackerDeviceStatusMapper = trackerDeviceStatusMapper;
        // The logger is per instance, unlike the static logger in the friend sync.
        logger = LoggerFactory.getLogger(TrackerDeviceSync.class);
    }

    /**
     * Exposes the injected service; activateTracker reads the user id through this getter for the
     * DTO.
     */
    @NotNull
    public final AuthenticationService getAuthenticationService() {
        return authenticationService;
    }

    @Override
    @NotNull
    public TrackerDeviceModel merge(@NotNull TrackerDeviceModel model1, @NotNull TrackerDeviceModel model2) {
        // Delegates entirely to TrackerDeviceMapper.copyFrom, passing the two models in the order
        // received.
        return trackerDeviceMapper.copyFrom(model1, model2);
    }

    @Override
    @NotNull
    public RemoteResult<TrackerDeviceModel> create(@Nullable TrackerDeviceModel model) {
        throw new NotImplementedError("An operation is not implemented: not implemented");
    }

    @Override
    @NotNull
    public RemoteResult<TrackerDeviceModel> delete(@Nullable TrackerDeviceModel model) {
        // Deletes the device on the server by its remote id and echoes the given model back as the
        // result value.
        logger.debug("deleteRemoteBike...");
        // prepare result
        RemoteResult<TrackerDeviceModel> result = new RemoteResult<>();
        // get user id filter
        String userId = authenticationService.getUserId();
        // prepare device id
        Objects.requireNonNull(model);
        // The server is addressed by the remote id, not the local id that the success log prints,
        // so a model that was never synced has no usable id here.
        String deviceId = model.getRemoteId();
        try {
            // Waits for the token refresh; on the main thread this await throws
            // IllegalStateException instead of blocking.
            Tasks.await(apiController.updateApiToken());
            // The response is not read; reaching the next line without an exception is what counts
            // as success.
            trackerDeviceApi.deleteTrackerDevice(String.valueOf(apiVersion), userId, deviceId);
        } catch (TimeoutException ex) {
            // Timeout, execution and interrupt failures are each logged and turned into a
            // SyncException without a status code.
            logger.error("Error on delete tracker request! " + ex.getMessage(), ex);
            // throw exception
            throw new SyncException(ex.getMessage());
        } catch (ExecutionException ex) {
            logger.error("Error on delete tracker request! " + ex.getMessage(), ex);
            // throw exception
            throw new SyncException(ex.getMessage());
        } catch (InterruptedException ex) {
            logger.error("Error on delete tracker request! " + ex.getMessage(), ex);
            // there was an error
            // throw exception
            throw new SyncException(ex.getMessage());
        } catch (ApiException ex) {
            // Only this branch forwards the HTTP status code into the SyncException.
            logger.error("Error on delete tracker request! " + ex.getMessage(), ex);
            // there was an error
            result.setStatusCode(ex.getCode());
            // throw exception
            throw new SyncException(ex.getMessage(), ex.getCode());
        }
        // inform
        logger.debug("TrackerDeviceModel '" + model.getId() + "' deleted at server!");
        // The value is the same model instance that was passed in, since the server's reply is not
        // used.
        result.setValue(model);
        // everything ok
        return result;
    }

    @Override
    @NotNull
    public RemoteResult<List<TrackerDeviceModel>> list() {
        // Reads the devices through UserControllerApi rather than the device API, with the user id
        // as both of its last two arguments.
        logger.debug("fetchRemoteTrackerDevices...");
        // prepare result
        RemoteResult<List<TrackerDeviceModel>> result = new RemoteResult<>();
        // get user id filter
        String userId = authenticationService.getUserId();
        // prepare response object
        List<TrackerDeviceDTO> dto;
        try {
            // The token refresh must complete before getTrackerDevices is called.
            Tasks.await(apiController.updateApiToken());
            // run request
            dto = userApi.getTrackerDevices(String.valueOf(apiVersion), userId, userId);
        } catch (TimeoutException ex) {
            logger.error("Error on get trackerDevices request! " + ex.getMessage(), ex);
            // throw exception
            throw new SyncException(ex.getMessage());
        } catch (ExecutionException ex) {
            logger.error("Error on get trackerDevices request! " + ex.getMessage(), ex);
            // throw exception
            throw new SyncException(ex.getMessage());
        } catch (InterruptedException ex) {
            logger.error("Error on get trackerDevices request! " + ex.getMessage(), ex);
            // there was an error
            // throw exception
            throw new SyncException(ex.getMessage());
        } catch (ApiException ex) {
            // The server's status code travels with the SyncException.
            logger.error("Error on get trackerDevices request! " + ex.getMessage(), ex);
            // there was an error
            result.setStatusCode(ex.getCode());
            // throw exception
            throw new SyncException(ex.getMessage(), ex.getCode());
        }

        // map to listEventItem
        List listEventItem = trackerDeviceMapper.toModels(dto);
        // inform
        logger.debug(listEventItem.size() + " trackerDevices for user '" + userId + "' fetched from server!");
        // The value is the device list as mapped by TrackerDeviceMapper.
        result.setValue(listEventItem);
        // everything ok
        return result;
    }

    @Override
    @NotNull
    public RemoteResult<TrackerDeviceModel> update(@Nullable TrackerDeviceModel model) {
        // Sends the model's alarm configuration and returns the server's version of the device,
        // not the model that was passed in.
        logger.debug("updateRemoteTrackerDevices...");
        // prepare result
        RemoteResult<TrackerDeviceModel> result = new RemoteResult<>();
        // get user id filter
        String userId = authenticationService.getUserId();
        // map to Dto
        TrackerDeviceUpdateMapper updateMapper = trackerDeviceUpdateMapper;
        // Although the parameter is marked @Nullable, a null model fails here with
        // NullPointerException before any network work.
        Objects.requireNonNull(model);
        // The update body is built from the model before the token refresh, so a mapping failure
        // never triggers a request.
        TrackerDeviceUpdateDTO dto = updateMapper.toDto(model);
        // prepare response object
        TrackerDeviceDTO trackerDeviceDto;
        try {
            // Blocks until the token is refreshed; the request below addresses the device by its
            // remote id.
            Tasks.await(apiController.updateApiToken());
            // run request
            trackerDeviceDto = trackerDeviceApi.updateTrackerDeviceAlarmConfig(String.valueOf(apiVersion), userId, model.getRemoteId(), dto);
        } catch (TimeoutException ex) {
            logger.error("Error on update trackerDevices request! " + ex.getMessage(), ex);
            // throw exception
            throw new SyncException(ex.getMessage());
        } catch (ExecutionException ex) {
            logger.error("Error on update trackerDevices request! " + ex.getMessage(), ex);
            // throw exception
            throw new SyncException(ex.getMessage());
        } catch (InterruptedException ex) {
            logger.error("Error on update trackerDevices request! " + ex.getMessage(), ex);
            // there was an error
            // throw exception
            throw new SyncException(ex.getMessage());
        } catch (ApiException ex) {
            // The ApiException code is forwarded to the caller inside the SyncException.
            logger.error("Error on update trackerDevices request! " + ex.getMessage(), ex);
            // there was an error
            result.setStatusCode(ex.getCode());
            // throw exception
            throw new SyncException(ex.getMessage(), ex.getCode());
        }
        // handle result
        result.setValue(trackerDeviceMapper.toModel(trackerDeviceDto));
        // everything ok
        return result;
    }

    /*
     activate tracker device by imei
    */
    @NotNull
    public final TrackerDeviceModel activateTracker(@NotNull String deviceImei) {
        // The API token is refreshed and awaited before this request, as in list, update and
        // delete.
        try {
            // Tasks.await throws IllegalStateException if this runs on the main thread.
            Tasks.await(apiController.updateApiToken());
            // create dto
            TrackerDeviceActivationDTO dto = new TrackerDeviceActivationDTO();
            // The same user id goes into the request body and the path parameter; both are read
            // from the same service.
            dto.setUserId(getAuthenticationService().getUserId());
            dto.setImei(deviceImei);
            // run request
            TrackerDeviceDTO trackerDeviceDto = trackerDeviceApi.activateTrackerDevice(String.valueOf(apiVersion), authenticationService.getUserId(), dto);
            // map to model
            return trackerDeviceMapper.toModel(trackerDeviceDto);
        } catch (final TimeoutException ex) {
            // Each non-HTTP failure becomes a SyncException without a status code.
            logger.error("Error on activate tracker request! " + ex.getMessage(), ex);
            // throw exception
            throw new SyncException(ex.getMessage());
        } catch (final ExecutionException ex) {
            logger.error("Error on activate tracker request! " + ex.getMessage(), ex);
            // throw exception
            throw new SyncException(ex.getMessage());
        } catch (final InterruptedException ex) {
            logger.error("Error on activate tracker request! " + ex.getMessage(), ex);
            // there was an error
            // throw exception
            throw new SyncException(ex.getMessage());
        } catch (final ApiException ex) {
            // Only this branch passes the server's status code on.
            logger.error("Error on activate tracker request! " + ex.getMessage(), ex);
            // there was an error

            // throw exception
            throw new SyncException(ex.getMessage(), ex.getCode());
        }
    }

    /**
     * Asks the server whether an IMEI may be activated for the current user and returns the
     * answer, mapped by unmap; no device is activated here.
     */
    @NotNull
    public final TrackerDeviceActivationValidationResultModel validateForActivation(@NotNull String imei) {
        try {
            // The token refresh is awaited before the validation request, as in activateTracker.
            Tasks.await(apiController.updateApiToken());
            // run request
            TrackerDeviceActivationValidationResult result =
                    trackerDeviceApi.validateForActivation(String.valueOf(apiVersion), authenticationService.getUserId(), imei);
            // map to model
            return trackerDeviceActivationValidationResultMapper.unmap(result);
        } catch (final TimeoutException ex) {
            logger.error("Error on validateForActivation request! " + ex.getMessage(), ex);
            // throw exception
            throw new SyncException(ex.getMessage());
        } catch (final ExecutionException ex) {
            logger.error("Error on validateForActivation request! " + ex.getMessage(), ex);
            // throw exception
            throw new SyncException(ex.getMessage());
        } catch (final InterruptedException ex) {
            logger.error("Error on validateForActivation request! " + ex.getMessage(), ex);
            // there was an error
            // throw exception
            throw new SyncException(ex.getMessage());
        } catch (final ApiException ex) {
            // The status code from the server is kept in the SyncException.
            logger.error("Error on validateForActivation request! " + ex.getMessage(), ex);
            // there was an error
            // throw exception
            throw new SyncException(ex.getMessage(), ex.getCode());
        }
    }

    /**
     * Returns the latest status reports for the device with the given server id, mapped to models;
     * unlike the other requests, this path does not await a token refresh first.
     */
    @NotNull
    public final List<TrackerDeviceStatusModel> listStatuses(@NotNull String deviceId) {
        try {
            // run request
            List<TrackerDeviceStatusDTO> result =
                    trackerDeviceApi.getLatestStatusReports(String.valueOf(apiVersion), authenticationService.getUserId(), deviceId);
            // map to model
            List<TrackerDeviceStatusModel> trackerDeviceStatusModels =
                    trackerDeviceStatusMapper.toModels(result);
            // The list comes straight from TrackerDeviceStatusMapper.toModels, unfiltered and
            // unsorted.
            return trackerDeviceStatusModels;
        } catch (final TimeoutException ex) {
            logger.error("Error on listAlarms for tracker (" + deviceId + ") request! " + ex.getMessage(), ex);
            // throw exception
            throw new SyncException(ex.getMessage());
        } catch (final ExecutionException ex) {
            logger.error("Error on listAlarms for tracker (" + deviceId + ") request! " + ex.getMessage(), ex);
            // throw exception
            throw new SyncException(ex.getMessage());
        } catch (final InterruptedException ex) {
            logger.error("Error on listAlarms for tracker (" + deviceId + ") request! " + ex.getMessage(), ex);
            // there was an error
            // throw exception
            throw new SyncException(ex.getMessage());
        } catch (final ApiException ex) {
            // The server's status code is forwarded in the SyncException.
            logger.error("Error on listAlarms for tracker (" + deviceId + ") request! " + ex.getMessage(), ex);
            // there was an error
            // throw exception
            throw new SyncException(ex.getMessage(), ex.getCode());
        }
    }

    /**
     * Returns the alarms the server holds for the given device id, mapped by
     * TrackerDeviceAlarmMapper; no token refresh is awaited first.
     */
    @NotNull
    public final List<TrackerDeviceAlarmModel> listAlarms(@NotNull String deviceId) {
        try {
            // run request
            List<TrackerDeviceAlarmDTO> result =
                    trackerDeviceApi.listAlarms(String.valueOf(apiVersion), authenticationService.getUserId(), deviceId);
            // map to model
            List<TrackerDeviceAlarmModel> trackerDeviceAlarmModels =
                    trackerDeviceAlarmMapper.toModels(result);
            // The mapped list is returned as is, in the order toModels produces.
            return trackerDeviceAlarmModels;
        } catch (final TimeoutException ex) {
            logger.error("Error on listAlarms for tracker (" + deviceId + ") request! " + ex.getMessage(), ex);
            // throw exception
            throw new SyncException(ex.getMessage());
        } catch (final ExecutionException ex) {
            logger.error("Error on listAlarms for tracker (" + deviceId + ") request! " + ex.getMessage(), ex);
            // throw exception
            throw new SyncException(ex.getMessage());
        } catch (final InterruptedException ex) {
            logger.error("Error on listAlarms for tracker (" + deviceId + ") request! " + ex.getMessage(), ex);
            // there was an error
            // throw exception
            throw new SyncException(ex.getMessage());
        } catch (final ApiException ex) {
            // Only this branch forwards a status code.
            logger.error("Error on listAlarms for tracker (" + deviceId + ") request! " + ex.getMessage(), ex);
            // there was an error
            // throw exception
            throw new SyncException(ex.getMessage(), ex.getCode());
        }
    }

}
