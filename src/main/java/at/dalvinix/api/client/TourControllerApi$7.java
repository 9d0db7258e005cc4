/*
 * Deserializes the response into a single TourDTO for the success listener; an ApiException from
 * ApiInvoker.deserialize is wrapped in a VolleyError and sent to the error listener instead.
 */
package at.dalvinix.api.client;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.ApiInvoker;
import at.dalvinix.api.dto.TourDTO;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TourControllerApi$7 implements Response.Listener<String> {
    @Override
    public void onResponse(String response) {
        try {
            successListener.onResponse((TourDTO) ApiInvoker.deserialize(response, "", TourDTO.class));
        } catch (ApiException exception) {
            errorListener.onErrorResponse(new VolleyError(exception));
        }
    }
    Response.Listener successListener;
    Response.ErrorListener errorListener;

}
