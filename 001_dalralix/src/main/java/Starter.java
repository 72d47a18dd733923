import java.net.InetAddress;
import java.net.ServerSocket;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Starts the bridge: logs in to the platform, then serves each client that connects to the
 * bridge's port on this machine with its own RequestHandler. Settings are system properties:
 * bridge.user, bridge.password, bridge.demo (true), bridge.autoLogin (true), bridge.cache (the
 * client's cache folder; empty keeps its default) and bridge.port (17001).
 */
final class Starter {

	private final static Logger _log = LoggerFactory.getLogger(Starter.class);

	public static void main(String[] args) throws Exception {
		Connector connector = new Connector();
		connector.init(System.getProperty("bridge.cache", ""));
		if (!connector.connect(System.getProperty("bridge.user", ""), System.getProperty("bridge.password", ""),
				Boolean.parseBoolean(System.getProperty("bridge.demo", "true")),
				Boolean.parseBoolean(System.getProperty("bridge.autoLogin", "true")))) {
			_log.info("Login cancelled.");
			System.exit(0);
		}
		try (ServerSocket server = new ServerSocket(Integer.getInteger("bridge.port", 17001), 50, InetAddress.getLoopbackAddress())) {
			_log.info("Listening on " + server.getLocalSocketAddress());
			while (true) {
				new Thread(new RequestHandler(server.accept(), connector)).start();
			}
		}
	}
}
