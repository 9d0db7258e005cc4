/*
 * Passes each Volley error on unchanged to errorListener; that field must be set before any error
 * is delivered.
 */
package at.dalvinix.api.client;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ApplicationControllerApi$2
  implements Response.ErrorListener
{
  Response.ErrorListener errorListener;

  @Override
  public void onErrorResponse(VolleyError volleyError)
  {
    this.errorListener.onErrorResponse(volleyError);
  }
}
