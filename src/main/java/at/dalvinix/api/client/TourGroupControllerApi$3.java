/*
 * Volley success listener that passes the raw response string straight to the success delegate,
 * with no deserialization.
 */
package at.dalvinix.api.client;

import com.android.volley.Response;

class TourGroupControllerApi$3 implements Response.Listener<String> {
  @Override
  public void onResponse(String response) {
    successDelegate.onResponse(response);
  }

  Response.Listener successDelegate;

}
