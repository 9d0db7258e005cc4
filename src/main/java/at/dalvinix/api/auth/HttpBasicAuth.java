/*
 * Builds a Basic Authorization header from username and password and leaves the query parameters
 * alone.
 */
package at.dalvinix.api.auth;

import android.util.Base64;

import at.dalvinix.api.Pair;

import java.util.List;
import java.util.Map;

public class HttpBasicAuth implements Authentication {
    private String username;
    private String password;
    
    @Override
    public void apply(List<Pair> queryParams, Map<String, String> headerParams) {
        StringBuilder builder = new StringBuilder();
        // A null username or password counts as empty, so username "u" with no password encodes
        // "u:".
        String str = (username == null) ? "" : username; 
        builder.append(str).append(":");
        str = (password == null) ? "" : password;
        builder.append(str);        
        String s = builder.toString();
        
        // The bytes use the platform default charset. Base64.NO_WRAP keeps line breaks out of the
        // output.
        String encoded = Base64.encodeToString(s.getBytes(), Base64.NO_WRAP);
        // put replaces any Authorization value already in the map.
        headerParams.put("Authorization", "Basic " + encoded);        
    }
}
