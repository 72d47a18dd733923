/**
 * A history query for barsCount bars up to date.
 */
final class BarsCountHistoryRequest extends HistoryRequest {
	private int _barsCount;
	private long _date;

	public int getBarsCount() {
		return _barsCount;
	}

	public void setBarsCount(int barsCount) {
		_barsCount = barsCount;
	}

	public long getDate() {
		return _date;
	}

	public void setDate(long date) {
		_date = date;
	}
}
