/*
 * Deserializes a response body as an array of strings and hands the resulting List<String> to the
 * success delegate.
 */
package at.dalvinix.api.client;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.ApiInvoker;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.List;

class PaymentControllerApi$11 implements Response.Listener<String> {
  @Override
  public void onResponse(String response) {
    try {
      successDelegate.onResponse((List<String>) ApiInvoker.deserialize(response, "array", String.class));
    } catch (ApiException exception) {
      // A deserialization ApiException goes to the error delegate as a VolleyError instead, and
      // the success delegate is skipped.
      errorDelegate.onErrorResponse(new VolleyError(exception));
    }
  }

  Response.Listener successDelegate;
  Response.ErrorListener errorDelegate;

}
