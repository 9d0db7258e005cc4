/*
 * Specializes BaseSyncService for ImageModel records, passing the API controller, remote image
 * repository and local image repository unchanged to the base constructor. Its one behavioural
 * override marks a queued image as unchanged.
 */
package at.dalvinix.dal.sync;

import at.dalvinix.model.ImageModel;

import app.model.ImageRepository;

import app.remote.ImageRemoteRepository;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*****************************************************************************************
 * Image sync service provides methods to synchronize images from remote server
 ****************************************************************************************/
public final class ImageSyncService extends BaseSyncService<ImageModel> {

  private final Logger logger = LoggerFactory.getLogger(ImageSyncService.class);

  public ImageSyncService(@NotNull ApiController apiController, @NotNull ImageRemoteRepository syncAdapter, @NotNull ImageRepository repository) {
    super(apiController, syncAdapter, repository);
  }

  @Override
  protected void updateSyncStateAfterQueue(@NotNull ImageModel model) {
    // Only the sync state is reset here; the id and sync timestamp stay as the caller set them.
    model.setSyncState(RecordSyncState.unchanged);
  }

  @NotNull
  @Override
  protected Logger getLog() {
    return logger;
  }
}
