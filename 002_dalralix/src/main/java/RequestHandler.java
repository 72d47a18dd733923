/*
 * Serves one client socket: reads length-prefixed ASCII requests, splits each on semicolons,
 * dispatches the command to the main or history strategy, and writes replies back as
 * length-prefixed frames. run drives the request loop. Subscription commands register this object
 * as a listener, so later tick, order, depth, message and connection-status callbacks serialize
 * events and push them out through sendResult. History results go out from a shared pool thread
 * and account updates from a timer thread, so every write goes through writeToSocket and locks the
 * output stream. When run ends, disconnect removes the tick, order, message and market-depth
 * listeners, cancels the account timer and closes the socket.
 */
import com.dalralix.api.IAccount;
import com.dalralix.api.IMessage;
import com.dalralix.api.IOrder;
import com.dalralix.api.ITick;
import com.dalralix.api.Instrument;
import com.dalralix.api.Period;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Each instance owns one client socket; the connection number prefixes every log line it writes,
 * so interleaved logs from several clients can be told apart.
 */
final class RequestHandler implements Runnable, ITickListener, IOrderListener, IMarketDepthListener,
	IMessageListener, IConnectionStatusListener {
	/**
	 * Read timeout in milliseconds: a client that sends nothing for 60 s makes read throw
	 * SocketTimeoutException, which ends run and disconnects. Heartbeat requests exist to prevent
	 * this.
	 */
	private final static int SocketTimeout = 60000;
	/**
	 * Tick lines per frame in sendTicksResult: 450 ticks go out as frames of 200, 200 and 50, then
	 * the terminator.
	 */
	private final static int MessagesPerPacket = 200;
	/**
	 * Sent as the last frame of a tick reply so the client knows the data is complete; an empty
	 * tick result is sent as this frame alone.
	 */
	private final static String EndOfMessage = "{EOM}";
	/**
	 * Delay and period, in milliseconds, of the account-update timer: the first update comes after
	 * 4 s and then every 4 s.
	 */
	private final static long UpdateAccountInterval = 4000;

	private final static Logger _log = LoggerFactory.getLogger(RequestHandler.class);

	/**
	 * Static and atomic, so connections created on different threads still get distinct numbers
	 * starting at 1.
	 */
	private final static AtomicInteger _lastConnectionNumber = new AtomicInteger(0);
	/**
	 * Shared by all connections; BarsCollectorListener uses it to format and send history replies
	 * away from the thread that delivered the result.
	 */
	private final static Executor _threadPool = Executors.newFixedThreadPool(10);

	private final Socket _client;
	private final Connector _connector;
	private final EmptyStrategy _mainStrategy;
	private final EmptyStrategy _historyStrategy;
	private final int _connectionNumber;

	/**
	 * Fetched lazily by writeToSocket and also used as its lock.
	 */
	private OutputStream _outputStream;
	/**
	 * Created by SubscribeAccountUpdates and cancelled in disconnect; null until that request
	 * arrives.
	 */
	private Timer _accountUpdatesTimer;
	/**
	 * These flags keep each listener from being added twice. The tick flag also gates datafeed
	 * messages, and the order flag also gates broker messages.
	 */
	private boolean _isSubscribedToTicks;
	private boolean _isSubscribedToOrders;
	private boolean _isSubscribedToMarketDepth;
	private boolean _isSubscribedToMessages;
	private boolean _isSubscribedToConnectionStatus;

	public RequestHandler(Socket client, Connector connector) {
		_client = client;
		_connector = connector;

		_mainStrategy = _connector.getMainStrategy();
		_historyStrategy = _connector.getHistoryStrategy();

		// incrementAndGet is atomic, so two handlers constructed at the same time never share a
		// number.
		_connectionNumber = _lastConnectionNumber.incrementAndGet();
	}

	@Override
	public void run() {
		try {
			// Set before the first read so that every blocking read in the loop is bounded by the
			// timeout.
			_client.setSoTimeout(SocketTimeout);
			InputStream inStream = _client.getInputStream();

			while (_client.isConnected()) {
				// Frame header: read() returns a single unsigned byte, so a request holds at most
				// 255 bytes. -1 (end of stream) or 0 ends the session.
				int inReqLen = inStream.read();
				if (inReqLen <= 0) return;

				byte[] requestBytes = new byte[inReqLen];

				int pos = 0;
				// read may return fewer bytes than requested, so the loop keeps reading until the
				// full length arrives or the stream ends.
				while (pos < inReqLen) {
					int bytesRead = inStream.read(requestBytes, pos, inReqLen - pos);
					if (bytesRead <= 0) break;
					pos += bytesRead;
				}

				// A short body means the peer closed in the middle of a frame; returning lets
				// finally run disconnect.
				if (pos != inReqLen) return;

				String request = new String(requestBytes, "US-ASCII");

				// Heartbeats are dropped before logging so they don't flood the debug log;
				// receiving them is enough to keep the read timeout from firing.
				if (!isHeartbeatRequest(request)) {
					logDebug("Processing request: " + request);

					try {
						if (isCloseRequest(request)) {
							return;
						} else {
							processRequest(request);
						}
					} catch (Exception e) {
						// A failed request is reported as an "Error;" frame and the loop goes on
						// to the next request. If that write itself throws, the outer catch ends
						// the session.
						logException("Failed to process request: '" + request + "'.", e);
						sendExceptionToSocket(e);
					}
				}
			}
		} catch (SocketException e) {
			// Socket errors and timeouts end the session without writing anything; only unexpected
			// exceptions first try to send an error frame.
			logException("Socket error in request handler", e);
		} catch (SocketTimeoutException e) {
			logException("Socket timed out in request handler.", e);
		} catch (Exception ex) {
			logException("Unexpected exception in request handler.", ex);
			sendExceptionToSocketSafe(ex);
		} finally {
			// Runs on every exit path, including Close and a truncated frame.
			disconnect();
		}
	}

	/**
	 * Reached from run's finally and also from sendResult when a write fails, which can happen on
	 * listener, timer or pool threads.
	 */
	private void disconnect() {
		logDebug("Disconnected.");

		_mainStrategy.removeTickListener(this);
		_mainStrategy.removeOrderListener(this);
		_mainStrategy.removeMessageListener(this);
		_mainStrategy.removeMarketDepthListener(this);

		// Cancel is wrapped so a timer failure can't stop the socket from being closed.
		try {
			if (_accountUpdatesTimer != null) {
				_accountUpdatesTimer.cancel();
			}
		} catch (Exception e) {
			// do nothing
		}

		if (_client.isConnected()) {
			try {
				_client.close();
			} catch (Exception e) {
				// do nothing
			}
		}
	}

	private void logDebug(String message) {
		String s = String.format("Connection %d - %s", _connectionNumber, message);
		_log.debug(s);
	}

	/**
	 * Writes the message, the exception's own message and the full stack trace as one error entry.
	 */
	private void logException(String message, Throwable exception) {
		String s = String.format(
			"Connection %d - %s Error: %s\r\n%s",
			_connectionNumber, message, exception.getMessage(), getStackTraceString(exception)
		);
		_log.error(s);
	}

	/**
	 * Renders the stack trace into a string through a PrintWriter over a StringWriter; a null
	 * exception gives an empty string.
	 */
	private static String getStackTraceString(Throwable exception) {
		if (exception == null) return "";

		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);

		try {
			exception.printStackTrace(pw);
			return sw.getBuffer().toString();
		} finally {
			try {
				sw.close();
				pw.close();
			} catch (IOException e) {
				// do nothing
			}
		}
	}

	private void sendExceptionToSocket(Throwable ex) throws Exception {
		// String concatenation turns a null exception message into the text "null" rather than
		// throwing.
		writeToSocket("Error;" + ex.getMessage());
	}

	/**
	 * Swallows every failure, because it runs inside catch blocks and callbacks where a thrown
	 * exception would have no one to receive it.
	 */
	private void sendExceptionToSocketSafe(Throwable ex) {
		try {
			if (_client.isConnected()) {
				sendExceptionToSocket(ex);
			}
		} catch (Exception e) {
			// do nothing
		}
	}

	private boolean isCloseRequest(String request) {
		// Compares the whole request case-insensitively, so "close" and "CLOSE" also end the
		// session.
		return request.equalsIgnoreCase("Close");
	}

	private boolean isHeartbeatRequest(String request) {
		return request.equalsIgnoreCase("Heartbeat");
	}

	private void processRequest(String request) throws Exception {
		// split drops trailing empty fields, so ";;" gives a zero-length array and "Empty
		// request.", and "Subscribe;" has one field and fails that handler's count check.
		String[] requestParts = request.split(";");

		if (requestParts.length <= 0) throw new Exception("Empty request.");

		// Commands are matched case-insensitively. Each handler checks the field count, including
		// the command, before reading its parameters.
		String command = requestParts[0];

		if (command.equalsIgnoreCase("Heartbeat")) {
			// do nothing
		} else if (command.equalsIgnoreCase("Subscribe")) {
			processSubscribeRequest(requestParts);
		} else if (command.equalsIgnoreCase("Unsubscribe")) {
			processUnsubscribeRequest(requestParts);
		} else if (command.equalsIgnoreCase("Ticks")) {
			processGetTicksRequest(requestParts);
		} else if (command.equalsIgnoreCase("IsValidSymbol")) {
			processIsValidSymbol(requestParts);
		} else if (command.equalsIgnoreCase("ByCount")) {
			processGetHistoryByCountRequest(requestParts);
		} else if (command.equalsIgnoreCase("ByDate")) {
			processGetHistoryByDateRequest(requestParts);
		} else if (command.equalsIgnoreCase("SubmitOrder")) {
			processSubmitOrderRequest(requestParts);
		} else if (command.equalsIgnoreCase("GetAccount")) {
			processGetAccountRequest(requestParts);
		} else if (command.equalsIgnoreCase("GetOrders")) {
			processGetOrdersRequest(requestParts);
		} else if (command.equalsIgnoreCase("CancelOrder")) {
			processCancelOrder(requestParts);
		} else if (command.equalsIgnoreCase("CheckOrder")) {
			processCheckOrder(requestParts);
		} else if (command.equalsIgnoreCase("SubscribeOrders")) {
			processSubscribeOrdersRequest(requestParts);
		} else if (command.equalsIgnoreCase("SubscribeMessages")) {
			processSubscribeMessagesRequest(requestParts);
		} else if (command.equalsIgnoreCase("SubscribeMarketDepth")) {
			processSubscribeMarketDepthRequest(requestParts);
		} else if (command.equalsIgnoreCase("UnsubscribeMarketDepth")) {
			processUnsubscribeMarketDepthRequest(requestParts);
		} else if (command.equalsIgnoreCase("GetPipValue")) {
			processGetPipValueRequest(requestParts);
		} else if (command.equalsIgnoreCase("GetPositions")) {
			processGetPositionsRequest(requestParts);
		} else if (command.equalsIgnoreCase("SubscribeConnectionStatus")) {
			processSubscribeConnectionStatus(requestParts);
		} else if (command.equalsIgnoreCase("SubscribeAccountUpdates")) {
			processSubscribeAccountUpdatesRequest(requestParts);
		} else if (command.equalsIgnoreCase("GetSupportedTimeFrames")) {
			processGetSupportedTimeFrames(requestParts);
		} else if (command.equalsIgnoreCase("Reconnect")) {
			processReconnect(requestParts);
		} else if (command.equalsIgnoreCase("Close")) {
			assert (false);
		} else if (command.equalsIgnoreCase("Stop")) {
			// Exits the whole JVM, which ends every connection and not just this one.
			System.exit(0);
		} else {
			throw new Exception("Unknown request command: '" + command + "'");
		}
	}

	private void processReconnect(String[] requestParts) {
		// Takes no parameters; the connector carries out the reconnect.
		_connector.Reconnect();
	}

	/**
	 * Looks up the order whose id is field 1. It replies "orderIsNull" when the lookup throws
	 * NullPointerException or returns null. Otherwise it writes the "orderInstNull" frame and then
	 * an OrderChange frame tagged "RequestOrder", with the commission from updateCommission.
	 * Failures are logged only and are not sent to the client.
	 */
	private void processCheckOrder(String[] requestParts) {

		try {
			IOrder order;
			try {
				order = _mainStrategy.getOrder(requestParts[1]);
			} catch (NullPointerException ex) {
				writeToSocket("orderIsNull");
				return;
			}

			if (order == null) {
				writeToSocket("orderIsNull");
				return;
			}
			writeToSocket("orderInstNull");

			double commission = _mainStrategy.updateCommission(order);
			onOrderChanged(order, commission, "RequestOrder");
		} catch (Exception ex) {
			logException(ex.getMessage(), ex);
		}
	}

	/**
	 * Format "Subscribe;<symbol>". The tick listener is added on the first call only and later
	 * calls just add instruments. Because the listener is registered before the symbol is parsed,
	 * a bad symbol still leaves ticks enabled.
	 */
	private void processSubscribeRequest(String[] requestParts) throws Exception {
		if (requestParts.length != 2) throw new Exception("Invalid number of parameters for subscribe request.");

		if (!_isSubscribedToTicks) {
			_isSubscribedToTicks = true;
			_mainStrategy.addTickListener(this);
		}

		Instrument instrument = Convert.toInstrument(requestParts[1]);

		_mainStrategy.subscribeToInstrument(instrument);
	}

	/**
	 * Unsubscribes the instrument from both strategies; the tick listener itself stays registered.
	 */
	private void processUnsubscribeRequest(String[] requestParts) throws Exception {
		if (requestParts.length != 2) throw new Exception("Invalid number of parameters for unsubscibe request.");

		Instrument instrument = Convert.toInstrument(requestParts[1]);

		_mainStrategy.unsubscribeFromInstrument(instrument);
		_historyStrategy.unsubscribeFromInstrument(instrument);
	}

	/**
	 * The depth symbol goes to the strategy as raw text, not through Convert.
	 */
	private void processSubscribeMarketDepthRequest(String[] requestParts) throws Exception {
		if (requestParts.length != 2) throw new Exception("Invalid number of parameters for market depth subscribe request.");

		if (!_isSubscribedToMarketDepth) {
			_isSubscribedToMarketDepth = true;
			_mainStrategy.addMarketDepthListener(this);
		}

		_mainStrategy.subscribeMarketDepth(requestParts[1]);
	}

	private void processUnsubscribeMarketDepthRequest(String[] requestParts) throws Exception {
		if (requestParts.length != 2) throw new Exception("Invalid number of parameters for market depth unsubscribe request.");

		_mainStrategy.unsubscribeMarketDepth(requestParts[1]);
	}

	private void processSubscribeAccountUpdatesRequest(String[] requestParts) throws Exception {
		// The task runs on the Timer's own thread. Its exceptions are caught and logged, because
		// an uncaught exception in a TimerTask would end that thread and stop all further updates.
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				try {
					processAccountUpdate();
				} catch (Exception e) {
					logException("An exception has occurred in processAccountUpdate.", e);
				}
			}
		};

		_accountUpdatesTimer = new Timer();
		_accountUpdatesTimer.schedule(task, UpdateAccountInterval, UpdateAccountInterval);
	}

	private void processIsValidSymbol(String[] requestParts) throws Exception {
		if (requestParts.length != 2) throw new Exception("Invalid number of parameters for is valid symbol request.");

		String symbol = requestParts[1];
		// Uses Instrument.fromString directly and answers "true" or "false" depending on whether
		// it returns null.
		Instrument instrument = Instrument.fromString(symbol);
		if (instrument == null) {
			writeToSocket("false");
		} else {
			writeToSocket("true");
		}
	}

	private void processGetSupportedTimeFrames(String[] requestParts) throws Exception {
		if (requestParts.length != 1) throw new Exception("Invalid number of parameters for supported time frames request.");

		// The reply is a header line followed by one "<count>;<unit name>;" line for each period
		// the API generates.
		StringBuilder sb = new StringBuilder("SupportedTimeFrames;\n");

		List<Period> supportedPeriods = Period.generateAllCompliantPeriods();
		for (Period period : supportedPeriods) {
			sb.append(period.getNumOfUnits());
			sb.append(';');
			sb.append(period.getUnit().name());
			sb.append(";\n");
		}

		writeToSocket(sb.toString());
	}

	private void processGetTicksRequest(String[] requestParts) throws Exception {
		// Format "Ticks;<symbol>;<from>;<to>" with both times parsed as longs. The reply arrives
		// later through the listener.
		if (requestParts.length != 4) throw new Exception("Invalid number of parameters for get ticks request");

		final Instrument instrument = Convert.toInstrument(requestParts[1]);

		long fromDate = Long.parseLong(requestParts[2]);
		long toDate = Long.parseLong(requestParts[3]);

		// Send failures are caught as Throwable so that nothing thrown escapes into the history
		// strategy's callback; both paths also send an error frame to the client.
		_historyStrategy.requestTicks(instrument, fromDate, toDate, new ITicksListener() {
			@Override
			public void onTicks(List<Tick> ticks) {
				try {
					sendTicksResult(ticks);
				} catch (Throwable ex) {
					logException("Send ticks failed", ex);
					sendExceptionToSocketSafe(ex);
				}
			}

			@Override
			public void onError(Exception exception) {
				logException(String.format("Request %s ticks failed.", instrument), exception);
				sendExceptionToSocketSafe(exception);
			}
		});
	}

	private void processGetHistoryByCountRequest(String[] requestParts) throws Exception {
		// Fields: 1 symbol, 2 periodicity, 4 bar count, 5 date, 6 quote-method code. Fields 2, 3
		// and 7 together build the time frame.
		if (requestParts.length != 8) throw new Exception("Invalid number of parameters for get history by count request.");

		String periodicity = requestParts[2];
		// Volume periodicity is rejected before any other field is parsed.
		if (periodicity.equalsIgnoreCase("volume")) throw new Exception("Load ticks by count is not supported.");

		Instrument instrument = Convert.toInstrument(requestParts[1]);
		TimeFrame timeFrame = Convert.toTimeFrame(periodicity, requestParts[3], requestParts[7]);
		int barsCount = Integer.parseInt(requestParts[4]);
		long date = Long.parseLong(requestParts[5]);
		GetQuotesMethod getQuotesMethod = Convert.toGetQuotesMethod(Integer.parseInt(requestParts[6]));

		_historyStrategy.requestHistory(instrument, timeFrame, getQuotesMethod, barsCount, date, new BarsCollectorListener(getQuotesMethod, instrument, timeFrame));
	}

	/**
	 * Same layout as ByCount except that fields 4 and 5 are the from and to times. Volume
	 * periodicity is not rejected here.
	 */
	private void processGetHistoryByDateRequest(String[] requestParts) throws Exception {
		if (requestParts.length != 8) throw new Exception("Invalid number of parameters for get history by date request.");

		Instrument instrument = Convert.toInstrument(requestParts[1]);
		String periodicity = requestParts[2];
		TimeFrame timeFrame = Convert.toTimeFrame(periodicity, requestParts[3], requestParts[7]);
		long fromDate = Long.parseLong(requestParts[4]);
		long toDate = Long.parseLong(requestParts[5]);
		GetQuotesMethod getQuotesMethod = Convert.toGetQuotesMethod(Integer.parseInt(requestParts[6]));

		_historyStrategy.requestHistory(instrument, timeFrame, getQuotesMethod, fromDate, toDate, new BarsCollectorListener(getQuotesMethod, instrument, timeFrame));
	}

	/**
	 * Keeps the quote method, used to choose which side's prices to send, and the instrument and
	 * time frame, used in log lines. Both callbacks move their work onto the shared pool.
	 */
	class BarsCollectorListener implements IBarsCollectorListener {
		GetQuotesMethod _getQuotesMethod;
		Instrument _instrument;
		TimeFrame _timeFrame;

		public BarsCollectorListener(GetQuotesMethod getQuotesMethod, Instrument instrument, TimeFrame timeFrame) {
			_getQuotesMethod = getQuotesMethod;
			_instrument = instrument;
			_timeFrame = timeFrame;
		}

		@Override
		public void onCompleted(BarsCollector barsCollector) {
			// Sending the bars runs on a pool thread, so the thread that delivered onCompleted
			// returns at once; the debug line is written after the send.
			_threadPool.execute(() -> {
				sendBars(barsCollector, _getQuotesMethod);
				logDebug(String.format("Request %s %s completed.", _instrument.toString(), _timeFrame.toString()));
			});
		}

		@Override
		public void onError(Exception exception) {
			_threadPool.execute(() -> {
				// The error frame is sent before logging; sendExceptionToSocketSafe drops it if
				// the write fails.
				sendExceptionToSocketSafe(exception);
				logException(String.format("Request %s %s failed.", _instrument.toString(), _timeFrame.toString()), exception);
			});
		}
	}

	/**
	 * Takes no parameters and is idempotent; the flag stops a second registration.
	 */
	private void processSubscribeOrdersRequest(String[] requestParts) {
		if (!_isSubscribedToOrders) {
			_mainStrategy.addOrderListener(this);
			_isSubscribedToOrders = true;
		}
	}

	private void processSubscribeMessagesRequest(String[] requestParts) {
		if (!_isSubscribedToMessages) {
			_mainStrategy.addMessageListener(this);
			_isSubscribedToMessages = true;
		}
	}

	private void processSubmitOrderRequest(String[] requestParts) throws Exception {
		// Format "SubmitOrder;<id>;<type>;<price>;<stop>;<symbol>;<qty>;<side>;<goodTill>". All
		// nine fields must be present even when unused.
		if (requestParts.length != 9) throw new Exception("Invalid number of parameters for submit order request.");

		Order order = new Order();

		// An unknown type throws here, before any field is set or anything is submitted.
		OrderType orderType = convertToOrderType(requestParts[2]);

		order.setId(requestParts[1]);
		order.setType(orderType);
		order.setSide(convertToOrderSide(requestParts[7]));
		order.setSymbol(requestParts[5]);
		order.setQuantity(Integer.parseInt(requestParts[6]));

		double price = 0;
		// Example: for type Market, the price, stop price and good-till time all stay 0 whatever
		// fields 3, 4 and 8 hold. A Limit order reads only the price, and a Stop order reads only
		// the stop price.
		if (order.getType() == OrderType.LIMIT || orderType == OrderType.STOPLIMIT) {
			price = Convert.toDouble(requestParts[3]);
		}

		order.setPrice(price);

		double stopPrice = 0;
		if (orderType == OrderType.STOP || orderType == OrderType.STOPLIMIT) {
			stopPrice = Convert.toDouble(requestParts[4]);
		}

		order.setStopPrice(stopPrice);

		long goodTillTime = 0;
		if (orderType != OrderType.MARKET) {
			goodTillTime = Long.parseLong(requestParts[8]);
		}

		order.setGoodTillTime(goodTillTime);

		_mainStrategy.submitOrder(order);
	}

	private void processGetOrdersRequest(String[] requestParts) throws Exception {
		// Takes no parameter check. Every order is logged at debug level before the reply is
		// built.
		List<IOrder> orders = _mainStrategy.getOrders();
		logDebug("Begin GetOrders");
		for (IOrder order : orders) {
			logDebug(order.toString() + " (id: " + order.getId() + ", label: " + order.getLabel() + ")");
		}

		StringBuilder sb = new StringBuilder("Orders;");

		// The reply is "Orders;" followed by one record per line; entries whose id equals their
		// label are left out here and reported by GetPositions instead.
		addOrdersToResult(orders, sb);

		logDebug(sb.toString());
		logDebug("End GetOrders");

		writeToSocket(sb.toString());
	}

	private void processGetAccountRequest(String[] requestParts) throws Exception {
		if (requestParts.length != 1) throw new Exception("Invalid number of parameters for get account request.");

		// A null account still produces a reply, with empty fields (see serializeAccount).
		IAccount account = _mainStrategy.getAccount();
		String res = serializeAccount(account);
		writeToSocket(res);
	}

	/**
	 * Called from the timer task; it uses writeToSocket directly, so a write failure is thrown to
	 * the task, which logs it.
	 */
	private void processAccountUpdate() throws Exception {
		IAccount account = _mainStrategy.getAccount();
		String res = serializeAccountUpdate(account);
		writeToSocket(res);
	}

	private void processCancelOrder(String[] requestParts) throws Exception {
		if (requestParts.length != 2) throw new Exception("Invalid number of parameters for cancel order request.");

		// Registers for order events if not already registered, so the order callbacks that follow
		// the cancel are forwarded to the client.
		if (!_isSubscribedToOrders) {
			_isSubscribedToOrders = true;
			_mainStrategy.addOrderListener(this);
		}

		_mainStrategy.cancelOrder(requestParts[1]);
	}

	private void processGetPipValueRequest(String[] requestParts) throws Exception {
		if (requestParts.length != 2) throw new Exception("Invalid number of parameters for get pip value request.");

		double pipValue = _mainStrategy.getPipValue(requestParts[1]);
		// The reply is the bare number with no prefix.
		writeToSocket(Convert.toString(pipValue));
	}

	private void processGetPositionsRequest(String[] requestParts) throws Exception {
		if (requestParts.length != 1) throw new Exception("Invalid number of parameters for get positions request.");

		// Positions are the entries whose id equals their label; addPositionsToResult selects
		// exactly those that addOrdersToResult skips.
		List<IOrder> orders = _mainStrategy.getOrders();
		logDebug("Begin GetPositions");
		for (IOrder order : orders) {
			logDebug(order.toString() + " (id: " + order.getId() + ", label: " + order.getLabel() + ")");
		}

		StringBuilder sb = new StringBuilder("Positions;");

		addPositionsToResult(orders, sb);

		logDebug(sb.toString());

		writeToSocket(sb.toString());
	}

	private void processSubscribeConnectionStatus(String[] requestParts) throws Exception {

		if (!_isSubscribedToConnectionStatus) {
			_isSubscribedToConnectionStatus = true;
			// This listener is registered on the connector, not on the main strategy.
			_connector.addConnectionStatusListener(this);
		}
	}

	private OrderType convertToOrderType(String orderType) throws Exception {
		// Both converters match case-insensitively; an unknown value throws and reaches the client
		// as an "Error;" frame.
		if (orderType.equalsIgnoreCase("Market")) {
			return OrderType.MARKET;
		} else if (orderType.equalsIgnoreCase("Limit")) {
			return OrderType.LIMIT;
		} else if (orderType.equalsIgnoreCase("Stop")) {
			return OrderType.STOP;
		} else if (orderType.equalsIgnoreCase("StopLimit")) {
			return OrderType.STOPLIMIT;
		} else {
			throw new Exception("Unknown order type: " + orderType);
		}
	}

	private OrderSide convertToOrderSide(String orderSide) throws Exception {
		if (orderSide.equalsIgnoreCase("Buy")) {
			return OrderSide.BUY;
		} else if (orderSide.equalsIgnoreCase("Sell")) {
			return OrderSide.SELL;
		} else {
			throw new Exception("Unknown order side: " + orderSide);
		}
	}

	/******************************************************************************/
	// Data sending

	private String serializeTick(Instrument instrument, ITick tick) {
		// Produces "Tick;time;instrument;ask;askVolume;bid;bidVolume;" with a trailing semicolon.
		// Volumes go through Convert.toVolume and are then cast to int, so any fractional part is
		// truncated.
		StringBuilder sb = new StringBuilder();

		sb.append("Tick;");
		sb.append(tick.getTime());
		sb.append(";");
		sb.append(instrument.toString());
		sb.append(";");
		sb.append(Convert.toString(tick.getAsk()));
		sb.append(";");
		sb.append((int) Convert.toVolume(tick.getAskVolume()));
		sb.append(";");
		sb.append(Convert.toString(tick.getBid()));
		sb.append(";");
		sb.append((int) Convert.toVolume(tick.getBidVolume()));
		sb.append(";");

		return sb.toString();
	}

	private String serializeAccount(IAccount account) {
		// Fields: id, user name, currency, balance, equity, used margin, and free margin computed
		// as equity minus used margin; for example, equity 10500 and used 2000 give 8500. A null
		// account yields "Account;;;;".
		StringBuilder sb = new StringBuilder("Account;");

		if (account != null) {
			sb.append(account.getAccountId());
			sb.append(";");
			sb.append(account.getUserName());
			sb.append(";");
			sb.append(account.getAccountCurrency().toString());
			sb.append(";");
			sb.append(Convert.toString(account.getBalance()));
			sb.append(";");
			sb.append(Convert.toString(account.getEquity()));
			sb.append(";");
			sb.append(Convert.toString(account.getUsedMargin()));
			sb.append(";");
			sb.append(Convert.toString(account.getEquity() - account.getUsedMargin()));
		} else {
			sb.append(";;;");
		}

		return sb.toString();
	}

	private String serializeAccountUpdate(IAccount account) {
		// Same as the full account message but without the user name and currency; a null account
		// yields "AccountUpdate;;;".
		StringBuilder sb = new StringBuilder("AccountUpdate;");

		if (account != null) {
			sb.append(account.getAccountId());
			sb.append(";");
			sb.append(Convert.toString(account.getBalance()));
			sb.append(";");
			sb.append(Convert.toString(account.getEquity()));
			sb.append(";");
			sb.append(Convert.toString(account.getUsedMargin()));
			sb.append(";");
			sb.append(Convert.toString(account.getEquity() - account.getUsedMargin()));
		} else {
			sb.append(";;");
		}

		return sb.toString();
	}

	private String serializeOrderChange(IOrder order, double commission, String orderMessage) throws Exception {
		IOrder.State state = order.getState();
		// Filled amount is reported only for FILLED or CLOSED orders and is 0 in every other
		// state.
		double filledAmount = (state == IOrder.State.FILLED || state == IOrder.State.CLOSED) ? order.getAmount() : 0;

		StringBuilder sb = new StringBuilder("OrderChange;");
		sb.append(order.getId());
		sb.append(";");
		sb.append(order.getLabel());
		sb.append(";");
		sb.append(order.getInstrument());
		sb.append(";");
		sb.append(order.getOrderCommand().toString());
		sb.append(";");
		sb.append((int) Convert.toVolume(order.getRequestedAmount()));
		sb.append(";");
		sb.append((int) Convert.toVolume(filledAmount));
		sb.append(";");
		sb.append(Convert.toString(order.getOpenPrice()));
		sb.append(";");
		sb.append(state.toString());
		sb.append(";");

		// The time field is the close time for CLOSED, the fill time for FILLED, and 0 otherwise.
		switch (order.getState()) {
			case CLOSED:
				sb.append(order.getCloseTime());
				sb.append(";");
				break;
			case FILLED:
				sb.append(order.getFillTime());
				sb.append(";");
				break;
			default:
				sb.append("0;");
				break;
		}

		sb.append(order.getGoodTillTime());
		sb.append(";");
		sb.append(Convert.toString(commission));
		sb.append(";");
		// The message is the last field and may contain semicolons, so each one becomes
		// "{semicolon}"; for example, "a;b" is sent as "a{semicolon}b".
		sb.append(orderMessage.replace(";", "{semicolon}"));

		return sb.toString();
	}

	private String serializePositionChange(IOrder order, double commissionChange) {
		// Fields: label, instrument, amount, open price, fill time, and 1 for long or 0 for short,
		// then the commission change.
		StringBuilder sb = new StringBuilder("PositionChange;");
		sb.append(order.getLabel());
		sb.append(";");
		sb.append(order.getInstrument());
		sb.append(";");
		sb.append((int) Convert.toVolume(order.getAmount()));
		sb.append(";");
		sb.append(Convert.toString(order.getOpenPrice()));
		sb.append(";");
		sb.append(order.getFillTime());
		sb.append(";");
		sb.append(order.isLong() ? '1' : '0');
		sb.append(";");
		sb.append(Convert.toString(commissionChange));

		return sb.toString();
	}

	/**
	 * The whole bar set goes out as one frame; a failure is logged and reported with an error
	 * frame.
	 */
	private void sendBars(BarsCollector barsCollector, GetQuotesMethod getQuotesMethod) {
		try {
			writeToSocket(addBarsToResult(barsCollector.getAskBars(), barsCollector.getBidBars(), getQuotesMethod));
		} catch (Throwable ex) {
			logException("Send bars failed", ex);
			sendExceptionToSocketSafe(ex);
		}
	}

	/**
	 * Merges ask and bid bars by time into newline-separated bar lines.
	 *
	 * @param askBars       List<Bar>
	 * @param bidBars       List<Bar>
	 * @param getQuoteModel GetQuotesMethod
	 * @return String
	 * @throws Throwable
	 */
	private String addBarsToResult(List<Bar> askBars, List<Bar> bidBars, GetQuotesMethod getQuoteModel) throws Throwable {
		// Only BID turns off the ask side and only ASK turns off the bid side, so any other method
		// reads both lists. A null list that is needed makes the reply an empty frame.
		boolean useAsk = getQuoteModel != GetQuotesMethod.BID, useBid = getQuoteModel != GetQuotesMethod.ASK;

		if (useAsk && askBars == null)
			return "";

		if (useBid && bidBars == null)
			return "";

		int linesCount;

		// For a single side, the other list is aliased to the same list, so the loop bound on both
		// indices still holds. Because compare stays 0, i and j advance together over that one
		// list.
		if (getQuoteModel == GetQuotesMethod.ASK) {
			bidBars = askBars;
			linesCount = askBars.size();
		} else if (getQuoteModel == GetQuotesMethod.BID) {
			askBars = bidBars;
			linesCount = bidBars.size();
		} else {
			linesCount = askBars.size() + bidBars.size();
		}

		final int roughLineWidth = 80;
		// Presizes the buffer at about 80 characters per line to limit regrowth.
		StringBuilder res = new StringBuilder(linesCount * roughLineWidth);

		int count = 0;
		// A merge join that expects both lists to be ascending by time. Equal times emit one line;
		// otherwise the earlier side advances and its bar is dropped. Example: ask times 1,2,4 and
		// bid times 1,3,4 emit lines for 1 and 4 only. At 2 against 3 the ask side moves to 4; at
		// 4 against 3 the bid side moves to 4.
		for (int i = 0, j = 0; i < askBars.size() && j < bidBars.size(); count++) {
			final Bar aData = useAsk ? askBars.get(i) : null;
			final Bar bData = useBid ? bidBars.get(j) : null;

			final long compare;
			if (useAsk && useBid)
				compare = aData.getTime() - bData.getTime();
			else
				compare = 0;

			if (compare == 0) {
				long time;
				double open, high, low, close;
				long volume;

				switch (getQuoteModel) {
					case BID:
						time = bData.getTime();
						open = bData.getOpen();
						high = bData.getHigh();
						low = bData.getLow();
						close = bData.getClose();
						volume = bData.getVolume();
						break;
					case ASK:
						time = aData.getTime();
						open = aData.getOpen();
						high = aData.getHigh();
						low = aData.getLow();
						close = aData.getClose();
						volume = aData.getVolume();
						break;
					// For mixed quotes, each price is the ask/bid midpoint and the volume uses
					// integer division. Example: opens 1.1002 and 1.1000 give 1.1001; volumes 3
					// and 4 give 3.
					default:
						time = aData.getTime();
						open = (aData.getOpen() + bData.getOpen()) / 2;
						high = (aData.getHigh() + bData.getHigh()) / 2;
						low = (aData.getLow() + bData.getLow()) / 2;
						close = (aData.getClose() + bData.getClose()) / 2;
						volume = (aData.getVolume() + bData.getVolume()) / 2;
						break;
				}

				if (count > 0) res.append("\n");
				res.append(time);
				res.append(";");
				res.append(open);
				res.append(";");
				res.append(high);
				res.append(";");
				res.append(low);
				res.append(";");
				res.append(close);
				res.append(";");
				res.append(volume);

				++i;
				++j;
			} else if (compare < 0)
				++i;
			else
				++j;
		}

		return res.toString();
	}

	/**
	 * Tick lines here use raw values, not the Convert formatting used by serializeTick. Each frame
	 * goes through sendResult, so a write failure disconnects and the remaining frames are still
	 * attempted.
	 */
	private void sendTicksResult(List<Tick> ticks) throws Throwable {
		if (ticks == null || ticks.size() == 0) {
			sendResult(EndOfMessage);
			return;
		}

		StringBuilder res = new StringBuilder();

		int packetSize = 0;
		for (Tick tick : ticks) {
			res.append(tick.getTime());
			res.append(";");
			res.append(tick.getAsk());
			res.append(";");
			res.append(tick.getAskVolume());
			res.append(";");
			res.append(tick.getBid());
			res.append(";");
			res.append(tick.getBidVolume());
			res.append("\n");

			if (++packetSize >= MessagesPerPacket) {
				sendResult(res.toString());

				// Clears the builder so it can be reused for the next packet.
				res.delete(0, res.length());
				packetSize = 0;
			}
		}

		if (res.length() > 0) {
			sendResult(res.toString());
		}

		sendResult(EndOfMessage);
	}

	private void addOrdersToResult(List<IOrder> orders, StringBuilder res) {
		// The prefix length is recorded so the first record gets no leading newline. Fields are
		// "|"-separated and each record ends with "|".
		int start = res.length();
		for (int i = 0; i < orders.size(); i++) {
			IOrder order = orders.get(i);
			String id = order.getId();
			String label = order.getLabel();
			if (id.equalsIgnoreCase(label)) continue;

			IOrder.State state = order.getState();

			// Update time follows the same rule as OrderChange: close time if CLOSED, fill time if
			// FILLED, otherwise 0.
			long updateTime = 0;
			if (state == IOrder.State.CLOSED) {
				updateTime = order.getCloseTime();
			} else if (state == IOrder.State.FILLED) {
				updateTime = order.getFillTime();
			}

			double filledAmount = (state == IOrder.State.FILLED || state == IOrder.State.CLOSED) ? order.getAmount() : 0;

			if (res.length() > start) {
				res.append("\n");
			}

			res.append(id);
			res.append("|");
			res.append(label);
			res.append("|");
			res.append(order.getInstrument().toString());
			res.append("|");
			res.append(order.getCreationTime());
			res.append("|");
			res.append(order.getOrderCommand().toString());
			res.append("|");
			res.append(state.toString());
			res.append("|");
			res.append(order.getGoodTillTime());
			res.append("|");
			res.append(Convert.toVolume(order.getRequestedAmount()));
			res.append("|");
			res.append(Convert.toVolume(filledAmount));
			res.append("|");
			res.append(Convert.toString(order.getOpenPrice()));
			res.append("|");
			res.append(updateTime);
			res.append("|");
			res.append(Convert.toString(order.getCommissionInUSD()));
			res.append("|");
			res.append(Convert.toString(order.getStopLossPrice()));
			res.append("|");
		}
	}

	private void addPositionsToResult(List<IOrder> orders, StringBuilder res) {
		int start = res.length();
		for (int i = 0; i < orders.size(); i++) {
			IOrder order = orders.get(i);
			String id = order.getId();
			String label = order.getLabel();

			// Keeps only entries with a non-null id that equals the label, ignoring case.
			if (id == null || !id.equalsIgnoreCase(label)) continue;
			if (res.length() > start) {
				res.append("\n");
			}

			res.append(order.getInstrument().toString());
			res.append("|");
			res.append(Convert.toVolume(order.getAmount()));
			res.append("|");
			res.append(Convert.toString(order.getOpenPrice()));
			res.append("|");
			res.append(order.getFillTime());
			res.append("|");
			res.append(order.isLong() ? '1' : '0');
		}
	}

	private String serializeMarketDepth(Instrument instrument, MarketDepthItem item, boolean isAsk) {
		// Format "MarketDepth;instrument;price;size;side;row", where side is 1 for ask and 0 for
		// bid.
		StringBuilder res = new StringBuilder("MarketDepth;");
		res.append(instrument.toString());
		res.append(";");
		res.append(Convert.toString(item.getPrice()));
		res.append(";");
		res.append(Convert.toVolume(item.getSize()));
		res.append(";");
		res.append(isAsk ? '1' : '0');
		res.append(";");
		res.append(item.getRowNumber());
		return res.toString();
	}

	private void writeToSocket(String message) throws Exception {
		// US-ASCII encoding replaces any character outside ASCII with '?'.
		byte[] responseBytes = message.getBytes("US-ASCII");

		if (_outputStream == null) {
			_outputStream = _client.getOutputStream();
		}

		// Writers include the request thread, listener callbacks, the timer and the pool, so the
		// lock keeps one frame's length and body together. The length is 4 bytes, low byte first;
		// for example, 300 bytes are sent as 2C 01 00 00.
		synchronized (_outputStream) {
			_outputStream.write((byte) responseBytes.length);
			_outputStream.write((byte) (responseBytes.length >> 8));
			_outputStream.write((byte) (responseBytes.length >> 16));
			_outputStream.write((byte) (responseBytes.length >> 24));
			_outputStream.write(responseBytes);
			_outputStream.flush();
		}
	}

	/**
	 * Used by event callbacks, which must not throw; a failed write ends the session through
	 * disconnect instead.
	 */
	private void sendResult(String res) {
		try {
			writeToSocket(res);
		} catch (Exception e) {
			disconnect();
		}
	}

	@Override
	public void onTick(Instrument instrument, ITick tick) {
		sendResult(serializeTick(instrument, tick));
	}

	@Override
	public void onOrderSubmitRejected(String orderId, String rejectReason) {
		try {
			String res = String.format("OrderSubmitRejected;%s;%s", orderId, rejectReason);

			sendResult(res);
		} catch (Exception e) {
			logException("An exception has occurred in onOrderSubmitRejected.", e);
		}
	}

	@Override
	public void onOrderCancelRejected(String orderId, String rejectReason) {
		try {
			String res = String.format("OrderCancelRejected;%s;%s", orderId, rejectReason);
			sendResult(res);
		} catch (Exception e) {
			logException("An exception has occurred in onOrderCancelRejected.", e);
		}
	}

	@Override
	public void onOrderChanged(IOrder order, double commission, String orderMessage) {
		try {
			String res = serializeOrderChange(order, commission, orderMessage);
			sendResult(res);
		} catch (Exception e) {
			logException("An exception has occurred in onOrderChanged.", e);
		}
	}

	@Override
	public void onPositionChanged(IOrder order, double commissionChange) {
		try {
			// Only positions in FILLED state are forwarded; other states are dropped silently.
			if (order.getState() == IOrder.State.FILLED) {
				String res = serializePositionChange(order, commissionChange);
				sendResult(res);
			}
		} catch (Exception e) {
			logException("An exception has occurred in onOrderChanged.", e);
		}
	}

	@Override
	public void onMarketDepth(Instrument instrument, boolean isAsk, MarketDepthItem item) {
		String res = serializeMarketDepth(instrument, item, isAsk);
		sendResult(res);
	}

	@Override
	public void onDatafeedMessage(String message, IMessage.Type messageType) {
		// Registering for messages is not enough on its own: datafeed messages also need a tick
		// subscription, and broker messages need an order subscription.
		if (_isSubscribedToTicks) {
			sendResult("DatafeedMessage;" + message);
		}
	}

	@Override
	public void onBrokerMessage(String message, IMessage.Type messageType) {
		if (_isSubscribedToOrders) {
			sendResult("BrokerMessage;" + message);
		}
	}

	@Override
	public void onReconnecting() {
		// Connection-status events are sent only after SubscribeConnectionStatus.
		if (_isSubscribedToConnectionStatus) {
			sendResult("ConnectionStatus;Reconnecting");
		}
	}

	@Override
	public void onConnected() {
		if (_isSubscribedToConnectionStatus) {
			sendResult("ConnectionStatus;Connected");
		}
	}
}
