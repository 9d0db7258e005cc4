package at.dalvinix.account;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import config.ApiConstants;

/**
 * Another user's phone, as the job tests need them (friends, referrals): it makes its account on the
 * stand-in backend and calls the same REST paths the app calls, with its own user id and token.
 */
final class OtherPhone {

    /**
     * Sent as the user id header on every call.
     */
    final String userId;

    /** Authorizes a new account and gives it a name others can find. */
    OtherPhone(String userId, String firstName, String lastName) throws IOException {
        this.userId = userId;
        JsonObject body = new JsonObject();
        body.addProperty("userId", userId);
        // Authorize returns the whole user. It is changed and sent back whole with PUT.
        JsonObject user = JsonParser.parseString(call("POST", "user/authorize", body.toString())).getAsJsonObject();
        user.addProperty("firstName", firstName);
        user.addProperty("lastName", lastName);
        user.addProperty("displayName", firstName + " " + lastName);
        // PUBLIC so that other users can find this account by name.
        user.addProperty("visibility", "PUBLIC");
        call("PUT", "user/" + userId, user.toString());
    }

    void sendFriendRequest(String toUserId) throws IOException {
        // An empty body sends no request body.
        call("POST", "user/" + userId + "/friend-requests/" + toUserId, "");
    }

    String call(String method, String path, String body) throws IOException {
        // For example, apiUrl() + apiVersion + "/user/u1/friend-requests/u2".
        HttpURLConnection connection = (HttpURLConnection) new URL(ApiConstants.apiUrl() + ApiConstants.apiVersion + "/" + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("DalviNix-UserId", userId);
        // The id token is built from the user id, so each phone has its own.
        connection.setRequestProperty("DalviNix-ID-Token", "token-of-" + userId);
        connection.setRequestProperty("Content-Type", "application/json");
        if (!body.isEmpty()) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = connection.getResponseCode();
        // Any status of 300 or above fails the call, redirects included.
        if (status >= 300) throw new IOException(method + " " + path + ": " + status);
        // The "\\A" delimiter makes the whole response one token. An empty response returns "".
        try (InputStream in = connection.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }
}
