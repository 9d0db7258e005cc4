/*
 * Turns a successful raw response into a MedicalDataDTO through ApiInvoker.deserialize and passes
 * it to successListener; an ApiException from parsing is wrapped in a VolleyError and sent to
 * errorListener instead.
 */
package at.dalvinix.api.client;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.ApiInvoker;
import at.dalvinix.api.dto.MedicalDataDTO;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MedicalDataControllerApi$1
  implements Response.Listener<String>
{
  Response.Listener successListener;
  Response.ErrorListener errorListener;

  @Override
  public void onResponse(String response)
  {
    try {
      this.successListener.onResponse((MedicalDataDTO)ApiInvoker.deserialize(response, "", MedicalDataDTO.class));
    } catch (ApiException apiex) {
      this.errorListener.onErrorResponse(new VolleyError(apiex));
    }
  }
}
