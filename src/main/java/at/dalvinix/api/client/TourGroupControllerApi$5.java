/*
 * Adapts a Volley string response for typed callers: the body is deserialized into a TourGroupDTO
 * and handed to the success delegate.
 */
package at.dalvinix.api.client;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.ApiInvoker;
import at.dalvinix.api.dto.TourGroupDTO;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TourGroupControllerApi$5 implements Response.Listener<String> {
  @Override
  public void onResponse(String response) {
    try {
      successDelegate.onResponse((TourGroupDTO) ApiInvoker.deserialize(response, "", TourGroupDTO.class));
    } catch (ApiException exception) {
      // A deserialization ApiException reaches the error delegate as a VolleyError, and the
      // success delegate is skipped.
      errorDelegate.onErrorResponse(new VolleyError(exception));
    }
  }

  Response.Listener successDelegate;
  Response.ErrorListener errorDelegate;

}
