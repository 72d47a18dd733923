import com.dalralix.api.Instrument;

import java.math.BigDecimal;

/**
 * Conversions between the socket protocol's text and the platform's values.
 */
final class Convert {
	private Convert() {
	}

	public static Instrument toInstrument(String symbol) throws Exception {
		Instrument instrument = Instrument.fromString(symbol);
		if (instrument == null) {
			throw new Exception("Unknown symbol " + symbol);
		}
		return instrument;
	}

	/**
	 * periodicity is a TimeFrame.Periodicity name in any case, interval a whole number, ntb "1" or
	 * "true" for a not time based request.
	 */
	public static TimeFrame toTimeFrame(String periodicity, String interval, String ntb) {
		return new TimeFrame(TimeFrame.Periodicity.valueOf(periodicity.toUpperCase()), Integer.parseInt(interval),
				ntb.equals("1") || Boolean.parseBoolean(ntb));
	}

	public static GetQuotesMethod toGetQuotesMethod(int quotesMethod) {
		return GetQuotesMethod.values()[quotesMethod];
	}

	public static double toDouble(String value) {
		return Double.parseDouble(value);
	}

	/**
	 * Plain decimal text without exponent or trailing zeros, e.g. 0.0001 and 100.
	 */
	public static String toString(double value) {
		return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
	}

	/**
	 * Platform amounts and volumes are in millions; clients count units.
	 */
	public static long toVolume(double amount) {
		return Math.round(amount * 1000000);
	}
}
