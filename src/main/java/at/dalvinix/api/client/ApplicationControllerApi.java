/*
 * Posts an app startup DTO as JSON to "/{apiVersion}/application/startup" through the shared
 * ApiInvoker and waits for the call to end. The user id goes in the DalviNix-UserId header, and
 * the DalviNix-ID-Token auth name goes with the request. An ExecutionException whose VolleyError
 * cause carries an HTTP response becomes an ApiException with that status. No reply body is
 * returned.
 */
package at.dalvinix.api.client;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.ApiInvoker;
import at.dalvinix.api.Pair;
import at.dalvinix.api.dto.AppStartupDTO;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.apache.http.entity.mime.MultipartEntityBuilder;

public class ApplicationControllerApi {
    /**
     * Server root read by each call, so setBasePath affects only later requests.
     */
    String basePath = "https://api-stage.service.example";
    /**
     * Singleton taken at construction; it escapes the path value, formats the header and sends the
     * request.
     */
    ApiInvoker apiInvoker = ApiInvoker.getInstance();

    /**
     * Returns nothing, so success only means invokeAPI finished without throwing.
     */
    public void appStartup (String apiVersion, String dalviNixUserId, AppStartupDTO dto) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
      try {
        Object postBody = dto;
              
        
        // verify the required parameter 'apiVersion' is set
        if (apiVersion == null) {
           new VolleyError("Missing the required parameter 'apiVersion' when calling appStatupUsingPOST", new ApiException(400,"Missing the required parameter 'apiVersion' when calling appStatupUsingPOST"));
        }
        
        // verify the required parameter 'dalviNixUserId' is set
        if (dalviNixUserId == null) {
           new VolleyError("Missing the required parameter 'dalviNixUserId' when calling appStatupUsingPOST", new ApiException(400,"Missing the required parameter 'dalviNixUserId' when calling appStatupUsingPOST"));
        }
        
        // verify the required parameter 'appStartupDTO' is set
        if (dto == null) {
           new VolleyError("Missing the required parameter 'appStartupDTO' when calling appStatupUsingPOST", new ApiException(400,"Missing the required parameter 'appStartupDTO' when calling appStatupUsingPOST"));
        }
        

        // create path and map variables
        String path = "/{apiVersion}/application/startup".replaceAll("\\{" + "apiVersion" + "\\}", apiInvoker.escapeString(apiVersion.toString()));

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> headerParams = new HashMap<String, String>();
        // form params
        Map<String, String> formParams = new HashMap<String, String>();

        
        headerParams.put("DalviNix-UserId", ApiInvoker.parameterToString(dalviNixUserId));

        
        String[] contentTypes = {
          "application/json"
        };
        // The first listed type is used, here application/json, which is also the fallback for an
        // empty list.
        String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

        if (contentType.startsWith("multipart/form-data")) {
          MultipartEntityBuilder mpBuilder = MultipartEntityBuilder.create();
          

          postBody = mpBuilder.build();
        }

        String[] authNames = new String[] { "DalviNix-ID-Token" };
        try {
            // For apiVersion "v1" escaped unchanged, path is "/v1/application/startup"; basePath
            // and path reach invokeAPI separately, and any reply string is dropped.
            apiInvoker.invokeAPI(basePath, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames);
            
            }
        catch(ApiException exception) { throw exception; }
        catch(InterruptedException exception) { throw exception; }
        catch(ExecutionException exception) {
        // A VolleyError cause with a networkResponse is turned into an ApiException; a 500 reply,
        // for example, gives ApiException(500, the error's message).
        if(exception.getCause() instanceof VolleyError) {
        VolleyError volleyError = (VolleyError) exception.getCause();
          if (volleyError.networkResponse != null ) {
          throw new ApiException(volleyError.networkResponse.statusCode, volleyError.getMessage());
          }
        }
          // Causes without a response keep the original ExecutionException.
          throw exception;
        }
        catch(TimeoutException exception) { throw exception; }
      } catch (Throwable throwable) {
        // The declared exceptions reach the caller unchanged.
        throw rethrowUnchecked(throwable);
      }
    }
    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T {
        // T is inferred as RuntimeException at the call site and erasure makes the cast unchecked,
        // so the original throwable is thrown unwrapped; the return type only lets callers write
        // throw.
        throw (T) exception;
    }
}
