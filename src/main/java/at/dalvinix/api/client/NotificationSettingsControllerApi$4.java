/*
 * Volley error listener that forwards each error it receives, unchanged, to the wrapped error
 * delegate.
 */
package at.dalvinix.api.client;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class NotificationSettingsControllerApi$4 implements Response.ErrorListener {
  @Override
  public void onErrorResponse(VolleyError error) {
    errorDelegate.onErrorResponse(error);
  }

  Response.ErrorListener errorDelegate;

}
