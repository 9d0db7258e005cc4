/*
 * Gives every Volley error, unchanged, to errorListener, which must already be set when an error
 * is reported.
 */
package at.dalvinix.api.client;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class BikeControllerApi$8
  implements Response.ErrorListener
{
  Response.ErrorListener errorListener;

  @Override
  public void onErrorResponse(VolleyError volleyError)
  {
    this.errorListener.onErrorResponse(volleyError);
  }
}
