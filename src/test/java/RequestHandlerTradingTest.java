/*
 * Submits orders and follows the OrderChange, PositionChange, BrokerMessage and account frames
 * they cause, all on EUR/USD while its ticks are replayed. Fill prices are checked against the
 * sample-file line at the fill time, because the live price moves during the test. Every client
 * reaches the same bridge and account, so closePositions runs after each test and opens its own
 * connection. It closes a position left open, so the next test starts flat; orders left pending
 * are not touched.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

/**
 * Orders, positions and the account, on the stand-in's netting account (balance 100000 USD,
 * leverage 100) while EUR/USD ticks are replayed. Each test leaves no position behind.
 */
public class RequestHandlerTradingTest {

	@After
	public void closePositions() throws Exception {
		try (BridgeClient client = new BridgeClient()) {
			client.send("GetPositions");
			String positions = client.receive(5000);
			// A position is listed as instrument|amount|price|time|side. A side of 1 stands for a
			// long position, as the buy in the market order test shows. Only the first listed
			// position is closed.
			if (positions.contains("EUR/USD|")) {
				String[] fields = positions.substring("Positions;".length()).trim().split("\\|");
				// Closing a position is a market order the other way.
				client.send("SubmitOrder;close" + System.nanoTime() + ";Market;0;0;EUR/USD;" + fields[1] + ";"
						+ ("1".equals(fields[4]) ? "Sell" : "Buy") + ";0");
				// The pause gives the closing market order time to fill before the next test
				// submits its own orders.
				Thread.sleep(1500);
			}
		}
	}

	@Test
	public void marketOrderFillsAtTheFilePriceAndOpensAPosition() throws Exception {
		try (BridgeClient client = new BridgeClient()) {
			client.send("SubscribeOrders");
			// A pending order listed before the position: the positions reply still starts with it.
			client.send("SubmitOrder;p0;Limit;1.05;0;EUR/USD;20000;Buy;0");
			client.receive("OrderChange;");
			client.send("SubmitOrder;m1;Market;0;0;EUR/USD;100000;Buy;0");
			// Splitting with -1 keeps trailing empty fields, so the field indexes stay fixed. The
			// indexes used are 2 for the id, 4 for the side, 6 for the filled amount, 7 for the
			// price, 8 for the state and 9 for the time.
			String[] opened = client.receive("OrderChange;").split(";", -1);
			assertEquals("m1", opened[2]);
			assertEquals("OPENED", opened[8]);
			String[] filled = client.receive("OrderChange;").split(";", -1);
			assertEquals("BUY", filled[4]);
			assertEquals("100000", filled[6]);
			assertEquals("FILLED", filled[8]);
			String[] line = BridgeClient.tickLine("EUR/USD", Long.parseLong(filled[9]));
			// A market buy fills at file column 2, the price pushed first in each Tick.
			assertEquals(Double.parseDouble(line[2]), Double.parseDouble(filled[7]), 0);
			String[] position = client.receive("PositionChange;").split(";");
			assertEquals("EUR/USD;100000;" + filled[7] + ";" + filled[9] + ";1", String.join(";", position[2], position[3], position[4], position[5], position[6]));

			client.send("GetPositions");
			assertEquals("Positions;EUR/USD|100000|" + filled[7] + "|" + filled[9] + "|1", client.receive("Positions;"));
			// Cancelling p0 matters because closePositions removes positions only, not pending
			// orders.
			client.send("CancelOrder;p0");

			client.send("GetAccount");
			String[] account = client.receive("Account;").split(";");
			assertEquals("1001;demo;USD", String.join(";", account[1], account[2], account[3]));
			double equity = Double.parseDouble(account[5]);
			double usedMargin = Double.parseDouble(account[6]);
			// Margin of 100000 EUR at about 1.09 USD with leverage 100; equity moves with the price.
			assertTrue(account[6], usedMargin > 1090 && usedMargin < 1100);
			// Field 4 is the balance. Equity may differ from it by at most 50, as the open
			// position moves.
			assertEquals(Double.parseDouble(account[4]), equity, 50);
			// Field 7 must equal equity minus used margin.
			assertEquals(equity - usedMargin, Double.parseDouble(account[7]), 0.001);
		}
	}

