package com.bosch.wdw.push;

import android.os.Build;
import android.util.Base64;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger2;
import push.PushConfig;

/**
 * Client for device registration at the push registry service.
 */
public class PushRegistrationClient {
    private static final String tag = PushRegistrationClient.class.getSimpleName();
    private static final Logger2 logger = Logger2.getInstance();

    /**
     * Creates a basic HTTP authentication header.
     *
     * @param username The username for authentication.
     * @param password The password for authentication.
     * @return The Base64 encoded representative of the parameters.
     */
    private static String basicAuth(String username, String password) {
        // The username must not contain a colon, since the server splits the credentials at the
        // first one.
        String credentials = username + ":" + password;
        // NO_WRAP keeps the encoded value on one line, because a line break would corrupt the
        // header.
        return "Basic " + Base64.encodeToString(credentials.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }

    /**
     * Send device registration to the push registry service.
     *
     * @param token  device registration token.
     * @param config push configuration for the device.
     * @throws JSONException Responsible for JSONException(s) during registration.
     * @throws IOException   Responsible for IOException(s) during registration.
     */
    static void sendRegistration(String token, PushConfig config) throws JSONException, IOException {
        JSONObject object;
        HttpURLConnection urlConnection = null;
        OutputStream outputStream = null;
        BufferedWriter writer = null;

        try {
            // Pass the push configurations to create JSONObject
            object = new JSONObject();
            // The alias is always sent empty and the OS version is read from the running device.
            object.put("deviceType", "ANDROID");
            object.put("deviceToken", token);
            object.put("alias", "");
            object.put("operatingSystem", "android");
            object.put("osVersion", Build.VERSION.RELEASE);
            // Logging is gated on INFO or lower, although the message itself is logged at debug
            // level.
            if (logger.getLevel() <= android.util.Log.INFO) {
                logger.debug(tag, "Object for registration: " + object.toString());
            }

            // Open connection to registration service
            URL url = new URL(config.getPushServerUrl().toString() + "/rest/registry/device");
            // The connection is only configured here; no network traffic happens until connect()
            // or a stream is requested.
            urlConnection = (HttpURLConnection) url.openConnection();

            // Set headers of connection
            urlConnection.setDoOutput(true);
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setRequestProperty("Accept", "application/json");
            urlConnection.setRequestProperty("Authorization", PushRegistrationClient.basicAuth(config.getVariantId(), config.getVariantSecret()));
            urlConnection.setRequestMethod("POST");
            // Only the connect timeout is set, so reading the response can wait without limit.
            urlConnection.setConnectTimeout(30000);

            // Connect to remote server
            urlConnection.connect();

            // Create the output stream for sending data to server
            outputStream = urlConnection.getOutputStream();
            // The body is encoded as UTF-8 to match the JSON content type.
            writer = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
            writer.write(object.toString());
            writer.flush();

            // Check the response code
            if (logger.getLevel() <= android.util.Log.INFO) {
                logger.debug(tag, "Registration response: " + urlConnection.getResponseCode());
            }
            // Only 200 counts as success, so any other 2xx status also fails the registration.
            if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException();
            }
        } catch (JSONException | IOException e) {
            // The error is logged and rethrown unchanged, so callers still see the original
            // exception type.
            logger.error(tag, "Push registration error", e);
            throw e;
        } finally {
            // Closing the writer also closes the underlying output stream; the stream is closed
            // again separately.
            if (writer != null) {
                writer.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
            closeConnection(urlConnection);
        }
    }

    /**
     * Reading and closing the input stream before disconnecting lets the response be consumed;
     * if the server answered with an error status the stream is unavailable and is skipped.
     */
    private static void closeConnection(final HttpURLConnection httpUrlConnection) throws IOException {
        if (httpUrlConnection != null) {
            try {
                httpUrlConnection.getInputStream().close();
            } catch (IOException e) {
                // No readable response body; the connection is still released below.
            } finally {
                httpUrlConnection.disconnect();
            }
        }
    }

    /**
     * Send device deregistration to the push registry service.
     *
     * @param token  device registration token.
     * @param config push configuration for the device.
     * @throws IOException Responsible for network exceptions.
     */
    static void sendDeregistration(String token, PushConfig config) throws IOException {
        HttpURLConnection urlConnection = null;
        try {
            // The token is appended to the path as it is, without URL encoding.
            URL url = new URL(config.getPushServerUrl().toString() + "/rest/registry/device/" + token);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setRequestProperty("Accept", "application/json");
            urlConnection.setRequestProperty("Authorization", basicAuth(config.getVariantId(), config.getVariantSecret()));
            urlConnection.setRequestMethod("DELETE");
            urlConnection.setConnectTimeout(30000);
            urlConnection.connect();
            // Check the response code
            int responseCode = urlConnection.getResponseCode();
            if (logger.getLevel() <= android.util.Log.INFO) {
                logger.debug(tag, "Deregistration response code: " + responseCode);
            }
            // Deregistration succeeds only on 204 No Content; every other code, including 200,
            // raises an IOException.
            if (responseCode != HttpURLConnection.HTTP_NO_CONTENT) {
                logger.warn(tag, "Device deregistration failed: " + responseCode);
                throw new IOException("Response code: " + responseCode);
            } else {
                if (logger.getLevel() <= android.util.Log.INFO) {
                    logger.debug(tag, "Device deregisterd: ResponseCode " + urlConnection.getResponseCode() +
                            " ResponseMessage: " + urlConnection.getResponseMessage());
                }
            }
        } finally {
            // Runs on both paths; a failed read of the response body here is not rethrown.
            closeConnection(urlConnection);
        }
    }

}
