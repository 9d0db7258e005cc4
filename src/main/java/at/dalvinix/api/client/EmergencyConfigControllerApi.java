/*
 * Sends a synchronous HTTP PUT that updates one emergency config and returns the server's reply as
 * an EmergencyConfigDTO. updateEmergencyConfig substitutes the escaped apiVersion and
 * emergencyConfigId into the path template. It sends version as a query parameter and the user id
 * as the DalviNix-UserId header, and passes the update DTO as the body to the invoker from
 * ApiInvoker.getInstance(), naming DalviNix-ID-Token as the auth scheme. A null reply yields null.
 * Invoker exceptions are rethrown unchanged, except an ExecutionException whose VolleyError cause
 * holds a network response, which becomes an ApiException with that HTTP status.
 */
package at.dalvinix.api.client;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.ApiInvoker;
import at.dalvinix.api.Pair;
import at.dalvinix.api.dto.EmergencyConfigDTO;
import at.dalvinix.api.dto.EmergencyConfigUpdateDTO;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.apache.http.entity.mime.MultipartEntityBuilder;

public class EmergencyConfigControllerApi {

  /**
   * Default server root that is prefixed to the path on each request; setBasePath replaces it, so
   * a change affects only requests made afterwards.
   */
  String basePath = "https://api-stage.example";
  /**
   * Invoker used both to escape path values and to send the request.
   */
  ApiInvoker apiInvoker = ApiInvoker.getInstance();

  public void setBasePath(String basePath) {
    this.basePath = basePath;
  }

  /**
   * Updates an emergency config.
   *
   * @param dalviNixUserId DALVINIX-USERID
   * @param emergencyConfigId EMERGENCYCONFIGID
   * @param version VERSION
   * @param emergencyConfigDTO EMERGENCYCONFIGDTO
   * @param apiVersion API version
   * @return EmergencyConfigDTO
   */
  public EmergencyConfigDTO updateEmergencyConfig(String dalviNixUserId, String emergencyConfigId, Integer version, EmergencyConfigUpdateDTO emergencyConfigDTO, Integer apiVersion) throws ApiException, InterruptedException, ExecutionException, TimeoutException {

    // verify the required parameter 'dalviNixUserId' is set
    if (dalviNixUserId == null) {
      // A null user id, config id or apiVersion stops the call with a client-side ApiException
      // carrying status 400, before the path is built or anything is sent.
      throw new ApiException(400, "Missing the required parameter 'dalviNixUserId' when calling updateEmergencyConfigUsingPUT");
    }
    // verify the required parameter 'emergencyConfigId' is set
    if (emergencyConfigId == null) {
      throw new ApiException(400, "Missing the required parameter 'emergencyConfigId' when calling updateEmergencyConfigUsingPUT");
    }
    // verify the required parameter 'version' is set
    if (version == null) {
      new VolleyError("Missing the required parameter 'version' when calling updateEmergencyConfigUsingPUT", new ApiException(400, "Missing the required parameter 'version' when calling updateEmergencyConfigUsingPUT"));
    }
    // verify the required parameter 'emergencyConfigDTO' is set
    if (emergencyConfigDTO == null) {
      new VolleyError("Missing the required parameter 'emergencyConfigDTO' when calling updateEmergencyConfigUsingPUT", new ApiException(400, "Missing the required parameter 'emergencyConfigDTO' when calling updateEmergencyConfigUsingPUT"));
    }
    // verify the required parameter 'apiVersion' is set
    if (apiVersion == null) {
      throw new ApiException(400, "Missing the required parameter 'apiVersion' when calling updateEmergencyConfigUsingPUT");
    }
    // create path and map variables
    String path = "/{apiVersion}/emergency-config/{emergencyConfigId}"
      .replaceAll("\\{" + "emergencyConfigId" + "\\}", apiInvoker.escapeString(emergencyConfigId.toString()))
      .replaceAll("\\{" + "apiVersion" + "\\}", apiInvoker.escapeString(apiVersion.toString()));

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    Map<String, String> headerParams = new HashMap<String, String>();
    // formParams is never filled here and reaches invokeAPI empty; queryParams gets only the
    // version entry.
    Map<String, String> formParams = new HashMap<String, String>();

    // version is sent in the query string rather than the path, converted to pairs named version
    // by parameterToPairs.
    queryParams.addAll(ApiInvoker.parameterToPairs("", "version", version));
     // The user id travels as the DalviNix-UserId header, not in the URL.
     headerParams.put("DalviNix-UserId", ApiInvoker.parameterToString(dalviNixUserId));

    String[] contentTypes = {
      "application/json"
    };
    // The first listed type, application/json, is the content type passed to invokeAPI.
    String contentType = contentTypes[0];

    Object postBody = emergencyConfigDTO;
    // multipart requests send an empty entity instead of the DTO
    if (contentType.startsWith("multipart/form-data")) {
      MultipartEntityBuilder mpEntity = MultipartEntityBuilder.create();
      postBody = mpEntity.build();
    }

    // Only names the auth scheme for the invoker to apply; this method attaches no token itself.
    String[] authNames = new String[] { "DalviNix-ID-Token" };

    try {
      // invokeAPI returns the raw response text or throws one of the checked exceptions handled
      // below.
      String response = apiInvoker.invokeAPI(basePath, path, "PUT", queryParams, postBody, headerParams, formParams, contentType, authNames);
      // A null response is returned as null rather than parsed, so callers must be ready for a
      // null result.
      if(response != null){
        // A reply that cannot be parsed into EmergencyConfigDTO surfaces as the ApiException
        // thrown by deserialize.
        return (EmergencyConfigDTO) ApiInvoker.deserialize(response, "", EmergencyConfigDTO.class);
        }
      else {
        return null;
      }
    } catch (ApiException ex) {
       // ApiException, InterruptedException and TimeoutException pass through as they are; only
       // ExecutionException is translated.
       throw ex;
    } catch (InterruptedException ex) {
       throw ex;
    } catch (ExecutionException ex) {
      // When the cause is a VolleyError with a networkResponse, its status and message become an
      // ApiException; for example a 404 reply becomes ApiException(404, message).
      if(ex.getCause() instanceof VolleyError) {
        VolleyError volleyError = (VolleyError)ex.getCause();
        if (volleyError.networkResponse != null) {
          throw new ApiException(volleyError.networkResponse.statusCode, volleyError.getMessage());
        }
      }
      // Reached when the cause is not a VolleyError or its networkResponse is null, so the caller
      // sees the original ExecutionException.
      throw ex;
    } catch (TimeoutException ex) {
      throw ex;
    }
  }
}
