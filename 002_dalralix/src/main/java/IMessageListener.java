/*
 * Receives message text with its type, either from the data feed or from the broker.
 */
import com.dalralix.api.IMessage;

import java.util.EventListener;

interface IMessageListener extends EventListener {
	void onDatafeedMessage(String message, IMessage.Type messageType);

	void onBrokerMessage(String message, IMessage.Type messageType);
}
