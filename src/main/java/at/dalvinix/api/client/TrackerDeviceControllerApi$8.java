/*
 * Forwards each Volley error unchanged to the stored error listener, adding no wrapping or
 * logging.
 */
package at.dalvinix.api.client;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TrackerDeviceControllerApi$8
  implements Response.ErrorListener
{
  Response.ErrorListener errorListener;

  @Override
  public void onErrorResponse(VolleyError error)
  {
    this.errorListener.onErrorResponse(error);
  }
}
