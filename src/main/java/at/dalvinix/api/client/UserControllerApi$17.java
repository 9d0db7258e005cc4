/*
 * Parses a JSON array reply into a List of TrackerDeviceDTO ("array" container) for
 * successListener. An ApiException from deserialize reaches errorListener wrapped in a
 * VolleyError, and the List cast is unchecked under erasure.
 */
package at.dalvinix.api.client;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.ApiInvoker;
import at.dalvinix.api.dto.TrackerDeviceDTO;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.List;

class UserControllerApi$17 implements Response.Listener<String> {
  Response.Listener successListener;
  Response.ErrorListener errorListener;
  @Override
  public void onResponse(String response) {
      try {
          successListener.onResponse((List<TrackerDeviceDTO>) ApiInvoker.deserialize(response, "array", TrackerDeviceDTO.class));
      } catch (ApiException e) {
          errorListener.onErrorResponse(new VolleyError(e));
      }
  }
}
