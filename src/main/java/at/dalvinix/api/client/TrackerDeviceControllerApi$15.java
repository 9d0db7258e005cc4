/*
 * Turns the Volley response text into a TrackerDeviceDTO and gives it to the success listener.
 */
package at.dalvinix.api.client;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.ApiInvoker;
import at.dalvinix.api.dto.TrackerDeviceDTO;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TrackerDeviceControllerApi$15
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
      // Parse errors are wrapped as VolleyError so the error listener's signature fits, and the
      // success callback is skipped for that response.
      this.errorListener.onErrorResponse(new VolleyError(e));
    }
  }
}
