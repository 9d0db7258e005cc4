/*
 * Fetches the bike manufacturer list from the server for the signed-in user and maps it to
 * BikeManufacturerModel objects. list() reads the user id from AuthenticationService on every
 * call, queries BikeControllerApi with the shared API version, and converts the DTOs through
 * BikeManufacturerMapper. Each failure becomes a SyncException, which carries the API error code
 * when one exists.
 */
package app.remote;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.client.BikeControllerApi;
import at.dalvinix.api.dto.BikeManufacturerDTO;
import at.dalvinix.exceptions.SyncException;
import at.dalvinix.model.BikeManufacturerModel;

import app.mapper2.BikeManufacturerMapper;

import auth.AuthenticationService;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * Repository for handle bike manufacturers on remote server
 * 
 */
public class BikeManufacturerRepository implements RemoteRepository<BikeManufacturerModel> {

    private static final Logger LOGGER = LoggerFactory.getLogger(BikeManufacturerRepository.class);

    private final AuthenticationService sessionStore;
    private final BikeControllerApi bikeApi;
    private final BikeManufacturerMapper manufacturerMapper;


    public BikeManufacturerRepository(
            final AuthenticationService sessionStore, 
            final BikeControllerApi bikeApi,
            final BikeManufacturerMapper manufacturerMapper) {
        this.sessionStore = sessionStore;
        this.bikeApi = bikeApi;
        this.manufacturerMapper = manufacturerMapper;
    }

    @Override
    public RemoteResult<List<BikeManufacturerModel>> list() {
        LOGGER.debug("getBikeManufacturers ...");

        RemoteResult<List<BikeManufacturerModel>> result = new RemoteResult<>();
        // Read on each call, so a change of session affects the next list() without rebuilding the
        // repository.
        String userId = this.sessionStore.getUserId();
        List<BikeManufacturerDTO> fetchedDtos;

        try {
            fetchedDtos = this.bikeApi.getBikeManufacturers(String.valueOf(AbstractRemoteRepository.apiVersion), userId);
        } catch (TimeoutException | ExecutionException | InterruptedException e) {
            LOGGER.error("Error on get bike manufacturers! " + e.getMessage(), e);
            throw new SyncException(e.getMessage());
        } catch (ApiException e) {
            LOGGER.error("Error on get bike manufacturers! " + e.getMessage(), e);

            result.setStatusCode(e.getCode());
            // The server's error code travels inside the SyncException, so callers can branch on
            // it.
            throw new SyncException(e.getMessage(), e.getCode());
        }

        // Mapping runs only after a successful fetch, and the logged count is the size of the
        // mapped list.
        List<BikeManufacturerModel> fetchedModels = this.manufacturerMapper.toModels(fetchedDtos);

        LOGGER.debug(fetchedModels.size() + " bike manufacturers fetched from server!");
        result.setValue(fetchedModels);

        return result;
    }

    @Override
    public BikeManufacturerModel merge(BikeManufacturerModel model, BikeManufacturerModel remoteModel) {
        return null;
    }

    @Override
    public BikeManufacturerModel compare(BikeManufacturerModel model, BikeManufacturerModel remoteModel) {
        return null;
    }

    @Override
    public RemoteResult<BikeManufacturerModel> get(String id) {
        return null;
    }

    @Override
    public RemoteResult<BikeManufacturerModel> create(BikeManufacturerModel model) {
        return null;
    }

    @Override
    public RemoteResult<BikeManufacturerModel> delete(BikeManufacturerModel model) {
        return null;
    }

    @Override
    public RemoteResult<BikeManufacturerModel> update(BikeManufacturerModel model) {
        return null;
    }
}
