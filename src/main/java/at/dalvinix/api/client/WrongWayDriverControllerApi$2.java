/*
 * Passes each Volley error unchanged to the wrapped error listener; the listener field must be set
 * before an error arrives.
 */
package at.dalvinix.api.client;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class WrongWayDriverControllerApi$2 implements Response.ErrorListener {

	Response.ErrorListener listener;
	@Override
	public void onErrorResponse(VolleyError error) {
		listener.onErrorResponse(error);
	}

}
