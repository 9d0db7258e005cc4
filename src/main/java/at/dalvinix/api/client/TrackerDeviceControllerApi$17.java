/*
 * Parses a Volley string response into a TrackerDeviceActivationValidationResult and passes it to
 * the success listener.
 */
package at.dalvinix.api.client;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.ApiInvoker;
import at.dalvinix.api.dto.TrackerDeviceActivationValidationResult;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TrackerDeviceControllerApi$17
  implements Response.Listener<String>
{
  Response.Listener successListener;
  Response.ErrorListener errorListener;

  @Override
  public void onResponse(String response)
  {
    try
    {
      this.successListener.onResponse((TrackerDeviceActivationValidationResult)ApiInvoker.deserialize(response, "", TrackerDeviceActivationValidationResult.class));
      return;
    }
    catch (ApiException e)
    {
      // A failed parse reaches the error listener as a VolleyError wrapping the ApiException, and
      // the success listener is not called.
      this.errorListener.onErrorResponse(new VolleyError(e));
    }
  }
}
