/*
 * Adapts a Volley string response for typed callers: the body is deserialized into an
 * AcceptReferralDTO and handed to the success delegate.
 */
package at.dalvinix.api.client;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.ApiInvoker;
import at.dalvinix.api.dto.AcceptReferralDTO;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ReferralControllerApi$1 implements Response.Listener<String> {
  @Override
  public void onResponse(String response) {
    try {
      successDelegate.onResponse((AcceptReferralDTO) ApiInvoker.deserialize(response, "", AcceptReferralDTO.class));
    } catch (ApiException exception) {
      // A deserialization ApiException reaches the error delegate as a VolleyError, and the
      // success delegate is skipped.
      errorDelegate.onErrorResponse(new VolleyError(exception));
    }
  }

  Response.Listener successDelegate;
  Response.ErrorListener errorDelegate;

}
