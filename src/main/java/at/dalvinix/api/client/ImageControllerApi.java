/*
 * Wraps two synchronous image calls on the invoker from ApiInvoker.getInstance(). createImage
 * POSTs an ImageCreationDTO to /{apiVersion}/image/ and deserializes the reply into an ImageDTO.
 * deleteImage sends a DELETE to /{apiVersion}/image/{imageId} with version as a query parameter
 * and returns nothing. Both build the path by substituting escaped values into a template, put the
 * user id in the DalviNix-UserId header, name DalviNix-ID-Token as the auth scheme and read
 * basePath, which setBasePath may change between calls. Both rethrow invoker failures unchanged,
 * except an ExecutionException whose VolleyError cause has a network response, which becomes an
 * ApiException with that status code.
 */
package at.dalvinix.api.client;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.ApiInvoker;
import at.dalvinix.api.Pair;
import at.dalvinix.api.dto.ImageCreationDTO;
import at.dalvinix.api.dto.ImageDTO;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.apache.http.entity.mime.MultipartEntityBuilder;

public class ImageControllerApi {

  /**
   * Default server root prefixed to every request path; setBasePath replaces it for later calls of
   * both methods.
   */
  String basePath = "https://api-stage.example";
  /**
   * Invoker shared by both methods for escaping path values and sending requests.
   */
  ApiInvoker apiInvoker = ApiInvoker.getInstance();

  public void setBasePath(String basePath) {
    this.basePath = basePath;
  }

  /**
   * Creates an image.
   *
   * @param apiVersion API version
   * @param dalviNixUserId DALVINIX-USERID
   * @param dto DTO
   * @return ImageDTO
   */
  public ImageDTO createImage(String apiVersion, String dalviNixUserId, ImageCreationDTO dto) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
    // The DTO is taken as the request body up front; the multipart branch further down is the only
    // place that replaces it.
    Object postBody = dto;

    // verify the required parameter 'apiVersion' is set
    if (apiVersion == null) {
      new VolleyError("Missing the required parameter 'apiVersion' when calling createImageUsingPOST", new ApiException(400, "Missing the required parameter 'apiVersion' when calling createImageUsingPOST"));
    }
    // verify the required parameter 'dalviNixUserId' is set
    if (dalviNixUserId == null) {
      new VolleyError("Missing the required parameter 'dalviNixUserId' when calling createImageUsingPOST", new ApiException(400, "Missing the required parameter 'dalviNixUserId' when calling createImageUsingPOST"));
    }
    // verify the required parameter 'dto' is set
    if (dto == null) {
      new VolleyError("Missing the required parameter 'dto' when calling createImageUsingPOST", new ApiException(400, "Missing the required parameter 'dto' when calling createImageUsingPOST"));
    }
    // create path and map variables
    String path = "/{apiVersion}/image/"
      .replaceAll("\\{" + "apiVersion" + "\\}", apiInvoker.escapeString(apiVersion.toString()));

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    Map<String, String> headerParams = new HashMap<String, String>();
    // createImage adds nothing to queryParams or formParams, so both reach invokeAPI empty.
    Map<String, String> formParams = new HashMap<String, String>();

     // The only header set carries the user id as DalviNix-UserId.
     headerParams.put("DalviNix-UserId", ApiInvoker.parameterToString(dalviNixUserId));

    String[] contentTypes = {
      "application/json"
    };
    // The first listed type, application/json, is the content type passed to invokeAPI.
    String contentType = contentTypes[0];

    // multipart requests send an empty entity instead of the DTO
    if (contentType.startsWith("multipart/form-data")) {
      MultipartEntityBuilder mpEntity = MultipartEntityBuilder.create();
      postBody = mpEntity.build();
    }

    // Names the auth scheme for the invoker to apply; no token is added in this method.
    String[] authNames = new String[] { "DalviNix-ID-Token" };

