/*
 * Submits a BoschDataDTO to the wrong-way-driver check-position endpoint as one JSON POST through
 * ApiInvoker. The escaped apiVersion is substituted into the path template, and the DTO is the
 * request body. A Volley failure that carries an HTTP response turns into an ApiException with
 * that status. Every exception then leaves through sneakyThrow with its type unchanged.
 */
package at.dalvinix.api.client;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.ApiInvoker;
import at.dalvinix.api.Pair;
import at.dalvinix.api.dto.BoschDataDTO;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.apache.http.entity.mime.MultipartEntityBuilder;

public class WrongWayDriverControllerApi {
  /**
   * Root that the path is appended to; setBaseUrl replaces it for later calls on this instance.
   */
  String baseUrl = "https://api-stage.rider-alert.example";
  /**
   * Fetched once from ApiInvoker.getInstance when this object is built, and used for each request
   * it sends.
   */
  ApiInvoker apiInvoker = ApiInvoker.getInstance();

  public void setBaseUrl(String baseUrl) {
    this.baseUrl = baseUrl;
  }
  /**
   * Posts the Bosch data to the wrong-way-driver check-position endpoint.
   * 
   */
  public void checkPositionWithBoschApiUsingPOST (String apiVersion, String dalviNixUserId,  BoschDataDTO boschDataDTO) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
    try {
      Object postBody = boschDataDTO;
      
      // verify required params are set
      if(apiVersion == null ) {
         new VolleyError("Missing the required parameter 'apiVersion' when calling checkPositionWithBoschApiUsingPOST", new ApiException(400, "Missing the required parameter 'apiVersion' when calling checkPositionWithBoschApiUsingPOST"));
      }
      if(dalviNixUserId == null ) {
         new VolleyError("Missing the required parameter 'dalviNixUserId' when calling checkPositionWithBoschApiUsingPOST", new ApiException(400, "Missing the required parameter 'dalviNixUserId' when calling checkPositionWithBoschApiUsingPOST"));
      }
      if(boschDataDTO == null ) {
         new VolleyError("Missing the required parameter 'boschDataDTO' when calling checkPositionWithBoschApiUsingPOST", new ApiException(400, "Missing the required parameter 'boschDataDTO' when calling checkPositionWithBoschApiUsingPOST"));
      }
      
      // create path and map variables
      String path = "/{apiVersion}/wrong-way-driver/bosch/check-position".replaceAll("\\{apiVersion\\}", apiInvoker.escapeString(apiVersion.toString()));
      
      // query params
      List<Pair> queryParams = new ArrayList<Pair>();
      // header params
      Map<String, String> headerParams = new HashMap<String, String>();
      // form params
      Map<String, String> formParams = new HashMap<String, String>();

      // The user id travels as the DalviNix-UserId header, not in the path or the body.
      headerParams.put("DalviNix-UserId", ApiInvoker.parameterToString(dalviNixUserId));
      String[] contentTypes = {
        "application/json"
      };
      // The list has one entry, so contentType is "application/json"; the fallback covers only an
      // empty list.
      String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

      if (contentType.startsWith("multipart/form-data")) {
        // file uploading
        MultipartEntityBuilder localVarBuilder = MultipartEntityBuilder.create();
        
        postBody = localVarBuilder.build();
      }

      String[] authNames = new String[] { "DalviNix-ID-Token" };

      try {
        // The query and form maps go in empty.
        apiInvoker.invokeAPI(baseUrl, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames);
        
          return ;
        
      } catch (ApiException ex) {
        throw ex;
      } catch (InterruptedException ex) {
        throw ex;
      } catch (ExecutionException ex) {
        // A 404 from the server, for example, surfaces as ApiException(404, message); without a
        // network response the ExecutionException is rethrown as it is.
        if(ex.getCause() instanceof VolleyError) {
          VolleyError volleyError = (VolleyError)ex.getCause();
          if (volleyError.networkResponse != null ){
            throw new ApiException(volleyError.networkResponse.statusCode, volleyError.getMessage());
          }
        }
        throw ex;
      } catch (TimeoutException ex) {
        throw ex;
      }
    } catch (Throwable thrown) {
      // rethrows checked exceptions without declaring them
      throw sneakyThrow(thrown);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
  
}
