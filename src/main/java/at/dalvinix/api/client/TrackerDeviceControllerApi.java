package at.dalvinix.api.client;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.ApiInvoker;
import at.dalvinix.api.Pair;
import at.dalvinix.api.dto.TrackerDeviceActivationDTO;
import at.dalvinix.api.dto.TrackerDeviceActivationValidationResult;
import at.dalvinix.api.dto.TrackerDeviceAlarmDTO;
import at.dalvinix.api.dto.TrackerDeviceDTO;
import at.dalvinix.api.dto.TrackerDeviceStatusDTO;
import at.dalvinix.api.dto.TrackerDeviceUpdateDTO;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.apache.http.entity.mime.MultipartEntityBuilder;

public class TrackerDeviceControllerApi {
    /**
     * Default host; setBaseUrl replaces it, and every call made afterwards on this instance uses
     * the new value.
     */
    String baseUrl = "https://api-stage.tracker.example";
    /**
     * Shared invoker instance, so auth and request handling are common to all API classes that use
     * it.
     */
    ApiInvoker apiInvoker = ApiInvoker.getInstance();

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Activates a tracker device for the given user.
     * 
     * 
     * @param apiVersion API version (required)
     * @param userId The user id of the calling user. (required)
     * @param trackerDeviceActivationDTO The tracker device information. (required)
     * @return TrackerDeviceDTO
     */
    public TrackerDeviceDTO activateTrackerDevice(String apiVersion, String userId, TrackerDeviceActivationDTO trackerDeviceActivationDTO) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
      try {
    	Object postBody = trackerDeviceActivationDTO;
    	// verify the required parameter 'apiVersion' is set
    	if (apiVersion == null) {
    		// The error is built but never thrown, so a null apiVersion goes on to fail with a
    		// NullPointerException at apiVersion.toString() when the path is built.
    		VolleyError error = new VolleyError("Missing the required parameter 'apiVersion' when calling activateTrackerDeviceUsingPOST", new ApiException(400, "Missing the required parameter 'apiVersion' when calling activateTrackerDeviceUsingPOST"));

    	}
    	// verify the required parameter 'userId' is set
    	if (userId == null) {
    		// Not thrown either; a null userId reaches parameterToString and is sent in the header
    		// as whatever that returns.
    		VolleyError error = new VolleyError("Missing the required parameter 'userId' when calling activateTrackerDeviceUsingPOST", new ApiException(400, "Missing the required parameter 'userId' when calling activateTrackerDeviceUsingPOST"));

    	}
    	// verify the required parameter 'trackerDeviceActivationDTO' is set
    	if (trackerDeviceActivationDTO == null) {
    		// Not thrown; a null body is passed on to invokeAPI as the post body.
    		VolleyError error = new VolleyError("Missing the required parameter 'trackerDeviceActivationDTO' when calling activateTrackerDeviceUsingPOST", new ApiException(400, "Missing the required parameter 'trackerDeviceActivationDTO' when calling activateTrackerDeviceUsingPOST"));

    	}

    	// create path and map variables
        String path = "/{apiVersion}/tracker-device/activate".replaceAll("\\{" + "apiVersion" + "\\}", apiInvoker.escapeString(apiVersion.toString()));

        // query params
		List<Pair> queryParams = new ArrayList<Pair>();
		Map<String, String> headerParams = new HashMap<String, String>();
		Map<String, String> formParams = new HashMap<String, String>();

		// The calling user travels in this header, not in the path or query.
		headerParams.put("DalviNix-UserId", ApiInvoker.parameterToString(userId));

		String[] contentTypes = {
			"application/json"
		};
		// Only the first listed content type is used; with one entry this is always
		// application/json.
		String contentType = contentTypes[0];

        // Never true for application/json, so the JSON body is kept; a multipart type would
        // replace the body with an empty multipart entity.
        if (contentType.startsWith("multipart/form-data")) {
            MultipartEntityBuilder mp = MultipartEntityBuilder.create();
            postBody = mp.build();
        }

        // Names the auth scheme the invoker applies to this request.
        String[] authNames = new String[] { "DalviNix-ID-Token" };
        String response;
		try {
			response = apiInvoker.invokeAPI(baseUrl, path, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames);
			// A null response yields null rather than an empty DTO, so callers must check for
			// null.
			if(response != null){
				return (TrackerDeviceDTO) ApiInvoker.deserialize(response, "", TrackerDeviceDTO.class);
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
				VolleyError volleyError = (VolleyError)ex.getCause();
				if(volleyError.networkResponse != null) {
					// When Volley carried an HTTP response, its status code becomes an
					// ApiException, so callers see e.g. 404 instead of a wrapped
					// ExecutionException.
					throw new ApiException(volleyError.networkResponse.statusCode, volleyError.getMessage());
				}
			}
			// Errors without a network response, such as no connection, are rethrown unchanged.
			throw ex;
		} catch (TimeoutException ex) {
			throw ex;
		}
      } catch (Throwable throwable) {
        // The declared exceptions (InterruptedException, TimeoutException, ExecutionException)
        // reach the caller unchanged.
        throw rethrowUnchecked(throwable);
      }
    }
    /**
     * Removes the given tracker device entry from the user.
     * 
     * 
     * @param apiVersion API version (required)
     * @param userId The user id of the calling user. (required)
     * @param deviceId The id of the tracker device. (required)
     */
    public void deleteTrackerDevice(String apiVersion, String userId, String deviceId) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
      try {
    	Object postBody = null;
    	// verify the required parameter 'apiVersion' is set
    	if (apiVersion == null) {
    		// Built but not thrown; a null apiVersion fails with a NullPointerException when the
    		// path is built.
    		VolleyError error = new VolleyError("Missing the required parameter 'apiVersion' when calling deleteTrackerDeviceUsingDELETE", new ApiException(400, "Missing the required parameter 'apiVersion' when calling deleteTrackerDeviceUsingDELETE"));

    	}
    	// verify the required parameter 'userId' is set
    	if (userId == null) {
    		VolleyError error = new VolleyError("Missing the required parameter 'userId' when calling deleteTrackerDeviceUsingDELETE", new ApiException(400, "Missing the required parameter 'userId' when calling deleteTrackerDeviceUsingDELETE"));

    	}
    	// verify the required parameter 'deviceId' is set
    	if (deviceId == null) {
    		// Not thrown; a null deviceId fails with a NullPointerException at deviceId.toString()
    		// in the path.
    		VolleyError error = new VolleyError("Missing the required parameter 'deviceId' when calling deleteTrackerDeviceUsingDELETE", new ApiException(400, "Missing the required parameter 'deviceId' when calling deleteTrackerDeviceUsingDELETE"));

    	}

    	// create path and map variables
        String path = "/{apiVersion}/tracker-device/{deviceId}/remove-from-user".replaceAll("\\{" + "apiVersion" + "\\}", apiInvoker.escapeString(apiVersion.toString())).replaceAll("\\{" + "deviceId" + "\\}", apiInvoker.escapeString(deviceId.toString()));

        // query params
		List<Pair> queryParams = new ArrayList<Pair>();
		Map<String, String> headerParams = new HashMap<String, String>();
		Map<String, String> formParams = new HashMap<String, String>();

		headerParams.put("DalviNix-UserId", ApiInvoker.parameterToString(userId));

		String[] contentTypes = {
			"application/json"
		};
		String contentType = contentTypes[0];

        if (contentType.startsWith("multipart/form-data")) {
            MultipartEntityBuilder mp = MultipartEntityBuilder.create();
            postBody = mp.build();
        }

        String[] authNames = new String[] { "DalviNix-ID-Token" };
		try {
			// The response body is ignored; success is signalled only by returning without an
			// exception.
			apiInvoker.invokeAPI(baseUrl, path, "DELETE", queryParams, postBody, headerParams, formParams, contentType, authNames);
			return ;
		} catch (ApiException ex) {
			throw ex;
		} catch (InterruptedException ex) {
			throw ex;
		} catch (ExecutionException ex) {
			if(ex.getCause() instanceof VolleyError) {
				VolleyError volleyError = (VolleyError)ex.getCause();
				if(volleyError.networkResponse != null) {
					throw new ApiException(volleyError.networkResponse.statusCode, volleyError.getMessage());
				}
			}
			throw ex;
		} catch (TimeoutException ex) {
			throw ex;
		}
      } catch (Throwable throwable) {
        throw rethrowUnchecked(throwable);
      }
    }
    /**
     * Returns the latest status reports of a tracker device.
     * 
     * 
     * @param apiVersion API version (required)
     * @param userId The user id of the calling user. (required)
     * @param deviceId The id of the tracker device. (required)
     * @return List<TrackerDeviceStatusDTO>
     */
    public List<TrackerDeviceStatusDTO> getLatestStatusReports(String apiVersion, String userId, String deviceId) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
      try {
    	Object postBody = null;
    	// verify the required parameter 'apiVersion' is set
    	if (apiVersion == null) {
    		// Built but not thrown; null apiVersion surfaces as a NullPointerException below.
    		VolleyError error = new VolleyError("Missing the required parameter 'apiVersion' when calling getLatestStatusReportsUsingGET", new ApiException(400, "Missing the required parameter 'apiVersion' when calling getLatestStatusReportsUsingGET"));

    	}
    	// verify the required parameter 'userId' is set
    	if (userId == null) {
    		VolleyError error = new VolleyError("Missing the required parameter 'userId' when calling getLatestStatusReportsUsingGET", new ApiException(400, "Missing the required parameter 'userId' when calling getLatestStatusReportsUsingGET"));

    	}
    	// verify the required parameter 'deviceId' is set
    	if (deviceId == null) {
    		// Not thrown; null deviceId surfaces as a NullPointerException when building the path.
    		VolleyError error = new VolleyError("Missing the required parameter 'deviceId' when calling getLatestStatusReportsUsingGET", new ApiException(400, "Missing the required parameter 'deviceId' when calling getLatestStatusReportsUsingGET"));

    	}

    	// create path and map variables
        String path = "/{apiVersion}/tracker-device/{deviceId}/status-reports".replaceAll("\\{" + "apiVersion" + "\\}", apiInvoker.escapeString(apiVersion.toString())).replaceAll("\\{" + "deviceId" + "\\}", apiInvoker.escapeString(deviceId.toString()));

        // query params
		List<Pair> queryParams = new ArrayList<Pair>();
		Map<String, String> headerParams = new HashMap<String, String>();
		Map<String, String> formParams = new HashMap<String, String>();

		headerParams.put("DalviNix-UserId", ApiInvoker.parameterToString(userId));

		String[] contentTypes = {
			"application/json"
		};
		String contentType = contentTypes[0];

        if (contentType.startsWith("multipart/form-data")) {
            MultipartEntityBuilder mp = MultipartEntityBuilder.create();
            postBody = mp.build();
        }

        String[] authNames = new String[] { "DalviNix-ID-Token" };
        String response;
		try {
			response = apiInvoker.invokeAPI(baseUrl, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames);
			if(response != null){
				// The "array" container makes deserialize return a list of TrackerDeviceStatusDTO;
				// the cast is unchecked.
				return (List<TrackerDeviceStatusDTO>) ApiInvoker.deserialize(response, "array", TrackerDeviceStatusDTO.class);
			}
			else {
				// Null when the invoker returns no body, not an empty list.
				return null;
			}
		} catch (ApiException ex) {
			throw ex;
		} catch (InterruptedException ex) {
			throw ex;
		} catch (ExecutionException ex) {
			if(ex.getCause() instanceof VolleyError) {
				VolleyError volleyError = (VolleyError)ex.getCause();
				if(volleyError.networkResponse != null) {
					throw new ApiException(volleyError.networkResponse.statusCode, volleyError.getMessage());
				}
			}
			throw ex;
		} catch (TimeoutException ex) {
			throw ex;
		}
      } catch (Throwable throwable) {
        throw rethrowUnchecked(throwable);
      }
    }
    /**
     * Returns all alarms of a tracker device.
     * 
     * 
     * @param apiVersion API version (required)
     * @param userId The user id of the calling user. (required)
     * @param deviceId The id of the tracker device. (required)
     * @return List<TrackerDeviceAlarmDTO>
     */
    public List<TrackerDeviceAlarmDTO> listAlarms(String apiVersion, String userId, String deviceId) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
      try {
    	Object postBody = null;
    	// verify the required parameter 'apiVersion' is set
    	if (apiVersion == null) {
    		// Built but not thrown; null apiVersion leads to a NullPointerException below.
    		VolleyError error = new VolleyError("Missing the required parameter 'apiVersion' when calling listAlarmsUsingGET", new ApiException(400, "Missing the required parameter 'apiVersion' when calling listAlarmsUsingGET"));

    	}
    	// verify the required parameter 'userId' is set
    	if (userId == null) {
    		VolleyError error = new VolleyError("Missing the required parameter 'userId' when calling listAlarmsUsingGET", new ApiException(400, "Missing the required parameter 'userId' when calling listAlarmsUsingGET"));

    	}
    	// verify the required parameter 'deviceId' is set
    	if (deviceId == null) {
    		// Not thrown; null deviceId leads to a NullPointerException in path building.
    		VolleyError error = new VolleyError("Missing the required parameter 'deviceId' when calling listAlarmsUsingGET", new ApiException(400, "Missing the required parameter 'deviceId' when calling listAlarmsUsingGET"));

    	}

    	// create path and map variables
        String path = "/{apiVersion}/tracker-device/{deviceId}/alarms".replaceAll("\\{" + "apiVersion" + "\\}", apiInvoker.escapeString(apiVersion.toString())).replaceAll("\\{" + "deviceId" + "\\}", apiInvoker.escapeString(deviceId.toString()));

        // query params
		List<Pair> queryParams = new ArrayList<Pair>();
		Map<String, String> headerParams = new HashMap<String, String>();
		Map<String, String> formParams = new HashMap<String, String>();

		headerParams.put("DalviNix-UserId", ApiInvoker.parameterToString(userId));

		String[] contentTypes = {
			"application/json"
		};
		String contentType = contentTypes[0];

        if (contentType.startsWith("multipart/form-data")) {
            MultipartEntityBuilder mp = MultipartEntityBuilder.create();
            postBody = mp.build();
        }

        String[] authNames = new String[] { "DalviNix-ID-Token" };
        String response;
		try {
			response = apiInvoker.invokeAPI(baseUrl, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames);
			if(response != null){
				// Deserialized as an array of alarms; the generic cast is unchecked.
				return (List<TrackerDeviceAlarmDTO>) ApiInvoker.deserialize(response, "array", TrackerDeviceAlarmDTO.class);
			}
			else {
				// Null, not an empty list, when no body comes back.
				return null;
			}
		} catch (ApiException ex) {
			throw ex;
		} catch (InterruptedException ex) {
			throw ex;
		} catch (ExecutionException ex) {
			if(ex.getCause() instanceof VolleyError) {
				VolleyError volleyError = (VolleyError)ex.getCause();
				if(volleyError.networkResponse != null) {
					throw new ApiException(volleyError.networkResponse.statusCode, volleyError.getMessage());
				}
			}
			throw ex;
		} catch (TimeoutException ex) {
			throw ex;
		}
      } catch (Throwable throwable) {
        throw rethrowUnchecked(throwable);
      }
    }
    /**
     * Updates the tracker device alarm configuration.
     * 
     * 
     * @param apiVersion API version (required)
     * @param userId The user id of the calling user. (required)
     * @param deviceId The id of the tracker device. (required)
     * @param trackerDevice The tracker device information. (required)
     * @return TrackerDeviceDTO
     */
    public TrackerDeviceDTO updateTrackerDeviceAlarmConfig(String apiVersion, String userId, String deviceId, TrackerDeviceUpdateDTO trackerDevice) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
      try {
    	Object postBody = trackerDevice;
    	// verify the required parameter 'apiVersion' is set
    	if (apiVersion == null) {
    		// Built but not thrown; null apiVersion fails at path building.
    		VolleyError error = new VolleyError("Missing the required parameter 'apiVersion' when calling updateTrackerDeviceAlarmConfigUsingPUT", new ApiException(400, "Missing the required parameter 'apiVersion' when calling updateTrackerDeviceAlarmConfigUsingPUT"));

    	}
    	// verify the required parameter 'userId' is set
    	if (userId == null) {
    		VolleyError error = new VolleyError("Missing the required parameter 'userId' when calling updateTrackerDeviceAlarmConfigUsingPUT", new ApiException(400, "Missing the required parameter 'userId' when calling updateTrackerDeviceAlarmConfigUsingPUT"));

    	}
    	// verify the required parameter 'deviceId' is set
    	if (deviceId == null) {
    		// Not thrown; null deviceId fails at path building.
    		VolleyError error = new VolleyError("Missing the required parameter 'deviceId' when calling updateTrackerDeviceAlarmConfigUsingPUT", new ApiException(400, "Missing the required parameter 'deviceId' when calling updateTrackerDeviceAlarmConfigUsingPUT"));

    	}
    	// verify the required parameter 'trackerDevice' is set
    	if (trackerDevice == null) {
    		// Not thrown; a null body is sent to invokeAPI as is.
    		VolleyError error = new VolleyError("Missing the required parameter 'trackerDevice' when calling updateTrackerDeviceAlarmConfigUsingPUT", new ApiException(400, "Missing the required parameter 'trackerDevice' when calling updateTrackerDeviceAlarmConfigUsingPUT"));

    	}

    	// create path and map variables
        String path = "/{apiVersion}/tracker-device/{deviceId}/alarms-config".replaceAll("\\{" + "apiVersion" + "\\}", apiInvoker.escapeString(apiVersion.toString())).replaceAll("\\{" + "deviceId" + "\\}", apiInvoker.escapeString(deviceId.toString()));

        // query params
		List<Pair> queryParams = new ArrayList<Pair>();
		Map<String, String> headerParams = new HashMap<String, String>();
		Map<String, String> formParams = new HashMap<String, String>();

		headerParams.put("DalviNix-UserId", ApiInvoker.parameterToString(userId));

		String[] contentTypes = {
			"application/json"
		};
		String contentType = contentTypes[0];

        if (contentType.startsWith("multipart/form-data")) {
            MultipartEntityBuilder mp = MultipartEntityBuilder.create();
            postBody = mp.build();
        }

        String[] authNames = new String[] { "DalviNix-ID-Token" };
        String response;
		try {
			// PUT with the update DTO as JSON body; the server's updated device is returned.
			response = apiInvoker.invokeAPI(baseUrl, path, "PUT", queryParams, postBody, headerParams, formParams, contentType, authNames);
			if(response != null){
				return (TrackerDeviceDTO) ApiInvoker.deserialize(response, "", TrackerDeviceDTO.class);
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
				VolleyError volleyError = (VolleyError)ex.getCause();
				if(volleyError.networkResponse != null) {
					throw new ApiException(volleyError.networkResponse.statusCode, volleyError.getMessage());
				}
			}
			throw ex;
		} catch (TimeoutException ex) {
			throw ex;
		}
      } catch (Throwable throwable) {
        throw rethrowUnchecked(throwable);
      }
    }
    /**
     * Validates if the specified tracker identified by imei is valid for activation with
     * the given user.
     * 
     * 
     * @param apiVersion API version (required)
     * @param userId The user id of the calling user. (required)
     * @param imei The imei to validate for activation. (required)
     * @return TrackerDeviceActivationValidationResult
     */
    public TrackerDeviceActivationValidationResult validateForActivation(String apiVersion, String userId, String imei) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
      try {
    	Object postBody = null;
    	// verify the required parameter 'apiVersion' is set
    	if (apiVersion == null) {
    		// Built but not thrown; null apiVersion fails at path building.
    		VolleyError error = new VolleyError("Missing the required parameter 'apiVersion' when calling validateForActivationUsingGET", new ApiException(400, "Missing the required parameter 'apiVersion' when calling validateForActivationUsingGET"));

    	}
    	// verify the required parameter 'userId' is set
    	if (userId == null) {
    		VolleyError error = new VolleyError("Missing the required parameter 'userId' when calling validateForActivationUsingGET", new ApiException(400, "Missing the required parameter 'userId' when calling validateForActivationUsingGET"));

    	}
    	// verify the required parameter 'imei' is set
    	if (imei == null) {
    		// Not thrown; a null imei is handed to parameterToPairs.
    		VolleyError error = new VolleyError("Missing the required parameter 'imei' when calling validateForActivationUsingGET", new ApiException(400, "Missing the required parameter 'imei' when calling validateForActivationUsingGET"));

    	}

    	// create path and map variables
        String path = "/{apiVersion}/tracker-device/validate-for-activation".replaceAll("\\{" + "apiVersion" + "\\}", apiInvoker.escapeString(apiVersion.toString()));

        // query params
		List<Pair> queryParams = new ArrayList<Pair>();
		Map<String, String> headerParams = new HashMap<String, String>();
		Map<String, String> formParams = new HashMap<String, String>();

		// The imei goes in the query string; the empty collection format means a single value.
		queryParams.addAll(ApiInvoker.parameterToPairs("", "imei", imei));

		headerParams.put("DalviNix-UserId", ApiInvoker.parameterToString(userId));

		String[] contentTypes = {
			"application/json"
		};
		String contentType = contentTypes[0];

        if (contentType.startsWith("multipart/form-data")) {
            MultipartEntityBuilder mp = MultipartEntityBuilder.create();
            postBody = mp.build();
        }

        String[] authNames = new String[] { "DalviNix-ID-Token" };
        String response;
		try {
			response = apiInvoker.invokeAPI(baseUrl, path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames);
			if(response != null){
				return (TrackerDeviceActivationValidationResult) ApiInvoker.deserialize(response, "", TrackerDeviceActivationValidationResult.class);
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
				VolleyError volleyError = (VolleyError)ex.getCause();
				if(volleyError.networkResponse != null) {
					throw new ApiException(volleyError.networkResponse.statusCode, volleyError.getMessage());
				}
			}
			throw ex;
		} catch (TimeoutException ex) {
			throw ex;
		}
      } catch (Throwable throwable) {
        throw rethrowUnchecked(throwable);
      }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        // The unchecked cast lets the compiler infer an unchecked T, so any Throwable passes
        // without a throws clause; the return type only lets callers write "throw".
        throw (T) throwable;
    }

}
