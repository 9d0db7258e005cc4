/*
 * Bridges the local NotificationSettingsModel to the server for a sync layer built on
 * AbstractRemoteRepository. Only list and update reach the network. Each one blocks until the api
 * token refresh task finishes, then calls a generated client with the api version as a string and
 * the user id from the authentication service, and maps the returned DTO back through the two
 * mappers. Any failure of the token task or the request is logged and rethrown as SyncException,
 * which carries the HTTP code only when the client raised ApiException. create and delete throw
 * NotImplementedException, and merge is left to the mapper.
 */
package app.remote;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.client.NotificationSettingsControllerApi;
import at.dalvinix.api.client.UserControllerApi;
import at.dalvinix.api.dto.NotificationSettingsDTO;
import at.dalvinix.api.dto.NotificationSettingsUpdateDTO;
import at.dalvinix.dal.sync.ApiController;
import at.dalvinix.exceptions.NotImplementedException;
import at.dalvinix.exceptions.SyncException;
import at.dalvinix.model.NotificationSettingsModel;

import auth.AuthenticationService;
import app.mapper2.NotificationSettingsMapper;
import app.mapper2.NotificationSettingsUpdateMapper;

import com.google.android.gms.tasks.Tasks;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * All fields are assigned once in the constructor and never changed, and each list or update call
 * builds its own RemoteResult, so calls share no mutable state.
 */
