/*
 * Parses a JSON reply into a single EmergencyDTO and gives it to successListener. If
 * ApiInvoker.deserialize throws ApiException, errorListener gets it wrapped in a VolleyError and
 * successListener is not called.
 */
package at.dalvinix.api.client;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.ApiInvoker;
import at.dalvinix.api.dto.EmergencyDTO;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UserControllerApi$11 implements Response.Listener<String> {
  Response.Listener successListener;
  Response.ErrorListener errorListener;
  @Override
  public void onResponse(String response) {
      try {
          successListener.onResponse((EmergencyDTO) ApiInvoker.deserialize(response, "", EmergencyDTO.class));
      } catch (ApiException e) {
          errorListener.onErrorResponse(new VolleyError(e));
      }
  }
}
