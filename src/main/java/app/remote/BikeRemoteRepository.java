/*
 * Mirrors the signed-in user's bikes on the server for the sync layer. create, update and delete
 * each send one bike, list fetches all of the user's bikes, and get finds one bike by scanning
 * that list. Every request first blocks on the API token update task, then calls the generated
 * client with the API version and the session user id. Writes turn the local model into an update
 * DTO, and server replies are folded back into the same model through the bike mapper. Failures
 * surface as SyncException, which carries the HTTP status code when the server answered with an
 * error.
 */
package app.remote;

import app.mapper2.BikeMapper;
import app.mapper2.BikeUpdateMapper;
import at.dalvinix.api.ApiException;
import at.dalvinix.api.client.BikeControllerApi;
import at.dalvinix.api.client.UserControllerApi;
import at.dalvinix.api.dto.BikeDTO;
import at.dalvinix.api.dto.BikeUpdateDTO;
import at.dalvinix.dal.sync.ApiController;
import at.dalvinix.exceptions.SyncException;
import at.dalvinix.model.BikeModel;

import com.google.android.gms.tasks.Tasks;

import auth.AuthenticationService;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BikeRemoteRepository extends AbstractRemoteRepository<BikeModel> {
    private static final Logger logger = LoggerFactory.getLogger(BikeRemoteRepository.class);

    /**
     * Supplies the token update task that each request waits for before it is sent.
     */
    private final ApiController syncTasks;
    /**
     * Source of the user id sent with every request; it is read anew on each call, so a change of
     * user applies from the next call on.
     */
    private final AuthenticationService session;
    private final UserControllerApi userApi;
    private final BikeControllerApi bikeApi;

    /**
     * bikeMapper converts server DTOs to models and copies fields between models; bikeUpdateMapper
     * builds the request bodies for create and update.
     */
    private final BikeMapper bikeMapper;
    private final BikeUpdateMapper bikeUpdateMapper;

    public BikeRemoteRepository(ApiController syncTasks, AuthenticationService session, UserControllerApi userApi, BikeControllerApi bikeApi, BikeMapper bikeMapper, BikeUpdateMapper bikeUpdateMapper) {
        this.syncTasks = syncTasks;
        this.session = session;
        this.userApi = userApi;
        this.bikeApi = bikeApi;
        this.bikeMapper = bikeMapper;
        this.bikeUpdateMapper = bikeUpdateMapper;
    }

    @Override
    public BikeModel merge(BikeModel fromModel, BikeModel intoModel) {
        return bikeMapper.copyFields(fromModel, intoModel);
    }

    @Override
    public RemoteResult<BikeModel> get(String remoteId) {
        logger.debug("fetchRemoteBike...");
        RemoteResult<BikeModel> result = new RemoteResult<>();

        // A null or empty id returns an empty result at once, without sending any request.
        if (remoteId == null || remoteId.equals("")) return result;

        try {
            // There is no single-bike request: the whole list is fetched and searched, so each get
            // costs one full list request.
            RemoteResult<List<BikeModel>> bikeListResult = list();
            if(bikeListResult != null && bikeListResult.getValue() != null && !bikeListResult.getValue().isEmpty()) {
                List<BikeModel> bikeList = bikeListResult.getValue();
                for (BikeModel b : bikeList) {
                    // The first bike whose remote id matches wins; bikes without a remote id are
                    // skipped.
                    if (b.getRemoteId() != null && b.getRemoteId().equals(remoteId)) {
                        result.setValue(b);
                        break;
                    }
                }
            }
        } catch(SyncException e) {
            // Request errors are passed on, so a failed lookup is not taken for a missing bike.
            logger.error("Error on get bike request! " + e.getMessage(), e);
            throw e;
        } catch(Exception e) {
            // Other errors are only logged; an empty result is returned.
            logger.error("Error on get bike request! " + e.getMessage(), e);
        }

        // The value stays null when no bike matches, so callers must check the value to tell found
        // from missing.
        return result;
    }

    @Override
    public RemoteResult<BikeModel> create(BikeModel bike) {
        logger.debug("createRemoteBike...");
        RemoteResult<BikeModel> result = new RemoteResult<>();
        String userId = session.getUserId();
        BikeUpdateDTO bikeUpdateDto = bikeUpdateMapper.toDto(bike);
        BikeDTO bikeDto = null;
        try {
            // Tasks.await blocks the calling thread until the token task finishes, so these
            // methods must run off the main thread; a failed task arrives as ExecutionException.
            Tasks.await(syncTasks.updateApiToken());
            bikeDto = bikeApi.createBike(String.valueOf(AbstractRemoteRepository.apiVersion), userId, bikeUpdateDto);
        } catch (TimeoutException | ExecutionException | InterruptedException e) {
            logger.error("Error on create bike request! " + e.getMessage(), e);
            // These failures have no HTTP code, so the SyncException carries only the message.
            throw new SyncException(e.getMessage());
        } catch (ApiException e) {
            logger.error("Error on create bike request! " + e.getMessage(), e);
            result.setStatusCode(e.getCode());
            // The server's status code travels on in the SyncException for callers to inspect.
            throw new SyncException(e.getMessage(), e.getCode());
        }

        logger.debug("BikeModel '" + bikeDto.getBikeId() +  "' created at server!");
        // updateFromDto applies the server's reply to the passed bike, and that mapped model is
        // what the caller receives.
        result.setValue(bikeMapper.updateFromDto(bike, bikeDto));
        return result;
    }

    @Override
    public RemoteResult<BikeModel> delete(BikeModel bike) {
        logger.debug("deleteRemoteBike...");
        RemoteResult<BikeModel> result = new RemoteResult<>();
        String userId = session.getUserId();

        String bikeId = bike.getRemoteId();
        try {
            Tasks.await(syncTasks.updateApiToken());
            // The bike's remote id and its current version identify the server record to delete.
            bikeApi.deleteBike(String.valueOf(AbstractRemoteRepository.apiVersion), userId, bikeId, bike.getVersion());
        } catch (TimeoutException | ExecutionException | InterruptedException e) {
            logger.error("Error on delete bike request! " + e.getMessage(), e);
            throw new SyncException(e.getMessage());
        } catch (ApiException e) {
            logger.error("Error on delete bike request! " + e.getMessage(), e);
            result.setStatusCode(e.getCode());
            throw new SyncException(e.getMessage(), e.getCode());
        }

        logger.debug("BikeModel '" + bike.getId() + "' deleted at server!");
        // The result holds the input bike as passed; nothing from the delete call is used.
        result.setValue(bike);
        return result;
    }

    @Override
    public RemoteResult<BikeModel> update(BikeModel bike) {
        logger.debug("updateRemoteBike (v" + bike.getVersion() + ")...");
        RemoteResult<BikeModel> result = new RemoteResult<>();
        String userId = session.getUserId();

        BikeUpdateDTO bikeUpdateDto = bikeUpdateMapper.toDto(bike);
        BikeDTO bikeDto = null;
        try {
            Tasks.await(syncTasks.updateApiToken());
            // The version sent is the one the local bike held before this update; the reply's
            // version is logged and merged back by updateFromDto.
            bikeDto = bikeApi.updateBike(String.valueOf(AbstractRemoteRepository.apiVersion), userId, bike.getRemoteId(), bike.getVersion(), bikeUpdateDto);
        } catch (TimeoutException | ExecutionException | InterruptedException e) {
            logger.error("Error on update bike request! " + e.getMessage(), e);
            throw new SyncException(e.getMessage());
        } catch (ApiException e) {
            logger.error("Error on update bike request! " + e.getMessage(), e);
            result.setStatusCode(e.getCode());
            throw new SyncException(e.getMessage(), e.getCode());
        }

        logger.debug("BikeModel '" + bikeDto.getBikeId() +  "' (v" + bikeDto.getVersion() + ") updated at server!");
        result.setValue(bikeMapper.updateFromDto(bike, bikeDto));
        return result;
    }

    @Override
    public RemoteResult<List<BikeModel>> list() {
        logger.debug("fetchRemoteBikes...");
        RemoteResult<List<BikeModel>> result = new RemoteResult<>();
        String userId = session.getUserId();
        List<BikeDTO> bikeDtos;
        try {
            Tasks.await(syncTasks.updateApiToken());
            // The session user id is passed for both user arguments.
            bikeDtos = userApi.getUserBikes(String.valueOf(AbstractRemoteRepository.apiVersion), userId, userId);
        } catch (TimeoutException | ExecutionException | InterruptedException e) {
            logger.error("Error on get bikes request! " + e.getMessage(), e);
            throw new SyncException(e.getMessage());
        } catch (ApiException e) {
            logger.error("Error on get bikes request! " + e.getMessage(), e);
            result.setStatusCode(e.getCode());
            throw new SyncException(e.getMessage(), e.getCode());
        }

        // Mapping runs after the try, so a mapper error is not turned into a SyncException; inside
        // get it lands in the general handler and yields an empty result.
        List<BikeModel> bikes = bikeMapper.toModels(bikeDtos);
        logger.debug(bikes.size() + " bikes for user '" + userId + "' fetched from server!");
        result.setValue(bikes);
        return result;
    }
}
