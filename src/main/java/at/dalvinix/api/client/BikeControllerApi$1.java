/*
 * Parses each reply string as one BikeDTO and passes it to responseListener; when deserialize
 * throws ApiException, that is wrapped in a VolleyError and goes to errorListener instead, so both
 * fields must be set.
 */
package at.dalvinix.api.client;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.ApiInvoker;
import at.dalvinix.api.dto.BikeDTO;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class BikeControllerApi$1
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
