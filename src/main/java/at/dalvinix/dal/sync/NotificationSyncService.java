package at.dalvinix.dal.sync;

import com.google.android.gms.tasks.Task;

import app.remote.NotificationTokenSyncAdapter;

import auth.AuthenticationService;

import app.net.AsyncTaskExecutor;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*****************************************************************************************
 * Synchronization Service to do all Notification related API calls
 ****************************************************************************************/
public final class NotificationSyncService {

  /**
   * Supplies the user id that the token refresh is sent under.
   */
  private final AuthenticationService authenticationService;
  private final ApiController apiController;
  private final NotificationTokenSyncAdapter syncAdapter;

  /**
   * Declared but not used by the shown methods.
   */
  private final Logger logger = LoggerFactory.getLogger(NotificationSyncService.class);

  /**
   * Create an instance of this service with injected parameters
   *
   * @param authenticationService the authentication service
   * @param apiController         the api controller is used to ensure that the api-token is updated before every request
   * @param syncAdapter           the sync adapter to do the api calls there
   */
  public NotificationSyncService(@NotNull AuthenticationService authenticationService, @NotNull ApiController apiController, @NotNull NotificationTokenSyncAdapter syncAdapter) {
    this.authenticationService = authenticationService;
    this.apiController = apiController;
    this.syncAdapter = syncAdapter;
  }

  /**
   * Refresh the notification token or create it, if it does not exist yet
   *
   * @param notificationTokenData all the data received from notification client
   * @return Task to indicate, that the task was done or failed
   */
  @NotNull
  public Task<Void> refreshNotificationToken(@NotNull NotificationTokenSyncAdapter.NotificationTokenData notificationTokenData) {
    // The refresh continuation is created with the user id read now; it runs on the background
    // executor once the api token update task completes.
    return apiController
            .updateApiToken()
            .continueWith(new AsyncTaskExecutor(), syncAdapter.createContinuation(authenticationService.getUserId(), notificationTokenData));
  }
}
