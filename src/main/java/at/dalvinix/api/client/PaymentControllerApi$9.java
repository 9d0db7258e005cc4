/*
 * Deserializes a response body as an array of SubscriptionPlanDTO elements and hands the resulting
 * list to the success delegate.
 */
package at.dalvinix.api.client;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.ApiInvoker;
import at.dalvinix.api.dto.SubscriptionPlanDTO;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.List;

class PaymentControllerApi$9 implements Response.Listener<String> {
  @Override
  public void onResponse(String response) {
    try {
      successDelegate.onResponse((List<SubscriptionPlanDTO>) ApiInvoker.deserialize(response, "array", SubscriptionPlanDTO.class));
    } catch (ApiException exception) {
      // A deserialization ApiException is wrapped in a VolleyError for the error delegate, so the
      // success delegate is not called and no exception leaves onResponse.
      errorDelegate.onErrorResponse(new VolleyError(exception));
    }
  }

  Response.Listener successDelegate;
  Response.ErrorListener errorDelegate;

}
