/*
 * Parses a JSON array reply into a List of LiveTrackingPositionDTO with ApiInvoker.deserialize and
 * the "array" container, then passes it on; if parsing throws ApiException, the error listener
 * gets it wrapped in a VolleyError.
 */
package at.dalvinix.api.client;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.ApiInvoker;
import at.dalvinix.api.dto.LiveTrackingPositionDTO;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.List;

class TourControllerApi$13 implements Response.Listener<String> {
    @Override
    public void onResponse(String response) {
        try {
            successListener.onResponse((List<LiveTrackingPositionDTO>) ApiInvoker.deserialize(response, "array", LiveTrackingPositionDTO.class));
        } catch (ApiException exception) {
            errorListener.onErrorResponse(new VolleyError(exception));
        }
    }
    Response.Listener successListener;
    Response.ErrorListener errorListener;

}
