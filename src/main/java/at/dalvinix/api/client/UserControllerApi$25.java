/*
 * Parses the JSON array reply into a List of TourDTO via the "array" container for
 * successListener. A parsing ApiException is wrapped in a VolleyError and routed to errorListener
 * instead.
 */
package at.dalvinix.api.client;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.ApiInvoker;
import at.dalvinix.api.dto.TourDTO;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.List;

class UserControllerApi$25 implements Response.Listener<String> {
  Response.Listener successListener;
  Response.ErrorListener errorListener;
  @Override
  public void onResponse(String response) {
      try {
          successListener.onResponse((List<TourDTO>) ApiInvoker.deserialize(response, "array", TourDTO.class));
      } catch (ApiException e) {
          errorListener.onErrorResponse(new VolleyError(e));
      }
  }
}
