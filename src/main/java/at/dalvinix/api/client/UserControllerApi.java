/*
 * Sends requests for the user endpoints through one ApiInvoker and hands back parsed DTOs
 * synchronously. The only state kept across calls is basePath and the invoker reference; each call
 * builds its own path, query list, header map and body. Each request method fills {apiVersion}
 * and, where present, {id} into a path template, adds the DalviNix-UserId header and any query
 * pairs, picks the body, and calls invokeAPI with the DalviNix-ID-Token auth name; methods with a
 * result then parse a non-null reply with ApiInvoker.deserialize. An ExecutionException whose
 * VolleyError holds an HTTP response becomes an ApiException with that status, and every other
 * Throwable leaves through rethrowUnchecked with its own type. The UserControllerApi$N classes
 * apply the same deserialize-or-error step in Volley's callback style, forwarding to a
 * successListener or an errorListener.
 */
package at.dalvinix.api.client;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.ApiInvoker;
import at.dalvinix.api.Pair;
import at.dalvinix.api.dto.AuthorizeFirebaseUserDTO;
import at.dalvinix.api.dto.BikeDTO;
import at.dalvinix.api.dto.ConsentDTO;
import at.dalvinix.api.dto.CreateNotificationTokenDTO;
import at.dalvinix.api.dto.CustomTokenDTO;
import at.dalvinix.api.dto.EmergencyConfigDTO;
import at.dalvinix.api.dto.EmergencyDTO;
import at.dalvinix.api.dto.EmptyDTO;
import at.dalvinix.api.dto.ImageDTO;
import at.dalvinix.api.dto.LogoutRequestDTO;
import at.dalvinix.api.dto.MedicalDataDTO;
import at.dalvinix.api.dto.NotificationSettingsDTO;
import at.dalvinix.api.dto.PasswordResetDTO;
import at.dalvinix.api.dto.PublicUserDTO;
import at.dalvinix.api.dto.ReferralDTO;
import at.dalvinix.api.dto.SubscriptionInfoDTO;
import at.dalvinix.api.dto.TourDTO;
import at.dalvinix.api.dto.TourStatisticDTO;
import at.dalvinix.api.dto.TrackerDeviceDTO;
import at.dalvinix.api.dto.UserDTO;
import at.dalvinix.api.dto.UserUpdateDTO;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.apache.http.HttpEntity;
import org.apache.http.entity.mime.MultipartEntityBuilder;

/**
 * Blocking client for the user endpoints. Each method builds the path, query, headers and body,
 * waits on ApiInvoker.invokeAPI, and turns the JSON reply into a DTO. The invoker's exceptions
 * reach the caller as declared.
 */
public class UserControllerApi {
	/**
	 * Root location handed to invokeAPI along with each relative path. It is read on every call,
	 * so a later setBasePath changes where all subsequent requests from this instance go.
	 */
	String basePath = "https://api-stage.rideapp.example";

	/**
	 * Taken from ApiInvoker.getInstance() when the client is constructed. Every request method
	 * sends through this reference and uses its escapeString for path segments.
	 */
	ApiInvoker apiInvoker = ApiInvoker.getInstance();

