/*
 * Told of the connection's state: connected again, or reconnecting.
 */
import java.util.EventListener;

interface IConnectionStatusListener extends EventListener {
	void onConnected();

	void onReconnecting();
}
