/*
 * Checks the history requests ByDate and ByCount by sending each one over its own BridgeClient
 * connection and comparing the single reply frame with fixed bar lines. Each line holds a bar
 * time, four prices and a volume, joined by semicolons, and the bars are separated by newlines.
 * The expected lines hold only because USD/JPY gets no live ticks, so every run sees the same
 * bars. Request fields are instrument, bar unit, unit count, then either a start and end time or a
 * bar count and end time, and then two numeric flags.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * History requests. USD/JPY has no live ticks in the sample file, so its bars are fixed: the
 * expected lines were computed from the file's ticks (09:00 to 09:19:52.5 UTC on 2 January 2024).
 * A reply ends with the still forming bar (09:19 for minute bars).
 */
public class RequestHandlerHistoryTest {
	/**
	 * From and To lie 240000 ms apart, which is four minutes, so a one-minute request covers the
	 * bars starting at From plus 0, 1, 2, 3 and 4 minutes.
	 */
	private static final String From = "1704186000000";
	private static final String To = "1704186240000";

	@Test
	public void byDateServesAskAndMidMinuteBars() throws Exception {
		try (BridgeClient client = new BridgeClient()) {
			client.send("ByDate;USD/JPY;Minute;1;" + From + ";" + To + ";0;0");
			// Six lines come back: the five minute bars from 1704186000000 to 1704186240000, 60000
			// ms apart, and then the forming bar at 1704187140000, which lies outside the
			// requested range.
			assertEquals("1704186000000;141.512;141.532;141.512;141.524;6750000\n"
					+ "1704186060000;141.517;141.533;141.517;141.528;4500000\n"
					+ "1704186120000;141.529;141.536;141.529;141.536;6000000\n"
					+ "1704186180000;141.526;141.537;141.526;141.537;5000000\n"
					+ "1704186240000;141.535;141.542;141.535;141.542;4500000\n"
					+ "1704187140000;141.586;141.586;141.577;141.578;9000000", client.receive(5000));

			// Only the seventh field changes, from 0 to 2. The reply keeps the same six-bar shape,
			// but the prices differ.
			client.send("ByDate;USD/JPY;Minute;1;" + From + ";" + To + ";2;0");
			String[] mid = client.receive(5000).split("\n");
			assertEquals(6, mid.length);
			// Each price of this first bar is 0.006 lower than in the first reply (141.506 against
			// 141.512), and its volume is 6000000 instead of 6750000.
			assertEquals("1704186000000;141.506;141.526;141.506;141.518;6000000", mid[0]);
		}
	}

	@Test
	public void byDateServesTickAndRangeBars() throws Exception {
		try (BridgeClient client = new BridgeClient()) {
			// Bars of four ticks are stamped with the time of their first tick. The ticks come
			// every 15000 ms, starting 7500 ms after the minute, so the bars fall 60000 ms apart.
			// The end 1704186300000 gives five bars, and the forming bar 1704187147500 is added
			// after them.
			client.send("ByDate;USD/JPY;Tick;4;" + From + ";1704186300000;1;1");
			assertEquals("1704186007500;141.5;141.52;141.5;141.512;5250000\n"
					+ "1704186067500;141.505;141.521;141.505;141.516;4250000\n"
					+ "1704186127500;141.517;141.524;141.517;141.524;7000000\n"
					+ "1704186187500;141.514;141.525;141.514;141.525;6750000\n"
					+ "1704186247500;141.523;141.53;141.523;141.53;6250000\n"
					+ "1704187147500;141.574;141.574;141.565;141.566;5750000", client.receive(5000));

			client.send("ByDate;USD/JPY;Range;2;" + From + ";1704186300000;1;1");
			// Range bars have uneven spans. The last line is the same latest bar that the request
			// with end 0 returns, even though it lies after the requested end.
			assertEquals("1704186007500;141.5;141.52;141.5;141.512;8000000\n"
					+ "1704186097500;141.521;141.53;141.514;141.53;21500000\n"
					+ "1704187027500;141.563;141.574;141.561;141.566;17500000", client.receive(5000));

			// an end of zero reads up to the latest bar
			client.send("ByDate;USD/JPY;Range;2;" + From + ";0;1;1");
			// With no end time, the bars at 1704186307500 to 1704186952500 appear as well; the
			// bounded request above left them out.
			assertEquals("1704186007500;141.5;141.52;141.5;141.512;8000000\n"
					+ "1704186097500;141.521;141.53;141.514;141.53;21500000\n"
					+ "1704186307500;141.535;141.554;141.534;141.536;25500000\n"
					+ "1704186532500;141.527;141.537;141.517;141.525;14000000\n"
					+ "1704186727500;141.516;141.526;141.507;141.524;27250000\n"
					+ "1704186952500;141.534;141.553;141.534;141.553;7500000\n"
					+ "1704187027500;141.563;141.574;141.561;141.566;17500000", client.receive(5000));
		}
	}

	@Test
	public void byCountServesTheLastBars() throws Exception {
		try (BridgeClient client = new BridgeClient()) {
			client.send("ByCount;USD/JPY;Minute;5;3;1704187200000;1;0");
			// A count of 3 returns four five-minute bars, 300000 ms apart. The fourth is the bar
			// still forming.
			assertEquals("1704186000000;141.5;141.53;141.5;141.53;29500000\n"
					+ "1704186300000;141.535;141.554;141.524;141.524;31000000\n"
					+ "1704186600000;141.517;141.533;141.507;141.507;26750000\n"
					+ "1704186900000;141.509;141.574;141.509;141.566;34000000", client.receive(5000));

			// End 0 counts back from the latest tick. The last bar matches the forming bar of the
			// ByDate tick reply.
			client.send("ByCount;USD/JPY;Tick;4;3;0;0;1");
			assertEquals("1704186967500;141.554;141.565;141.554;141.565;9500000\n"
					+ "1704187027500;141.575;141.579;141.573;141.573;8000000\n"
					+ "1704187087500;141.579;141.584;141.574;141.584;6000000\n"
					+ "1704187147500;141.586;141.586;141.577;141.578;9000000", client.receive(5000));

			client.send("ByCount;USD/JPY;Volume;100;3;0;0;1");
			assertEquals("Error;Load ticks by count is not supported.", client.receive(5000));

			// A failing request for mid quotes fails on both sides, and still gets one reply.
			client.send("ByCount;USD/JPY;Range;0;3;0;2;0");
			// The assertNull below shows that the error is sent only once, even though the mid
			// request fails on both sides.
			assertEquals("Error;Price range must be positive: 0", client.receive(5000));
			assertNull(client.receive(1000));
		}
	}
}
