/**
 * A history query for the bars from startDate to endDate.
 */
final class DateRangeHistoryRequest extends HistoryRequest {
	private long _startDate;
	private long _endDate;

	public long getStartDate() {
		return _startDate;
	}

	public void setStartDate(long startDate) {
		_startDate = startDate;
	}

	public long getEndDate() {
		return _endDate;
	}

	public void setEndDate(long endDate) {
		_endDate = endDate;
	}
}
