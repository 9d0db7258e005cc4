/*
 * Passes each Volley string response unchanged to the listener field, which must be set before a
 * response arrives.
 */
package at.dalvinix.api.client;

import com.android.volley.Response;

class WrongWayDriverControllerApi$1 implements Response.Listener<String> {

	Response.Listener listener;
	@Override
	public void onResponse(String response) {
		listener.onResponse(response);		
	}

}
