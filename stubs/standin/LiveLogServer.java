/*
 * Stands in for the fluentd log collector that live logging (app/service/AppSettingsManager, a
 * Fluency logback appender) sends the app's log events to (config.ApiConstants.liveLogHost() and
 * liveLogPort(), properties dalvinix.livelog.host and dalvinix.livelog.port): a TCP server on
 * 127.0.0.1 that takes the forward protocol's bytes and keeps them.
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public final class LiveLogServer {

	private final ByteArrayOutputStream received = new ByteArrayOutputStream();
	private ServerSocket socket;

	synchronized void start(int port) throws IOException {
		try {
			socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		} catch (IOException e) {
			socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
		}
		Thread accept = new Thread(this::acceptAll, "LiveLogServer");
		accept.setDaemon(true);
		accept.start();
	}

	private void acceptAll() {
		ServerSocket server = socket;
		while (!server.isClosed()) {
			try {
				Socket client = server.accept();
				Thread reader = new Thread(() -> read(client), "LiveLogServer-client");
				reader.setDaemon(true);
				reader.start();
			} catch (IOException e) {
				return;
			}
		}
	}

	private void read(Socket client) {
		byte[] buffer = new byte[8192];
		try (Socket c = client; InputStream in = c.getInputStream()) {
			for (int n; (n = in.read(buffer)) > 0; ) {
				synchronized (received) {
					received.write(buffer, 0, n);
				}
			}
		} catch (IOException ignored) {
			// the app closed the connection
		}
	}

	synchronized int port() {
		return socket.getLocalPort();
	}

	synchronized void stop() {
		try {
			if (socket != null) {
				socket.close();
			}
		} catch (IOException ignored) {
			// already closed
		}
	}

	/** The bytes received so far. */
	public byte[] received() {
		synchronized (received) {
			return received.toByteArray();
		}
	}
}
