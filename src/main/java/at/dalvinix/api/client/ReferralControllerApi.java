/*
 * Client for accepting a referral: acceptReferral sends an AddRefereeDTO as the JSON body of a PUT
 * to /{apiVersion}/referral/accept, with the user id in a header, through the ApiInvoker taken at
 * construction. It then deserializes the reply into an AcceptReferralDTO. basePath is read on each
 * call and can be replaced with setBasePath. A Volley failure that carries an HTTP response is
 * rethrown as an ApiException with its status code, and other failures reach the caller as thrown.
 */
package at.dalvinix.api.client;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.ApiInvoker;
import at.dalvinix.api.Pair;
import at.dalvinix.api.dto.AcceptReferralDTO;
import at.dalvinix.api.dto.AddRefereeDTO;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.apache.http.entity.mime.MultipartEntityBuilder;

public class ReferralControllerApi {

  /**
   * Prefix for request URLs, passed with the relative path to invokeAPI on each call.
   */
  String basePath = "https://api-stage.example";
  /**
   * Invoker taken from ApiInvoker.getInstance() when this object is built.
   */
  ApiInvoker apiInvoker = ApiInvoker.getInstance();

  /**
   * Returns the deserialized AcceptReferralDTO, or null when invokeAPI returns null; apiVersion v1
   * yields the path /v1/referral/accept when escapeString leaves it unchanged.
   */
  public AcceptReferralDTO acceptReferral (String apiVersion, String userId, AddRefereeDTO dto) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
    Object postBody = dto;
    // verify the required parameter 'apiVersion' is set
    if (apiVersion == null) {
       new VolleyError("Missing the required parameter 'apiVersion' when calling acceptReferralUsingPUT", new ApiException(400, "Missing the required parameter 'apiVersion' when calling acceptReferralUsingPUT"));
    }
    // verify the required parameter 'userId' is set
    if (userId == null) {
       new VolleyError("Missing the required parameter 'userId' when calling acceptReferralUsingPUT", new ApiException(400, "Missing the required parameter 'userId' when calling acceptReferralUsingPUT"));
    }
    // verify the required parameter 'dto' is set
    if (dto == null) {
       new VolleyError("Missing the required parameter 'dto' when calling acceptReferralUsingPUT", new ApiException(400, "Missing the required parameter 'dto' when calling acceptReferralUsingPUT"));
    }
    // create path and map variables
    String path = "/{apiVersion}/referral/accept".replaceAll("\\{apiVersion\\}", apiInvoker.escapeString(apiVersion.toString()));

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    Map<String, String> headerParams = new HashMap<String, String>();
    Map<String, String> formParams = new HashMap<String, String>();

    // The user id is sent in the DalviNix-UserId header, not in the path or the body.
    headerParams.put("DalviNix-UserId", ApiInvoker.parameterToString(userId));

    final String[] contentTypes = { "application/json" };
    final String contentType = contentTypes[0];
    // The multipart test is false for the fixed JSON content type, so postBody0 is the referee
    // DTO.
    Object postBody0 = contentType.startsWith("multipart/form-data") ? MultipartEntityBuilder.create().build() : postBody;

    String[] authNames = new String[] { "DalviNix-ID-Token" };
    try {
      String response = apiInvoker.invokeAPI(basePath, path, "PUT", queryParams, postBody0, headerParams, formParams, contentType, authNames);
      // A null response gives a null result, not an exception.
      if(response != null){
        return (AcceptReferralDTO) ApiInvoker.deserialize(response, "", AcceptReferralDTO.class);
      }
      else {
        return null;
      }
    } catch (ApiException ex) {
      throw ex;
    } catch (InterruptedException ex) {
      throw ex;
    } catch (ExecutionException ex) {
      // An HTTP status found on a VolleyError cause becomes an ApiException with that code, and
      // any other cause rethrows the ExecutionException unchanged.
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
   * Replaces the server root used by later acceptReferral calls on this instance.
   */
  public void setBasePath(String basePath) {
    this.basePath = basePath;
  }
}