    try {
      // POSTs to basePath plus the substituted path; with apiVersion v1, and escapeString leaving
      // it as is, the path is /v1/image/.
      String response = apiInvoker.invokeAPI(basePath, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames);
      // A null response is returned as null instead of being parsed, so callers must handle a null
      // ImageDTO.
      if(response != null){
        // An unparseable reply surfaces as the ApiException thrown by deserialize.
        return (ImageDTO) ApiInvoker.deserialize(response, "", ImageDTO.class);
        }
      else {
        return null;
      }
    } catch (ApiException ex) {
       // ApiException, InterruptedException and TimeoutException are rethrown as they are; only
       // ExecutionException gets translated.
       throw ex;
    } catch (InterruptedException ex) {
       throw ex;
    } catch (ExecutionException ex) {
      // A VolleyError cause with a networkResponse is turned into an ApiException with that status
      // and message, e.g. a 403 reply becomes ApiException(403, message).
      if(ex.getCause() instanceof VolleyError) {
        VolleyError volleyError = (VolleyError)ex.getCause();
        if (volleyError.networkResponse != null) {
          throw new ApiException(volleyError.networkResponse.statusCode, volleyError.getMessage());
        }
      }
      // Reached when the cause is not a VolleyError or it has no networkResponse; the original
      // ExecutionException goes to the caller.
      throw ex;
    } catch (TimeoutException ex) {
      throw ex;
    }
  }
  
  /**
   * Deletes an image.
   *
   * @param apiVersion API version
   * @param dalviNixUserId DALVINIX-USERID
   * @param imageId IMAGEID
   * @param version VERSION
   */
  public void deleteImage(String apiVersion, String dalviNixUserId, String imageId, Integer version) throws ApiException, InterruptedException, ExecutionException, TimeoutException {

    // verify the required parameter 'apiVersion' is set
    if (apiVersion == null) {
      new VolleyError("Missing the required parameter 'apiVersion' when calling deleteImageUsingDELETE", new ApiException(400, "Missing the required parameter 'apiVersion' when calling deleteImageUsingDELETE"));
    }
    // verify the required parameter 'dalviNixUserId' is set
    if (dalviNixUserId == null) {
      new VolleyError("Missing the required parameter 'dalviNixUserId' when calling deleteImageUsingDELETE", new ApiException(400, "Missing the required parameter 'dalviNixUserId' when calling deleteImageUsingDELETE"));
    }
    // verify the required parameter 'imageId' is set
    if (imageId == null) {
      new VolleyError("Missing the required parameter 'imageId' when calling deleteImageUsingDELETE", new ApiException(400, "Missing the required parameter 'imageId' when calling deleteImageUsingDELETE"));
    }
    // verify the required parameter 'version' is set
    if (version == null) {
      new VolleyError("Missing the required parameter 'version' when calling deleteImageUsingDELETE", new ApiException(400, "Missing the required parameter 'version' when calling deleteImageUsingDELETE"));
    }
    // create path and map variables
    String path = "/{apiVersion}/image/{imageId}"
      .replaceAll("\\{" + "apiVersion" + "\\}", apiInvoker.escapeString(apiVersion.toString()))
      .replaceAll("\\{" + "imageId" + "\\}", apiInvoker.escapeString(imageId.toString()));

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    // With apiVersion v1 and imageId 42, and escapeString leaving both as they are, the path built
    // above is /v1/image/42; formParams stays empty.
    Map<String, String> headerParams = new HashMap<String, String>();
    Map<String, String> formParams = new HashMap<String, String>();

    // version goes into the query string as pairs named version, not into the path.
    queryParams.addAll(ApiInvoker.parameterToPairs("", "version", version));
     // The user id is sent as the DalviNix-UserId header.
     headerParams.put("DalviNix-UserId", ApiInvoker.parameterToString(dalviNixUserId));

    String[] contentTypes = {
      "application/json"
    };
    // application/json, the first listed type, is passed as the content type even though no DTO is
    // sent.
    String contentType = contentTypes[0];

    // A DELETE here carries no body: postBody stays null unless the multipart branch below
    // replaces it.
    Object postBody = null;
    // multipart requests send an empty entity instead of no body
    if (contentType.startsWith("multipart/form-data")) {
      MultipartEntityBuilder mpEntity = MultipartEntityBuilder.create();
      postBody = mpEntity.build();
    }

    // Names the auth scheme for the invoker; the method itself adds no token.
    String[] authNames = new String[] { "DalviNix-ID-Token" };

    try {
      // The response text is discarded; success is signalled only by returning without an
      // exception.
      apiInvoker.invokeAPI(basePath, path, "DELETE", queryParams, postBody, headerParams, formParams, contentType, authNames);
    } catch (ApiException ex) {
       // These three exception types pass through unchanged; only ExecutionException is
       // translated.
       throw ex;
    } catch (InterruptedException ex) {
       throw ex;
    } catch (ExecutionException ex) {
      // A VolleyError cause with a networkResponse becomes an ApiException carrying that HTTP
      // status, for example 404 becomes ApiException(404, message).
      if(ex.getCause() instanceof VolleyError) {
        VolleyError volleyError = (VolleyError)ex.getCause();
        if (volleyError.networkResponse != null) {
          throw new ApiException(volleyError.networkResponse.statusCode, volleyError.getMessage());
        }
      }
      // Without a VolleyError cause or a networkResponse, the original ExecutionException is
      // rethrown.
      throw ex;
    } catch (TimeoutException ex) {
      throw ex;
    }
  }
}
