/*
 * Exercises requests about the session itself: heartbeats, malformed requests, Reconnect and
 * Close. A last test runs Starter in a separate JVM and stops it over the socket. All tests but
 * the last share the bridge that BridgeClient starts inside the test JVM.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * The session: heartbeats, errors, reconnects, closing it, and stopping the bridge.
 */
public class RequestHandlerSessionTest {

	@Test
	public void heartbeatIsNotAnsweredAndUnknownRequestsAreErrors() throws Exception {
		try (BridgeClient client = new BridgeClient()) {
			// Heartbeat gets no reply, so the first frame read must be the error for Bogus.
			client.send("Heartbeat");
			client.send("Bogus;1");
			assertEquals("Error;Unknown request command: 'Bogus'", client.receive(5000));
			client.send("IsValidSymbol");
			assertEquals("Error;Invalid number of parameters for is valid symbol request.", client.receive(5000));
		}
	}

	@Test
	public void reconnectIsReportedToSubscribers() throws Exception {
		try (BridgeClient client = new BridgeClient()) {
			client.send("SubscribeConnectionStatus");
			client.send("Subscribe;EUR/USD");
			client.send("SubscribeMessages");
			client.send("Reconnect");
			List<String> frames = client.receiveAll(1500);
			// Ticks are dropped, and the remaining frames are sorted, because only the set of
			// status and message pushes is checked, not the order in which they arrive.
			frames.removeIf(frame -> frame.startsWith("Tick;"));
			assertEquals("[ConnectionStatus;Connected, ConnectionStatus;Reconnecting, DatafeedMessage;Connected, DatafeedMessage;Disconnected]",
					sorted(frames));
			client.send("IsValidSymbol;EUR/USD");
			// After the reconnect the session still answers requests. receive("true") skips any
			// late pushes.
			assertEquals("true", client.receive("true"));
		}
	}

	private static String sorted(List<String> frames) {
		frames.sort(null);
		return frames.toString();
	}

	@Test
	public void closeEndsTheSession() throws Exception {
		try (BridgeClient client = new BridgeClient()) {
			client.send("Close");
			try {
				// After Close the server closes the socket, so readFully hits the end of the
				// stream and throws, instead of timing out and returning null.
				client.receive(5000);
				fail("Session still open");
			} catch (IOException e) {
				// end of stream
			}
		}
	}

	@Test
	public void stopEndsTheBridge() throws Exception {
		int port;
		// The socket is bound to a free port and closed at once, so the child JVM can listen on
		// that port through -Dbridge.port.
		try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			port = free.getLocalPort();
		}
		Process bridge = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-cp", System.getProperty("java.class.path"), "-Djava.awt.headless=true", "-Dbridge.port=" + port,
				"-Dbridge.user=demo", "-Dbridge.password=demo", "Starter").inheritIO().start();
		try {
			Socket socket = null;
			// Up to 100 attempts, 100 ms apart, give the child about 10 s to start listening.
			for (int attempt = 0; socket == null && attempt < 100; attempt++) {
				try {
					socket = new Socket(InetAddress.getLoopbackAddress(), port);
				} catch (IOException e) {
					Thread.sleep(100);
				}
			}
			assertTrue("Bridge not listening", socket != null);
			// Builds by hand the framing that BridgeClient.send uses: one length byte, 4, followed
			// by the four ASCII bytes of Stop.
			socket.getOutputStream().write(new byte[] { 4, 'S', 't', 'o', 'p' });
			assertTrue(bridge.waitFor(10, TimeUnit.SECONDS));
			assertEquals(0, bridge.exitValue());
			socket.close();
		} finally {
			// If an assertion fails, destroyForcibly stops the child anyway.
			bridge.destroyForcibly();
		}
	}
}
