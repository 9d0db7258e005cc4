/*
 * Turns the JSON reply into one SubscriptionInfoDTO and passes it to successListener. When
 * deserialize throws ApiException, the exception is wrapped in a VolleyError for errorListener,
 * and successListener is skipped.
 */
package at.dalvinix.api.client;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.ApiInvoker;
import at.dalvinix.api.dto.SubscriptionInfoDTO;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UserControllerApi$15 implements Response.Listener<String> {
  Response.Listener successListener;
  Response.ErrorListener errorListener;
  @Override
  public void onResponse(String response) {
      try {
          successListener.onResponse((SubscriptionInfoDTO) ApiInvoker.deserialize(response, "", SubscriptionInfoDTO.class));
      } catch (ApiException e) {
          errorListener.onErrorResponse(new VolleyError(e));
      }
  }
}
