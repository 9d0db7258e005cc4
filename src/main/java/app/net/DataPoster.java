/*
 * Sends a prepared HTTP connection on a background thread and delivers the status and body to a
 * listener on the UI thread. For POST requests the first argument is written as the request body.
 * Any failure before a response object is built yields null, which onPostExecute replaces with
 * status 400 and body "Null-Response". The listener, when set, is therefore called once per run.
 */
package app.net;

import android.os.AsyncTask;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sends a request in the background and passes the response to a listener.
 */
public class DataPoster extends AsyncTask<String, Void, DataPoster.GatewayResponse> {

	public static final Logger LOG = LoggerFactory.getLogger(DataPoster.class);
	private final HttpURLConnection connection;
	private final String charset;
	private ResponseListener listener;

	public DataPoster(final HttpURLConnection toPost, final String charset, final ResponseListener listener) {
		this.connection = toPost;
		this.charset = charset;
		this.listener = listener;
	}

	@Override
	protected GatewayResponse doInBackground(final String... urls) {
		try {
			// Only the first argument is used; with none, no body is written even for a POST.
			String data = ((urls != null) && (urls.length > 0)) ? urls[0] : null;

			// Output must be enabled before the stream is opened. For any other method the data
			// argument is ignored.
			if ("POST".equals(connection.getRequestMethod())) {
				connection.setDoOutput(true);
				if (data != null) {
					connection.getOutputStream().write(data.getBytes(charset));
				}
			}

			connection.connect();

			final GatewayResponse response = new GatewayResponse();
			response.statusCode = connection.getResponseCode();
			// A non-200 status is only logged; the response is still returned, so the listener
			// sees the code.
			if (response.statusCode != 200) {
				LOG.warn("Got error code " + response.statusCode + " from " + connection.getURL().toString());
			}
			// For error statuses HttpURLConnection's input stream throws, so the body stays null
			// while the status code is still reported.
			try {
				response.body = IOUtils.toString(connection.getInputStream());
			} catch (final Exception ex) {
				LOG.warn("Error parsing response body");
			}

			connection.disconnect();

			return response;
		} catch (final IOException ex) {
			LOG.error("IOexception on sending location data", ex);
		} catch (final Exception ex) {
			LOG.error("Exception on sending data", ex);
		}

		return null;
	}

	public ResponseListener getListener() {
		return listener;
	}

	@Override
	protected void onPostExecute(GatewayResponse response) {
		if (response == null) {
			response = new GatewayResponse();
			response.statusCode = 400;
			response.body = "Null-Response";
		}
		super.onPostExecute(response);
		if (getListener() != null) {
			getListener().onResponse(response);
		}
	}

	public void setListener(ResponseListener listener) {
		this.listener = listener;
	}

	public class GatewayResponse {
		public int statusCode = 0;
		public String body = null;
	}

	public interface ResponseListener {
		void onResponse(GatewayResponse response);
	}
}
