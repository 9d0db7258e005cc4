/*
 * Blocking calls on the friend and friend-request paths of a user, each sent through the shared
 * ApiInvoker with the ID token auth. Every method fills the path placeholders with URL-escaped
 * values, sends the request and waits for the reply; the two list calls also send the caller's
 * user ID header and parse the reply as a JSON array. The send, accept and deny calls return
 * nothing and ignore the reply text, so their success shows only as the absence of an exception.
 * In every method, an HTTP error with a server response becomes an ApiException with the server's
 * status code, and any other failure is rethrown as the ExecutionException.
 */
package at.dalvinix.api.client;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.ApiInvoker;
import at.dalvinix.api.Pair;
import at.dalvinix.api.dto.EmptyDTO;
import at.dalvinix.api.dto.FriendRequestDTO;
import at.dalvinix.api.dto.PublicUserDTO;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

/**
 * Blocking client for the friends of a user and the friend requests between users.
 */
public class UserFriendControllerApi {
  /**
   * Default host for every call; setBasePath changes it for this client object only.
   */
  String basePath = "https://api-stage.service.example";
  /**
   * Taken once when the client is created; initializeInstance re-inits that same instance, so this
   * reference stays valid.
   */
  ApiInvoker apiInvoker = ApiInvoker.getInstance();

  public void setBasePath(String basePath) {
    this.basePath = basePath;
  }

  /**
   * A null apiVersion or id throws NullPointerException before any request is made; escaping first
   * also keeps $ and \ out of the replaceAll replacement, where they would be special.
   */
  public List<PublicUserDTO> getUserFriends(String apiVersion, String dalviNixUserId, String id) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
    Object postBody = null;
    // create path and map variables
    String path = "/{apiVersion}/user/{id}/friends"
      .replaceAll("\\{" + "apiVersion" + "\\}", apiInvoker.escapeString(apiVersion.toString()))
      .replaceAll("\\{" + "id" + "\\}", apiInvoker.escapeString(id.toString()));

    // No query parameters, so the URL ends right after the path.
    List<Pair> queryParams = new ArrayList<Pair>();
    Map<String, String> headerParams = new HashMap<String, String>();
    Map<String, String> formParams = new HashMap<String, String>();
    // A null user ID is sent as an empty header value rather than being left out.
    headerParams.put("DalviNix-UserId", ApiInvoker.parameterToString(dalviNixUserId));
    String contentType = "application/json";
    String[] authNames = new String[] { "DalviNix-ID-Token" };

