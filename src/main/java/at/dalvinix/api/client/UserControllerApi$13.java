/*
 * Parses a JSON array reply into a List of String using the "array" container and gives it to
 * successListener. An ApiException from parsing goes to errorListener as a VolleyError instead.
 */
package at.dalvinix.api.client;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.ApiInvoker;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.List;

class UserControllerApi$13 implements Response.Listener<String> {
  Response.Listener successListener;
  Response.ErrorListener errorListener;
  @Override
  public void onResponse(String response) {
      try {
          successListener.onResponse((List<String>) ApiInvoker.deserialize(response, "array", String.class));
      } catch (ApiException e) {
          errorListener.onErrorResponse(new VolleyError(e));
      }
  }
}
