/**
 * A history tick as sent to clients; volumes are in units (the platform's millions times one
 * million), as in live tick pushes.
 */
final class Tick {
	private final long _time;
	private final double _ask;
	private final long _askVolume;
	private final double _bid;
	private final long _bidVolume;

	public Tick(long time, double ask, double askVolume, double bid, double bidVolume) {
		_time = time;
		_ask = ask;
		_askVolume = Convert.toVolume(askVolume);
		_bid = bid;
		_bidVolume = Convert.toVolume(bidVolume);
	}

	public long getTime() {
		return _time;
	}

	public double getAsk() {
		return _ask;
	}

	public long getAskVolume() {
		return _askVolume;
	}

	public double getBid() {
		return _bid;
	}

	public long getBidVolume() {
		return _bidVolume;
	}
}
