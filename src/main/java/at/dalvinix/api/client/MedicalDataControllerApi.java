/*
 * Sends a synchronous HTTP PUT that updates one medical data record and returns the server's reply
 * deserialized into a MedicalDataDTO. updateMedicalData substitutes the escaped apiVersion and
 * medicalDataId into the path template. It adds version as a query parameter and the user id as
 * the DalviNix-UserId header, and passes the update DTO as the body to the invoker from
 * ApiInvoker.getInstance(), naming DalviNix-ID-Token as the auth scheme. A null reply yields null.
 * Invoker exceptions are rethrown as they are, except an ExecutionException whose VolleyError
 * cause holds a network response, which becomes an ApiException with that status code.
 */
package at.dalvinix.api.client;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.ApiInvoker;
import at.dalvinix.api.Pair;
import at.dalvinix.api.dto.MedicalDataDTO;
import at.dalvinix.api.dto.MedicalDataUpdateDTO;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.apache.http.entity.mime.MultipartEntityBuilder;

public class MedicalDataControllerApi {

  /**
   * Default server root prefixed to the path on each request; setBasePath changes it for calls
   * made afterwards.
   */
  String basePath = "https://api-stage.example";
  /**
   * Invoker used to escape the path values and to send the request.
   */
  ApiInvoker apiInvoker = ApiInvoker.getInstance();

  public void setBasePath(String basePath) {
    this.basePath = basePath;
  }

  /**
   * Updates medical data.
   *
   * @param apiVersion API version
   * @param dalviNixUserId DALVINIX-USERID
   * @param medicalDataId MEDICALDATAID
   * @param version VERSION
   * @param medicalDataDTO MEDICALDATADTO
   * @return MedicalDataDTO
   */
  public MedicalDataDTO updateMedicalData(String apiVersion, String dalviNixUserId, String medicalDataId, Integer version, MedicalDataUpdateDTO medicalDataDTO) throws ApiException, InterruptedException, ExecutionException, TimeoutException {

    // verify the required parameter 'apiVersion' is set
    if (apiVersion == null) {
      new VolleyError("Missing the required parameter 'apiVersion' when calling updateMedicalDataUsingPUT", new ApiException(400, "Missing the required parameter 'apiVersion' when calling updateMedicalDataUsingPUT"));
    }
    // verify the required parameter 'dalviNixUserId' is set
    if (dalviNixUserId == null) {
      new VolleyError("Missing the required parameter 'dalviNixUserId' when calling updateMedicalDataUsingPUT", new ApiException(400, "Missing the required parameter 'dalviNixUserId' when calling updateMedicalDataUsingPUT"));
    }
    // verify the required parameter 'medicalDataId' is set
    if (medicalDataId == null) {
      new VolleyError("Missing the required parameter 'medicalDataId' when calling updateMedicalDataUsingPUT", new ApiException(400, "Missing the required parameter 'medicalDataId' when calling updateMedicalDataUsingPUT"));
    }
    // verify the required parameter 'version' is set
    if (version == null) {
      new VolleyError("Missing the required parameter 'version' when calling updateMedicalDataUsingPUT", new ApiException(400, "Missing the required parameter 'version' when calling updateMedicalDataUsingPUT"));
    }
    // verify the required parameter 'medicalDataDTO' is set
    if (medicalDataDTO == null) {
      new VolleyError("Missing the required parameter 'medicalDataDTO' when calling updateMedicalDataUsingPUT", new ApiException(400, "Missing the required parameter 'medicalDataDTO' when calling updateMedicalDataUsingPUT"));
    }
    // create path and map variables
    String path = "/{apiVersion}/medical-data/{medicalDataId}"
      .replaceAll("\\{" + "apiVersion" + "\\}", apiInvoker.escapeString(apiVersion.toString()))
      .replaceAll("\\{" + "medicalDataId" + "\\}", apiInvoker.escapeString(medicalDataId.toString()));

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    Map<String, String> headerParams = new HashMap<String, String>();
    // formParams receives no entries and reaches invokeAPI empty; queryParams gets only the
    // version entry below.
    Map<String, String> formParams = new HashMap<String, String>();

    // version is sent in the query string as pairs named version, not in the path.
    queryParams.addAll(ApiInvoker.parameterToPairs("", "version", version));
     // The user id travels as the DalviNix-UserId header rather than in the URL.
     headerParams.put("DalviNix-UserId", ApiInvoker.parameterToString(dalviNixUserId));

    String[] contentTypes = {
      "application/json"
    };
    // The first listed type, application/json, is the content type passed to invokeAPI.
    String contentType = contentTypes[0];

    // The update DTO is the request body unless the multipart branch replaces it.
    Object postBody = medicalDataDTO;
    // multipart requests send an empty entity instead of the DTO
    if (contentType.startsWith("multipart/form-data")) {
      MultipartEntityBuilder mpEntity = MultipartEntityBuilder.create();
      postBody = mpEntity.build();
    }

    // Names the auth scheme for the invoker to apply; this method adds no token itself.
    String[] authNames = new String[] { "DalviNix-ID-Token" };

    try {
      // PUTs to basePath plus the path; with apiVersion v1 and medicalDataId 7, and escapeString
      // leaving both as they are, that path is /v1/medical-data/7.
      String response = apiInvoker.invokeAPI(basePath, path, "PUT", queryParams, postBody, headerParams, formParams, contentType, authNames);
      // A null response returns null instead of a DTO, so callers must handle a null result.
      if(response != null){
        // An unparseable reply surfaces as the ApiException thrown by deserialize.
        return (MedicalDataDTO) ApiInvoker.deserialize(response, "", MedicalDataDTO.class);
        }
      else {
        return null;
      }
    } catch (ApiException ex) {
       // ApiException, InterruptedException and TimeoutException are rethrown unchanged; only
       // ExecutionException is translated.
       throw ex;
    } catch (InterruptedException ex) {
       throw ex;
    } catch (ExecutionException ex) {
      // A VolleyError cause with a networkResponse becomes an ApiException with that status and
      // message, for example 409 becomes ApiException(409, message).
      if(ex.getCause() instanceof VolleyError) {
        VolleyError volleyError = (VolleyError)ex.getCause();
        if (volleyError.networkResponse != null) {
          throw new ApiException(volleyError.networkResponse.statusCode, volleyError.getMessage());
        }
      }
      // Reached when the cause is not a VolleyError or has no networkResponse, so the caller gets
      // the original ExecutionException.
      throw ex;
    } catch (TimeoutException ex) {
      throw ex;
    }
  }
}
