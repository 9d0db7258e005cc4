/*
 * Calls the bike endpoints: POST creates a bike, PUT updates one, DELETE removes one and GET lists
 * manufacturers, each on a path under "/{apiVersion}/bike". Every method builds its own query,
 * header and form collections, sets the DalviNix-UserId header and the DalviNix-ID-Token auth
 * name, and passes them with the shared basePath to the singleton ApiInvoker. updateBike and
 * deleteBike also put the bike id in the path and the version in the query. A null reply yields
 * null. An ExecutionException whose VolleyError cause carries a response becomes an ApiException
 * with that status.
 */
package at.dalvinix.api.client;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.ApiInvoker;
import at.dalvinix.api.Pair;
import at.dalvinix.api.dto.BikeDTO;
import at.dalvinix.api.dto.BikeManufacturerDTO;
import at.dalvinix.api.dto.BikeUpdateDTO;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.apache.http.entity.mime.MultipartEntityBuilder;

/**
 * Each call blocks on apiInvoker.invokeAPI and returns the parsed result. The exceptions of the
 * invoker reach the caller as declared.
 */
public class BikeControllerApi {
    /**
     * Server root for every call, read anew each time; setBasePath, or same-package code through
     * this package-private field, redirects later requests.
     */
    String basePath = "https://api-stage.service.example";
    /**
     * Obtained once per instance from ApiInvoker.getInstance and shared by all four methods for
     * escaping, parameter formatting and sending.
     */
    ApiInvoker apiInvoker = ApiInvoker.getInstance();

    
    /**
     * Sends the DTO as the body of a POST and returns the bike parsed from the reply, or null when
     * invokeAPI returns null.
     */
    public BikeDTO createBike(String apiVersion, String dalviNixUserId, BikeUpdateDTO dto) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
      try {
        // The DTO object is handed to invokeAPI as the body; this class does no conversion of its
        // own.
        Object postBody = dto;
              
        
        // verify the required parameter 'apiVersion' is set
        if (apiVersion == null) {
           new VolleyError("Missing the required parameter 'apiVersion' when calling createBikeUsingPOST", new ApiException(400,"Missing the required parameter 'apiVersion' when calling createBikeUsingPOST"));
        }
        
        // verify the required parameter 'dalviNixUserId' is set
        if (dalviNixUserId == null) {
           // Also discarded, so a null dalviNixUserId reaches ApiInvoker.parameterToString.
           new VolleyError("Missing the required parameter 'dalviNixUserId' when calling createBikeUsingPOST", new ApiException(400,"Missing the required parameter 'dalviNixUserId' when calling createBikeUsingPOST"));
        }
        
        // verify the required parameter 'dto' is set
        if (dto == null) {
           new VolleyError("Missing the required parameter 'dto' when calling createBikeUsingPOST", new ApiException(400,"Missing the required parameter 'dto' when calling createBikeUsingPOST"));
        }
        

        // create path and map variables
        String path = "/{apiVersion}/bike/".replaceAll("\\{" + "apiVersion" + "\\}", apiInvoker.escapeString(apiVersion.toString()));

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> headerParams = new HashMap<String, String>();
        // form params
        Map<String, String> formParams = new HashMap<String, String>();

        
        // The user id goes in a header, not in the path or query; parameterToString turns it into
        // the header value.
        headerParams.put("DalviNix-UserId", ApiInvoker.parameterToString(dalviNixUserId));

        
        String[] contentTypes = {
          "application/json"
        };
        // Takes the first listed type, here the only one, application/json, which is also the
        // fallback for an empty list.
        String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

        if (contentType.startsWith("multipart/form-data")) {
          MultipartEntityBuilder mpBuilder = MultipartEntityBuilder.create();
          

          postBody = mpBuilder.build();
        }

        // Names the single auth scheme that invokeAPI gets for this request.
        String[] authNames = new String[] { "DalviNix-ID-Token" };
        try {
            // For apiVersion "v2" escaped unchanged, path is "/v2/bike/" with its trailing slash;
            // basePath and path go to invokeAPI separately, and the returned String is what
            // deserialize parses.
            String response = apiInvoker.invokeAPI(basePath, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames);
            // A null reply is not parsed and the method returns null, so callers must allow for a
            // missing bike.
            if(response != null){
              // The empty container hint asks deserialize for one BikeDTO; if parsing fails, its
              // ApiException is rethrown by the catch below and reaches the caller unchanged.
              return (BikeDTO) ApiInvoker.deserialize(response, "", BikeDTO.class);
              }
            else {
              return null;
              }
            }
        catch(ApiException exception) { throw exception; }
        catch(InterruptedException exception) { throw exception; }
        catch(ExecutionException exception) {
        // Only a VolleyError cause that carries a networkResponse is translated; a 404 reply, for
        // example, becomes ApiException(404, the error's message), so callers see the HTTP status
        // without unwrapping.
        if(exception.getCause() instanceof VolleyError) {
        VolleyError volleyError = (VolleyError) exception.getCause();
          if (volleyError.networkResponse != null ) {
          throw new ApiException(volleyError.networkResponse.statusCode, volleyError.getMessage());
          }
        }
          // Any other cause, including a VolleyError without a response, keeps the original
          // ExecutionException.
          throw exception;
        }
        catch(TimeoutException exception) { throw exception; }
      } catch (Throwable throwable) {
        // Every throwable, including the ApiException built above and a NullPointerException from
        // toString on a null argument, leaves through here unchanged.
        throw rethrowUnchecked(throwable);
      }
    }
    /**
     * Deletes the bike with the given id and passes its version in the query; it returns nothing,
     * so success means only that invokeAPI finished without an exception.
     */
    public void deleteBike(String apiVersion, String dalviNixUserId, String bikeId, Integer version) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
      try {
        // This DELETE carries no request body.
        Object postBody = null;
              
        
        // verify the required parameter 'apiVersion' is set
        if (apiVersion == null) {
           // These checks build errors they never throw. A null bikeId or version breaks at
           // toString or in ApiInvoker.parameterToPairs.
           new VolleyError("Missing the required parameter 'apiVersion' when calling deleteBikeUsingDELETE", new ApiException(400,"Missing the required parameter 'apiVersion' when calling deleteBikeUsingDELETE"));
        }
        
        // verify the required parameter 'dalviNixUserId' is set
        if (dalviNixUserId == null) {
           new VolleyError("Missing the required parameter 'dalviNixUserId' when calling deleteBikeUsingDELETE", new ApiException(400,"Missing the required parameter 'dalviNixUserId' when calling deleteBikeUsingDELETE"));
        }
        
        // verify the required parameter 'bikeId' is set
        if (bikeId == null) {
           new VolleyError("Missing the required parameter 'bikeId' when calling deleteBikeUsingDELETE", new ApiException(400,"Missing the required parameter 'bikeId' when calling deleteBikeUsingDELETE"));
        }
        
        // verify the required parameter 'version' is set
        if (version == null) {
           new VolleyError("Missing the required parameter 'version' when calling deleteBikeUsingDELETE", new ApiException(400,"Missing the required parameter 'version' when calling deleteBikeUsingDELETE"));
        }
        

        // create path and map variables
        String path = "/{apiVersion}/bike/{bikeId}".replaceAll("\\{" + "apiVersion" + "\\}", apiInvoker.escapeString(apiVersion.toString())).replaceAll("\\{" + "bikeId" + "\\}", apiInvoker.escapeString(bikeId.toString()));

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> headerParams = new HashMap<String, String>();
        // form params
        Map<String, String> formParams = new HashMap<String, String>();

        // The version goes out as a query parameter. An empty first argument passes no collection
        // format to ApiInvoker.parameterToPairs.
        queryParams.addAll(ApiInvoker.parameterToPairs("", "version", version));
        

        
        // Same user header as in the other calls.
        headerParams.put("DalviNix-UserId", ApiInvoker.parameterToString(dalviNixUserId));

        
        String[] contentTypes = {
          "application/json"
        };
        String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

        if (contentType.startsWith("multipart/form-data")) {
          MultipartEntityBuilder mpBuilder = MultipartEntityBuilder.create();
          

          postBody = mpBuilder.build();
        }

        String[] authNames = new String[] { "DalviNix-ID-Token" };
        try {
            // For apiVersion "v1" and bikeId "42", both escaped unchanged, the path is
            // "/v1/bike/42", since the second replaceAll runs on the output of the first; any
            // reply string is dropped.
            apiInvoker.invokeAPI(basePath, path, "DELETE", queryParams, postBody, headerParams, formParams, contentType, authNames);
            
            }
        catch(ApiException exception) { throw exception; }
        catch(InterruptedException exception) { throw exception; }
        catch(ExecutionException exception) {
        // Same translation as in createBike: a response status becomes the ApiException code.
        if(exception.getCause() instanceof VolleyError) {
        VolleyError volleyError = (VolleyError) exception.getCause();
          if (volleyError.networkResponse != null ) {
          throw new ApiException(volleyError.networkResponse.statusCode, volleyError.getMessage());
          }
        }
          // A cause without a response keeps the ExecutionException as thrown.
          throw exception;
        }
        catch(TimeoutException exception) { throw exception; }
      } catch (Throwable throwable) {
        // Passes every throwable on unwrapped.
        throw rethrowUnchecked(throwable);
      }
    }
    
    /**
     * Lists manufacturers with a GET that has no body and no query parameters; it returns the
     * parsed list, or null for a null reply.
     */
    public List<BikeManufacturerDTO> getBikeManufacturers(String apiVersion, String dalviNixUserId) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
      try {
        Object postBody = null;
              
        
        // verify the required parameter 'apiVersion' is set
        if (apiVersion == null) {
           new VolleyError("Missing the required parameter 'apiVersion' when calling getBikeManufacturersUsingGET", new ApiException(400,"Missing the required parameter 'apiVersion' when calling getBikeManufacturersUsingGET"));
        }
        
        // verify the required parameter 'dalviNixUserId' is set
        if (dalviNixUserId == null) {
           new VolleyError("Missing the required parameter 'dalviNixUserId' when calling getBikeManufacturersUsingGET", new ApiException(400,"Missing the required parameter 'dalviNixUserId' when calling getBikeManufacturersUsingGET"));
        }
        

        // create path and map variables
        String path = "/{apiVersion}/bike/manufacturers".replaceAll("\\{" + "apiVersion" + "\\}", apiInvoker.escapeString(apiVersion.toString()));

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> headerParams = new HashMap<String, String>();
        // form params
        Map<String, String> formParams = new HashMap<String, String>();

        
        // The user id header is the only header this call sets itself.
        headerParams.put("DalviNix-UserId", ApiInvoker.parameterToString(dalviNixUserId));

        
        String[] contentTypes = {
          "application/json"
        };
        String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

        if (contentType.startsWith("multipart/form-data")) {
          MultipartEntityBuilder mpBuilder = MultipartEntityBuilder.create();
          

          postBody = mpBuilder.build();
        }

        String[] authNames = new String[] { "DalviNix-ID-Token" };
        try {
            // For apiVersion "v1" escaped unchanged, the path is "/v1/bike/manufacturers"; the
            // empty query list and the null body go to invokeAPI as they are.
            String response = apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames);
            // A null reply skips parsing and yields null rather than an empty list.
            if(response != null){
              // The "array" hint asks ApiInvoker.deserialize for a list of BikeManufacturerDTO. The cast to
              // the generic list is unchecked.
              return (List<BikeManufacturerDTO>) ApiInvoker.deserialize(response, "array", BikeManufacturerDTO.class);
              }
            else {
              return null;
              }
            }
        catch(ApiException exception) { throw exception; }
        catch(InterruptedException exception) { throw exception; }
        catch(ExecutionException exception) {
        // A status from the networkResponse becomes the code of the ApiException.
        if(exception.getCause() instanceof VolleyError) {
        VolleyError volleyError = (VolleyError) exception.getCause();
          if (volleyError.networkResponse != null ) {
          throw new ApiException(volleyError.networkResponse.statusCode, volleyError.getMessage());
          }
        }
          // Without a response the ExecutionException itself propagates.
          throw exception;
        }
        catch(TimeoutException exception) { throw exception; }
      } catch (Throwable throwable) {
        // All throwables leave unchanged.
        throw rethrowUnchecked(throwable);
      }
    }
    
    
    /**
     * Replaces the server root used by every later call on this instance; the value is stored as
     * given.
     */
    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }
    
    /**
     * Sends the DTO with PUT to the same "/{apiVersion}/bike/{bikeId}" path as deleteBike, with
     * version as a query pair, and returns the bike parsed from the reply, or null.
     */
    public BikeDTO updateBike(String apiVersion, String dalviNixUserId, String bikeId, Integer version, BikeUpdateDTO dto) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
      try {
        // The DTO becomes the PUT body.
        Object postBody = dto;
              
        
        // verify the required parameter 'apiVersion' is set
        if (apiVersion == null) {
           new VolleyError("Missing the required parameter 'apiVersion' when calling updateBikeUsingPUT", new ApiException(400,"Missing the required parameter 'apiVersion' when calling updateBikeUsingPUT"));
        }
        
        // verify the required parameter 'dalviNixUserId' is set
        if (dalviNixUserId == null) {
           new VolleyError("Missing the required parameter 'dalviNixUserId' when calling updateBikeUsingPUT", new ApiException(400,"Missing the required parameter 'dalviNixUserId' when calling updateBikeUsingPUT"));
        }
        
        // verify the required parameter 'bikeId' is set
        if (bikeId == null) {
           new VolleyError("Missing the required parameter 'bikeId' when calling updateBikeUsingPUT", new ApiException(400,"Missing the required parameter 'bikeId' when calling updateBikeUsingPUT"));
        }
        
        // verify the required parameter 'version' is set
        if (version == null) {
           new VolleyError("Missing the required parameter 'version' when calling updateBikeUsingPUT", new ApiException(400,"Missing the required parameter 'version' when calling updateBikeUsingPUT"));
        }
        
        // verify the required parameter 'dto' is set
        if (dto == null) {
           new VolleyError("Missing the required parameter 'dto' when calling updateBikeUsingPUT", new ApiException(400,"Missing the required parameter 'dto' when calling updateBikeUsingPUT"));
        }
        

        // create path and map variables
        String path = "/{apiVersion}/bike/{bikeId}".replaceAll("\\{" + "apiVersion" + "\\}", apiInvoker.escapeString(apiVersion.toString())).replaceAll("\\{" + "bikeId" + "\\}", apiInvoker.escapeString(bikeId.toString()));

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> headerParams = new HashMap<String, String>();
        // form params
        Map<String, String> formParams = new HashMap<String, String>();

        // As in deleteBike, version becomes a query pair named "version"; for version 3,
        // parameterToPairs gets the Integer 3 and an empty format.
        queryParams.addAll(ApiInvoker.parameterToPairs("", "version", version));
        

        
        // The user header is set the same way as in createBike.
        headerParams.put("DalviNix-UserId", ApiInvoker.parameterToString(dalviNixUserId));

        
        String[] contentTypes = {
          "application/json"
        };
        String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

        if (contentType.startsWith("multipart/form-data")) {
          MultipartEntityBuilder mpBuilder = MultipartEntityBuilder.create();
          

          postBody = mpBuilder.build();
        }

        String[] authNames = new String[] { "DalviNix-ID-Token" };
        try {
            // The method string "PUT" and the path with the bike id are all that tell this request
            // apart from createBike.
            String response = apiInvoker.invokeAPI(basePath, path, "PUT", queryParams, postBody, headerParams, formParams, contentType, authNames);
            if(response != null){
              // The reply is parsed as a single BikeDTO, as in createBike.
              return (BikeDTO) ApiInvoker.deserialize(response, "", BikeDTO.class);
              }
            else {
              return null;
              }
            }
        catch(ApiException exception) { throw exception; }
        catch(InterruptedException exception) { throw exception; }
        catch(ExecutionException exception) {
        // A VolleyError response is mapped to an ApiException carrying its status.
        if(exception.getCause() instanceof VolleyError) {
        VolleyError volleyError = (VolleyError) exception.getCause();
          if (volleyError.networkResponse != null ) {
          throw new ApiException(volleyError.networkResponse.statusCode, volleyError.getMessage());
          }
        }
          // Other causes rethrow the ExecutionException.
          throw exception;
        }
        catch(TimeoutException exception) { throw exception; }
      } catch (Throwable throwable) {
        // Throwables pass on unwrapped.
        throw rethrowUnchecked(throwable);
      }
    }
    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T {
        // T is inferred as RuntimeException where the result is thrown, and erasure makes the cast
        // unchecked, so the original throwable, checked or not, is thrown unwrapped; the method
        // never returns, and its return type only lets callers write throw.
        throw (T) exception;
    }
}
