/*
 * Turns a JSON reply into one MedicalDataDTO and passes it to successListener. When
 * ApiInvoker.deserialize throws ApiException, it is wrapped in a VolleyError and sent to
 * errorListener, and successListener is skipped.
 */
package at.dalvinix.api.client;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.ApiInvoker;
import at.dalvinix.api.dto.MedicalDataDTO;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UserControllerApi$29 implements Response.Listener<String> {
  Response.Listener successListener;
  Response.ErrorListener errorListener;
  @Override
  public void onResponse(String response) {
      try {
          successListener.onResponse((MedicalDataDTO) ApiInvoker.deserialize(response, "", MedicalDataDTO.class));
      } catch (ApiException e) {
          errorListener.onErrorResponse(new VolleyError(e));
      }
  }
}
