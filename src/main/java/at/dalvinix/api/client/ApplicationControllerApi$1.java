/*
 * Forwards each string reply unchanged to responseListener, which must be set before a reply
 * arrives.
 */
package at.dalvinix.api.client;

import com.android.volley.Response;

class ApplicationControllerApi$1
  implements Response.Listener<String>
{
  Response.Listener responseListener;

  @Override
  public void onResponse(String str)
  {
    this.responseListener.onResponse(str);
  }
}
