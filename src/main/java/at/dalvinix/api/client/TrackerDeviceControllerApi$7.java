/*
 * Deserializes the response into a TrackerDeviceDTO and delivers it through the success listener.
 */
package at.dalvinix.api.client;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.ApiInvoker;
import at.dalvinix.api.dto.TrackerDeviceDTO;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TrackerDeviceControllerApi$7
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
      // Wrapping the ApiException in a VolleyError lets parse failures travel the same error
      // callback as network errors.
      this.errorListener.onErrorResponse(new VolleyError(e));
    }
  }
}
