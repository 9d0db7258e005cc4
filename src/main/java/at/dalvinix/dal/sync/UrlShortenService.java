package at.dalvinix.dal.sync;

import com.google.android.gms.tasks.Task;

import app.remote.UrlShortener;

import auth.AuthenticationService;

import app.net.AsyncTaskExecutor;

import org.jetbrains.annotations.NotNull;

/*****************************************************************************************
 * This Service handles the url shortener api calls
 ****************************************************************************************/
public final class UrlShortenService {
  /**
   * Supplies the user id sent with each shorten request.
   */
  private final AuthenticationService authenticationService;
  private final ApiController apiController;
  private final UrlShortener syncAdapter;

  /**
   * Create a new instance of this service with injected parameters
   *
   * @param authenticationService the authentication service
   * @param apiController         the apiController that is used to update the api-token before api call is proceeded
   * @param syncAdapter           the sync adapter, that uses remote api calls
   */
  public UrlShortenService(@NotNull AuthenticationService authenticationService, @NotNull ApiController apiController, @NotNull UrlShortener syncAdapter) {
    this.authenticationService = authenticationService;
    this.apiController = apiController;
    this.syncAdapter = syncAdapter;
  }

  /**
   * Shorten a given url and return the result as task, that is executed asynchronous
   *
   * @param url long url to shorten
   * @return the shorten url as task
   */
  public Task<String> shortenUrl(@NotNull String url) {
    // The shortener call is built right away with the current user id, before the token refresh
    // finishes; only its execution waits for the refresh task.
    return apiController
            .updateApiToken()
            .continueWith(new AsyncTaskExecutor(), syncAdapter.shortenContinuation(authenticationService.getUserId(), url));
  }
}