	/**
	 * POSTs dto as JSON to /{apiVersion}/user/{id}/notification-token and returns nothing. The
	 * reply string is dropped, so finishing without an exception is the only sign of success. With
	 * apiVersion "v2" and id "17" the path is "/v2/user/17/notification-token": apiVersion is
	 * replaced first, then id, each after escapeString. dalviNixUserId goes only into the
	 * DalviNix-UserId header.
	 */
	public void addNotificationToken(String apiVersion, String dalviNixUserId, String id, CreateNotificationTokenDTO dto) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
		// Covers the whole body, so any Throwable raised while the request is being built also
		// ends at the outer catch and leaves through rethrowUnchecked. An example is the
		// NullPointerException from calling toString on a null apiVersion or id.
		try {
			// verify the required parameter 'apiVersion' is set
			if (apiVersion == null) {
				new VolleyError("Missing the required parameter 'apiVersion' when calling addNotificationTokenUsingPOST" , new ApiException(400, "Missing the required parameter 'apiVersion' when calling addNotificationTokenUsingPOST"));
			}

			// verify the required parameter 'dalviNixUserId' is set
			if (dalviNixUserId == null) {
				new VolleyError("Missing the required parameter 'dalviNixUserId' when calling addNotificationTokenUsingPOST" , new ApiException(400, "Missing the required parameter 'dalviNixUserId' when calling addNotificationTokenUsingPOST"));
			}

			// verify the required parameter 'id' is set
			if (id == null) {
				new VolleyError("Missing the required parameter 'id' when calling addNotificationTokenUsingPOST" , new ApiException(400, "Missing the required parameter 'id' when calling addNotificationTokenUsingPOST"));
			}

			// verify the required parameter 'dto' is set
			if (dto == null) {
				new VolleyError("Missing the required parameter 'dto' when calling addNotificationTokenUsingPOST" , new ApiException(400, "Missing the required parameter 'dto' when calling addNotificationTokenUsingPOST"));
			}

			// create path and map variables
			String path = "/{apiVersion}/user/{id}/notification-token".replaceAll("\\{apiVersion\\}", apiInvoker.escapeString(apiVersion.toString())).replaceAll("\\{id\\}", apiInvoker.escapeString(id.toString()));

			// query params
			List<Pair> queryParams = new ArrayList<Pair>();

			// header params
			Map<String, String> headerParams = new HashMap<String, String>();
			// form params
			HashMap<String, String> formParams = new HashMap<String, String>();

			// parameterToString supplies the header value for the caller's id. Because the map is
			// new for this call, this is the only entry the method puts in it.
			headerParams.put("DalviNix-UserId", ApiInvoker.parameterToString(dalviNixUserId));

			String[] contentTypes = {
				"application/json"
			};

			// contentTypes has exactly one entry, so index 0 is always chosen and contentType is
			// "application/json". The literal after the colon would apply only to an empty array.
			String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

			// "application/json" does not start with "multipart/form-data", so postBody is dto
			// itself. The variable is typed Object so that either branch of the ternary fits.
			Object postBody = contentType.startsWith("multipart/form-data") ? MultipartEntityBuilder.create().build() : dto;

			// The single auth name the invoker is asked to apply. Every request method in this
			// class passes the same one.
			String[] authNames = new String[] { "DalviNix-ID-Token" };

			try {
				// Waits for the reply. The returned string is not read, because this method has no
				// result to parse.
				apiInvoker.invokeAPI(basePath, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames);
			} catch (ApiException ex) {
				throw ex;
			} catch (InterruptedException ex) {
				throw ex;
			} catch (ExecutionException ex) {
				// A failed Volley request arrives as the cause of the ExecutionException. If that
				// VolleyError carries a networkResponse, its HTTP status becomes an ApiException;
				// for example, a 403 reply becomes ApiException(403, the error's message).
				if(ex.getCause() instanceof VolleyError) {
					VolleyError volleyError = (VolleyError) ex.getCause();
					if (volleyError.networkResponse != null) {
						throw new ApiException(volleyError.networkResponse.statusCode, volleyError.getMessage());
					}
				}
				// Reached when the cause is not a VolleyError or no HTTP response was attached, so
				// the caller sees the original ExecutionException.
				throw ex;
			} catch (TimeoutException ex) {
				throw ex;
			}
		} catch (Throwable t) {
			// The declared exceptions (Interrupted, Execution, Timeout) reach the caller unchanged.
			throw rethrowUnchecked(t);
		}
	}
	/**
	 * POSTs the AuthorizeFirebaseUserDTO to /{apiVersion}/user/authorize ("/v1/user/authorize" for
	 * "v1") and returns the UserDTO parsed from the reply, or null when invokeAPI returns null.
	 * There is no {id} segment. Instead the request carries three headers: DalviNix-UserId, the
	 * token from bikerSOSIDToken under DalviNix-ID-Token, and X-Real-IP taken from xRealIp.
	 */
	public UserDTO authorizeUser(String apiVersion, String dalviNixUserId, String bikerSOSIDToken, AuthorizeFirebaseUserDTO dto, String xRealIp) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
		try {
			// verify the required parameter 'apiVersion' is set
			if (apiVersion == null) {
				new VolleyError("Missing the required parameter 'apiVersion' when calling authorizeUsingPOST" , new ApiException(400, "Missing the required parameter 'apiVersion' when calling authorizeUsingPOST"));
			}

			// verify the required parameter 'dalviNixUserId' is set
			if (dalviNixUserId == null) {
				new VolleyError("Missing the required parameter 'dalviNixUserId' when calling authorizeUsingPOST" , new ApiException(400, "Missing the required parameter 'dalviNixUserId' when calling authorizeUsingPOST"));
			}

			// verify the required parameter 'bikerSOSIDToken' is set
			if (bikerSOSIDToken == null) {
				new VolleyError("Missing the required parameter 'bikerSOSIDToken' when calling authorizeUsingPOST" , new ApiException(400, "Missing the required parameter 'bikerSOSIDToken' when calling authorizeUsingPOST"));
			}

			// verify the required parameter 'dto' is set
			if (dto == null) {
				new VolleyError("Missing the required parameter 'dto' when calling authorizeUsingPOST" , new ApiException(400, "Missing the required parameter 'dto' when calling authorizeUsingPOST"));
			}

			// create path and map variables
			String path = "/{apiVersion}/user/authorize".replaceAll("\\{apiVersion\\}", apiInvoker.escapeString(apiVersion.toString()));

			// query params
			List<Pair> queryParams = new ArrayList<Pair>();

			// header params
			Map<String, String> headerParams = new HashMap<String, String>();
			// form params
			HashMap<String, String> formParams = new HashMap<String, String>();

			// The three puts use distinct keys, so each header lands in the map. A repeated key
			// would quietly replace the earlier value.
			headerParams.put("DalviNix-UserId", ApiInvoker.parameterToString(dalviNixUserId));
			// Sent as a header here in addition to whatever the invoker adds for the
			// "DalviNix-ID-Token" auth name.
			headerParams.put("DalviNix-ID-Token", ApiInvoker.parameterToString(bikerSOSIDToken));
			// xRealIp is the one parameter with no required-parameter block above; its
			// parameterToString form becomes the X-Real-IP header value.
			headerParams.put("X-Real-IP", ApiInvoker.parameterToString(xRealIp));

			String[] contentTypes = {
				"application/json"
			};

			String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

			// As in the other POSTs, the single JSON content type selects dto as the body.
			Object postBody = contentType.startsWith("multipart/form-data") ? MultipartEntityBuilder.create().build() : dto;

			String[] authNames = new String[] { "DalviNix-ID-Token" };

			try {
				// The reply comes back as a String. A null reply is returned to the caller as a
				// null UserDTO rather than raised as an error.
				String response = apiInvoker.invokeAPI(basePath, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames);
				if(response != null){
					// The empty container argument asks deserialize for one object of the given
					// class. An ApiException it throws is inside the inner try, so the first catch
					// below rethrows it unchanged.
					return (UserDTO) ApiInvoker.deserialize(response, "", UserDTO.class);
				}
				else {
					return null;
				}
			} catch (ApiException ex) {
				throw ex;
			} catch (InterruptedException ex) {
				throw ex;
			} catch (ExecutionException ex) {
				if(ex.getCause() instanceof VolleyError) {
					VolleyError volleyError = (VolleyError) ex.getCause();
					if (volleyError.networkResponse != null) {
						// Turns Volley's HTTP failure into an ApiException carrying the response
						// status, the same mapping every request method in this class applies.
						throw new ApiException(volleyError.networkResponse.statusCode, volleyError.getMessage());
					}
				}
				throw ex;
			} catch (TimeoutException ex) {
				throw ex;
			}
		} catch (Throwable t) {
			// Called with T inferred as RuntimeException, so no extra throws clause is needed
			// here; the Throwable keeps its real type when it reaches the caller.
			throw rethrowUnchecked(t);
		}
	}
	/**
	 * POSTs the ConsentDTO to /{apiVersion}/user/{id}/consent and returns the UserDTO parsed from
	 * the reply, or null if invokeAPI returns null. For apiVersion "v1" and id "u9" the path is
	 * "/v1/user/u9/consent". id is placed only in the path and dalviNixUserId only in the header,
	 * so the two values may differ.
	 */
	public UserDTO giveConsent(String apiVersion, String dalviNixUserId, String id, ConsentDTO dto) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
		try {
			// verify the required parameter 'apiVersion' is set
			if (apiVersion == null) {
				new VolleyError("Missing the required parameter 'apiVersion' when calling consentUsingPOST" , new ApiException(400, "Missing the required parameter 'apiVersion' when calling consentUsingPOST"));
			}

			// verify the required parameter 'dalviNixUserId' is set
			if (dalviNixUserId == null) {
				new VolleyError("Missing the required parameter 'dalviNixUserId' when calling consentUsingPOST" , new ApiException(400, "Missing the required parameter 'dalviNixUserId' when calling consentUsingPOST"));
			}

			// verify the required parameter 'id' is set
			if (id == null) {
				new VolleyError("Missing the required parameter 'id' when calling consentUsingPOST" , new ApiException(400, "Missing the required parameter 'id' when calling consentUsingPOST"));
			}

			// verify the required parameter 'dto' is set
			if (dto == null) {
				new VolleyError("Missing the required parameter 'dto' when calling consentUsingPOST" , new ApiException(400, "Missing the required parameter 'dto' when calling consentUsingPOST"));
			}

			// create path and map variables
			String path = "/{apiVersion}/user/{id}/consent".replaceAll("\\{apiVersion\\}", apiInvoker.escapeString(apiVersion.toString())).replaceAll("\\{id\\}", apiInvoker.escapeString(id.toString()));

			// query params
			List<Pair> queryParams = new ArrayList<Pair>();

			// header params
			Map<String, String> headerParams = new HashMap<String, String>();
			// form params
			HashMap<String, String> formParams = new HashMap<String, String>();

			// The caller id is the only header this endpoint adds.
			headerParams.put("DalviNix-UserId", ApiInvoker.parameterToString(dalviNixUserId));

			String[] contentTypes = {
				"application/json"
			};

			String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

			// dto becomes the JSON body because the single content type is not multipart.
			Object postBody = contentType.startsWith("multipart/form-data") ? MultipartEntityBuilder.create().build() : dto;

			String[] authNames = new String[] { "DalviNix-ID-Token" };

			try {
				// A POST through the shared invoker; the query list and form map stay empty for
				// this endpoint.
				String response = apiInvoker.invokeAPI(basePath, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames);
				if(response != null){
					// Parsed as a single UserDTO; if deserialize fails, the failure surfaces as an
					// ApiException through the first catch.
					return (UserDTO) ApiInvoker.deserialize(response, "", UserDTO.class);
				}
				else {
					return null;
				}
			} catch (ApiException ex) {
				throw ex;
			} catch (InterruptedException ex) {
				throw ex;
			} catch (ExecutionException ex) {
				if(ex.getCause() instanceof VolleyError) {
					VolleyError volleyError = (VolleyError) ex.getCause();
					if (volleyError.networkResponse != null) {
						// The HTTP status from the attached response becomes the ApiException
						// code; without a response, the next line rethrows the ExecutionException.
						throw new ApiException(volleyError.networkResponse.statusCode, volleyError.getMessage());
					}
				}
				throw ex;
			} catch (TimeoutException ex) {
				throw ex;
			}
		} catch (Throwable t) {
			throw rethrowUnchecked(t);
		}
	}
	/**
	 * GETs /{apiVersion}/user/{id}/emergency-config (for example "/v3/user/8/emergency-config")
	 * and returns one EmergencyConfigDTO, or null when invokeAPI returns null. No body and no
	 * query parameters are sent. The request differs from the other single-object GETs only in its
	 * path suffix and result class.
	 */
	public EmergencyConfigDTO getEmergencyConfig(String apiVersion, String dalviNixUserId, String id) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
		try {
			// verify the required parameter 'apiVersion' is set
			if (apiVersion == null) {
				new VolleyError("Missing the required parameter 'apiVersion' when calling getEmergencyConfigUsingGET1" , new ApiException(400, "Missing the required parameter 'apiVersion' when calling getEmergencyConfigUsingGET1"));
			}

			// verify the required parameter 'dalviNixUserId' is set
			if (dalviNixUserId == null) {
				new VolleyError("Missing the required parameter 'dalviNixUserId' when calling getEmergencyConfigUsingGET1" , new ApiException(400, "Missing the required parameter 'dalviNixUserId' when calling getEmergencyConfigUsingGET1"));
			}

			// verify the required parameter 'id' is set
			if (id == null) {
				new VolleyError("Missing the required parameter 'id' when calling getEmergencyConfigUsingGET1" , new ApiException(400, "Missing the required parameter 'id' when calling getEmergencyConfigUsingGET1"));
			}

			// create path and map variables
			String path = "/{apiVersion}/user/{id}/emergency-config".replaceAll("\\{apiVersion\\}", apiInvoker.escapeString(apiVersion.toString())).replaceAll("\\{id\\}", apiInvoker.escapeString(id.toString()));

			// query params
			List<Pair> queryParams = new ArrayList<Pair>();

			// header params
			Map<String, String> headerParams = new HashMap<String, String>();
			// form params
			HashMap<String, String> formParams = new HashMap<String, String>();

			// dalviNixUserId becomes the DalviNix-UserId header, while id, the user being read,
			// goes into the path.
			headerParams.put("DalviNix-UserId", ApiInvoker.parameterToString(dalviNixUserId));

			String[] contentTypes = {
				"application/json"
			};

			String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

			// For GET requests the non-multipart branch gives null, so the invoker receives no
			// body. The HttpEntity type fits the result of the multipart builder's build().
			HttpEntity postBody = contentType.startsWith("multipart/form-data") ? MultipartEntityBuilder.create().build() : null;

			String[] authNames = new String[] { "DalviNix-ID-Token" };

			try {
				// The method string "GET" and the null body set this call apart from the POST
				// methods; every other argument is built the same way.
				String response = apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames);
				if(response != null){
					// The empty container means the JSON is read as a single EmergencyConfigDTO
					// object.
					return (EmergencyConfigDTO) ApiInvoker.deserialize(response, "", EmergencyConfigDTO.class);
				}
				else {
					return null;
				}
			} catch (ApiException ex) {
				throw ex;
			} catch (InterruptedException ex) {
				throw ex;
			} catch (ExecutionException ex) {
				if(ex.getCause() instanceof VolleyError) {
					VolleyError volleyError = (VolleyError) ex.getCause();
					if (volleyError.networkResponse != null) {
						// The status code of the reply becomes the ApiException code; for example,
						// a 404 reply yields an ApiException with code 404.
						throw new ApiException(volleyError.networkResponse.statusCode, volleyError.getMessage());
					}
				}
				throw ex;
			} catch (TimeoutException ex) {
				throw ex;
			}
		} catch (Throwable t) {
			throw rethrowUnchecked(t);
		}
	}
	/**
	 * GETs /{apiVersion}/user/{id}/open-emergency and returns the EmergencyDTO parsed from the
	 * reply. A null reply string yields null, which callers must handle apart from exceptions; an
	 * HTTP error status arrives as ApiException instead.
	 */
	public EmergencyDTO getOpenEmergency(String apiVersion, String dalviNixUserId, String id) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
		try {
			// verify the required parameter 'apiVersion' is set
			if (apiVersion == null) {
				new VolleyError("Missing the required parameter 'apiVersion' when calling getOpenEmergencyUsingGET" , new ApiException(400, "Missing the required parameter 'apiVersion' when calling getOpenEmergencyUsingGET"));
			}

			// verify the required parameter 'dalviNixUserId' is set
			if (dalviNixUserId == null) {
				new VolleyError("Missing the required parameter 'dalviNixUserId' when calling getOpenEmergencyUsingGET" , new ApiException(400, "Missing the required parameter 'dalviNixUserId' when calling getOpenEmergencyUsingGET"));
			}

			// verify the required parameter 'id' is set
			if (id == null) {
				new VolleyError("Missing the required parameter 'id' when calling getOpenEmergencyUsingGET" , new ApiException(400, "Missing the required parameter 'id' when calling getOpenEmergencyUsingGET"));
			}

			// create path and map variables
			String path = "/{apiVersion}/user/{id}/open-emergency".replaceAll("\\{apiVersion\\}", apiInvoker.escapeString(apiVersion.toString())).replaceAll("\\{id\\}", apiInvoker.escapeString(id.toString()));

			// query params
			List<Pair> queryParams = new ArrayList<Pair>();

			// header params
			Map<String, String> headerParams = new HashMap<String, String>();
			// form params
			HashMap<String, String> formParams = new HashMap<String, String>();

			// The header is set after the query list is created. The two collections are separate,
			// so the order of these steps has no effect.
			headerParams.put("DalviNix-UserId", ApiInvoker.parameterToString(dalviNixUserId));

			String[] contentTypes = {
				"application/json"
			};

			String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

			// The body is null for this GET, as the single content type is not multipart.
			HttpEntity postBody = contentType.startsWith("multipart/form-data") ? MultipartEntityBuilder.create().build() : null;

			String[] authNames = new String[] { "DalviNix-ID-Token" };

			try {
				String response = apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames);
				if(response != null){
					// A single-object parse into EmergencyDTO; the cast matches the class passed
					// to deserialize.
					return (EmergencyDTO) ApiInvoker.deserialize(response, "", EmergencyDTO.class);
				}
				else {
					return null;
				}
			} catch (ApiException ex) {
				throw ex;
			} catch (InterruptedException ex) {
				throw ex;
			} catch (ExecutionException ex) {
				if(ex.getCause() instanceof VolleyError) {
					VolleyError volleyError = (VolleyError) ex.getCause();
					if (volleyError.networkResponse != null) {
						throw new ApiException(volleyError.networkResponse.statusCode, volleyError.getMessage());
					}
				}
				throw ex;
			} catch (TimeoutException ex) {
				throw ex;
			}
		} catch (Throwable t) {
			throw rethrowUnchecked(t);
		}
	}
	/**
	 * GETs /{apiVersion}/user/{id}/subscription-info and returns one SubscriptionInfoDTO, or null
	 * for a null reply. With apiVersion "v1" and id "5", the path passed to invokeAPI is
	 * "/v1/user/5/subscription-info", and this method sets only the DalviNix-UserId header.
	 */
	public SubscriptionInfoDTO getSubscriptionInfo(String apiVersion, String dalviNixUserId, String id) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
		try {
			// verify the required parameter 'apiVersion' is set
			if (apiVersion == null) {
				new VolleyError("Missing the required parameter 'apiVersion' when calling getSubscriptionInfoUsingGET" , new ApiException(400, "Missing the required parameter 'apiVersion' when calling getSubscriptionInfoUsingGET"));
			}

			// verify the required parameter 'dalviNixUserId' is set
			if (dalviNixUserId == null) {
				new VolleyError("Missing the required parameter 'dalviNixUserId' when calling getSubscriptionInfoUsingGET" , new ApiException(400, "Missing the required parameter 'dalviNixUserId' when calling getSubscriptionInfoUsingGET"));
			}

			// verify the required parameter 'id' is set
			if (id == null) {
				new VolleyError("Missing the required parameter 'id' when calling getSubscriptionInfoUsingGET" , new ApiException(400, "Missing the required parameter 'id' when calling getSubscriptionInfoUsingGET"));
			}

			// create path and map variables
			String path = "/{apiVersion}/user/{id}/subscription-info".replaceAll("\\{apiVersion\\}", apiInvoker.escapeString(apiVersion.toString())).replaceAll("\\{id\\}", apiInvoker.escapeString(id.toString()));

			// query params
			List<Pair> queryParams = new ArrayList<Pair>();

			// header params
			Map<String, String> headerParams = new HashMap<String, String>();
			// form params
			HashMap<String, String> formParams = new HashMap<String, String>();

			// This header is the only place the requesting user is named; the path id names the
			// user whose data is read.
			headerParams.put("DalviNix-UserId", ApiInvoker.parameterToString(dalviNixUserId));

			String[] contentTypes = {
				"application/json"
			};

			String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

			HttpEntity postBody = contentType.startsWith("multipart/form-data") ? MultipartEntityBuilder.create().build() : null;

			String[] authNames = new String[] { "DalviNix-ID-Token" };

			try {
				// A blocking call. The declared InterruptedException and TimeoutException come out
				// of invokeAPI and are rethrown by the catches below without change.
				String response = apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames);
				if(response != null){
					// One SubscriptionInfoDTO object is parsed from the reply, selected by the
					// empty container argument.
					return (SubscriptionInfoDTO) ApiInvoker.deserialize(response, "", SubscriptionInfoDTO.class);
				}
				else {
					return null;
				}
			} catch (ApiException ex) {
				throw ex;
			} catch (InterruptedException ex) {
				throw ex;
			} catch (ExecutionException ex) {
				if(ex.getCause() instanceof VolleyError) {
					VolleyError volleyError = (VolleyError) ex.getCause();
					if (volleyError.networkResponse != null) {
						throw new ApiException(volleyError.networkResponse.statusCode, volleyError.getMessage());
					}
				}
				throw ex;
			} catch (TimeoutException ex) {
				throw ex;
			}
		} catch (Throwable t) {
			throw rethrowUnchecked(t);
		}
	}
	/**
	 * GETs /{apiVersion}/user/{id}/tracker-devices and returns the reply parsed as a List of
	 * TrackerDeviceDTO, or null when invokeAPI returns null. Because the null case is separate, a
	 * caller cannot take null to mean an empty list or a list to mean success with data.
	 */
	public List<TrackerDeviceDTO> getTrackerDevices(String apiVersion, String dalviNixUserId, String id) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
		try {
			// verify the required parameter 'apiVersion' is set
			if (apiVersion == null) {
				new VolleyError("Missing the required parameter 'apiVersion' when calling getTrackerDevicesUsingGET" , new ApiException(400, "Missing the required parameter 'apiVersion' when calling getTrackerDevicesUsingGET"));
			}

			// verify the required parameter 'dalviNixUserId' is set
			if (dalviNixUserId == null) {
				new VolleyError("Missing the required parameter 'dalviNixUserId' when calling getTrackerDevicesUsingGET" , new ApiException(400, "Missing the required parameter 'dalviNixUserId' when calling getTrackerDevicesUsingGET"));
			}

			// verify the required parameter 'id' is set
			if (id == null) {
				new VolleyError("Missing the required parameter 'id' when calling getTrackerDevicesUsingGET" , new ApiException(400, "Missing the required parameter 'id' when calling getTrackerDevicesUsingGET"));
			}

			// create path and map variables
			String path = "/{apiVersion}/user/{id}/tracker-devices".replaceAll("\\{apiVersion\\}", apiInvoker.escapeString(apiVersion.toString())).replaceAll("\\{id\\}", apiInvoker.escapeString(id.toString()));

			// query params
			List<Pair> queryParams = new ArrayList<Pair>();

			// header params
			Map<String, String> headerParams = new HashMap<String, String>();
			// form params
			HashMap<String, String> formParams = new HashMap<String, String>();

			headerParams.put("DalviNix-UserId", ApiInvoker.parameterToString(dalviNixUserId));

			String[] contentTypes = {
				"application/json"
			};

			String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

			HttpEntity postBody = contentType.startsWith("multipart/form-data") ? MultipartEntityBuilder.create().build() : null;

			String[] authNames = new String[] { "DalviNix-ID-Token" };

			try {
				String response = apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames);
				if(response != null){
					// The "array" container tells deserialize to build a list whose elements are
					// TrackerDeviceDTO. The cast to List<TrackerDeviceDTO> is unchecked because of
					// erasure.
					return (List<TrackerDeviceDTO>) ApiInvoker.deserialize(response, "array", TrackerDeviceDTO.class);
				}
				else {
					return null;
				}
			} catch (ApiException ex) {
				throw ex;
			} catch (InterruptedException ex) {
				throw ex;
			} catch (ExecutionException ex) {
				if(ex.getCause() instanceof VolleyError) {
					VolleyError volleyError = (VolleyError) ex.getCause();
					if (volleyError.networkResponse != null) {
						throw new ApiException(volleyError.networkResponse.statusCode, volleyError.getMessage());
					}
				}
				throw ex;
			} catch (TimeoutException ex) {
				throw ex;
			}
		} catch (Throwable t) {
			throw rethrowUnchecked(t);
		}
	}
	/**
	 * GETs /{apiVersion}/user/{id}/bikes (for example "/v1/user/42/bikes") and returns a List of
	 * BikeDTO parsed with the "array" container, or null for a null reply.
	 */
	public List<BikeDTO> getUserBikes(String apiVersion, String dalviNixUserId, String id) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
		try {
			// verify the required parameter 'apiVersion' is set
			if (apiVersion == null) {
				new VolleyError("Missing the required parameter 'apiVersion' when calling getUserBikesUsingGET" , new ApiException(400, "Missing the required parameter 'apiVersion' when calling getUserBikesUsingGET"));
			}

			// verify the required parameter 'dalviNixUserId' is set
			if (dalviNixUserId == null) {
				new VolleyError("Missing the required parameter 'dalviNixUserId' when calling getUserBikesUsingGET" , new ApiException(400, "Missing the required parameter 'dalviNixUserId' when calling getUserBikesUsingGET"));
			}

			// verify the required parameter 'id' is set
			if (id == null) {
				new VolleyError("Missing the required parameter 'id' when calling getUserBikesUsingGET" , new ApiException(400, "Missing the required parameter 'id' when calling getUserBikesUsingGET"));
			}

			// create path and map variables
			String path = "/{apiVersion}/user/{id}/bikes".replaceAll("\\{apiVersion\\}", apiInvoker.escapeString(apiVersion.toString())).replaceAll("\\{id\\}", apiInvoker.escapeString(id.toString()));

			// query params
			List<Pair> queryParams = new ArrayList<Pair>();

			// header params
			Map<String, String> headerParams = new HashMap<String, String>();
			// form params
			HashMap<String, String> formParams = new HashMap<String, String>();

			// This is the only header; the query list passed to invokeAPI stays empty for this
			// endpoint.
			headerParams.put("DalviNix-UserId", ApiInvoker.parameterToString(dalviNixUserId));

			String[] contentTypes = {
				"application/json"
			};

			String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

			HttpEntity postBody = contentType.startsWith("multipart/form-data") ? MultipartEntityBuilder.create().build() : null;

			String[] authNames = new String[] { "DalviNix-ID-Token" };

			try {
				String response = apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames);
				if(response != null){
					// The element class BikeDTO is passed to deserialize, and the "array"
					// container wraps those elements in a List.
					return (List<BikeDTO>) ApiInvoker.deserialize(response, "array", BikeDTO.class);
				}
				else {
					return null;
				}
			} catch (ApiException ex) {
				throw ex;
			} catch (InterruptedException ex) {
				throw ex;
			} catch (ExecutionException ex) {
				if(ex.getCause() instanceof VolleyError) {
					VolleyError volleyError = (VolleyError) ex.getCause();
					if (volleyError.networkResponse != null) {
						throw new ApiException(volleyError.networkResponse.statusCode, volleyError.getMessage());
					}
				}
				throw ex;
			} catch (TimeoutException ex) {
				throw ex;
			}
		} catch (Throwable t) {
			throw rethrowUnchecked(t);
		}
	}
	/**
	 * GETs /{apiVersion}/user/{id}/images with the optional changedSince query parameter and
	 * returns a List of ImageDTO, or null for a null reply. changedSince is a Long with no
	 * required-parameter block, so the caller may pass null; what parameterToPairs returns for it
	 * decides which pairs are sent.
	 */
	public List<ImageDTO> getUserImages(String apiVersion, String dalviNixUserId, String id, Long changedSince) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
		try {
			// verify the required parameter 'apiVersion' is set
			if (apiVersion == null) {
				new VolleyError("Missing the required parameter 'apiVersion' when calling getUserImagesUsingGET" , new ApiException(400, "Missing the required parameter 'apiVersion' when calling getUserImagesUsingGET"));
			}

			// verify the required parameter 'dalviNixUserId' is set
			if (dalviNixUserId == null) {
				new VolleyError("Missing the required parameter 'dalviNixUserId' when calling getUserImagesUsingGET" , new ApiException(400, "Missing the required parameter 'dalviNixUserId' when calling getUserImagesUsingGET"));
			}

			// verify the required parameter 'id' is set
			if (id == null) {
				new VolleyError("Missing the required parameter 'id' when calling getUserImagesUsingGET" , new ApiException(400, "Missing the required parameter 'id' when calling getUserImagesUsingGET"));
			}

			// create path and map variables
			String path = "/{apiVersion}/user/{id}/images".replaceAll("\\{apiVersion\\}", apiInvoker.escapeString(apiVersion.toString())).replaceAll("\\{id\\}", apiInvoker.escapeString(id.toString()));

			// query params
			List<Pair> queryParams = new ArrayList<Pair>();

			// header params
			Map<String, String> headerParams = new HashMap<String, String>();
			// form params
			HashMap<String, String> formParams = new HashMap<String, String>();

			// Query pairs are built by parameterToPairs with an empty first argument. changedSince
			// is the only query parameter for this endpoint and is added before the header is set.
			queryParams.addAll(ApiInvoker.parameterToPairs("", "changedSince", changedSince));
			headerParams.put("DalviNix-UserId", ApiInvoker.parameterToString(dalviNixUserId));

			String[] contentTypes = {
				"application/json"
			};

			String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

			HttpEntity postBody = contentType.startsWith("multipart/form-data") ? MultipartEntityBuilder.create().build() : null;

			String[] authNames = new String[] { "DalviNix-ID-Token" };

			try {
				// Returns once the reply arrives; the changedSince pairs travel to the invoker in
				// queryParams.
				String response = apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames);
				if(response != null){
					// The reply is read as a JSON array, and each element becomes an ImageDTO.
					return (List<ImageDTO>) ApiInvoker.deserialize(response, "array", ImageDTO.class);
				}
				else {
					return null;
				}
			} catch (ApiException ex) {
				throw ex;
			} catch (InterruptedException ex) {
				throw ex;
			} catch (ExecutionException ex) {
				if(ex.getCause() instanceof VolleyError) {
					VolleyError volleyError = (VolleyError) ex.getCause();
					if (volleyError.networkResponse != null) {
						throw new ApiException(volleyError.networkResponse.statusCode, volleyError.getMessage());
					}
				}
				throw ex;
			} catch (TimeoutException ex) {
				throw ex;
			}
		} catch (Throwable t) {
			throw rethrowUnchecked(t);
		}
	}
	/**
	 * GETs /{apiVersion}/user/{id}/tours with up to three query parameters (page, pageSize and
	 * changedSince) and returns a List of TourDTO, or null for a null reply. None of the three has
	 * a required-parameter block, so each may be null. For example, page 2 with pageSize 20 places
	 * both values in the query list.
	 */
	public List<TourDTO> getUserTours(String apiVersion, String dalviNixUserId, String id, Integer page, Integer pageSize, Long changedSince) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
		try {
			// verify the required parameter 'apiVersion' is set
			if (apiVersion == null) {
				new VolleyError("Missing the required parameter 'apiVersion' when calling getUserToursUsingGET" , new ApiException(400, "Missing the required parameter 'apiVersion' when calling getUserToursUsingGET"));
			}

			// verify the required parameter 'dalviNixUserId' is set
			if (dalviNixUserId == null) {
				new VolleyError("Missing the required parameter 'dalviNixUserId' when calling getUserToursUsingGET" , new ApiException(400, "Missing the required parameter 'dalviNixUserId' when calling getUserToursUsingGET"));
			}

			// verify the required parameter 'id' is set
			if (id == null) {
				new VolleyError("Missing the required parameter 'id' when calling getUserToursUsingGET" , new ApiException(400, "Missing the required parameter 'id' when calling getUserToursUsingGET"));
			}

			// create path and map variables
			String path = "/{apiVersion}/user/{id}/tours".replaceAll("\\{apiVersion\\}", apiInvoker.escapeString(apiVersion.toString())).replaceAll("\\{id\\}", apiInvoker.escapeString(id.toString()));

			// query params
			List<Pair> queryParams = new ArrayList<Pair>();

			// header params
			Map<String, String> headerParams = new HashMap<String, String>();
			// form params
			HashMap<String, String> formParams = new HashMap<String, String>();

			// Pairs are appended in the fixed order page, pageSize, changedSince, and the
			// ArrayList keeps that order when it is handed to invokeAPI.
			queryParams.addAll(ApiInvoker.parameterToPairs("", "page", page));
			queryParams.addAll(ApiInvoker.parameterToPairs("", "pageSize", pageSize));
			queryParams.addAll(ApiInvoker.parameterToPairs("", "changedSince", changedSince));
			headerParams.put("DalviNix-UserId", ApiInvoker.parameterToString(dalviNixUserId));

			String[] contentTypes = {
				"application/json"
			};

			String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

			HttpEntity postBody = contentType.startsWith("multipart/form-data") ? MultipartEntityBuilder.create().build() : null;

			String[] authNames = new String[] { "DalviNix-ID-Token" };

			try {
				// The same GET call as the other list endpoints, differing only in the three query
				// pairs it carries.
				String response = apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames);
				if(response != null){
					// Parsed as a list of TourDTO elements through the "array" container.
					return (List<TourDTO>) ApiInvoker.deserialize(response, "array", TourDTO.class);
				}
				else {
					return null;
				}
			} catch (ApiException ex) {
				throw ex;
			} catch (InterruptedException ex) {
				throw ex;
			} catch (ExecutionException ex) {
				if(ex.getCause() instanceof VolleyError) {
					VolleyError volleyError = (VolleyError) ex.getCause();
					if (volleyError.networkResponse != null) {
						throw new ApiException(volleyError.networkResponse.statusCode, volleyError.getMessage());
					}
				}
				throw ex;
			} catch (TimeoutException ex) {
				throw ex;
			}
		} catch (Throwable t) {
			throw rethrowUnchecked(t);
		}
	}
	/**
	 * GETs /{apiVersion}/user/{id} and returns one UserDTO, or null for a null reply. updateUser
	 * builds the same path for its PUT.
	 */
	public UserDTO getUser(String apiVersion, String dalviNixUserId, String id) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
		try {
			// verify the required parameter 'apiVersion' is set
			if (apiVersion == null) {
				new VolleyError("Missing the required parameter 'apiVersion' when calling getUserUsingGET" , new ApiException(400, "Missing the required parameter 'apiVersion' when calling getUserUsingGET"));
			}

			// verify the required parameter 'dalviNixUserId' is set
			if (dalviNixUserId == null) {
				new VolleyError("Missing the required parameter 'dalviNixUserId' when calling getUserUsingGET" , new ApiException(400, "Missing the required parameter 'dalviNixUserId' when calling getUserUsingGET"));
			}

			// verify the required parameter 'id' is set
			if (id == null) {
				new VolleyError("Missing the required parameter 'id' when calling getUserUsingGET" , new ApiException(400, "Missing the required parameter 'id' when calling getUserUsingGET"));
			}

			// create path and map variables
			String path = "/{apiVersion}/user/{id}".replaceAll("\\{apiVersion\\}", apiInvoker.escapeString(apiVersion.toString())).replaceAll("\\{id\\}", apiInvoker.escapeString(id.toString()));

			// query params
			List<Pair> queryParams = new ArrayList<Pair>();

			// header params
			Map<String, String> headerParams = new HashMap<String, String>();
			// form params
			HashMap<String, String> formParams = new HashMap<String, String>();

			// Sets the caller's id header; the path id may name a different user.
			headerParams.put("DalviNix-UserId", ApiInvoker.parameterToString(dalviNixUserId));

			String[] contentTypes = {
				"application/json"
			};

			String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

			HttpEntity postBody = contentType.startsWith("multipart/form-data") ? MultipartEntityBuilder.create().build() : null;

			String[] authNames = new String[] { "DalviNix-ID-Token" };

			try {
				String response = apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames);
				if(response != null){
					// The empty container asks for a single UserDTO object.
					return (UserDTO) ApiInvoker.deserialize(response, "", UserDTO.class);
				}
				else {
					return null;
				}
			} catch (ApiException ex) {
				throw ex;
			} catch (InterruptedException ex) {
				throw ex;
			} catch (ExecutionException ex) {
				if(ex.getCause() instanceof VolleyError) {
					VolleyError volleyError = (VolleyError) ex.getCause();
					if (volleyError.networkResponse != null) {
						throw new ApiException(volleyError.networkResponse.statusCode, volleyError.getMessage());
					}
				}
				throw ex;
			} catch (TimeoutException ex) {
				throw ex;
			}
		} catch (Throwable t) {
			throw rethrowUnchecked(t);
		}
	}
	/**
	 * GETs /{apiVersion}/user/{id}/medical-data and returns one MedicalDataDTO parsed from the
	 * reply, or null for a null reply. As elsewhere, an HTTP error that has a response arrives as
	 * ApiException carrying the status.
	 */
	public MedicalDataDTO getUsersMedicalData(String apiVersion, String dalviNixUserId, String id) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
		try {
			// verify the required parameter 'apiVersion' is set
			if (apiVersion == null) {
				new VolleyError("Missing the required parameter 'apiVersion' when calling getUsersMedicalDataUsingGET" , new ApiException(400, "Missing the required parameter 'apiVersion' when calling getUsersMedicalDataUsingGET"));
			}

			// verify the required parameter 'dalviNixUserId' is set
			if (dalviNixUserId == null) {
				new VolleyError("Missing the required parameter 'dalviNixUserId' when calling getUsersMedicalDataUsingGET" , new ApiException(400, "Missing the required parameter 'dalviNixUserId' when calling getUsersMedicalDataUsingGET"));
			}

			// verify the required parameter 'id' is set
			if (id == null) {
				new VolleyError("Missing the required parameter 'id' when calling getUsersMedicalDataUsingGET" , new ApiException(400, "Missing the required parameter 'id' when calling getUsersMedicalDataUsingGET"));
			}

			// create path and map variables
			String path = "/{apiVersion}/user/{id}/medical-data".replaceAll("\\{apiVersion\\}", apiInvoker.escapeString(apiVersion.toString())).replaceAll("\\{id\\}", apiInvoker.escapeString(id.toString()));

			// query params
			List<Pair> queryParams = new ArrayList<Pair>();

			// header params
			Map<String, String> headerParams = new HashMap<String, String>();
			// form params
			HashMap<String, String> formParams = new HashMap<String, String>();

			// Only the caller id header is added; auth is requested by name through authNames.
			headerParams.put("DalviNix-UserId", ApiInvoker.parameterToString(dalviNixUserId));

			String[] contentTypes = {
				"application/json"
			};

			String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

			HttpEntity postBody = contentType.startsWith("multipart/form-data") ? MultipartEntityBuilder.create().build() : null;

			String[] authNames = new String[] { "DalviNix-ID-Token" };

			try {
				String response = apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames);
				if(response != null){
					// One MedicalDataDTO object is parsed from the JSON reply.
					return (MedicalDataDTO) ApiInvoker.deserialize(response, "", MedicalDataDTO.class);
				}
				else {
					return null;
				}
			} catch (ApiException ex) {
				throw ex;
			} catch (InterruptedException ex) {
				throw ex;
			} catch (ExecutionException ex) {
				if(ex.getCause() instanceof VolleyError) {
					VolleyError volleyError = (VolleyError) ex.getCause();
					if (volleyError.networkResponse != null) {
						throw new ApiException(volleyError.networkResponse.statusCode, volleyError.getMessage());
					}
				}
				throw ex;
			} catch (TimeoutException ex) {
				throw ex;
			}
		} catch (Throwable t) {
			throw rethrowUnchecked(t);
		}
	}
	/**
	 * GETs /{apiVersion}/user/{id}/notification-settings and returns one NotificationSettingsDTO,
	 * or null when invokeAPI returns null. For "v1" and "7" the path is
	 * "/v1/user/7/notification-settings".
	 */
	public NotificationSettingsDTO getUsersNotificationSettings(String apiVersion, String dalviNixUserId, String id) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
		try {
			// verify the required parameter 'apiVersion' is set
			if (apiVersion == null) {
				new VolleyError("Missing the required parameter 'apiVersion' when calling getUsersNotificationSettingsUsingGET" , new ApiException(400, "Missing the required parameter 'apiVersion' when calling getUsersNotificationSettingsUsingGET"));
			}

			// verify the required parameter 'dalviNixUserId' is set
			if (dalviNixUserId == null) {
				new VolleyError("Missing the required parameter 'dalviNixUserId' when calling getUsersNotificationSettingsUsingGET" , new ApiException(400, "Missing the required parameter 'dalviNixUserId' when calling getUsersNotificationSettingsUsingGET"));
			}

			// verify the required parameter 'id' is set
			if (id == null) {
				new VolleyError("Missing the required parameter 'id' when calling getUsersNotificationSettingsUsingGET" , new ApiException(400, "Missing the required parameter 'id' when calling getUsersNotificationSettingsUsingGET"));
			}

			// create path and map variables
			String path = "/{apiVersion}/user/{id}/notification-settings".replaceAll("\\{apiVersion\\}", apiInvoker.escapeString(apiVersion.toString())).replaceAll("\\{id\\}", apiInvoker.escapeString(id.toString()));

			// query params
			List<Pair> queryParams = new ArrayList<Pair>();

			// header params
			Map<String, String> headerParams = new HashMap<String, String>();
			// form params
			HashMap<String, String> formParams = new HashMap<String, String>();

			headerParams.put("DalviNix-UserId", ApiInvoker.parameterToString(dalviNixUserId));

			String[] contentTypes = {
				"application/json"
			};

			String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

			HttpEntity postBody = contentType.startsWith("multipart/form-data") ? MultipartEntityBuilder.create().build() : null;

			String[] authNames = new String[] { "DalviNix-ID-Token" };

			try {
				String response = apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames);
				if(response != null){
					// Read as a single NotificationSettingsDTO because the container argument is
					// empty.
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
				if(ex.getCause() instanceof VolleyError) {
					VolleyError volleyError = (VolleyError) ex.getCause();
					if (volleyError.networkResponse != null) {
						throw new ApiException(volleyError.networkResponse.statusCode, volleyError.getMessage());
					}
				}
				throw ex;
			} catch (TimeoutException ex) {
				throw ex;
			}
		} catch (Throwable t) {
			throw rethrowUnchecked(t);
		}
	}
	/**
	 * GETs /{apiVersion}/user/{id}/referrals and returns a List of ReferralDTO built with the
	 * "array" container, or null for a null reply.
	 */
	public List<ReferralDTO> getUsersReferrals(String apiVersion, String dalviNixUserId, String id) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
		try {
			// verify the required parameter 'apiVersion' is set
			if (apiVersion == null) {
				new VolleyError("Missing the required parameter 'apiVersion' when calling getUsersReferralsUsingGET" , new ApiException(400, "Missing the required parameter 'apiVersion' when calling getUsersReferralsUsingGET"));
			}

			// verify the required parameter 'dalviNixUserId' is set
			if (dalviNixUserId == null) {
				new VolleyError("Missing the required parameter 'dalviNixUserId' when calling getUsersReferralsUsingGET" , new ApiException(400, "Missing the required parameter 'dalviNixUserId' when calling getUsersReferralsUsingGET"));
			}

			// verify the required parameter 'id' is set
			if (id == null) {
				new VolleyError("Missing the required parameter 'id' when calling getUsersReferralsUsingGET" , new ApiException(400, "Missing the required parameter 'id' when calling getUsersReferralsUsingGET"));
			}

			// create path and map variables
			String path = "/{apiVersion}/user/{id}/referrals".replaceAll("\\{apiVersion\\}", apiInvoker.escapeString(apiVersion.toString())).replaceAll("\\{id\\}", apiInvoker.escapeString(id.toString()));

			// query params
			List<Pair> queryParams = new ArrayList<Pair>();

			// header params
			Map<String, String> headerParams = new HashMap<String, String>();
			// form params
			HashMap<String, String> formParams = new HashMap<String, String>();

			headerParams.put("DalviNix-UserId", ApiInvoker.parameterToString(dalviNixUserId));

			String[] contentTypes = {
				"application/json"
			};

			String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

			HttpEntity postBody = contentType.startsWith("multipart/form-data") ? MultipartEntityBuilder.create().build() : null;

			String[] authNames = new String[] { "DalviNix-ID-Token" };

			try {
				String response = apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames);
				if(response != null){
					// Each array element becomes a ReferralDTO, and the List cast is unchecked
					// under erasure.
					return (List<ReferralDTO>) ApiInvoker.deserialize(response, "array", ReferralDTO.class);
				}
				else {
					return null;
				}
			} catch (ApiException ex) {
				throw ex;
			} catch (InterruptedException ex) {
				throw ex;
			} catch (ExecutionException ex) {
				if(ex.getCause() instanceof VolleyError) {
					VolleyError volleyError = (VolleyError) ex.getCause();
					if (volleyError.networkResponse != null) {
						throw new ApiException(volleyError.networkResponse.statusCode, volleyError.getMessage());
					}
				}
				throw ex;
			} catch (TimeoutException ex) {
				throw ex;
			}
		} catch (Throwable t) {
			throw rethrowUnchecked(t);
		}
	}
	/**
	 * GETs /{apiVersion}/user/{id}/tour-statistics and returns one TourStatisticDTO, or null for a
	 * null reply. Unlike getUserTours it takes no paging or changedSince parameters, so the query
	 * list stays empty.
	 */
	public TourStatisticDTO getUsersTourStatistics(String apiVersion, String dalviNixUserId, String id) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
		try {
			// verify the required parameter 'apiVersion' is set
			if (apiVersion == null) {
				new VolleyError("Missing the required parameter 'apiVersion' when calling getUsersTourStatisticsUsingGET" , new ApiException(400, "Missing the required parameter 'apiVersion' when calling getUsersTourStatisticsUsingGET"));
			}

			// verify the required parameter 'dalviNixUserId' is set
			if (dalviNixUserId == null) {
				new VolleyError("Missing the required parameter 'dalviNixUserId' when calling getUsersTourStatisticsUsingGET" , new ApiException(400, "Missing the required parameter 'dalviNixUserId' when calling getUsersTourStatisticsUsingGET"));
			}

			// verify the required parameter 'id' is set
			if (id == null) {
				new VolleyError("Missing the required parameter 'id' when calling getUsersTourStatisticsUsingGET" , new ApiException(400, "Missing the required parameter 'id' when calling getUsersTourStatisticsUsingGET"));
			}

			// create path and map variables
			String path = "/{apiVersion}/user/{id}/tour-statistics".replaceAll("\\{apiVersion\\}", apiInvoker.escapeString(apiVersion.toString())).replaceAll("\\{id\\}", apiInvoker.escapeString(id.toString()));

			// query params
			List<Pair> queryParams = new ArrayList<Pair>();

			// header params
			Map<String, String> headerParams = new HashMap<String, String>();
			// form params
			HashMap<String, String> formParams = new HashMap<String, String>();

			headerParams.put("DalviNix-UserId", ApiInvoker.parameterToString(dalviNixUserId));

			String[] contentTypes = {
				"application/json"
			};

			String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

			HttpEntity postBody = contentType.startsWith("multipart/form-data") ? MultipartEntityBuilder.create().build() : null;

			String[] authNames = new String[] { "DalviNix-ID-Token" };

			try {
				String response = apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames);
				if(response != null){
					// A single TourStatisticDTO is parsed, selected by the empty container
					// argument.
					return (TourStatisticDTO) ApiInvoker.deserialize(response, "", TourStatisticDTO.class);
				}
				else {
					return null;
				}
			} catch (ApiException ex) {
				throw ex;
			} catch (InterruptedException ex) {
				throw ex;
			} catch (ExecutionException ex) {
				if(ex.getCause() instanceof VolleyError) {
					VolleyError volleyError = (VolleyError) ex.getCause();
					if (volleyError.networkResponse != null) {
						throw new ApiException(volleyError.networkResponse.statusCode, volleyError.getMessage());
					}
				}
				throw ex;
			} catch (TimeoutException ex) {
				throw ex;
			}
		} catch (Throwable t) {
			throw rethrowUnchecked(t);
		}
	}
	/**
	 * POSTs the LogoutRequestDTO to /{apiVersion}/user/{id}/logout and returns nothing. The reply
	 * string is discarded, so only an exception signals failure. For "v1" and "u1" the path is
	 * "/v1/user/u1/logout".
	 */
	public void logout(String apiVersion, String dalviNixUserId, String id, LogoutRequestDTO dto) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
		try {
			// verify the required parameter 'apiVersion' is set
			if (apiVersion == null) {
				new VolleyError("Missing the required parameter 'apiVersion' when calling logoutUsingPOST" , new ApiException(400, "Missing the required parameter 'apiVersion' when calling logoutUsingPOST"));
			}

			// verify the required parameter 'dalviNixUserId' is set
			if (dalviNixUserId == null) {
				new VolleyError("Missing the required parameter 'dalviNixUserId' when calling logoutUsingPOST" , new ApiException(400, "Missing the required parameter 'dalviNixUserId' when calling logoutUsingPOST"));
			}

			// verify the required parameter 'id' is set
			if (id == null) {
				new VolleyError("Missing the required parameter 'id' when calling logoutUsingPOST" , new ApiException(400, "Missing the required parameter 'id' when calling logoutUsingPOST"));
			}

			// verify the required parameter 'dto' is set
			if (dto == null) {
				new VolleyError("Missing the required parameter 'dto' when calling logoutUsingPOST" , new ApiException(400, "Missing the required parameter 'dto' when calling logoutUsingPOST"));
			}

			// create path and map variables
			String path = "/{apiVersion}/user/{id}/logout".replaceAll("\\{apiVersion\\}", apiInvoker.escapeString(apiVersion.toString())).replaceAll("\\{id\\}", apiInvoker.escapeString(id.toString()));

			// query params
			List<Pair> queryParams = new ArrayList<Pair>();

			// header params
			Map<String, String> headerParams = new HashMap<String, String>();
			// form params
			HashMap<String, String> formParams = new HashMap<String, String>();

			// The caller id header is still sent with the logout request, alongside the auth name
			// below.
			headerParams.put("DalviNix-UserId", ApiInvoker.parameterToString(dalviNixUserId));

			String[] contentTypes = {
				"application/json"
			};

			String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

			// The LogoutRequestDTO is sent as the JSON body because the content type is not
			// multipart.
			Object postBody = contentType.startsWith("multipart/form-data") ? MultipartEntityBuilder.create().build() : dto;

			String[] authNames = new String[] { "DalviNix-ID-Token" };

			try {
				// The reply is not kept; completing this call without an exception is the whole
				// result.
				apiInvoker.invokeAPI(basePath, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames);
			} catch (ApiException ex) {
				throw ex;
			} catch (InterruptedException ex) {
				throw ex;
			} catch (ExecutionException ex) {
				if(ex.getCause() instanceof VolleyError) {
					VolleyError volleyError = (VolleyError) ex.getCause();
					if (volleyError.networkResponse != null) {
						throw new ApiException(volleyError.networkResponse.statusCode, volleyError.getMessage());
					}
				}
				throw ex;
			} catch (TimeoutException ex) {
				throw ex;
			}
		} catch (Throwable t) {
			throw rethrowUnchecked(t);
		}
	}
	/**
	 * POSTs the PasswordResetDTO to /{apiVersion}/user/request-password-reset (for example
	 * "/v2/user/request-password-reset"). There is no {id} in the template, so only apiVersion is
	 * substituted. The DalviNix-UserId header and the auth name are still sent, and the reply is
	 * discarded.
	 */
	public void requestPasswordReset(String apiVersion, String dalviNixUserId, PasswordResetDTO dto) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
		try {
			// verify the required parameter 'apiVersion' is set
			if (apiVersion == null) {
				new VolleyError("Missing the required parameter 'apiVersion' when calling requestPasswordResetUsingPOST" , new ApiException(400, "Missing the required parameter 'apiVersion' when calling requestPasswordResetUsingPOST"));
			}

			// verify the required parameter 'dalviNixUserId' is set
			if (dalviNixUserId == null) {
				new VolleyError("Missing the required parameter 'dalviNixUserId' when calling requestPasswordResetUsingPOST" , new ApiException(400, "Missing the required parameter 'dalviNixUserId' when calling requestPasswordResetUsingPOST"));
			}

			// verify the required parameter 'dto' is set
			if (dto == null) {
				new VolleyError("Missing the required parameter 'dto' when calling requestPasswordResetUsingPOST" , new ApiException(400, "Missing the required parameter 'dto' when calling requestPasswordResetUsingPOST"));
			}

			// create path and map variables
			String path = "/{apiVersion}/user/request-password-reset".replaceAll("\\{apiVersion\\}", apiInvoker.escapeString(apiVersion.toString()));

			// query params
			List<Pair> queryParams = new ArrayList<Pair>();

			// header params
			Map<String, String> headerParams = new HashMap<String, String>();
			// form params
			HashMap<String, String> formParams = new HashMap<String, String>();

			// This header is sent even though the path has no id, so it is the only place the
			// caller is named in this request.
			headerParams.put("DalviNix-UserId", ApiInvoker.parameterToString(dalviNixUserId));

			String[] contentTypes = {
				"application/json"
			};

			String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

			// The PasswordResetDTO becomes the JSON body.
			Object postBody = contentType.startsWith("multipart/form-data") ? MultipartEntityBuilder.create().build() : dto;

			String[] authNames = new String[] { "DalviNix-ID-Token" };

			try {
				// The result string is ignored, as with the other void POSTs.
				apiInvoker.invokeAPI(basePath, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames);
			} catch (ApiException ex) {
				throw ex;
			} catch (InterruptedException ex) {
				throw ex;
			} catch (ExecutionException ex) {
				if(ex.getCause() instanceof VolleyError) {
					VolleyError volleyError = (VolleyError) ex.getCause();
					if (volleyError.networkResponse != null) {
						throw new ApiException(volleyError.networkResponse.statusCode, volleyError.getMessage());
					}
				}
				throw ex;
			} catch (TimeoutException ex) {
				throw ex;
			}
		} catch (Throwable t) {
			throw rethrowUnchecked(t);
		}
	}
	/**
	 * GETs /{apiVersion}/user/ with the query parameters filter, page and count, and returns a
	 * List of PublicUserDTO, or null for a null reply. The template ends in a slash, so "v1" gives
	 * "/v1/user/". No {id} is substituted, and the searching user is named only by the
	 * DalviNix-UserId header.
	 */
	public List<PublicUserDTO> searchUsers(String apiVersion, String dalviNixUserId, String filter, Integer page, Integer count) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
		try {
			// verify the required parameter 'apiVersion' is set
			if (apiVersion == null) {
				new VolleyError("Missing the required parameter 'apiVersion' when calling searchUserUsingGET" , new ApiException(400, "Missing the required parameter 'apiVersion' when calling searchUserUsingGET"));
			}

			// verify the required parameter 'dalviNixUserId' is set
			if (dalviNixUserId == null) {
				new VolleyError("Missing the required parameter 'dalviNixUserId' when calling searchUserUsingGET" , new ApiException(400, "Missing the required parameter 'dalviNixUserId' when calling searchUserUsingGET"));
			}

			// create path and map variables
			String path = "/{apiVersion}/user/".replaceAll("\\{apiVersion\\}", apiInvoker.escapeString(apiVersion.toString()));

			// query params
			List<Pair> queryParams = new ArrayList<Pair>();

			// header params
			Map<String, String> headerParams = new HashMap<String, String>();
			// form params
			HashMap<String, String> formParams = new HashMap<String, String>();

			// Appended in the order filter, page, count. None of the three has a
			// required-parameter block, so each may be null, and parameterToPairs decides which
			// pairs a value produces.
			queryParams.addAll(ApiInvoker.parameterToPairs("", "filter", filter));
			queryParams.addAll(ApiInvoker.parameterToPairs("", "page", page));
			queryParams.addAll(ApiInvoker.parameterToPairs("", "count", count));
			// The header is added after the query pairs; the two collections are independent.
			headerParams.put("DalviNix-UserId", ApiInvoker.parameterToString(dalviNixUserId));

			String[] contentTypes = {
				"application/json"
			};

			String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

			HttpEntity postBody = contentType.startsWith("multipart/form-data") ? MultipartEntityBuilder.create().build() : null;

			String[] authNames = new String[] { "DalviNix-ID-Token" };

			try {
				String response = apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames);
				if(response != null){
					// The reply is read as a JSON array of PublicUserDTO elements.
					return (List<PublicUserDTO>) ApiInvoker.deserialize(response, "array", PublicUserDTO.class);
				}
				else {
					return null;
				}
			} catch (ApiException ex) {
				throw ex;
			} catch (InterruptedException ex) {
				throw ex;
			} catch (ExecutionException ex) {
				if(ex.getCause() instanceof VolleyError) {
					VolleyError volleyError = (VolleyError) ex.getCause();
					if (volleyError.networkResponse != null) {
						throw new ApiException(volleyError.networkResponse.statusCode, volleyError.getMessage());
					}
				}
				throw ex;
			} catch (TimeoutException ex) {
				throw ex;
			}
		} catch (Throwable t) {
			throw rethrowUnchecked(t);
		}
	}
	/**
	 * Stores the new root as given, with no check or trimming. A request already inside invokeAPI
	 * keeps the value it was passed, and later calls use this one.
	 */
	public void setBasePath(String basePath) {
		this.basePath = basePath;
	}

	/**
	 * POSTs the EmptyDTO body to /{apiVersion}/user/{id}/spoof and returns the CustomTokenDTO
	 * parsed from the reply, or null for a null reply. The parameter is named body rather than
	 * dto, and the ternary below selects it as postBody.
	 */
	public CustomTokenDTO spoofUser(String apiVersion, String dalviNixUserId, String id, EmptyDTO body) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
		try {
			// verify the required parameter 'apiVersion' is set
			if (apiVersion == null) {
				new VolleyError("Missing the required parameter 'apiVersion' when calling spoofUserUsingPOST" , new ApiException(400, "Missing the required parameter 'apiVersion' when calling spoofUserUsingPOST"));
			}

			// verify the required parameter 'dalviNixUserId' is set
			if (dalviNixUserId == null) {
				new VolleyError("Missing the required parameter 'dalviNixUserId' when calling spoofUserUsingPOST" , new ApiException(400, "Missing the required parameter 'dalviNixUserId' when calling spoofUserUsingPOST"));
			}

			// verify the required parameter 'id' is set
			if (id == null) {
				new VolleyError("Missing the required parameter 'id' when calling spoofUserUsingPOST" , new ApiException(400, "Missing the required parameter 'id' when calling spoofUserUsingPOST"));
			}

			// verify the required parameter 'body' is set
			if (body == null) {
				new VolleyError("Missing the required parameter 'body' when calling spoofUserUsingPOST" , new ApiException(400, "Missing the required parameter 'body' when calling spoofUserUsingPOST"));
			}

			// create path and map variables
			String path = "/{apiVersion}/user/{id}/spoof".replaceAll("\\{apiVersion\\}", apiInvoker.escapeString(apiVersion.toString())).replaceAll("\\{id\\}", apiInvoker.escapeString(id.toString()));

			// query params
			List<Pair> queryParams = new ArrayList<Pair>();

			// header params
			Map<String, String> headerParams = new HashMap<String, String>();
			// form params
			HashMap<String, String> formParams = new HashMap<String, String>();

			// The DalviNix-UserId header names the caller, and the path id names the target user.
			headerParams.put("DalviNix-UserId", ApiInvoker.parameterToString(dalviNixUserId));

			String[] contentTypes = {
				"application/json"
			};

			String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

			// body, not dto, is the value chosen when the content type is not multipart.
			Object postBody = contentType.startsWith("multipart/form-data") ? MultipartEntityBuilder.create().build() : body;

			String[] authNames = new String[] { "DalviNix-ID-Token" };

			try {
				// A POST whose reply is parsed, unlike logout and addNotificationToken, which drop
				// theirs.
				String response = apiInvoker.invokeAPI(basePath, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames);
				if(response != null){
					// The empty container means one CustomTokenDTO object is read from the reply.
					return (CustomTokenDTO) ApiInvoker.deserialize(response, "", CustomTokenDTO.class);
				}
				else {
					return null;
				}
			} catch (ApiException ex) {
				throw ex;
			} catch (InterruptedException ex) {
				throw ex;
			} catch (ExecutionException ex) {
				if(ex.getCause() instanceof VolleyError) {
					VolleyError volleyError = (VolleyError) ex.getCause();
					if (volleyError.networkResponse != null) {
						// An HTTP status from the VolleyError's response becomes the ApiException
						// code, as in every request method here.
						throw new ApiException(volleyError.networkResponse.statusCode, volleyError.getMessage());
					}
				}
				throw ex;
			} catch (TimeoutException ex) {
				throw ex;
			}
		} catch (Throwable t) {
			throw rethrowUnchecked(t);
		}
	}
	/**
	 * PUTs the UserUpdateDTO to /{apiVersion}/user/{id} with version as a query parameter and
	 * returns the UserDTO parsed from the reply, or null for a null reply. For apiVersion "v1", id
	 * "42" and version 3, the path is "/v1/user/42" and the query list holds the pairs built for
	 * version 3.
	 */
	public UserDTO updateUser(String apiVersion, String dalviNixUserId, String id, Integer version, UserUpdateDTO dto) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
		try {
			// verify the required parameter 'apiVersion' is set
			if (apiVersion == null) {
				new VolleyError("Missing the required parameter 'apiVersion' when calling updateUserUsingPUT" , new ApiException(400, "Missing the required parameter 'apiVersion' when calling updateUserUsingPUT"));
			}

			// verify the required parameter 'dalviNixUserId' is set
			if (dalviNixUserId == null) {
				new VolleyError("Missing the required parameter 'dalviNixUserId' when calling updateUserUsingPUT" , new ApiException(400, "Missing the required parameter 'dalviNixUserId' when calling updateUserUsingPUT"));
			}

			// verify the required parameter 'id' is set
			if (id == null) {
				new VolleyError("Missing the required parameter 'id' when calling updateUserUsingPUT" , new ApiException(400, "Missing the required parameter 'id' when calling updateUserUsingPUT"));
			}

			// verify the required parameter 'version' is set
			if (version == null) {
				new VolleyError("Missing the required parameter 'version' when calling updateUserUsingPUT" , new ApiException(400, "Missing the required parameter 'version' when calling updateUserUsingPUT"));
			}

			// verify the required parameter 'newUserDTO' is set
			if (dto == null) {
				new VolleyError("Missing the required parameter 'newUserDTO' when calling updateUserUsingPUT" , new ApiException(400, "Missing the required parameter 'newUserDTO' when calling updateUserUsingPUT"));
			}

			// create path and map variables
			String path = "/{apiVersion}/user/{id}".replaceAll("\\{apiVersion\\}", apiInvoker.escapeString(apiVersion.toString())).replaceAll("\\{id\\}", apiInvoker.escapeString(id.toString()));

			// query params
			List<Pair> queryParams = new ArrayList<Pair>();

			// header params
			Map<String, String> headerParams = new HashMap<String, String>();
			// form params
			HashMap<String, String> formParams = new HashMap<String, String>();

			// version is the only query parameter. It travels in the query string, while the user
			// data travels as the JSON body.
			queryParams.addAll(ApiInvoker.parameterToPairs("", "version", version));
			// The caller's id goes in the header; the path id names the user being changed.
			headerParams.put("DalviNix-UserId", ApiInvoker.parameterToString(dalviNixUserId));

			String[] contentTypes = {
				"application/json"
			};

			String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

			Object postBody = contentType.startsWith("multipart/form-data") ? MultipartEntityBuilder.create().build() : dto;

			String[] authNames = new String[] { "DalviNix-ID-Token" };

			try {
				// The only PUT in this class; its path equals the one getUser reads with GET.
				String response = apiInvoker.invokeAPI(basePath, path, "PUT", queryParams, postBody, headerParams, formParams, contentType, authNames);
				if(response != null){
					// The UserDTO is parsed from the reply as a single object.
					return (UserDTO) ApiInvoker.deserialize(response, "", UserDTO.class);
				}
				else {
					return null;
				}
			} catch (ApiException ex) {
				throw ex;
			} catch (InterruptedException ex) {
				throw ex;
			} catch (ExecutionException ex) {
				if(ex.getCause() instanceof VolleyError) {
					VolleyError volleyError = (VolleyError) ex.getCause();
					if (volleyError.networkResponse != null) {
						// The status from the attached response becomes the ApiException code;
						// otherwise the ExecutionException is rethrown by the next line.
						throw new ApiException(volleyError.networkResponse.statusCode, volleyError.getMessage());
					}
				}
				throw ex;
			} catch (TimeoutException ex) {
				throw ex;
			}
		} catch (Throwable t) {
			throw rethrowUnchecked(t);
		}
	}

	// Lets checked exceptions pass through methods that do not declare them.
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// The cast to T is erased at run time, so it cannot fail, and the given Throwable is
		// thrown unchanged. The method never returns normally. Its RuntimeException return type
		// lets callers write "throw" before the call, which satisfies the compiler's reachability
		// check.
		throw (T) thrown;
	}
}
