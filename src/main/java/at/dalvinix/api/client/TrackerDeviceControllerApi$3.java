/*
 * Passes the raw response text to the success listener unparsed, so it keeps no error listener.
 */
package at.dalvinix.api.client;

import com.android.volley.Response;

class TrackerDeviceControllerApi$3
  implements Response.Listener<String>
{
  Response.Listener successListener;

  @Override
  public void onResponse(String response)
  {
    this.successListener.onResponse(response);
  }
}
