/*
 * Deserializes the JSON reply into one NotificationSettingsDTO for successListener. If
 * ApiInvoker.deserialize throws ApiException, errorListener receives it wrapped in a VolleyError,
 * so exactly one of the two listeners fires per reply.
 */
package at.dalvinix.api.client;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.ApiInvoker;
import at.dalvinix.api.dto.NotificationSettingsDTO;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UserControllerApi$31 implements Response.Listener<String> {
  Response.Listener successListener;
  Response.ErrorListener errorListener;
  @Override
  public void onResponse(String response) {
      try {
          successListener.onResponse((NotificationSettingsDTO) ApiInvoker.deserialize(response, "", NotificationSettingsDTO.class));
      } catch (ApiException e) {
          errorListener.onErrorResponse(new VolleyError(e));
      }
  }
}
