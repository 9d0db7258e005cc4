/*
 * Parses a Volley string response as a list of TrackerDeviceStatusDTO and passes it to the success
 * listener.
 */
package at.dalvinix.api.client;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.ApiInvoker;
import at.dalvinix.api.dto.TrackerDeviceStatusDTO;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.List;

class TrackerDeviceControllerApi$5
  implements Response.Listener<String>
{
  Response.Listener successListener;
  Response.ErrorListener errorListener;

  @Override
  public void onResponse(String response)
  {
    try
    {
      // Asking deserialize for "array" yields a List, which is why the result is cast to List
      // rather than to the element type.
      this.successListener.onResponse((List)ApiInvoker.deserialize(response, "array", TrackerDeviceStatusDTO.class));
      return;
    }
    catch (ApiException e)
    {
      this.errorListener.onErrorResponse(new VolleyError(e));
    }
  }
}
