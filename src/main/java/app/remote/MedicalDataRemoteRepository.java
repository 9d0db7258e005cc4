/*
 * Syncs the signed-in user's single medical data record with the server. list reads the one record
 * and returns it as a one-element list, and update sends the model's remote id, version and an
 * update DTO, then returns a model built from the reply. create and delete always throw
 * SyncException without a request, the create message pointing to an authorize method instead.
 * Each request first waits for the API token update task.
 */
package app.remote;

import app.mapper2.MedicalDataMapper;
import app.mapper2.MedicalDataUpdateMapper;
import at.dalvinix.api.ApiException;
import at.dalvinix.api.client.MedicalDataControllerApi;
import at.dalvinix.api.client.UserControllerApi;
import at.dalvinix.api.dto.MedicalDataDTO;
import at.dalvinix.api.dto.MedicalDataUpdateDTO;
import at.dalvinix.dal.sync.ApiController;
import at.dalvinix.exceptions.SyncException;
import at.dalvinix.model.MedicalDataModel;

import com.google.android.gms.tasks.Tasks;

import auth.AuthenticationService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MedicalDataRemoteRepository extends AbstractRemoteRepository<MedicalDataModel> {
    private static final Logger logger = LoggerFactory.getLogger(MedicalDataRemoteRepository.class);

    private final ApiController syncTasks;
    private final MedicalDataControllerApi medicalDataApi;
    private final UserControllerApi userApi;
    private final MedicalDataMapper medicalDataMapper;
    private final MedicalDataUpdateMapper medicalDataUpdateMapper;
    private final AuthenticationService session;

    /**
     * The parameter order differs from the field order: the medical client comes before the user
     * client, and the session before the two mappers, so callers must pass them in exactly this
     * order.
     */
    public MedicalDataRemoteRepository(ApiController syncTasks, MedicalDataControllerApi medicalDataApi, UserControllerApi userApi, AuthenticationService session, MedicalDataMapper medicalDataMapper, MedicalDataUpdateMapper medicalDataUpdateMapper) {
        this.syncTasks = syncTasks;
        this.medicalDataApi = medicalDataApi;
        this.medicalDataMapper = medicalDataMapper;
        this.session = session;
        this.userApi = userApi;
        this.medicalDataUpdateMapper = medicalDataUpdateMapper;
    }

    @Override
    public MedicalDataModel merge(MedicalDataModel fromModel, MedicalDataModel intoModel) {
        // The field copy is delegated to the mapper's copyInto.
        return medicalDataMapper.copyInto(fromModel, intoModel);
    }

    @Override
    public RemoteResult<MedicalDataModel> create(MedicalDataModel medicalDataModel) {
        logger.debug("createRemoteMedicalData...");
        // Always throws, so this record is never created through sync.
        throw new SyncException("Can't create MedicalDataModel-Object, use authorize method to create MedicalDataModel!");
    }

    @Override
    public RemoteResult<MedicalDataModel> delete(MedicalDataModel medicalDataModel) {
        logger.debug("deleteRemoteMedicalData...");
        // Deletion always throws as well; only reads and updates reach the server.
        throw new SyncException("Can't delete MedicalDataModel-Object!");
    }

    @Override
    public RemoteResult<MedicalDataModel> update(MedicalDataModel medicalDataModel) {
        logger.debug("updateRemoteMedicalData...");
        RemoteResult<MedicalDataModel> result = new RemoteResult<>();
        String userId = session.getUserId();
        MedicalDataUpdateDTO medicalDataUpdateDto = medicalDataUpdateMapper.toDto(medicalDataModel);
        MedicalDataDTO medicalDataDTO = new MedicalDataDTO();

        try {
            Tasks.await(syncTasks.updateApiToken());
            // The session user id, the record's remote id and its current version select what the
            // server updates; the API version goes first, as a String.
            medicalDataDTO = medicalDataApi.updateMedicalData(String.valueOf(AbstractRemoteRepository.apiVersion), userId, medicalDataModel.getRemoteId(), medicalDataModel.getVersion(), medicalDataUpdateDto);
            logger.debug("MedicalDataModel '" + medicalDataDTO.getId() + "' updated at server!");
            // The result is a new model mapped from the reply, not the passed model updated in
            // place, so anything only the local model holds must be merged back by the caller, for
            // example with merge.
            result.setValue(medicalDataMapper.toEntity(medicalDataDTO));
        } catch (TimeoutException | ExecutionException | InterruptedException e) {
            logger.error("Error on update medicalData request! " + e.getMessage(), e);
            throw new SyncException(e.getMessage());
        } catch (ApiException e) {
            logger.error("Error on update medicalData request! " + e.getMessage(), e);
            throw new SyncException(e.getMessage(), e.getCode());
        }

        return result;
    }

    @Override
    public RemoteResult<List<MedicalDataModel>> list() {
        logger.debug("fetchRemoteMedicalData...");
        RemoteResult<List<MedicalDataModel>> result = new RemoteResult<>();
        List<MedicalDataModel> models = new ArrayList<>();
        String userId = session.getUserId();
        MedicalDataDTO medicalDataDto;

        try {
            Tasks.await(syncTasks.updateApiToken());
            // The session user id fills both user arguments, and the server returns one object.
            medicalDataDto = userApi.getUsersMedicalData(String.valueOf(AbstractRemoteRepository.apiVersion), userId, userId);
            logger.debug("MedicalDataModel for user'" + userId + "' fetched from server!");
            models.add(medicalDataMapper.toEntity(medicalDataDto));
            // On success the list holds exactly one element, built by the same toEntity mapping
            // that update uses.
            result.setValue(models);
        } catch (TimeoutException | ExecutionException | InterruptedException e) {
            logger.error("Error on get medicalData request! " + e.getMessage(), e);
            throw new SyncException(e.getMessage());
        } catch (ApiException e) {
            logger.error("Error on get medicalData request! " + e.getMessage(), e);
            result.setStatusCode(e.getCode());
            throw new SyncException(e.getMessage(), e.getCode());
        }

        return result;
    }
}
