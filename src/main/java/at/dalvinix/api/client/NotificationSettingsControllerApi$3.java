/*
 * Adapts a Volley string response for typed callers: the body is deserialized into a
 * NotificationSettingsDTO and handed to the success delegate.
 */
package at.dalvinix.api.client;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.ApiInvoker;
import at.dalvinix.api.dto.NotificationSettingsDTO;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class NotificationSettingsControllerApi$3 implements Response.Listener<String> {
  @Override
  public void onResponse(String response) {
    try {
      successDelegate.onResponse((NotificationSettingsDTO) ApiInvoker.deserialize(response, "", NotificationSettingsDTO.class));
    } catch (ApiException exception) {
      // An ApiException from deserialization is wrapped in a VolleyError and sent to the error
      // delegate, so the success delegate is not called and no exception leaves onResponse.
      errorDelegate.onErrorResponse(new VolleyError(exception));
    }
  }

  Response.Listener successDelegate;
  Response.ErrorListener errorDelegate;

}
