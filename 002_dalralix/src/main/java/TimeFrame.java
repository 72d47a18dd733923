import com.dalralix.api.Period;
import com.dalralix.api.Unit;

/**
 * The bars a client asks for: a periodicity and an interval (5 and MINUTE for five-minute bars,
 * 100 and TICK for bars of 100 ticks, 10 and RANGE for ten-pip range bars). Ntb (not time based)
 * requests keep their dates as sent instead of moving them to bar starts.
 */
final class TimeFrame {
	enum Periodicity {
		TICK(null), SECOND(Unit.Second), MINUTE(Unit.Minute), HOUR(Unit.Hour), DAY(Unit.Day), WEEK(Unit.Week),
		MONTH(Unit.Month), YEAR(Unit.Year), RANGE(null);

		private final Unit _unit;

		private Periodicity(Unit unit) {
			_unit = unit;
		}
	}

	private final Periodicity _periodicity;
	private final int _interval;
	private final boolean _ntb;

	public TimeFrame(Periodicity periodicity, int interval, boolean ntb) {
		_periodicity = periodicity;
		_interval = interval;
		_ntb = ntb;
	}

	public Periodicity getPeriodicity() {
		return _periodicity;
	}

	public int getInterval() {
		return _interval;
	}

	public boolean isNtb() {
		return _ntb;
	}

	/**
	 * The time period of the bars; TICK for tick and range bars, which have none.
	 */
	public Period toPeriod() {
		return _periodicity._unit == null ? Period.TICK : Period.createCustomPeriod(_periodicity._unit, _interval);
	}

	@Override
	public String toString() {
		return _interval + " " + _periodicity;
	}
}
