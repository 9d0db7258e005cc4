/*
 * Parses a Volley string response into a TrackerDeviceDTO and passes the result to the success
 * listener.
 */
package at.dalvinix.api.client;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.ApiInvoker;
import at.dalvinix.api.dto.TrackerDeviceDTO;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TrackerDeviceControllerApi$1
  implements Response.Listener<String>
{
  Response.Listener successListener;
  Response.ErrorListener errorListener;

  @Override
  public void onResponse(String response)
  {
    try
    {
      this.successListener.onResponse((TrackerDeviceDTO)ApiInvoker.deserialize(response, "", TrackerDeviceDTO.class));
      return;
    }
    catch (ApiException e)
    {
      // A parse failure is wrapped in a VolleyError, the only type the error listener accepts, and
      // the success listener is not called.
      this.errorListener.onErrorResponse(new VolleyError(e));
    }
  }
}
