/*
 * Parses a Volley string response as a list of TrackerDeviceAlarmDTO and passes it to the success
 * listener.
 */
package at.dalvinix.api.client;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.ApiInvoker;
import at.dalvinix.api.dto.TrackerDeviceAlarmDTO;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.List;

class TrackerDeviceControllerApi$9
  implements Response.Listener<String>
{
  Response.Listener successListener;
  Response.ErrorListener errorListener;

  @Override
  public void onResponse(String response)
  {
    try
    {
      // The "array" argument makes deserialize return a List, so the result is cast to List rather
      // than to TrackerDeviceAlarmDTO.
      this.successListener.onResponse((List)ApiInvoker.deserialize(response, "array", TrackerDeviceAlarmDTO.class));
      return;
    }
    catch (ApiException e)
    {
      this.errorListener.onErrorResponse(new VolleyError(e));
    }
  }
}
