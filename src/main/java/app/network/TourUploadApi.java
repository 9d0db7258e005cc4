package app.network;

import android.os.Build;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.ApiInvoker;
import at.dalvinix.api.dto.TourDTO;

import auth.AuthenticationService;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import config.ApiConstants;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends tour data files as multipart POST requests using the cached ID token.
 */
public class TourUploadApi {
    private final AuthenticationService authenticationService;
    /**
     * Null until fetchAuthToken completes; requests sent earlier carry no valid token.
     */
    private String authToken;
    private String baseUrl = ApiConstants.apiUrl();
    private String userAgent = "TourApp v208; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL;

    public TourUploadApi(final AuthenticationService authenticationService) {
        this.authenticationService = authenticationService;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(final String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Uses the cached token instead of forcing a new one.
     */
    public Task<Void> refreshAuthToken() {
        return fetchAuthToken(false);
    }

    public Task<Void> fetchAuthToken(final boolean forceRefresh) {
        final Task<String> authTokenTask = authenticationService.getIdToken(forceRefresh);
        return authTokenTask.continueWith(new Continuation<String, Void>() {
            @Override
            public Void then(Task<String> task) {
                // Sets the shared field from the callback with no synchronisation against uploads
                // already running.
                authToken = task.getResult();
                return null;
            }
        });
    }

    /**
     * Uploads the location data file of a tour and returns the updated tour entity
     * @param apiVersion Version of the api to use (required)
     * @param dalviNixUserId Id of the authenticated user (required)
     * @param tourId  (required)
     * @param uploadedFile file with the location data (required)
     * @return TourDTO
     */
    public TourDTO uploadLocationData(String apiVersion, String dalviNixUserId, String tourId, File uploadedFile) throws ApiException, TimeoutException {
        try {
            // verify the required parameter 'apiVersion' is set
            if (apiVersion == null) {
                throw new ApiException(400, "Missing the required parameter 'apiVersion' when calling uploadLocationDataUsingPOST");
            }
            // verify the required parameter 'dalviNixUserId' is set
            if (dalviNixUserId == null) {
                throw new ApiException(400, "Missing the required parameter 'dalviNixUserId' when calling uploadLocationDataUsingPOST");
            }
            // verify the required parameter 'tourId' is set
            if (tourId == null) {
                throw new ApiException(400, "Missing the required parameter 'tourId' when calling uploadLocationDataUsingPOST");
            }
            // verify the required parameter 'uploadedFile' is set
            if (uploadedFile == null) {
                throw new ApiException(400, "Missing the required parameter 'uploadedFile' when calling uploadLocationDataUsingPOST");
            }
            // create path and map variables
            String path = "/{apiVersion}/tour/{tourId}/location-data".replaceAll("\\{apiVersion\\}", apiVersion).replaceAll("\\{tourId\\}", tourId);

            try {
                MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");

                // A new client with 10-second timeouts is built for every request.
                OkHttpClient client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).writeTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build();

                MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("uploaded_file", uploadedFile.getName(), RequestBody.create(MEDIA_TYPE_MARKDOWN, uploadedFile)).build();

                Request request = new Request.Builder()
                    .url(getBaseUrl() + path)
                    .addHeader("User-Agent", userAgent)
                    .addHeader("DalviNix-ID-Token", authToken)
                    .addHeader("DalviNix-UserId", dalviNixUserId)
                    .post(requestBody)
                    .build();

                // Blocking call; it must not run on the main thread.
                Response response = client.newCall(request).execute();


                // Any non-success status becomes an IOException that includes the response.
                if (!response.isSuccessful()) {
                    throw new IOException("Unexpected code " + response);
                } else {
                    return (TourDTO) ApiInvoker.deserialize(response.body().string(), "", TourDTO.class);
                }
            } catch (SocketTimeoutException e) {
                // A socket timeout is turned into TimeoutException so callers can tell it apart
                // from other I/O errors.
                throw new TimeoutException(e.getMessage());
            }
        } catch (Throwable thrown) {
            // Every exception reaches the caller unchanged; an IOException is not declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Uploads the sensor data file of a tour and returns the updated tour entity
     * @param apiVersion Version of the api to use (required)
     * @param dalviNixUserId Id of the authenticated user (required)
     * @param tourId  (required)
     * @param uploadedFile file with the sensor data (required)
     * @return TourDTO
     */
    public TourDTO uploadSensorData(String apiVersion, String dalviNixUserId, String tourId, File uploadedFile) throws ApiException, TimeoutException {
        try {
            // verify the required parameter 'apiVersion' is set
            if (apiVersion == null) {
                throw new ApiException(400, "Missing the required parameter 'apiVersion' when calling uploadSensorDataUsingPOST");
            }
            // verify the required parameter 'dalviNixUserId' is set
            if (dalviNixUserId == null) {
                throw new ApiException(400, "Missing the required parameter 'dalviNixUserId' when calling uploadSensorDataUsingPOST");
            }
            // verify the required parameter 'tourId' is set
            if (tourId == null) {
                throw new ApiException(400, "Missing the required parameter 'tourId' when calling uploadSensorDataUsingPOST");
            }
            // verify the required parameter 'uploadedFile' is set
            if (uploadedFile == null) {
                throw new ApiException(400, "Missing the required parameter 'uploadedFile' when calling uploadSensorDataUsingPOST");
            }
            // create path and map variables
            String path = "/{apiVersion}/tour/{tourId}/sensor-data".replaceAll("\\{apiVersion\\}", apiVersion).replaceAll("\\{tourId\\}", tourId);

            try {
                MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");

                OkHttpClient client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).writeTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build();

                MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("uploaded_file", uploadedFile.getName(), RequestBody.create(MEDIA_TYPE_MARKDOWN, uploadedFile)).build();

                Request request = new Request.Builder()
                    .url(getBaseUrl() + path)
                    .addHeader("User-Agent", userAgent)
                    .addHeader("DalviNix-ID-Token", authToken)
                    .addHeader("DalviNix-UserId", dalviNixUserId)
                    .post(requestBody)
                    .build();

                Response response = client.newCall(request).execute();


                if (!response.isSuccessful()) {
                    throw new IOException("Unexpected code " + response);
                } else {
                    return (TourDTO) ApiInvoker.deserialize(response.body().string(), "", TourDTO.class);
                }
            } catch (SocketTimeoutException e) {
                throw new TimeoutException(e.getMessage());
            }
        } catch (Throwable thrown) {
            // Same rethrow behaviour as uploadLocationData.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler accept a checked throw; the return type only
        // exists so callers can write "throw".
        throw (T) thrown;
    }
}
