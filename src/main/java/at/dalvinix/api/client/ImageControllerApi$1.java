/*
 * Converts a successful response string into an ImageDTO with ApiInvoker.deserialize and hands it
 * to successListener; a parse ApiException is instead wrapped in a VolleyError for errorListener.
 */
package at.dalvinix.api.client;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.ApiInvoker;
import at.dalvinix.api.dto.ImageDTO;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ImageControllerApi$1
  implements Response.Listener<String>
{
  Response.Listener successListener;
  Response.ErrorListener errorListener;

  @Override
  public void onResponse(String response)
  {
    try {
      this.successListener.onResponse((ImageDTO)ApiInvoker.deserialize(response, "", ImageDTO.class));
    } catch (ApiException apiex) {
      this.errorListener.onErrorResponse(new VolleyError(apiex));
    }
  }
}
