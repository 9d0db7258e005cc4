/*
 * Hands the raw response string to successListener as is, without deserializing it into a DTO.
 */
package at.dalvinix.api.client;

import com.android.volley.Response;

class ImageControllerApi$3
  implements Response.Listener<String>
{
  Response.Listener successListener;

  @Override
  public void onResponse(String response)
  {
    this.successListener.onResponse(response);
  }
}
