import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A client of the bridge. The first one logs the bridge in to the platform stand-in (user demo,
 * password demo, with the sample tick file) and serves a port on this machine the way Starter
 * does: a RequestHandler per accepted socket.
 */
final class BridgeClient implements Closeable {
	private static ServerSocket _server;

	private final Socket _socket;
	private final DataInputStream _in;
	private final OutputStream _out;

	BridgeClient() throws Exception {
		_socket = new Socket(InetAddress.getLoopbackAddress(), port());
		_in = new DataInputStream(_socket.getInputStream());
		_out = _socket.getOutputStream();
	}

	private static synchronized int port() throws Exception {
		if (_server == null) {
			Connector connector = new Connector();
			connector.init("");
			assertTrue(connector.connect("demo", "demo", true, true));
			_server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
			Thread acceptor = new Thread(() -> {
				try {
					while (true) {
						new Thread(new RequestHandler(_server.accept(), connector)).start();
					}
				} catch (IOException e) {
					// the test run is over
				}
			});
			acceptor.setDaemon(true);
			acceptor.start();
		}
		return _server.getLocalPort();
	}

	/**
	 * Request framing: one length byte, then the ASCII text.
	 */
	void send(String request) throws IOException {
		byte[] bytes = request.getBytes(StandardCharsets.US_ASCII);
		_out.write(bytes.length);
		_out.write(bytes);
		_out.flush();
	}

	/**
	 * The next reply or push (four-byte little-endian length, then ASCII), or null if none comes
	 * within millis.
	 */
	String receive(int millis) throws IOException {
		_socket.setSoTimeout(millis);
		try {
			byte[] length = new byte[4];
			_in.readFully(length);
			byte[] bytes = new byte[(length[0] & 0xFF) | (length[1] & 0xFF) << 8 | (length[2] & 0xFF) << 16 | (length[3] & 0xFF) << 24];
			_in.readFully(bytes);
			return new String(bytes, StandardCharsets.US_ASCII);
		} catch (SocketTimeoutException e) {
			return null;
		}
	}

	/**
	 * The next frame that starts with prefix, skipping pushes of other kinds.
	 */
	String receive(String prefix) throws IOException {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			String frame = receive((int) Math.max(1, end - System.currentTimeMillis()));
			if (frame != null && frame.startsWith(prefix)) {
				return frame;
			}
		}
		fail("No frame starting with " + prefix);
		return null;
	}

	/**
	 * The frames that come within millis.
	 */
	List<String> receiveAll(int millis) throws IOException {
		List<String> frames = new ArrayList<>();
		long end = System.currentTimeMillis() + millis;
		for (long left = millis; left > 0; left = end - System.currentTimeMillis()) {
			String frame = receive((int) left);
			if (frame != null) {
				frames.add(frame);
			}
		}
		return frames;
	}

	/**
	 * The line of the sample tick file for the instrument at time, split at its commas.
	 */
	static String[] tickLine(String instrument, long time) throws IOException {
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(
				BridgeClient.class.getResourceAsStream("/sample-ticks.csv"), StandardCharsets.US_ASCII))) {
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				if (line.startsWith(time + "," + instrument + ",")) {
					return line.split(",");
				}
			}
		}
		fail("No tick of " + instrument + " at " + time);
		return null;
	}

	@Override
	public void close() throws IOException {
		_socket.close();
	}
}
