/*
 * Relays the raw response string, without any parsing, to the wrapped success listener field.
 */
package at.dalvinix.api.client;

import com.android.volley.Response;

class TourControllerApi$5 implements Response.Listener<String> {
    @Override
    public void onResponse(String response) {
        successListener.onResponse(response);
    }
    Response.Listener successListener;

}