	@Test
	public void pendingOrderIsListedCheckedAndCancelled() throws Exception {
		try (BridgeClient client = new BridgeClient()) {
			client.send("SubscribeOrders");
			// A position listed before the order: the orders reply still starts with the order.
			client.send("SubmitOrder;m0;Market;0;0;EUR/USD;10000;Buy;0");
			client.receive("PositionChange;");
			client.send("SubmitOrder;l1;Limit;1.05;0;EUR/USD;20000;Buy;0");
			assertTrue(client.receive("OrderChange;").contains(";l1;EUR/USD;BUYLIMIT;20000;0;1.05;OPENED;0;0;0;"));

			client.send("GetOrders");
			String orders = client.receive("Orders;");
			// Only l1 appears in the list, so the open position from m0 is not listed as an order.
			assertTrue(orders, orders.matches("Orders;\\d+\\|l1\\|EUR/USD\\|\\d+\\|BUYLIMIT\\|OPENED\\|0\\|20000\\|0\\|1.05\\|0\\|0\\|0\\|"));

			client.send("CheckOrder;l1");
			// For a pending order, CheckOrder replies orderInstNull and then pushes its
			// OrderChange again, ending with RequestOrder. After the cancel the reply is
			// orderIsNull.
			assertEquals("orderInstNull", client.receive(5000));
			assertTrue(client.receive("OrderChange;").endsWith(";OPENED;0;0;0;RequestOrder"));

			client.send("CancelOrder;l1");
			assertTrue(client.receive("OrderChange;").contains(";l1;EUR/USD;BUYLIMIT;20000;0;1.05;CANCELED;"));
			client.send("CheckOrder;l1");
			assertEquals("orderIsNull", client.receive(5000));
		}
	}

	@Test
	public void stopOrdersFillOnTheNextCrossingTick() throws Exception {
		try (BridgeClient client = new BridgeClient()) {
			client.send("SubscribeOrders");
			// Every replayed price lies between 1.09 and 1.10: both orders are crossed at once.
			client.send("SubmitOrder;s1;Stop;0;1.0;EUR/USD;30000;Buy;0");
			client.send("SubmitOrder;s2;StopLimit;1.2;1.2;EUR/USD;30000;Sell;0");
			String buy = client.receive("OrderChange;");
			// OPENED pushes are skipped until the FILLED push of the order arrives.
			while (!buy.contains(";FILLED;")) {
				buy = client.receive("OrderChange;");
			}
			String[] fields = buy.split(";");
			assertEquals("s1;EUR/USD;BUYSTOP;30000;30000", String.join(";", fields[2], fields[3], fields[4], fields[5], fields[6]));
			// The buy stop fills at file column 2, and the sell below fills at column 3.
			assertEquals(Double.parseDouble(BridgeClient.tickLine("EUR/USD", Long.parseLong(fields[9]))[2]), Double.parseDouble(fields[7]), 0);
			String sell = client.receive("OrderChange;");
			while (!sell.contains(";FILLED;")) {
				sell = client.receive("OrderChange;");
			}
			fields = sell.split(";");
			assertEquals("s2;EUR/USD;SELLSTOP_BYASK;30000;30000", String.join(";", fields[2], fields[3], fields[4], fields[5], fields[6]));
			assertEquals(Double.parseDouble(BridgeClient.tickLine("EUR/USD", Long.parseLong(fields[9]))[3]), Double.parseDouble(fields[7]), 0);

			client.send("GetPositions");
			// The buy and the sell of 30000 each net out, so no position is left.
			assertEquals("Positions;", client.receive("Positions;"));
		}
	}

	@Test
	public void rejectionsArePushed() throws Exception {
		try (BridgeClient client = new BridgeClient()) {
			client.send("SubscribeOrders");
			client.send("SubscribeMessages");
			// 2000000000 units exceed the margin. The order is first OPENED and then CANCELED,
			// with the reason pushed twice.
			client.send("SubmitOrder;r1;Market;0;0;EUR/USD;2000000000;Sell;0");
			assertTrue(client.receive("OrderChange;").contains(";r1;EUR/USD;SELL;2000000000;0;0;OPENED;"));
			assertTrue(client.receive("OrderChange;").endsWith(";CANCELED;0;0;0;Not enough margin"));
			assertTrue(client.receive("BrokerMessage;").endsWith("REASON: Not enough margin"));

			client.send("SubmitOrder;r2;Market;0;0;EUR/XYZ;1000;Buy;0");
			// An unknown instrument and a zero limit price are rejected before any order exists.
			// The only push is OrderSubmitRejected, with the id and the reason.
			assertEquals("OrderSubmitRejected;r2;Instrument not found.", client.receive("OrderSubmitRejected;"));
			client.send("SubmitOrder;r3;Limit;0;0;EUR/USD;1000;Buy;0");
			assertEquals("OrderSubmitRejected;r3;Price must be positive: 0.0", client.receive("OrderSubmitRejected;"));

			client.send("GetOrders");
			// None of the rejected orders r1 to r3 is listed.
			assertFalse(client.receive("Orders;").contains("|r"));
			client.send("CheckOrder;r1");
			assertEquals("orderIsNull", client.receive(5000));
		}
	}

	@Test
	public void accountUpdatesComeEveryFourSeconds() throws Exception {
		try (BridgeClient client = new BridgeClient()) {
			client.send("SubscribeAccountUpdates");
			// No update may come in the first 3500 ms, and one must come in the next 1500 ms,
			// which brackets an interval of about 4 s.
			assertNull(client.receive(3500));
			String update = client.receive(1500);
			assertTrue(update, update.matches("AccountUpdate;1001;[0-9.]+;[0-9.]+;0;[0-9.]+"));
		}
	}
}
