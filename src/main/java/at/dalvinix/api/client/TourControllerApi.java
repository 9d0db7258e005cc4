/*
 * Wraps the tour endpoints of a REST service in blocking methods that send through the ApiInvoker
 * taken from getInstance(). Each method fills a URL template with escaped path values, adds any
 * query parameters and the DalviNix-UserId header, names the DalviNix-ID-Token auth scheme, and
 * calls invokeAPI with its HTTP verb and basePath. Methods with a result deserialize the returned
 * JSON string into a DTO or a list, and return null when that string is null. Every request method
 * turns a Volley failure that carries an HTTP response into an ApiException with its status code,
 * and rethrows anything else through sneakyThrow.
 */
package at.dalvinix.api.client;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.ApiInvoker;
import at.dalvinix.api.Pair;
import at.dalvinix.api.dto.EmptyDTO;
import at.dalvinix.api.dto.LiveTrackingPositionDTO;
import at.dalvinix.api.dto.TourCreationDTO;
import at.dalvinix.api.dto.TourDTO;
import at.dalvinix.api.dto.TourUpdateDTO;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.apache.http.entity.mime.MultipartEntityBuilder;

public class TourControllerApi{
  /**
   * Prefix handed to invokeAPI on every request together with the filled path; setBasePath
   * replaces it for the calls made after that.
   */
  String basePath = "https://api-stage.example";
  /**
   * Looked up once per TourControllerApi through ApiInvoker.getInstance(); every request method in
   * this class sends through this reference.
   */
  ApiInvoker apiInvoker = ApiInvoker.getInstance();