    try {
      String response = apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames);
      if (response != null) {
        // The "array" container type makes deserialize return a list of PublicUserDTO built by
        // JsonUtil.fromJsonList.
        return (List<PublicUserDTO>) ApiInvoker.deserialize(response, "array", PublicUserDTO.class);
      } else {
        // A present but empty reply still goes to the parser; only a null reply returns null.
        return null;
      }
    } catch (ExecutionException ex) {
      // An HTTP failure carrying a response becomes an ApiException with the server's status code.
      if (ex.getCause() instanceof VolleyError) {
        VolleyError volleyError = (VolleyError) ex.getCause();
        if (volleyError.networkResponse != null) {
          throw new ApiException(volleyError.networkResponse.statusCode, volleyError.getMessage());
        }
      }
      // Failures without a server response, such as a timeout inside Volley or a connection error,
      // keep their original ExecutionException.
      throw ex;
    }
  }

  /**
   * Same flow as getUserFriends on the friend-requests path; the reply is parsed as a list of
   * FriendRequestDTO.
   */
  public List<FriendRequestDTO> getFriendRequests(String apiVersion, String dalviNixUserId, String id) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
    Object postBody = null;
    // create path and map variables
    String path = "/{apiVersion}/user/{id}/friend-requests"
      .replaceAll("\\{" + "apiVersion" + "\\}", apiInvoker.escapeString(apiVersion.toString()))
      .replaceAll("\\{" + "id" + "\\}", apiInvoker.escapeString(id.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();
    Map<String, String> headerParams = new HashMap<String, String>();
    Map<String, String> formParams = new HashMap<String, String>();
    headerParams.put("DalviNix-UserId", ApiInvoker.parameterToString(dalviNixUserId));
    String contentType = "application/json";
    String[] authNames = new String[] { "DalviNix-ID-Token" };

    try {
      String response = apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames);
      if (response != null) {
        // The "array" container type makes deserialize return a list of FriendRequestDTO.
        return (List<FriendRequestDTO>) ApiInvoker.deserialize(response, "array", FriendRequestDTO.class);
      } else {
        return null;
      }
    } catch (ExecutionException ex) {
      // An HTTP failure carrying a response becomes an ApiException with the server's status code.
      if (ex.getCause() instanceof VolleyError) {
        VolleyError volleyError = (VolleyError) ex.getCause();
        if (volleyError.networkResponse != null) {
          throw new ApiException(volleyError.networkResponse.statusCode, volleyError.getMessage());
        }
      }
      throw ex;
    }
  }

  /**
   * Sends the user's friend request to the user friendId.
   */
  public void sendFriendRequest(String apiVersion, String id, String friendId, EmptyDTO dto) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
    // The empty DTO is still serialized as the JSON body, because only a null body goes without an
    // entity.
    Object postBody = dto;
    // create path and map variables
    String path = "/{apiVersion}/user/{id}/friend-requests/{friendId}"
      .replaceAll("\\{" + "apiVersion" + "\\}", apiInvoker.escapeString(apiVersion.toString()))
      .replaceAll("\\{" + "id" + "\\}", apiInvoker.escapeString(id.toString()))
      .replaceAll("\\{" + "friendId" + "\\}", apiInvoker.escapeString(friendId.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();
    Map<String, String> headerParams = new HashMap<String, String>();
    Map<String, String> formParams = new HashMap<String, String>();
    // Unlike the two list calls, no DalviNix-UserId header is sent; the user is given by id in the
    // path.
    String contentType = "application/json";
    String[] authNames = new String[] { "DalviNix-ID-Token" };

    try {
      // The reply text is not read; a normal return means the server accepted the request.
      apiInvoker.invokeAPI(basePath, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames);
    } catch (ExecutionException ex) {
      // An HTTP failure carrying a response becomes an ApiException with the server's status code.
      if (ex.getCause() instanceof VolleyError) {
        VolleyError volleyError = (VolleyError) ex.getCause();
        if (volleyError.networkResponse != null) {
          throw new ApiException(volleyError.networkResponse.statusCode, volleyError.getMessage());
        }
      }
      throw ex;
    }
  }

  /**
   * Accepts the request between id and friendId with a PUT on the accept path; the empty DTO is
   * sent as the JSON body.
   */
  public void acceptFriendRequest(String apiVersion, String id, String friendId, EmptyDTO dto) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
    Object postBody = dto;
    // create path and map variables
    String path = "/{apiVersion}/user/{id}/friend-requests/{friendId}/accept"
      .replaceAll("\\{" + "apiVersion" + "\\}", apiInvoker.escapeString(apiVersion.toString()))
      .replaceAll("\\{" + "id" + "\\}", apiInvoker.escapeString(id.toString()))
      .replaceAll("\\{" + "friendId" + "\\}", apiInvoker.escapeString(friendId.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();
    Map<String, String> headerParams = new HashMap<String, String>();
    Map<String, String> formParams = new HashMap<String, String>();
    String contentType = "application/json";
    String[] authNames = new String[] { "DalviNix-ID-Token" };

    try {
      // The reply text is not read; any HTTP error with a server response comes back as an
      // ApiException.
      apiInvoker.invokeAPI(basePath, path, "PUT", queryParams, postBody, headerParams, formParams, contentType, authNames);
    } catch (ExecutionException ex) {
      // An HTTP failure carrying a response becomes an ApiException with the server's status code.
      if (ex.getCause() instanceof VolleyError) {
        VolleyError volleyError = (VolleyError) ex.getCause();
        if (volleyError.networkResponse != null) {
          throw new ApiException(volleyError.networkResponse.statusCode, volleyError.getMessage());
        }
      }
      throw ex;
    }
  }

  /**
   * Denies the request between id and friendId with a PUT on the deny path, the same way as
   * acceptFriendRequest.
   */
  public void denyFriendRequest(String apiVersion, String id, String friendId, EmptyDTO dto) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
    Object postBody = dto;
    // create path and map variables
    String path = "/{apiVersion}/user/{id}/friend-requests/{friendId}/deny"
      .replaceAll("\\{" + "apiVersion" + "\\}", apiInvoker.escapeString(apiVersion.toString()))
      .replaceAll("\\{" + "id" + "\\}", apiInvoker.escapeString(id.toString()))
      .replaceAll("\\{" + "friendId" + "\\}", apiInvoker.escapeString(friendId.toString()));

    List<Pair> queryParams = new ArrayList<Pair>();
    Map<String, String> headerParams = new HashMap<String, String>();
    Map<String, String> formParams = new HashMap<String, String>();
    String contentType = "application/json";
    String[] authNames = new String[] { "DalviNix-ID-Token" };

    try {
      // The reply text is not read; only an exception tells the caller the deny failed.
      apiInvoker.invokeAPI(basePath, path, "PUT", queryParams, postBody, headerParams, formParams, contentType, authNames);
    } catch (ExecutionException ex) {
      // An HTTP failure carrying a response becomes an ApiException with the server's status code.
      if (ex.getCause() instanceof VolleyError) {
        VolleyError volleyError = (VolleyError) ex.getCause();
        if (volleyError.networkResponse != null) {
          throw new ApiException(volleyError.networkResponse.statusCode, volleyError.getMessage());
        }
      }
      // Failures without a server response keep their original ExecutionException.
      throw ex;
    }
  }
}
