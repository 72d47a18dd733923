import java.util.List;

/**
 * Gathers the ask and the bid bars of one request; completed once every side asked for is set.
 */
final class BarsCollector {
	private final boolean _needAsk;
	private final boolean _needBid;
	private List<Bar> _askBars;
	private List<Bar> _bidBars;
	private boolean _failed;

	public BarsCollector(boolean needAsk, boolean needBid) {
		_needAsk = needAsk;
		_needBid = needBid;
	}

	public synchronized List<Bar> getAskBars() {
		return _askBars;
	}

	public synchronized void setAskBars(List<Bar> bars) {
		_askBars = bars;
	}

	public synchronized List<Bar> getBidBars() {
		return _bidBars;
	}

	public synchronized void setBidBars(List<Bar> bars) {
		_bidBars = bars;
	}

	/**
	 * True for the request's first error only: one request gets one reply.
	 */
	public synchronized boolean setFailed() {
		boolean first = !_failed;
		_failed = true;
		return first;
	}

	public synchronized boolean isCompleted() {
		return (!_needAsk || _askBars != null) && (!_needBid || _bidBars != null);
	}
}