public final class NotificationSettingsSyncAdapter
    extends AbstractRemoteRepository<NotificationSettingsModel> {

  private final @NotNull UserControllerApi userControllerApi;
  private final @NotNull ApiController apiController;
  private final @NotNull NotificationSettingsControllerApi notificationSettingsControllerApi;
  private final @NotNull AuthenticationService authenticationService;

  private final @NotNull NotificationSettingsMapper notificationSettingsMapper;
  private final @NotNull NotificationSettingsUpdateMapper notificationSettingsUpdateMapper;

  private final @NotNull Logger logger;

  /**
   * Each checkNotNullParameter throws at once, naming the parameter, if the injector passes null,
   * so a misconfigured graph fails at construction rather than on the first sync.
   */
  @Inject
  public NotificationSettingsSyncAdapter(
      final @NotNull UserControllerApi userControllerApi,
      final @NotNull ApiController apiController,
      final @NotNull NotificationSettingsControllerApi notificationSettingsControllerApi,
      final @NotNull AuthenticationService authenticationService,
      final @NotNull NotificationSettingsMapper notificationSettingsMapper,
      final @NotNull NotificationSettingsUpdateMapper notificationSettingsUpdateMapper) {

    super();
    Intrinsics.checkNotNullParameter(userControllerApi, "userControllerApi");
    Intrinsics.checkNotNullParameter(apiController, "apiController");
    Intrinsics.checkNotNullParameter(notificationSettingsControllerApi, "notificationSettingsControllerApi");
    Intrinsics.checkNotNullParameter(authenticationService, "authenticationService");
    Intrinsics.checkNotNullParameter(notificationSettingsMapper, "notificationSettingsMapper");
    Intrinsics.checkNotNullParameter(notificationSettingsUpdateMapper, "notificationSettingsUpdateMapper");
    this.userControllerApi = userControllerApi;
    this.apiController = apiController;
    this.notificationSettingsControllerApi = notificationSettingsControllerApi;
    this.authenticationService = authenticationService;
    this.notificationSettingsMapper = notificationSettingsMapper;
    this.notificationSettingsUpdateMapper = notificationSettingsUpdateMapper;
    this.logger = LoggerFactory.getLogger(NotificationSettingsSyncAdapter.class);
  }

  /**
   * Returns whatever copyInto yields for the two models; which side's values win is decided by the
   * mapper, not here.
   */
  @Override
  public @NotNull NotificationSettingsModel merge(
      final @NotNull NotificationSettingsModel entityBase1,
      final @NotNull NotificationSettingsModel entityBase2) {
    Intrinsics.checkNotNullParameter(entityBase1, "entityBase1");
    Intrinsics.checkNotNullParameter(entityBase2, "entityBase2");
    return notificationSettingsMapper.copyInto(entityBase1, entityBase2);
  }

  /**
   * Any call throws NotImplementedException, so the sync layer can only read and update
   * notification settings through this adapter.
   */
  @Override
  public @NotNull RemoteResult<NotificationSettingsModel> create(
      final @Nullable NotificationSettingsModel value) {
    throw new NotImplementedException();
  }

  @Override
  public @NotNull RemoteResult<NotificationSettingsModel> delete(
      final @Nullable NotificationSettingsModel value) {
    throw new NotImplementedException();
  }

  @Override
  public @NotNull RemoteResult<NotificationSettingsModel> update(
      final @NotNull NotificationSettingsModel entityBase) {
    Intrinsics.checkNotNullParameter(entityBase, "entityBase");
    logger.debug("update remote notification settings...");
    RemoteResult<NotificationSettingsModel> remoteResult = new RemoteResult<>();
    String userId = authenticationService.getUserId();
    // The DTO is mapped before the token refresh, so a failure in toDto surfaces without any
    // network traffic.
    NotificationSettingsUpdateDTO updateDto =
        notificationSettingsUpdateMapper.toDto(entityBase);
    // Tasks.await blocks until the token task completes, so update and list have to run off the
    // Android main thread, where Tasks.await throws IllegalStateException; a failed token task
    // arrives here as ExecutionException.
    try {
      // refresh the api token before calling the api
      Tasks.await(apiController.updateApiToken());

      // The remote id and version are read from the local entity as they stand and sent along with
      // the update DTO.
      NotificationSettingsDTO tpNotificationSettings =
          notificationSettingsControllerApi.updateNotificationSettings(
              String.valueOf(apiVersion),
              userId,
              entityBase.getRemoteId(),
              entityBase.getVersion(),
              updateDto);

      // updateFromDto applies the server's response onto the passed entity, and the mapper's
      // return value becomes the result.
      remoteResult.setValue(
          notificationSettingsMapper.updateFromDto(entityBase, tpNotificationSettings));

    } catch (TimeoutException e) {
      // Every failure is logged and rethrown as SyncException. The three task-related exceptions
      // pass only their message, while ApiException below also passes its HTTP code, so callers
      // can tell a server rejection from a token or thread failure.
      logger.error("Error on update notification settings request! " + e.getMessage(), e);
      throw new SyncException(e.getMessage());
    } catch (ExecutionException e) {
      logger.error("Error on update notification settings request! " + e.getMessage(), e);
      throw new SyncException(e.getMessage());
    } catch (InterruptedException e) {
      logger.error("Error on update notification settings request! " + e.getMessage(), e);
      throw new SyncException(e.getMessage());
    } catch (ApiException e) {
      logger.error("Error on update notification settings request! " + e.getMessage(), e);
      throw new SyncException(e.getMessage(), e.getCode());
    }
    // Reached only on success; this path never sets a status code on the result.
    return remoteResult;
  }

  @Override
  public @NotNull RemoteResult<List<NotificationSettingsModel>> list() {
    logger.debug("fetch remote notification settings...");
    RemoteResult<List<NotificationSettingsModel>> remoteResult = new RemoteResult<>();
    String userId = authenticationService.getUserId();
    NotificationSettingsDTO notificationSettings;
    try {
      // refresh the api token before calling the api
      Tasks.await(apiController.updateApiToken());

      // The same user id fills both user arguments of getUsersNotificationSettings.
      notificationSettings =
          userControllerApi.getUsersNotificationSettings(
              String.valueOf(apiVersion), userId, userId);
    } catch (TimeoutException e) {
      logger.error("Error on get notification settings request! " + e.getMessage(), e);
      throw new SyncException(e.getMessage());
    } catch (ExecutionException e) {
      logger.error("Error on get notification settings request! " + e.getMessage(), e);
      throw new SyncException(e.getMessage());
    } catch (InterruptedException e) {
      logger.error("Error on get notification settings request! " + e.getMessage(), e);
      throw new SyncException(e.getMessage());
    } catch (ApiException e) {
      logger.error("Error on get notification settings request! " + e.getMessage(), e);
      remoteResult.setStatusCode(e.getCode());
      throw new SyncException(e.getMessage(), e.getCode());
    }
    // The endpoint returns one settings object, which is mapped and wrapped in a one-element
    // mutable list to fit list()'s return type, so this path never produces an empty list.
    remoteResult.setValue(
        CollectionsKt.mutableListOf(
            new NotificationSettingsModel[] {
              notificationSettingsMapper.toEntity(notificationSettings)
            }));
    return remoteResult;
  }
}
