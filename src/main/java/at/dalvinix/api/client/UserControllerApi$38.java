/*
 * Relays a Volley failure as is to errorListener, which must hold a listener before the error
 * comes.
 */
package at.dalvinix.api.client;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UserControllerApi$38 implements Response.ErrorListener {
  Response.ErrorListener errorListener;
  @Override
  public void onErrorResponse(VolleyError error) {
      errorListener.onErrorResponse(error);
  }
}
