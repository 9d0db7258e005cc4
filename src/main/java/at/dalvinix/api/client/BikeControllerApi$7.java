/*
 * Turns each reply string into a single BikeDTO for responseListener; an ApiException from
 * deserialize reaches errorListener inside a VolleyError instead, so both fields need values
 * before a reply arrives.
 */
package at.dalvinix.api.client;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.ApiInvoker;
import at.dalvinix.api.dto.BikeDTO;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class BikeControllerApi$7
  implements Response.Listener<String>
{
  Response.Listener responseListener;
  Response.ErrorListener errorListener;

  @Override
  public void onResponse(String str)
  {
    try
    {
      this.responseListener.onResponse((BikeDTO)ApiInvoker.deserialize(str, "", BikeDTO.class));
    } catch (ApiException localApiException) {
      this.errorListener.onErrorResponse(new VolleyError(localApiException));
    }
  }
}
