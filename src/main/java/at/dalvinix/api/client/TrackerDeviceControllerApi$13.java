/*
 * Converts the response string to a TrackerDeviceDTO and hands that object to the success
 * listener.
 */
package at.dalvinix.api.client;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.ApiInvoker;
import at.dalvinix.api.dto.TrackerDeviceDTO;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TrackerDeviceControllerApi$13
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
      // When deserialization throws, the exception is wrapped in a VolleyError and only the error
      // listener hears about the response.
      this.errorListener.onErrorResponse(new VolleyError(e));
    }
  }
}
