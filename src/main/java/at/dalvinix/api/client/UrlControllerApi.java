/*
 * Posts a ShortenUrlDTO to the versioned shorten path through the shared ApiInvoker, with the
 * caller's user ID header and the ID token auth, and parses the reply into a ShortenUrlDTO.
 */
package at.dalvinix.api.client;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.ApiInvoker;
import at.dalvinix.api.Pair;
import at.dalvinix.api.dto.ShortenUrlDTO;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

/**
 * Blocking client for the URL shortener of the backend.
 */
public class UrlControllerApi {
  /**
   * Default host for every call; setBasePath changes it for this client object only.
   */
  String basePath = "https://api-stage.service.example";
  /**
   * Taken once when the client is created; since initializeInstance reuses the same instance, a
   * later re-init still reaches this client.
   */
  ApiInvoker apiInvoker = ApiInvoker.getInstance();

  public void setBasePath(String basePath) {
    this.basePath = basePath;
  }

  /**
   * A null apiVersion throws NullPointerException before any request is made; the escaped version
   * also keeps $ and \ out of the replaceAll replacement, where they would be special.
   */
  public ShortenUrlDTO shortenUrl(String apiVersion, String dalviNixUserId, ShortenUrlDTO dto) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
    Object postBody = dto;
    // create path and map variables
    String path = "/{apiVersion}/url/shorten"
      .replaceAll("\\{" + "apiVersion" + "\\}", apiInvoker.escapeString(apiVersion.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();
    Map<String, String> headerParams = new HashMap<String, String>();
    Map<String, String> formParams = new HashMap<String, String>();
    // A null user ID is sent as an empty header value.
    headerParams.put("DalviNix-UserId", ApiInvoker.parameterToString(dalviNixUserId));
    String contentType = "application/json";
    String[] authNames = new String[] { "DalviNix-ID-Token" };

    try {
      String response = apiInvoker.invokeAPI(basePath, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames);
      // An empty reply body still arrives as a non-null string and goes to the parser.
      if (response != null) {
        return (ShortenUrlDTO) ApiInvoker.deserialize(response, "", ShortenUrlDTO.class);
      } else {
        return null;
      }
    } catch (ExecutionException ex) {
      // An HTTP failure carrying a response becomes an ApiException with the server's status code.
      if (ex.getCause() instanceof VolleyError) {
        VolleyError volleyError = (VolleyError) ex.getCause();
        // Failures without a server response, such as a connection error, are rethrown as the
        // original ExecutionException.
        if (volleyError.networkResponse != null) {
          throw new ApiException(volleyError.networkResponse.statusCode, volleyError.getMessage());
        }
      }
      throw ex;
    }
  }
}
