/*
 * Adds an API key to a request under the given name, as a query pair when location is "query" or
 * as a header when it is "header".
 */
package at.dalvinix.api.auth;

import at.dalvinix.api.Pair;

import java.util.List;
import java.util.Map;

public class ApiKeyAuth implements Authentication {
	private final String location;
	private final String name;
	private String apiKey;
	private String prefix;
	

	public ApiKeyAuth(String location, String name) {
		this.location = location;
		this.name = name;
	}
	
	
	@Override
	public void apply(List<Pair> queryParams, Map<String, String> headerParams) {
		// Without a key nothing is added; a prefix "Bearer" with key "abc" gives the value "Bearer
		// abc".
		if (apiKey == null)
			return;
		String value = apiKey;
		if (prefix != null)
			value = prefix + " " + apiKey;
		if ("query".equals(location))
			queryParams.add(new Pair(name, value));
		else if("header".equals(location))
			headerParams.put(name, value);
	}

	public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

}
