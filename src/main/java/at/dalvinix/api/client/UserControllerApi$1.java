/*
 * Passes each raw response string unchanged to successListener, which has to be assigned before
 * Volley delivers a reply.
 */
package at.dalvinix.api.client;

import com.android.volley.Response;

class UserControllerApi$1 implements Response.Listener<String> {
  Response.Listener successListener;
  @Override
  public void onResponse(String response) {
      successListener.onResponse(response);
  }
}
