/*
 * Passes each Volley error through to the stored error listener exactly as received, adding
 * nothing.
 */
package at.dalvinix.api.client;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TrackerDeviceControllerApi$2
  implements Response.ErrorListener
{
  Response.ErrorListener errorListener;

  @Override
  public void onErrorResponse(VolleyError error)
  {
    this.errorListener.onErrorResponse(error);
  }
}
