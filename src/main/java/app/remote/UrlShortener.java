/*
 * Shortens a URL through the server's URL API, packaged as a Google Tasks continuation so it can
 * be chained after another task. The continuation ignores the previous task's result and calls
 * shortenUrl with the captured user id and URL. Request failures are logged, never thrown. When
 * the call fails or no non-empty URL comes back, the original URL is returned, so the chain always
 * produces a usable string.
 */
package app.remote;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.client.UrlControllerApi;
import at.dalvinix.api.dto.ShortenUrlDTO;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * UrlShortener.java
 * <p/>
 * This class takes care of shortening an url.
 */
public final class UrlShortener {
    @NotNull
    private final UrlControllerApi urlApi;
    /**
     * Obtained with the AppStartupTracker class, so this class's messages appear under that
     * logger's name.
     */
    private final Logger logger;

    /**
     * Constructor with necessary DI elements.
     */
    public UrlShortener(@NotNull UrlControllerApi urlControllerApi) {
        super();
        this.urlApi = urlControllerApi;
        logger = LoggerFactory.getLogger(AppStartupTracker.class);
    }

    /*
     * shorten url
    */
    @NotNull
    public final Continuation<Void, String> shortenContinuation(@NotNull String userId, @NotNull String url) {
        // The lambda captures url and userId; the task argument is passed along but never read, so
        // shortening proceeds whatever the prior task produced.
        return task -> shortenUrl(UrlShortener.this, url, userId, task);
    }

    /**
     * Static helper that reaches the instance's API and logger through the explicit shortener
     * parameter.
     */
    private static final String shortenUrl(UrlShortener shortener, String url, String userId, Task task) {
        shortener.logger.debug("shorten url '" + url + "' ...");

        // The request body carries only the URL; the user id goes as a separate path argument.
        ShortenUrlDTO dto = shortener.buildShortenUrlDto(url);


        // prepare response object
        ShortenUrlDTO response = null;

        // Any of the four caught failures leaves response null, which later selects the fallback
        // to the original URL.
        try {
            // run request...
            response = shortener.urlApi.shortenUrl(String.valueOf(AbstractRemoteRepository.apiVersion), userId, dto);
        } catch (final TimeoutException ex) {
            shortener.logger.error("Error on shorten url '" + url + "' Message: " + ex.getMessage(), ex);
        } catch (final ExecutionException ex) {
            shortener.logger.error("Error on shorten url '" + url + "' Message: " + ex.getMessage(), ex);
        } catch (final InterruptedException ex) {
            shortener.logger.error("Error on shorten url '" + url + "' Message: " + ex.getMessage(), ex);
        } catch (final ApiException ex) {
            // For ApiException the server's status code is added to the log message.
            shortener.logger.error("Error on shorten url '" + url + "' (" + ex.getCode() + ") Message: " + ex.getMessage(), ex);
        }
        // fall back to the original url if no shortened url was returned
        String resultUrl = response != null && response.getUrl() != null && !response.getUrl().equals("") ? response.getUrl() : url;
        // For example, if the request fails or the server returns an empty URL, this logs and
        // returns the original url unchanged.
        shortener.logger.debug("Result of shortening url: " + resultUrl);
        return resultUrl;
    }

    /**
     * Wraps the URL in a new ShortenUrlDTO with no other fields set.
     */
    private final ShortenUrlDTO buildShortenUrlDto(String url) {
        ShortenUrlDTO dto = new ShortenUrlDTO();
        dto.setUrl(url);
        return dto;
    }
}
