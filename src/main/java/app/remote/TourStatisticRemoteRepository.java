/*
 * Fetches one user's tour statistics from the server through the user API client and maps them to
 * a model. The other repository operations here return null. get first awaits a fresh API token,
 * then sends the signed-in user's id as the session argument together with the requested user id.
 */
package app.remote;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.client.UserControllerApi;
import at.dalvinix.api.dto.TourStatisticDTO;
import at.dalvinix.dal.sync.ApiController;
import at.dalvinix.exceptions.SyncException;
import at.dalvinix.model.TourStatisticModel;

import com.google.android.gms.tasks.Tasks;

import app.mapper2.TourStatisticMapper;
import auth.AuthenticationService;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TourStatisticRemoteRepository extends AbstractRemoteRepository<TourStatisticModel> {

    private static final Logger log = LoggerFactory.getLogger(TourStatisticRemoteRepository.class);

    private final ApiController syncManager;
    private final AuthenticationService sessionProvider;
    private final UserControllerApi userApi;
    private final TourStatisticMapper mapper;

    public TourStatisticRemoteRepository(ApiController syncManager, AuthenticationService sessionProvider, UserControllerApi userApi, TourStatisticMapper statisticMapper) {
        this.syncManager = syncManager;
        this.sessionProvider = sessionProvider;
        this.userApi = userApi;
        this.mapper = statisticMapper;
    }

    /**
     * can throw SyncException
     */
    @Override
    public RemoteResult<TourStatisticModel> get(String userId) {
        log.debug("fetch tour statistic ...");

        RemoteResult<TourStatisticModel> resultModel = new RemoteResult<>();
        String sessionId = this.sessionProvider.getUserId();
        TourStatisticDTO dto = null;
        try {
            Tasks.await(syncManager.updateApiToken());
            // userId names the user whose statistics are requested and can differ from the
            // signed-in session user.
            dto = userApi.getUsersTourStatistics(String.valueOf(apiVersion), sessionId, userId);
        } catch (TimeoutException | ExecutionException | InterruptedException ex) {
            log.error("Error on get tours request! " + ex.getMessage(), ex);
            // Wait failures become a SyncException without a code, while an ApiException keeps its
            // HTTP code in the thrown SyncException.
            throw new SyncException(ex.getMessage());
        } catch (ApiException ex) {
            log.error("Error on get tours request! " + ex.getMessage(), ex);
            resultModel.setStatusCode(ex.getCode());
            throw new SyncException(ex.getMessage(), ex.getCode());
        }

        TourStatisticModel tourStatisticModel = mapper.toModel(dto);
        resultModel.setValue(tourStatisticModel);
        return resultModel;
    }

    @Override
    public TourStatisticModel compare(TourStatisticModel localModel, TourStatisticModel remoteModel) {
        // Replaces the base class's delegation to merge with null. The inherited merge also
        // returns null, so neither method yields a merged model for statistics.
        return null;
    }

    @Override
    public RemoteResult<TourStatisticModel> create(TourStatisticModel model) {
        // create, delete, update and list all return null here, not a RemoteResult, so there is no
        // status code to read from them.
        return null;
    }

    @Override
    public RemoteResult<TourStatisticModel> delete(TourStatisticModel model) {
        return null;
    }

    @Override
    public RemoteResult<TourStatisticModel> update(TourStatisticModel model) {
        return null;
    }

    @Override
    public RemoteResult<List<TourStatisticModel>> list() {
        return null;
    }
}
