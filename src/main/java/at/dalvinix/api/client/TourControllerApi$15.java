/*
 * Parses the response into one TourShareDTO with ApiInvoker.deserialize and passes it to the
 * success listener; if parsing throws ApiException, the error listener receives that exception
 * wrapped in a VolleyError.
 */
package at.dalvinix.api.client;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.ApiInvoker;
import at.dalvinix.api.dto.TourShareDTO;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TourControllerApi$15 implements Response.Listener<String> {
    @Override
    public void onResponse(String response) {
        try {
            successListener.onResponse((TourShareDTO) ApiInvoker.deserialize(response, "", TourShareDTO.class));
        } catch (ApiException exception) {
            errorListener.onErrorResponse(new VolleyError(exception));
        }
    }
    Response.Listener successListener;
    Response.ErrorListener errorListener;

}
