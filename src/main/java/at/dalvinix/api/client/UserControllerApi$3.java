/*
 * Parses the reply into a single UserDTO and hands it to successListener. An ApiException thrown
 * by deserialize reaches errorListener wrapped in a VolleyError, and successListener is not
 * called.
 */
package at.dalvinix.api.client;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.ApiInvoker;
import at.dalvinix.api.dto.UserDTO;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UserControllerApi$3 implements Response.Listener<String> {
  Response.Listener successListener;
  Response.ErrorListener errorListener;
  @Override
  public void onResponse(String response) {
      try {
          successListener.onResponse((UserDTO) ApiInvoker.deserialize(response, "", UserDTO.class));
      } catch (ApiException e) {
          errorListener.onErrorResponse(new VolleyError(e));
      }
  }
}
