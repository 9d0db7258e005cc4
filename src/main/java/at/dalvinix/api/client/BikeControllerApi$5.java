package at.dalvinix.api.client;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.ApiInvoker;
import at.dalvinix.api.dto.BikeManufacturerDTO;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.List;

/**
 * Parses the response as a list of BikeManufacturerDTO. A parse failure is sent to the error
 * listener instead of being thrown.
 */
class BikeControllerApi$5
  implements Response.Listener<String>
{
  Response.Listener responseListener;
  Response.ErrorListener errorListener;

  @Override
  public void onResponse(String str)
  {
    try
    {
      // The raw List cast skips the element type check, so the listener gets whatever ApiInvoker.deserialize
      // returns.
      this.responseListener.onResponse((List)ApiInvoker.deserialize(str, "array", BikeManufacturerDTO.class));
    } catch (ApiException localApiException) {
      this.errorListener.onErrorResponse(new VolleyError(localApiException));
    }
  }
}
