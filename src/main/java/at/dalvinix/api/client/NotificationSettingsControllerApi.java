/*
 * Client for updating notification settings over HTTP: updateNotificationSettings assembles the
 * path, query, header and JSON body of a PUT and passes them, with basePath, to the ApiInvoker
 * obtained at construction. It then turns the returned string into a NotificationSettingsDTO.
 * basePath belongs to the instance and is read at call time, so setBasePath affects later calls on
 * that instance. Checked exceptions from invokeAPI reach the caller, except that a Volley failure
 * carrying an HTTP response is converted into an ApiException with that status code.
 */
package at.dalvinix.api.client;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.ApiInvoker;
import at.dalvinix.api.Pair;
import at.dalvinix.api.dto.NotificationSettingsDTO;
import at.dalvinix.api.dto.NotificationSettingsUpdateDTO;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.apache.http.entity.mime.MultipartEntityBuilder;

public class NotificationSettingsControllerApi {

  /**
   * Prefix for request URLs, passed to invokeAPI together with the relative path on each call;
   * setBasePath replaces it for this instance.
   */
  String basePath = "https://api-stage.example";
  /**
   * Invoker taken from ApiInvoker.getInstance() when this object is built and used for each
   * request.
   */
  ApiInvoker apiInvoker = ApiInvoker.getInstance();

  /**
   * No check is made on the new value; it is used as given from the next request on.
   */
  public void setBasePath(String basePath) {
    this.basePath = basePath;
  }

  /**
   * Sends the update DTO as a PUT, with each placeholder replaced by the escapeString form of its
   * argument; for example, apiVersion v1 and id 42 give /v1/notification-setting/42 when escaping
   * leaves them unchanged. Returns the deserialized NotificationSettingsDTO, or null when
   * invokeAPI returns null.
   */
  public NotificationSettingsDTO updateNotificationSettings (String apiVersion, String userId, String notificationSettingsId, Integer version, NotificationSettingsUpdateDTO notificationSettingsUpdateDTO) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
    Object postBody = notificationSettingsUpdateDTO;
    // verify the required parameter 'apiVersion' is set
    if (apiVersion == null) {
       new VolleyError("Missing the required parameter 'apiVersion' when calling updateNotificationSettingsUsingPUT", new ApiException(400, "Missing the required parameter 'apiVersion' when calling updateNotificationSettingsUsingPUT"));
    }
    // verify the required parameter 'userId' is set
    if (userId == null) {
       new VolleyError("Missing the required parameter 'userId' when calling updateNotificationSettingsUsingPUT", new ApiException(400, "Missing the required parameter 'userId' when calling updateNotificationSettingsUsingPUT"));
    }
    // verify the required parameter 'notificationSettingsId' is set
    if (notificationSettingsId == null) {
       new VolleyError("Missing the required parameter 'notificationSettingsId' when calling updateNotificationSettingsUsingPUT", new ApiException(400, "Missing the required parameter 'notificationSettingsId' when calling updateNotificationSettingsUsingPUT"));
    }
    // verify the required parameter 'version' is set
    if (version == null) {
       new VolleyError("Missing the required parameter 'version' when calling updateNotificationSettingsUsingPUT", new ApiException(400, "Missing the required parameter 'version' when calling updateNotificationSettingsUsingPUT"));
    }
    // verify the required parameter 'notificationSettingsUpdateDTO' is set
    if (notificationSettingsUpdateDTO == null) {
       new VolleyError("Missing the required parameter 'notificationSettingsUpdateDTO' when calling updateNotificationSettingsUsingPUT", new ApiException(400, "Missing the required parameter 'notificationSettingsUpdateDTO' when calling updateNotificationSettingsUsingPUT"));
    }
    // create path and map variables
    String path = "/{apiVersion}/notification-setting/{notificationSettingsId}".replaceAll("\\{apiVersion\\}", apiInvoker.escapeString(apiVersion.toString())).replaceAll("\\{notificationSettingsId\\}", apiInvoker.escapeString(notificationSettingsId.toString()));

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    // Query pairs, headers and form fields are built fresh for each call, so calls on one instance
    // share only basePath and apiInvoker.
    Map<String, String> headerParams = new HashMap<String, String>();
    // Form fields stay empty because the payload travels as a JSON body.
    Map<String, String> formParams = new HashMap<String, String>();

    // version is sent as a query parameter named version rather than as part of the path.
    queryParams.addAll(ApiInvoker.parameterToPairs("", "version", version));

    // The user id is sent in the DalviNix-UserId header, after conversion by parameterToString,
    // not in the path.
    headerParams.put("DalviNix-UserId", ApiInvoker.parameterToString(userId));

    final String[] contentTypes = { "application/json" };
    final String contentType = contentTypes[0];
    // contentType is fixed at application/json, so the multipart test is false and postBody0 is
    // the update DTO itself.
    Object postBody0 = contentType.startsWith("multipart/form-data") ? MultipartEntityBuilder.create().build() : postBody;

    // Auth name handed to invokeAPI alongside the request.
    String[] authNames = new String[] { "DalviNix-ID-Token" };
    try {
      String response = apiInvoker.invokeAPI(basePath, path, "PUT", queryParams, postBody0, headerParams, formParams, contentType, authNames);
      // A null response yields a null return rather than an exception, so callers need to handle
      // null.
      if(response != null){
        return (NotificationSettingsDTO) ApiInvoker.deserialize(response, "", NotificationSettingsDTO.class);
      }
      else {
        return null;
      }
    } catch (ApiException ex) {
      throw ex;
    } catch (InterruptedException ex) {
      throw ex;
    } catch (ExecutionException ex) {
      // Unwraps a Volley failure: when its networkResponse is present, the status code and message
      // become an ApiException, so a 404 reply surfaces as ApiException with code 404. Volley
      // causes without a networkResponse, and causes of other types, rethrow the original
      // ExecutionException.
      if(ex.getCause() instanceof VolleyError) {
        VolleyError volleyError = (VolleyError)ex.getCause();
        if (volleyError.networkResponse != null)
          throw new ApiException(volleyError.networkResponse.statusCode, volleyError.getMessage());
      }
      throw ex;
    }
    catch (TimeoutException ex) {
      throw ex;
    }
  }
}
