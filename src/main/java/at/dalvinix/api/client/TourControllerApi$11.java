/*
 * Parses a JSON array response into a List of LiveTrackingPositionDTO through
 * ApiInvoker.deserialize with the "array" container and passes it to the success listener; an
 * ApiException from parsing reaches the error listener wrapped in a VolleyError instead.
 */
package at.dalvinix.api.client;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.ApiInvoker;
import at.dalvinix.api.dto.LiveTrackingPositionDTO;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.List;

class TourControllerApi$11 implements Response.Listener<String> {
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
