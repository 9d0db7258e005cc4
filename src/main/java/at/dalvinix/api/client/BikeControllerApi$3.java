/*
 * Passes each reply string as is to responseListener, which must be set first.
 */
package at.dalvinix.api.client;

import com.android.volley.Response;

class BikeControllerApi$3
  implements Response.Listener<String>
{
  Response.Listener responseListener;

  @Override
  public void onResponse(String str)
  {
    this.responseListener.onResponse(str);
  }
}
