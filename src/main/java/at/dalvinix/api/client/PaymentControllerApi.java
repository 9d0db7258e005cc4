/*
 * Client for two payment endpoints that follow one request pattern. Each method fills a path
 * template, puts the user id in the DalviNix-UserId header and sends the request, with the
 * instance's basePath, through the ApiInvoker taken at construction. A Volley failure carrying an
 * HTTP response is mapped to an ApiException with its status code. completeMobilePayment POSTs a
 * MobilePurchaseDTO and returns nothing, while getSubscriptionTokens GETs a list of strings for a
 * store. Neither method keeps state between calls, and setBasePath changes the server root for
 * later calls.
 */
package at.dalvinix.api.client;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.ApiInvoker;
import at.dalvinix.api.Pair;
import at.dalvinix.api.dto.MobilePurchaseDTO;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.apache.http.entity.mime.MultipartEntityBuilder;

public class PaymentControllerApi {

  /**
   * Prefix for request URLs, passed to invokeAPI with the relative path on each call; setBasePath
   * replaces it for this instance.
   */
  String basePath = "https://api-stage.example";
  /**
   * Invoker taken from ApiInvoker.getInstance() when this object is built and used by both request
   * methods.
   */
  ApiInvoker apiInvoker = ApiInvoker.getInstance();

  /**
   * POSTs the purchase DTO as JSON to /{apiVersion}/payment/complete-mobile; for example,
   * apiVersion v2 gives /v2/payment/complete-mobile when escapeString leaves it unchanged.
   */
  public void completeMobilePayment (String apiVersion, String userId, MobilePurchaseDTO mobilePurchaseDTO) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
    Object postBody = mobilePurchaseDTO;
    // verify the required parameter 'apiVersion' is set
    if (apiVersion == null) {
       new VolleyError("Missing the required parameter 'apiVersion' when calling completeMobilePaymentUsingPOST", new ApiException(400, "Missing the required parameter 'apiVersion' when calling completeMobilePaymentUsingPOST"));
    }
    // verify the required parameter 'userId' is set
    if (userId == null) {
       new VolleyError("Missing the required parameter 'userId' when calling completeMobilePaymentUsingPOST", new ApiException(400, "Missing the required parameter 'userId' when calling completeMobilePaymentUsingPOST"));
    }
    // verify the required parameter 'mobilePurchaseDTO' is set
    if (mobilePurchaseDTO == null) {
       new VolleyError("Missing the required parameter 'mobilePurchaseDTO' when calling completeMobilePaymentUsingPOST", new ApiException(400, "Missing the required parameter 'mobilePurchaseDTO' when calling completeMobilePaymentUsingPOST"));
    }
    // create path and map variables
    String path = "/{apiVersion}/payment/complete-mobile".replaceAll("\\{apiVersion\\}", apiInvoker.escapeString(apiVersion.toString()));

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    // Request parts are local to the call, and this endpoint adds no query parameters, so
    // queryParams is passed empty.
    Map<String, String> headerParams = new HashMap<String, String>();
    Map<String, String> formParams = new HashMap<String, String>();

    // The user id goes in the DalviNix-UserId header, converted by parameterToString, rather than
    // in the path.
    headerParams.put("DalviNix-UserId", ApiInvoker.parameterToString(userId));

    final String[] contentTypes = { "application/json" };
    final String contentType = contentTypes[0];
    // contentType is fixed at application/json, so the multipart test is false and postBody0 is
    // the purchase DTO.
    Object postBody0 = contentType.startsWith("multipart/form-data") ? MultipartEntityBuilder.create().build() : postBody;

    String[] authNames = new String[] { "DalviNix-ID-Token" };
    try {
      // Whatever invokeAPI returns is discarded; a normal return only means invokeAPI finished
      // without throwing.
      apiInvoker.invokeAPI(basePath, path, "POST", queryParams, postBody0, headerParams, formParams, contentType, authNames);
    } catch (ApiException ex) {
      throw ex;
    } catch (InterruptedException ex) {
      throw ex;
    } catch (ExecutionException ex) {
      // When the cause is a VolleyError with a networkResponse, its status code and message become
      // an ApiException, so a 409 reply surfaces as ApiException with code 409. Any other cause
      // rethrows the original ExecutionException.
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

  /**
   * GETs /{apiVersion}/payment/subscription-tokens/{store}, with store filling a path segment, and
   * returns the body deserialized as a list of strings, or null when invokeAPI returns null.
   */
  public List<String> getSubscriptionTokens (String apiVersion, String userId, String store) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
    // A GET has no payload, so postBody is null and, with the JSON content type, postBody0 stays
    // null too.
    Object postBody = null;
    // verify the required parameter 'apiVersion' is set
    if (apiVersion == null) {
       new VolleyError("Missing the required parameter 'apiVersion' when calling getSubscriptionTokensUsingGET", new ApiException(400, "Missing the required parameter 'apiVersion' when calling getSubscriptionTokensUsingGET"));
    }
    // verify the required parameter 'userId' is set
    if (userId == null) {
       new VolleyError("Missing the required parameter 'userId' when calling getSubscriptionTokensUsingGET", new ApiException(400, "Missing the required parameter 'userId' when calling getSubscriptionTokensUsingGET"));
    }
    // verify the required parameter 'store' is set
    if (store == null) {
       new VolleyError("Missing the required parameter 'store' when calling getSubscriptionTokensUsingGET", new ApiException(400, "Missing the required parameter 'store' when calling getSubscriptionTokensUsingGET"));
    }
    // create path and map variables
    String path = "/{apiVersion}/payment/subscription-tokens/{store}".replaceAll("\\{apiVersion\\}", apiInvoker.escapeString(apiVersion.toString())).replaceAll("\\{store\\}", apiInvoker.escapeString(store.toString()));

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    // queryParams stays empty, so only the path and the header carry the arguments.
    Map<String, String> headerParams = new HashMap<String, String>();
    Map<String, String> formParams = new HashMap<String, String>();

    // The user id is sent in the DalviNix-UserId header, as in completeMobilePayment.
    headerParams.put("DalviNix-UserId", ApiInvoker.parameterToString(userId));

    final String[] contentTypes = { "application/json" };
    final String contentType = contentTypes[0];
    Object postBody0 = contentType.startsWith("multipart/form-data") ? MultipartEntityBuilder.create().build() : postBody;

    String[] authNames = new String[] { "DalviNix-ID-Token" };
    try {
      String response = apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody0, headerParams, formParams, contentType, authNames);
      if(response != null){
        // deserialize is asked for an array of String elements, which the List<String> cast relies
        // on.
        return (List<String>) ApiInvoker.deserialize(response, "array", String.class);
      }
      else {
        return null;
      }
    } catch (ApiException ex) {
      throw ex;
    } catch (InterruptedException ex) {
      throw ex;
    } catch (ExecutionException ex) {
      // Same unwrapping as completeMobilePayment: an HTTP status from a VolleyError becomes an
      // ApiException, and anything else is rethrown unchanged.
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

  /**
   * Takes effect on the next call of either request method on this instance.
   */
  public void setBasePath(String basePath) {
    this.basePath = basePath;
  }
}
