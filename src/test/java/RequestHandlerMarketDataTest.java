/*
 * Checks symbol questions, the Ticks history reply and the Tick and MarketDepth pushes that follow
 * a subscription. The live values are not fixed in the test: each test reads the time of a pushed
 * tick, finds that line of the sample file with BridgeClient.tickLine, and rebuilds the expected
 * fields from its columns. File volumes are multiplied by 1000000 and rounded, so 0.75 becomes
 * 750000.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Symbols, tick history and live ticks. EUR/USD ticks are replayed live from the sample file, each
 * with three depth levels.
 */
public class RequestHandlerMarketDataTest {

	@Test
	public void answersSymbolQuestions() throws Exception {
		try (BridgeClient client = new BridgeClient()) {
			client.send("IsValidSymbol;EUR/USD");
			assertEquals("true", client.receive(5000));
			client.send("IsValidSymbol;EURUSD");
			assertEquals("false", client.receive(5000));

			client.send("GetPipValue;EUR/USD");
			assertEquals("0.0001", client.receive(5000));

			client.send("GetSupportedTimeFrames");
			String timeFrames = client.receive(5000);
			// Only the header, a middle run of frames and the last frame are checked. Each frame
			// is a count and a unit, each followed by a semicolon and a newline.
			assertTrue(timeFrames, timeFrames.startsWith("SupportedTimeFrames;\n1;Second;\n2;Second;\n"));
			assertTrue(timeFrames, timeFrames.contains("\n30;Minute;\n1;Hour;\n2;Hour;\n3;Hour;\n4;Hour;\n6;Hour;\n8;Hour;\n12;Hour;\n1;Day;\n"));
			assertTrue(timeFrames, timeFrames.endsWith("\n1;Year;\n"));
		}
	}

	@Test
	public void ticksServesTheFileTicksThenEndOfMessage() throws Exception {
		try (BridgeClient client = new BridgeClient()) {
			client.send("Ticks;USD/JPY;1704186000000;1704186060000");
			// Four ticks arrive 15000 ms apart, starting at 1704186007500. The next tick, at
			// 1704186067500, lies past the end time 1704186060000. The tick lines come as one
			// frame, and {EOM} follows as a separate frame.
			assertEquals("1704186007500;141.512;3000000;141.5;750000\n"
					+ "1704186022500;141.522;2000000;141.51;1000000\n"
					+ "1704186037500;141.532;1250000;141.52;2500000\n"
					+ "1704186052500;141.524;500000;141.512;1000000\n", client.receive(5000));
			assertEquals("{EOM}", client.receive(5000));
		}
	}

	@Test
	public void subscribePushesLiveTicksUntilUnsubscribe() throws Exception {
		try (BridgeClient client = new BridgeClient()) {
			client.send("Subscribe;EUR/USD");
			// Subscribing may also bring other pushes, which receive(prefix) skips. Fields 1 to 6
			// of a tick are its time, instrument, file column 2, the scaled column 4, column 3 and
			// the scaled column 5.
			String[] tick = client.receive("Tick;").split(";");
			String[] line = BridgeClient.tickLine("EUR/USD", Long.parseLong(tick[1]));
			assertEquals("EUR/USD", tick[2]);
			assertEquals(Double.parseDouble(line[2]), Double.parseDouble(tick[3]), 0);
			assertEquals(Math.round(Double.parseDouble(line[4]) * 1000000), Long.parseLong(tick[4]));
			assertEquals(Double.parseDouble(line[3]), Double.parseDouble(tick[5]), 0);
			assertEquals(Math.round(Double.parseDouble(line[5]) * 1000000), Long.parseLong(tick[6]));

			client.send("Unsubscribe;EUR/USD");
			// The first receiveAll drains ticks already on the way when Unsubscribe was sent.
			// After that, 2500 ms must pass with no frame at all.
			client.receiveAll(500);
			assertEquals(0, client.receiveAll(2500).size());
		}
	}

	@Test
	public void marketDepthPushesTheLevelsOfEachTickUntilUnsubscribed() throws Exception {
		try (BridgeClient client = new BridgeClient()) {
			client.send("Subscribe;EUR/USD");
			client.send("SubscribeMarketDepth;EUR/USD");
			String tick = client.receive("Tick;");
			String frame = client.receive(5000);
			// Ticks that arrive before the first depth frame are skipped. The tick just before the
			// depth frames is kept, because its time selects the file line.
			while (!frame.startsWith("MarketDepth;")) {
				tick = frame;
				frame = client.receive(5000);
			}
			List<String> depth = new ArrayList<>();
			// Consecutive depth frames are collected until the next frame of another kind,
			// normally the next tick.
			for (; frame.startsWith("MarketDepth;"); frame = client.receive(5000)) {
				depth.add(frame);
			}
			// A new depth subscription reports every level: ask levels (1) then bid levels (0), best first.
			String[] line = BridgeClient.tickLine("EUR/USD", Long.parseLong(tick.split(";")[1]));
			List<String> expected = new ArrayList<>();
			for (int level = 0; level < 3; level++) {
				// For deeper levels, each level takes four columns after column 5. Level 1 asks
				// are at columns 6 and 7, and level 2 asks at columns 10 and 11.
				expected.add(depthFrame(line, level == 0 ? 2 : 2 + level * 4, level == 0 ? 4 : 3 + level * 4, 1, level));
			}
			for (int level = 0; level < 3; level++) {
				// Bid columns mirror the asks: columns 3 and 5 for level 0, 8 and 9 for level 1,
				// 12 and 13 for level 2.
				expected.add(depthFrame(line, level == 0 ? 3 : 4 + level * 4, level == 0 ? 5 : 5 + level * 4, 0, level));
			}
			assertEquals(expected, depth);

			client.send("UnsubscribeMarketDepth;EUR/USD");
			// Only the depth subscription ends. The price subscription stays, so frames must keep
			// coming, and every one of them must be a Tick.
			client.receiveAll(500);
			List<String> frames = client.receiveAll(2500);
			assertTrue(frames.toString(), frames.size() > 0);
			for (String later : frames) {
				assertTrue(later, later.startsWith("Tick;"));
			}
		}
	}

	/**
	 * Builds one expected depth frame: the price text from Convert.toString, the scaled volume,
	 * the side flag (1 for ask, 0 for bid) and the row.
	 */
	private static String depthFrame(String[] line, int price, int volume, int isAsk, int row) {
		return "MarketDepth;EUR/USD;" + Convert.toString(Double.parseDouble(line[price])) + ";"
				+ Math.round(Double.parseDouble(line[volume]) * 1000000) + ";" + isAsk + ";" + row;
	}
}
