/*
 * Binds BaseSyncService to MedicalDataModel records, passing the API controller, remote repository
 * and local repository unchanged to the base constructor; apart from that it only supplies a
 * logger.
 */
package at.dalvinix.dal.sync;

import at.dalvinix.model.MedicalDataModel;

import app.model.MedicalDataRepository;

import app.remote.MedicalDataRemoteRepository;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*****************************************************************************************
 * Synchronize the medical data
 ****************************************************************************************/
public final class MedicalDataSyncService extends BaseSyncService<MedicalDataModel> {

  /**
   * Named after this class, so log lines from this service can be told apart from those of the
   * other sync services.
   */
  private final Logger logger = LoggerFactory.getLogger(MedicalDataSyncService.class);

  public MedicalDataSyncService(@NotNull ApiController apiController, @NotNull MedicalDataRemoteRepository syncAdapter, @NotNull MedicalDataRepository repository) {
    super(apiController, syncAdapter, repository);
  }

  @NotNull
  @Override
  protected Logger getLog() {
    return logger;
  }
}
