/*
 * Hands each Volley error straight to the stored error listener, without wrapping, logging or
 * retrying it.
 */
package at.dalvinix.api.client;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TrackerDeviceControllerApi$16
  implements Response.ErrorListener
{
  Response.ErrorListener errorListener;

  @Override
  public void onErrorResponse(VolleyError error)
  {
    this.errorListener.onErrorResponse(error);
  }
}
