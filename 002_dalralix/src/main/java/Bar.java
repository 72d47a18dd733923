import com.dalralix.api.IBar;

/**
 * A history bar as sent to clients; the volume is in units (the platform's millions times one
 * million).
 */
final class Bar {
	private final long _time;
	private final double _open;
	private final double _high;
	private final double _low;
	private final double _close;
	private final long _volume;

	public Bar(long time, double open, double high, double low, double close, double volume) {
		_time = time;
		_open = open;
		_high = high;
		_low = low;
		_close = close;
		_volume = Convert.toVolume(volume);
	}

	public Bar(IBar bar) {
		this(bar.getTime(), bar.getOpen(), bar.getHigh(), bar.getLow(), bar.getClose(), bar.getVolume());
	}

	public long getTime() {
		return _time;
	}

	public double getOpen() {
		return _open;
	}

	public double getHigh() {
		return _high;
	}

	public double getLow() {
		return _low;
	}

	public double getClose() {
		return _close;
	}

	public long getVolume() {
		return _volume;
	}
}
