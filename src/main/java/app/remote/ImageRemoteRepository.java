/*
 * Sends the signed-in user's images to the server and reads them back for the sync layer. create
 * posts a creation DTO built from the model and merges the server's reply into that model, delete
 * removes the server record by remote id and version, and list fetches every image of the session
 * user. Each request first blocks on the API token update task. Failures come back as
 * SyncException, with the HTTP status when the server answered.
 */
package app.remote;

import app.mapper2.ImageCreationMapper;
import app.mapper2.ImageMapper;
import at.dalvinix.api.ApiException;
import at.dalvinix.api.client.ImageControllerApi;
import at.dalvinix.api.client.UserControllerApi;
import at.dalvinix.api.dto.ImageCreationDTO;
import at.dalvinix.api.dto.ImageDTO;
import at.dalvinix.dal.sync.ApiController;
import at.dalvinix.exceptions.NotImplementedException;
import at.dalvinix.exceptions.SyncException;
import at.dalvinix.model.ImageModel;

import com.google.android.gms.tasks.Tasks;

import auth.AuthenticationService;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ImageRemoteRepository extends AbstractRemoteRepository<ImageModel> {
    private static final Logger logger = LoggerFactory.getLogger(ImageRemoteRepository.class);

    private final ApiController syncTasks;
    private final AuthenticationService session;
    private final UserControllerApi userApi;
    private final ImageControllerApi imageApi;

    /**
     * imageMapper maps replies and copies between models; imageCreationMapper builds only the
     * create request body.
     */
    private final ImageMapper imageMapper;
    private final ImageCreationMapper imageCreationMapper;

    public ImageRemoteRepository(
            ApiController syncTasks,
            AuthenticationService session,
            UserControllerApi userApi,
            ImageControllerApi imageApi,
            ImageMapper imageMapper,
            ImageCreationMapper imageCreationMapper
    ) {
        this.syncTasks = syncTasks;
        this.session = session;
        this.userApi = userApi;
        this.imageApi = imageApi;
        this.imageMapper = imageMapper;
        this.imageCreationMapper = imageCreationMapper;
    }

    @Override
    public ImageModel merge(ImageModel fromModel, ImageModel intoModel) {
        // The field copy is delegated to the image mapper's copyFrom.
        return imageMapper.copyFrom(fromModel, intoModel);
    }

    @Override
    public RemoteResult<ImageModel> create(ImageModel model) {
        // Logs the model's local original image URL so the request can be tied to its source.
        logger.debug("createRemoteImage " + model.getLocalOriginalImageUrl() + "...");
        RemoteResult<ImageModel> result = new RemoteResult<>();
        String userId = session.getUserId();
        // The creation DTO is built before the token wait, so a mapping failure throws before any
        // request is made.
        ImageCreationDTO imageCreationDto = imageCreationMapper.toDto(model);
        ImageDTO imageDto;

        try {
            // Blocks until the token task completes; a failed task surfaces as ExecutionException
            // and becomes a SyncException without a code.
            Tasks.await(syncTasks.updateApiToken());
            imageDto = imageApi.createImage(String.valueOf(AbstractRemoteRepository.apiVersion), userId, imageCreationDto);
        } catch (TimeoutException | ExecutionException | InterruptedException e) {
            logger.error("Error on create image request! " + e.getMessage(), e);
            throw new SyncException(e.getMessage());
        } catch (ApiException e) {
            logger.error("Error on create image request! " + e.getMessage(), e);
            result.setStatusCode(e.getCode());
            // The server's HTTP code travels on in the SyncException.
            throw new SyncException(e.getMessage(), e.getCode());
        }

        logger.debug("Image '" + imageDto.getId() +  "' created at server!");
        // updateFrom applies the server reply, including the id logged above, to the passed model.
        result.setValue(imageMapper.updateFrom(model, imageDto));
        return result;
    }

    @Override
    public RemoteResult<ImageModel> delete(ImageModel image) {
        logger.debug("deleteRemoteImage...");
        RemoteResult<ImageModel> result = new RemoteResult<>();
        String userId = session.getUserId();
        String imageId = image.getRemoteId();

        try {
            Tasks.await(syncTasks.updateApiToken());
            // The remote id plus the image's current version identify the server record.
            imageApi.deleteImage(String.valueOf(AbstractRemoteRepository.apiVersion), userId, imageId, image.getVersion());
        } catch (TimeoutException | ExecutionException | InterruptedException e) {
            logger.error("Error on delete image request! " + e.getMessage(), e);
            throw new SyncException(e.getMessage());
        } catch (ApiException e) {
            logger.error("Error on delete image request! " + e.getMessage(), e);
            result.setStatusCode(e.getCode());
            throw new SyncException(e.getMessage(), e.getCode());
        }

        logger.debug("Image '" + image.getId() + "' deleted at server!");
        // The input image is returned as passed; nothing from the delete call is used.
        result.setValue(image);
        return result;
    }

    @Override
    public RemoteResult<ImageModel> update(ImageModel model) {
        throw new NotImplementedException();
    }

    @Override
    public RemoteResult<List<ImageModel>> list() {
        logger.debug("fetchRemoteImages...");
        RemoteResult<List<ImageModel>> result = new RemoteResult<>();
        String userId = session.getUserId();
        List<ImageDTO> imageDtos;

        try {
            Tasks.await(syncTasks.updateApiToken());
            // The session user id goes in both user arguments, and the fourth argument is left
            // null.
            imageDtos = userApi.getUserImages(String.valueOf(AbstractRemoteRepository.apiVersion), userId, userId, null);
        } catch (TimeoutException | ExecutionException | InterruptedException e) {
            logger.error("Error on get images request! " + e.getMessage(), e);
            throw new SyncException(e.getMessage());
        } catch (ApiException e) {
            logger.error("Error on get images request! " + e.getMessage(), e);
            result.setStatusCode(e.getCode());
            throw new SyncException(e.getMessage(), e.getCode());
        }

        // Mapping runs after the try, so a mapper error is thrown as is, not wrapped in
        // SyncException.
        List<ImageModel> images = imageMapper.toModels(imageDtos);
        logger.debug(images.size() + " images for user '" + userId + "' fetched from server!");
        result.setValue(images);
        return result;
    }
}
