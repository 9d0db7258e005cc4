/*
 * Syncs the signed-in user's single emergency configuration with the server. Only list and update
 * send requests. list wraps the one server record in a one-element list so it fits the shared list
 * contract, and update sends the model's remote id and version and applies the reply back onto the
 * model. create and delete never reach the server and always throw SyncException, the create
 * message pointing to an authorize method instead. Each request first waits for the API token
 * update task.
 */
package app.remote;

import app.mapper2.EmergencyConfigMapper;
import app.mapper2.EmergencyConfigUpdateMapper;
import at.dalvinix.api.ApiException;
import at.dalvinix.api.client.EmergencyConfigControllerApi;
import at.dalvinix.api.client.UserControllerApi;
import at.dalvinix.api.dto.EmergencyConfigDTO;
import at.dalvinix.api.dto.EmergencyConfigUpdateDTO;
import at.dalvinix.dal.sync.ApiController;
import at.dalvinix.exceptions.SyncException;
import at.dalvinix.model.EmergencyConfigModel;

import com.google.android.gms.tasks.Tasks;

import auth.AuthenticationService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmergencyConfigRemoteRepository extends AbstractRemoteRepository<EmergencyConfigModel> {
    private static final Logger logger = LoggerFactory.getLogger(EmergencyConfigRemoteRepository.class);

    /**
     * Supplies the token update task that list and update await before their request.
     */
    private final ApiController syncTasks;
    private final AuthenticationService session;
    /**
     * Reads go through the user client, writes through the emergency config client.
     */
    private final UserControllerApi userApi;
    private final EmergencyConfigControllerApi emergencyConfigApi;

    /**
     * emergencyConfigMapper handles DTO-to-model mapping and model copies; the update mapper
     * builds the request body.
     */
    private final EmergencyConfigMapper emergencyConfigMapper;
    private final EmergencyConfigUpdateMapper emergencyConfigUpdateMapper;

    public EmergencyConfigRemoteRepository(ApiController syncTasks, AuthenticationService session, UserControllerApi userApi, EmergencyConfigControllerApi emergencyConfigApi, EmergencyConfigMapper emergencyConfigMapper, EmergencyConfigUpdateMapper emergencyConfigUpdateMapper) {
        this.syncTasks = syncTasks;
        this.session = session;
        this.userApi = userApi;
        this.emergencyConfigApi = emergencyConfigApi;
        this.emergencyConfigMapper = emergencyConfigMapper;
        this.emergencyConfigUpdateMapper = emergencyConfigUpdateMapper;
    }

    @Override
    public EmergencyConfigModel merge(EmergencyConfigModel fromModel, EmergencyConfigModel intoModel) {
        // The field copy between the two models is delegated to the mapper.
        return emergencyConfigMapper.copyFields(fromModel, intoModel);
    }

    @Override
    public RemoteResult<EmergencyConfigModel> create(EmergencyConfigModel emergencyConfigModel) {
        logger.debug("createRemoteEmergencyConfig...");
        // Always throws, so a sync pass that reaches a create for this record stops with an error
        // instead of sending a request.
        throw new SyncException("Can't create EmergencyConfigModel-Object, use authorize method to create EmergencyConfigModel!");
    }

    @Override
    public RemoteResult<EmergencyConfigModel> delete(EmergencyConfigModel emergencyConfigModel) {
        logger.debug("deleteRemoteEmergencyConfig...");
        // Deletion is refused the same way, leaving the record readable and updatable only.
        throw new SyncException("Not allowed to delete EmergencyConfigModel-Object!");
    }

    @Override
    public RemoteResult<EmergencyConfigModel> update(EmergencyConfigModel emergencyConfigModel) {
        logger.debug("updateRemoteEmergencyConfig...");
        RemoteResult<EmergencyConfigModel> result = new RemoteResult<>();
        String userId = session.getUserId();
        EmergencyConfigDTO emergencyConfigDto;
        EmergencyConfigUpdateDTO emergencyConfigUpdateDto = emergencyConfigUpdateMapper.toDto(emergencyConfigModel);

        try {
            Tasks.await(syncTasks.updateApiToken());
            // Unlike the other calls, this client takes the user id first and the API version
            // last, as the raw value rather than a String.
            emergencyConfigDto = emergencyConfigApi.updateEmergencyConfig(userId, emergencyConfigModel.getRemoteId(), emergencyConfigModel.getVersion(), emergencyConfigUpdateDto, AbstractRemoteRepository.apiVersion);
            logger.debug("EmergencyConfigModel '" + emergencyConfigDto.getId() + "' updated at server!");
            // applyDto writes the reply into the passed model; because this runs inside the try, a
            // mapper error escapes as its own exception, not as SyncException.
            result.setValue(emergencyConfigMapper.applyDto(emergencyConfigModel, emergencyConfigDto));
        } catch (TimeoutException | ExecutionException | InterruptedException e) {
            logger.error("Error on update emergencyConfig request! " + e.getMessage(), e);
            throw new SyncException(e.getMessage());
        } catch (ApiException e) {
            logger.error("Error on update emergencyConfig request! " + e.getMessage(), e);
            throw new SyncException(e.getMessage(), e.getCode());
        }

        return result;
    }

    @Override
    public RemoteResult<List<EmergencyConfigModel>> list() {
        logger.debug("fetchRemoteEmergencyConfig");
        RemoteResult<List<EmergencyConfigModel>> result = new RemoteResult<>();
        List<EmergencyConfigModel> models = new ArrayList<>();
        String userId = session.getUserId();
        EmergencyConfigDTO emergencyConfigDto;

        try {
            Tasks.await(syncTasks.updateApiToken());
            // The session user id is passed as both user arguments, and the reply is a single
            // object rather than a list.
            emergencyConfigDto = userApi.getEmergencyConfig(String.valueOf(AbstractRemoteRepository.apiVersion), userId, userId);
            logger.debug("EmergencyConfigModel for user '" + userId + "' fetched from server!");
            models.add(emergencyConfigMapper.toModel(emergencyConfigDto));
            // On success the list holds exactly one element.
            result.setValue(models);
        } catch (TimeoutException | ExecutionException | InterruptedException e) {
            logger.error("Error on get emergencyConfig request! " + e.getMessage(), e);
            throw new SyncException(e.getMessage());
        } catch (ApiException e) {
            logger.error("Error on get emergencyConfig request! " + e.getMessage(), e);
            result.setStatusCode(e.getCode());
            throw new SyncException(e.getMessage(), e.getCode());
        }

        return result;
    }
}
