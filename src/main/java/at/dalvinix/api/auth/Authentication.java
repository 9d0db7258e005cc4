/*
 * Contract for adding credentials to query pairs or headers before a request.
 */
package at.dalvinix.api.auth;

import at.dalvinix.api.Pair;

import java.util.List;
import java.util.Map;

public interface Authentication {
	
	public void apply(List<Pair> queryParams, Map<String, String> headerParams);

	
}