  /**
   * Posts one live-tracking position for a tour. The position is sent as the JSON body, and the
   * user id is sent as the DalviNix-UserId header. No return value is read.
   */
  public void addLiveTrackingPosition(String apiVersion, String dalviNixUserId, String tourId, LiveTrackingPositionDTO dto) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
   // The outer try exists only to pass any Throwable to sneakyThrow; the real error mapping
   // happens in the inner catch blocks around invokeAPI.
   try {
    // The DTO object itself is the request body and is handed to invokeAPI unchanged, together
    // with the application/json content type chosen below.
    Object postBody = dto;
    
    // required params are checked, but the errors are not thrown
    if(apiVersion == null ) {
       new VolleyError("Missing the required parameter 'apiVersion' when calling addLiveTrackingPositionUsingPOST", new ApiException(400, "Missing the required parameter 'apiVersion' when calling addLiveTrackingPositionUsingPOST"));
    }
    if(dalviNixUserId == null ) {
       new VolleyError("Missing the required parameter 'dalviNixUserId' when calling addLiveTrackingPositionUsingPOST", new ApiException(400, "Missing the required parameter 'dalviNixUserId' when calling addLiveTrackingPositionUsingPOST"));
    }
    if(tourId == null ) {
       new VolleyError("Missing the required parameter 'tourId' when calling addLiveTrackingPositionUsingPOST", new ApiException(400, "Missing the required parameter 'tourId' when calling addLiveTrackingPositionUsingPOST"));
    }
    if(dto == null ) {
       new VolleyError("Missing the required parameter 'dto' when calling addLiveTrackingPositionUsingPOST", new ApiException(400, "Missing the required parameter 'dto' when calling addLiveTrackingPositionUsingPOST"));
    }
    

    // create path and map variables
    String path = "/{apiVersion}/tour/{tourId}/live-tracking/position";
    
    // replaceAll takes a regular expression, so the braces are escaped. With apiVersion "v1" and
    // tourId "42", and escaping that leaves both as they are, the template becomes
    // "/v1/tour/42/live-tracking/position".
    path = path.replaceAll("\\{" + "apiVersion" + "\\}", apiInvoker.escapeString(apiVersion.toString())).replaceAll("\\{" + "tourId" + "\\}", apiInvoker.escapeString(tourId.toString()));

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    // The only header is the user id added below; queryParams and formParams stay empty for this
    // endpoint but are still passed, because invokeAPI takes all three.
    Map<String, String> headerParams = new HashMap<String, String>();
      Map<String, String> formParams = new HashMap<String, String>();
      // The user id travels as a header, not in the path or body, after conversion by
      // parameterToString.
      headerParams.put("DalviNix-UserId", ApiInvoker.parameterToString(dalviNixUserId));
    
      

    String[] contentTypes = {
      "application/json"
    };

    // The list holds a single entry, so that entry is the content type passed to invokeAPI.
    String contentType = contentTypes[0];
      if(contentType.startsWith("multipart/form-data")) {
        MultipartEntityBuilder mp = MultipartEntityBuilder.create();

        postBody = mp.build();
      }
      
    // Names the auth scheme for invokeAPI to apply; no credentials are handled in this method.
    String[] authNames = new String[] { "DalviNix-ID-Token" };

    try {
      // Blocks until invokeAPI returns or throws. Its string result is not used, so success shows
      // only as a normal return.
      apiInvoker.invokeAPI(basePath, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames);
    } catch (ApiException exception) {
      throw exception;
    } catch (InterruptedException interruptedException) {
      throw interruptedException;
    } catch (ExecutionException executionException) {
      // A Volley failure arrives as the cause of the ExecutionException. If it carries a network
      // response it becomes an ApiException with that HTTP status, so a 404 reply yields
      // ApiException(404, message); without a network response the ExecutionException itself is
      // rethrown.
      if(executionException.getCause() instanceof VolleyError) {
        VolleyError error = (VolleyError)executionException.getCause();
        if(error.networkResponse != null) {
          throw new ApiException(error.networkResponse.statusCode,error.getMessage());
        }
      }
      throw executionException;
    } catch (TimeoutException timeoutException) {
      throw timeoutException;
    }
   } catch (Throwable throwable) {
     // The declared exceptions (ApiException, InterruptedException, ExecutionException,
     // TimeoutException) reach the caller unchanged.
     throw sneakyThrow(throwable);
   }
  }
  
    /**
     * Posts a TourCreationDTO as JSON to the tour collection path and returns the TourDTO parsed
     * from the reply, or null when invokeAPI returns null. Only apiVersion is substituted into the
     * path; the user id again goes in the DalviNix-UserId header.
     */
    public TourDTO createTour(String apiVersion, String dalviNixUserId, TourCreationDTO dto) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
   try {
    Object postBody = dto;
    
    // required params are checked, but the errors are not thrown
    if(apiVersion == null ) {
       new VolleyError("Missing the required parameter 'apiVersion' when calling createTourUsingPOST", new ApiException(400, "Missing the required parameter 'apiVersion' when calling createTourUsingPOST"));
    }
    if(dalviNixUserId == null ) {
       new VolleyError("Missing the required parameter 'dalviNixUserId' when calling createTourUsingPOST", new ApiException(400, "Missing the required parameter 'dalviNixUserId' when calling createTourUsingPOST"));
    }
    if(dto == null ) {
       new VolleyError("Missing the required parameter 'dto' when calling createTourUsingPOST", new ApiException(400, "Missing the required parameter 'dto' when calling createTourUsingPOST"));
    }
    

    // create path and map variables
    String path = "/{apiVersion}/tour/";
    
    // The template keeps its trailing slash: apiVersion "v1", if escaping leaves it as it is,
    // gives "/v1/tour/".
    path = path.replaceAll("\\{" + "apiVersion" + "\\}", apiInvoker.escapeString(apiVersion.toString()));

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    Map<String, String> headerParams = new HashMap<String, String>();
      Map<String, String> formParams = new HashMap<String, String>();
      headerParams.put("DalviNix-UserId", ApiInvoker.parameterToString(dalviNixUserId));
    
      

    String[] contentTypes = {
      "application/json"
    };

    String contentType = contentTypes[0];
      if(contentType.startsWith("multipart/form-data")) {
        MultipartEntityBuilder mp = MultipartEntityBuilder.create();

        postBody = mp.build();
      }
      
    String[] authNames = new String[] { "DalviNix-ID-Token" };

    try {
      // The reply is parsed into one TourDTO. A parse failure raises ApiException, which the first
      // catch below passes on unchanged.
      String response = apiInvoker.invokeAPI(basePath, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames);
      if(response != null){
        return (TourDTO) ApiInvoker.deserialize(response, "", TourDTO.class);
      }
      else {
        return null;
      }
    } catch (ApiException exception) {
      throw exception;
    } catch (InterruptedException interruptedException) {
      throw interruptedException;
    } catch (ExecutionException executionException) {
      // Same mapping as in addLiveTrackingPosition: a VolleyError that carries an HTTP response
      // becomes an ApiException with its status code.
      if(executionException.getCause() instanceof VolleyError) {
        VolleyError error = (VolleyError)executionException.getCause();
        if(error.networkResponse != null) {
          throw new ApiException(error.networkResponse.statusCode,error.getMessage());
        }
      }
      throw executionException;
    } catch (TimeoutException timeoutException) {
      throw timeoutException;
    }
   } catch (Throwable throwable) {
     // Rethrows the caught object itself, so a checked exception keeps its exact type instead of
     // being wrapped.
     throw sneakyThrow(throwable);
   }
  }
  
    /**
     * Sends DELETE for one tour with no body; version goes as a query parameter and the user id as
     * a header. The reply is ignored, so returning without an exception is the only sign of
     * success.
     */
    public void deleteTour(String apiVersion, String dalviNixUserId, String tourId, Integer version) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
   try {
    Object postBody = null;
    
    // required params are checked, but the errors are not thrown
    if(apiVersion == null ) {
       new VolleyError("Missing the required parameter 'apiVersion' when calling deleteTourUsingDELETE", new ApiException(400, "Missing the required parameter 'apiVersion' when calling deleteTourUsingDELETE"));
    }
    if(dalviNixUserId == null ) {
       new VolleyError("Missing the required parameter 'dalviNixUserId' when calling deleteTourUsingDELETE", new ApiException(400, "Missing the required parameter 'dalviNixUserId' when calling deleteTourUsingDELETE"));
    }
    if(tourId == null ) {
       new VolleyError("Missing the required parameter 'tourId' when calling deleteTourUsingDELETE", new ApiException(400, "Missing the required parameter 'tourId' when calling deleteTourUsingDELETE"));
    }
    if(version == null ) {
       new VolleyError("Missing the required parameter 'version' when calling deleteTourUsingDELETE", new ApiException(400, "Missing the required parameter 'version' when calling deleteTourUsingDELETE"));
    }
    

    // create path and map variables
    String path = "/{apiVersion}/tour/{tourId}";
    
    // Same path shape that getTour and updateTour use; tourId "42" and apiVersion "v1" give
    // "/v1/tour/42" when escaping leaves them as they are.
    path = path.replaceAll("\\{" + "apiVersion" + "\\}", apiInvoker.escapeString(apiVersion.toString())).replaceAll("\\{" + "tourId" + "\\}", apiInvoker.escapeString(tourId.toString()));

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    Map<String, String> headerParams = new HashMap<String, String>();
      Map<String, String> formParams = new HashMap<String, String>();
    // version is added as a query parameter built by parameterToPairs, not as a path segment, and
    // its pairs are appended to the otherwise empty list.
    queryParams.addAll(ApiInvoker.parameterToPairs("", "version", version));
      headerParams.put("DalviNix-UserId", ApiInvoker.parameterToString(dalviNixUserId));
    
      

    String[] contentTypes = {
      "application/json"
    };

    String contentType = contentTypes[0];
      if(contentType.startsWith("multipart/form-data")) {
        MultipartEntityBuilder mp = MultipartEntityBuilder.create();

        postBody = mp.build();
      }
      
    String[] authNames = new String[] { "DalviNix-ID-Token" };

    try {
      // DELETE with a null postBody; the returned string is discarded.
      apiInvoker.invokeAPI(basePath, path, "DELETE", queryParams, postBody, headerParams, formParams, contentType, authNames);
    } catch (ApiException exception) {
      throw exception;
    } catch (InterruptedException interruptedException) {
      throw interruptedException;
    } catch (ExecutionException executionException) {
      if(executionException.getCause() instanceof VolleyError) {
        VolleyError error = (VolleyError)executionException.getCause();
        if(error.networkResponse != null) {
          throw new ApiException(error.networkResponse.statusCode,error.getMessage());
        }
      }
      throw executionException;
    } catch (TimeoutException timeoutException) {
      throw timeoutException;
    }
   } catch (Throwable throwable) {
     throw sneakyThrow(throwable);
   }
  }
  
    /**
     * Posts the EmptyDTO as the body to the finish-tracker-tour sub-path of one tour and returns
     * the TourDTO parsed from the reply, or null when invokeAPI returns null.
     */
    public TourDTO finishTrackerTour(String apiVersion, String dalviNixUserId, String tourId, EmptyDTO dummyBody) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
   try {
    Object postBody = dummyBody;
    
    // required params are checked, but the errors are not thrown
    if(apiVersion == null ) {
       new VolleyError("Missing the required parameter 'apiVersion' when calling finishTrackerTourUsingPOST", new ApiException(400, "Missing the required parameter 'apiVersion' when calling finishTrackerTourUsingPOST"));
    }
    if(dalviNixUserId == null ) {
       new VolleyError("Missing the required parameter 'dalviNixUserId' when calling finishTrackerTourUsingPOST", new ApiException(400, "Missing the required parameter 'dalviNixUserId' when calling finishTrackerTourUsingPOST"));
    }
    if(tourId == null ) {
       new VolleyError("Missing the required parameter 'tourId' when calling finishTrackerTourUsingPOST", new ApiException(400, "Missing the required parameter 'tourId' when calling finishTrackerTourUsingPOST"));
    }
    if(dummyBody == null ) {
       new VolleyError("Missing the required parameter 'dummyBody' when calling finishTrackerTourUsingPOST", new ApiException(400, "Missing the required parameter 'dummyBody' when calling finishTrackerTourUsingPOST"));
    }
    

    // create path and map variables
    String path = "/{apiVersion}/tour/{tourId}/finish-tracker-tour";
    
    // With apiVersion "v1" and tourId "42", and escaping that leaves them as they are, the path is
    // "/v1/tour/42/finish-tracker-tour".
    path = path.replaceAll("\\{" + "apiVersion" + "\\}", apiInvoker.escapeString(apiVersion.toString())).replaceAll("\\{" + "tourId" + "\\}", apiInvoker.escapeString(tourId.toString()));

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    Map<String, String> headerParams = new HashMap<String, String>();
      Map<String, String> formParams = new HashMap<String, String>();
      headerParams.put("DalviNix-UserId", ApiInvoker.parameterToString(dalviNixUserId));
    
      

    String[] contentTypes = {
      "application/json"
    };

    String contentType = contentTypes[0];
      if(contentType.startsWith("multipart/form-data")) {
        MultipartEntityBuilder mp = MultipartEntityBuilder.create();

        postBody = mp.build();
      }
      
    String[] authNames = new String[] { "DalviNix-ID-Token" };

    try {
      // POST with dummyBody as the request body; a non-null reply is parsed into one TourDTO.
      String response = apiInvoker.invokeAPI(basePath, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames);
      if(response != null){
        return (TourDTO) ApiInvoker.deserialize(response, "", TourDTO.class);
      }
      else {
        return null;
      }
    } catch (ApiException exception) {
      throw exception;
    } catch (InterruptedException interruptedException) {
      throw interruptedException;
    } catch (ExecutionException executionException) {
      if(executionException.getCause() instanceof VolleyError) {
        VolleyError error = (VolleyError)executionException.getCause();
        if(error.networkResponse != null) {
          throw new ApiException(error.networkResponse.statusCode,error.getMessage());
        }
      }
      throw executionException;
    } catch (TimeoutException timeoutException) {
      throw timeoutException;
    }
   } catch (Throwable throwable) {
     throw sneakyThrow(throwable);
   }
  }
  
    /**
     * Reads one LiveTrackingPositionDTO with GET from the same template that
     * addLiveTrackingPosition posts to; only the HTTP verb tells the two requests apart.
     */
    public LiveTrackingPositionDTO getLastLiveTrackingPosition(String apiVersion, String dalviNixUserId, String tourId) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
   try {
    // A GET sends no body, so postBody stays null.
    Object postBody = null;
    
    // required params are checked, but the errors are not thrown
    if(apiVersion == null ) {
       new VolleyError("Missing the required parameter 'apiVersion' when calling getLastLiveTrackingPositionUsingGET", new ApiException(400, "Missing the required parameter 'apiVersion' when calling getLastLiveTrackingPositionUsingGET"));
    }
    if(dalviNixUserId == null ) {
       new VolleyError("Missing the required parameter 'dalviNixUserId' when calling getLastLiveTrackingPositionUsingGET", new ApiException(400, "Missing the required parameter 'dalviNixUserId' when calling getLastLiveTrackingPositionUsingGET"));
    }
    if(tourId == null ) {
       new VolleyError("Missing the required parameter 'tourId' when calling getLastLiveTrackingPositionUsingGET", new ApiException(400, "Missing the required parameter 'tourId' when calling getLastLiveTrackingPositionUsingGET"));
    }
    

    // create path and map variables
    String path = "/{apiVersion}/tour/{tourId}/live-tracking/position";
    
    path = path.replaceAll("\\{" + "apiVersion" + "\\}", apiInvoker.escapeString(apiVersion.toString())).replaceAll("\\{" + "tourId" + "\\}", apiInvoker.escapeString(tourId.toString()));

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    Map<String, String> headerParams = new HashMap<String, String>();
      Map<String, String> formParams = new HashMap<String, String>();
      headerParams.put("DalviNix-UserId", ApiInvoker.parameterToString(dalviNixUserId));
    
      

    String[] contentTypes = {
      "application/json"
    };

    String contentType = contentTypes[0];
      if(contentType.startsWith("multipart/form-data")) {
        MultipartEntityBuilder mp = MultipartEntityBuilder.create();

        postBody = mp.build();
      }
      
    String[] authNames = new String[] { "DalviNix-ID-Token" };

    try {
      // A non-null reply is parsed into a single LiveTrackingPositionDTO, and a parse failure
      // surfaces as ApiException.
      String response = apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames);
      if(response != null){
        return (LiveTrackingPositionDTO) ApiInvoker.deserialize(response, "", LiveTrackingPositionDTO.class);
      }
      else {
        return null;
      }
    } catch (ApiException exception) {
      throw exception;
    } catch (InterruptedException interruptedException) {
      throw interruptedException;
    } catch (ExecutionException executionException) {
      if(executionException.getCause() instanceof VolleyError) {
        VolleyError error = (VolleyError)executionException.getCause();
        if(error.networkResponse != null) {
          throw new ApiException(error.networkResponse.statusCode,error.getMessage());
        }
      }
      throw executionException;
    } catch (TimeoutException timeoutException) {
      throw timeoutException;
    }
   } catch (Throwable throwable) {
     throw sneakyThrow(throwable);
   }
  }
  
    /**
     * GETs the plural positions sub-path with since as a query parameter and parses the JSON reply
     * as an array into a List of LiveTrackingPositionDTO. A null reply gives null, not an empty
     * list.
     */
    public List<LiveTrackingPositionDTO> getLiveTrackingPositionsSince(String apiVersion, String dalviNixUserId, String tourId, Long since) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
   try {
    Object postBody = null;
    
    // required params are checked, but the errors are not thrown
    if(apiVersion == null ) {
       new VolleyError("Missing the required parameter 'apiVersion' when calling getLiveTrackingPositionsSinceUsingGET", new ApiException(400, "Missing the required parameter 'apiVersion' when calling getLiveTrackingPositionsSinceUsingGET"));
    }
    if(dalviNixUserId == null ) {
       new VolleyError("Missing the required parameter 'dalviNixUserId' when calling getLiveTrackingPositionsSinceUsingGET", new ApiException(400, "Missing the required parameter 'dalviNixUserId' when calling getLiveTrackingPositionsSinceUsingGET"));
    }
    if(tourId == null ) {
       new VolleyError("Missing the required parameter 'tourId' when calling getLiveTrackingPositionsSinceUsingGET", new ApiException(400, "Missing the required parameter 'tourId' when calling getLiveTrackingPositionsSinceUsingGET"));
    }
    if(since == null ) {
       new VolleyError("Missing the required parameter 'since' when calling getLiveTrackingPositionsSinceUsingGET", new ApiException(400, "Missing the required parameter 'since' when calling getLiveTrackingPositionsSinceUsingGET"));
    }
    

    // create path and map variables
    String path = "/{apiVersion}/tour/{tourId}/live-tracking/positions";
    
    // The template ends in "positions", unlike the single-position methods; tourId "42" and
    // apiVersion "v1" give "/v1/tour/42/live-tracking/positions" when escaping leaves them as they
    // are.
    path = path.replaceAll("\\{" + "apiVersion" + "\\}", apiInvoker.escapeString(apiVersion.toString())).replaceAll("\\{" + "tourId" + "\\}", apiInvoker.escapeString(tourId.toString()));

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    Map<String, String> headerParams = new HashMap<String, String>();
      Map<String, String> formParams = new HashMap<String, String>();
    // since is sent as a query parameter built by parameterToPairs, next to the user id header.
    queryParams.addAll(ApiInvoker.parameterToPairs("", "since", since));
      headerParams.put("DalviNix-UserId", ApiInvoker.parameterToString(dalviNixUserId));
    
      

    String[] contentTypes = {
      "application/json"
    };

    String contentType = contentTypes[0];
      if(contentType.startsWith("multipart/form-data")) {
        MultipartEntityBuilder mp = MultipartEntityBuilder.create();

        postBody = mp.build();
      }
      
    String[] authNames = new String[] { "DalviNix-ID-Token" };

    try {
      String response = apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames);
      if(response != null){
        // The "array" container argument yields a list, which is cast unchecked to
        // List<LiveTrackingPositionDTO>.
        return (List<LiveTrackingPositionDTO>) ApiInvoker.deserialize(response, "array", LiveTrackingPositionDTO.class);
      }
      else {
        return null;
      }
    } catch (ApiException exception) {
      throw exception;
    } catch (InterruptedException interruptedException) {
      throw interruptedException;
    } catch (ExecutionException executionException) {
      if(executionException.getCause() instanceof VolleyError) {
        VolleyError error = (VolleyError)executionException.getCause();
        if(error.networkResponse != null) {
          throw new ApiException(error.networkResponse.statusCode,error.getMessage());
        }
      }
      throw executionException;
    } catch (TimeoutException timeoutException) {
      throw timeoutException;
    }
   } catch (Throwable throwable) {
     throw sneakyThrow(throwable);
   }
  }
  
    /**
     * Fetches one tour with GET on /{apiVersion}/tour/{tourId}, the path that deleteTour and
     * updateTour use with DELETE and PUT, and returns the parsed TourDTO, or null for a null
     * reply.
     */
    public TourDTO getTour(String apiVersion, String dalviNixUserId, String tourId) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
   try {
    // No request body for a GET.
    Object postBody = null;
    
    // required params are checked, but the errors are not thrown
    if(apiVersion == null ) {
       new VolleyError("Missing the required parameter 'apiVersion' when calling getTourUsingGET", new ApiException(400, "Missing the required parameter 'apiVersion' when calling getTourUsingGET"));
    }
    if(dalviNixUserId == null ) {
       new VolleyError("Missing the required parameter 'dalviNixUserId' when calling getTourUsingGET", new ApiException(400, "Missing the required parameter 'dalviNixUserId' when calling getTourUsingGET"));
    }
    if(tourId == null ) {
       new VolleyError("Missing the required parameter 'tourId' when calling getTourUsingGET", new ApiException(400, "Missing the required parameter 'tourId' when calling getTourUsingGET"));
    }
    

    // create path and map variables
    String path = "/{apiVersion}/tour/{tourId}";
    
    path = path.replaceAll("\\{" + "apiVersion" + "\\}", apiInvoker.escapeString(apiVersion.toString())).replaceAll("\\{" + "tourId" + "\\}", apiInvoker.escapeString(tourId.toString()));

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    Map<String, String> headerParams = new HashMap<String, String>();
      Map<String, String> formParams = new HashMap<String, String>();
      headerParams.put("DalviNix-UserId", ApiInvoker.parameterToString(dalviNixUserId));
    
      

    String[] contentTypes = {
      "application/json"
    };

    String contentType = contentTypes[0];
      if(contentType.startsWith("multipart/form-data")) {
        MultipartEntityBuilder mp = MultipartEntityBuilder.create();

        postBody = mp.build();
      }
      
    String[] authNames = new String[] { "DalviNix-ID-Token" };

    try {
      String response = apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames);
      // A non-null reply is parsed into one TourDTO; a parse failure raises ApiException.
      if(response != null){
        return (TourDTO) ApiInvoker.deserialize(response, "", TourDTO.class);
      }
      else {
        return null;
      }
    } catch (ApiException exception) {
      throw exception;
    } catch (InterruptedException interruptedException) {
      throw interruptedException;
    } catch (ExecutionException executionException) {
      if(executionException.getCause() instanceof VolleyError) {
        VolleyError error = (VolleyError)executionException.getCause();
        if(error.networkResponse != null) {
          throw new ApiException(error.networkResponse.statusCode,error.getMessage());
        }
      }
      throw executionException;
    } catch (TimeoutException timeoutException) {
      throw timeoutException;
    }
   } catch (Throwable throwable) {
     throw sneakyThrow(throwable);
   }
  }
  

  /**
   * Sets the endpoint API endpoint URL
   */
  public void setBasePath(String basePath){
    // Stored exactly as given and read by each request method started after this assignment.
    this.basePath = basePath;
  }

    /**
     * Sends a TourUpdateDTO with PUT and returns the TourDTO parsed from the reply. Unlike the
     * other methods, apiVersion is the last argument and an Integer, so callers must not pass it
     * first; version again travels as a query parameter, as in deleteTour.
     */
    public TourDTO updateTour(String dalviNixUserId, String tourId, Integer version, TourUpdateDTO dto, Integer apiVersion) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
   try {
    Object postBody = dto;
    
    // required params are checked, but the errors are not thrown
    if(dalviNixUserId == null ) {
       new VolleyError("Missing the required parameter 'dalviNixUserId' when calling updateTourUsingPUT", new ApiException(400, "Missing the required parameter 'dalviNixUserId' when calling updateTourUsingPUT"));
    }
    if(tourId == null ) {
       new VolleyError("Missing the required parameter 'tourId' when calling updateTourUsingPUT", new ApiException(400, "Missing the required parameter 'tourId' when calling updateTourUsingPUT"));
    }
    if(version == null ) {
       new VolleyError("Missing the required parameter 'version' when calling updateTourUsingPUT", new ApiException(400, "Missing the required parameter 'version' when calling updateTourUsingPUT"));
    }
    if(dto == null ) {
       new VolleyError("Missing the required parameter 'dto' when calling updateTourUsingPUT", new ApiException(400, "Missing the required parameter 'dto' when calling updateTourUsingPUT"));
    }
    if(apiVersion == null ) {
       new VolleyError("Missing the required parameter 'apiVersion' when calling updateTourUsingPUT", new ApiException(400, "Missing the required parameter 'apiVersion' when calling updateTourUsingPUT"));
    }
    

    // create path and map variables
    String path = "/{apiVersion}/tour/{tourId}";
    
    // Here tourId is substituted before apiVersion. With tourId "7" and apiVersion 2, whose
    // toString() gives "2", and escaping that leaves both as they are,
    // "/{apiVersion}/tour/{tourId}" becomes "/2/tour/7".
    path = path.replaceAll("\\{tourId\\}", apiInvoker.escapeString(tourId.toString())).replaceAll("\\{apiVersion\\}", apiInvoker.escapeString(apiVersion.toString()));

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    Map<String, String> headerParams = new HashMap<String, String>();
      Map<String, String> formParams = new HashMap<String, String>();
    // version is sent as a query parameter, not in the path or body.
    queryParams.addAll(ApiInvoker.parameterToPairs("", "version", version));
      headerParams.put("DalviNix-UserId", ApiInvoker.parameterToString(dalviNixUserId));
    
      

    String[] contentTypes = {
      "application/json"
    };

    String contentType = contentTypes[0];
      if(contentType.startsWith("multipart/form-data")) {
        MultipartEntityBuilder mp = MultipartEntityBuilder.create();

        postBody = mp.build();
      }
      
    String[] authNames = new String[] { "DalviNix-ID-Token" };

    try {
      // PUT with the DTO as body; a non-null reply is parsed into one TourDTO, and a null reply
      // returns null.
      String response = apiInvoker.invokeAPI(basePath, path, "PUT", queryParams, postBody, headerParams, formParams, contentType, authNames);
      if(response != null){
        return (TourDTO) ApiInvoker.deserialize(response, "", TourDTO.class);
      }
      else {
        return null;
      }
    } catch (ApiException exception) {
      throw exception;
    } catch (InterruptedException interruptedException) {
      throw interruptedException;
    } catch (ExecutionException executionException) {
      if(executionException.getCause() instanceof VolleyError) {
        VolleyError error = (VolleyError)executionException.getCause();
        if(error.networkResponse != null) {
          throw new ApiException(error.networkResponse.statusCode,error.getMessage());
        }
      }
      throw executionException;
    } catch (TimeoutException timeoutException) {
      throw timeoutException;
    }
   } catch (Throwable throwable) {
     throw sneakyThrow(throwable);
   }
  }

  // rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
  
}
