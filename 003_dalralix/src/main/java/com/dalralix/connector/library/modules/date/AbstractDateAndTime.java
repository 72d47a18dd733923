package com.dalralix.connector.library.modules.date;

import com.dalralix.api.JFException;
import com.dalralix.connector.engine.controller.ConnectorController;
import com.dalralix.connector.library.modules.MqlModule;
import com.dalralix.converter.lib.TimeWrapperMql;
import com.dalralix.converter.lib.helpers.CommonHelpers;
import com.dalralix.converter.lib.interfaces.IDateAndTime;
import com.dalralix.converter.lib.objects.MqlDateTime;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Class with functionality used by MQL4 and MQL5 Date and Time implementations.
 * 
 *
 */
public abstract class AbstractDateAndTime extends MqlModule implements IDateAndTime {

	/**
	 * The calendar.
	 */
	protected Calendar calendar;
	
	/**
	 * Creates instance of the current class.
	 * @param controller the connector
	 */
	public AbstractDateAndTime(ConnectorController controller) {
		super(controller);
		// One calendar in the controller's time zone is shared by every method. It keeps state
		// between calls, so each method sets the time or the fields it reads.
		calendar = Calendar.getInstance(controller.getTimeZone());
	}
	
	/**
	 * Wraps Current server time as TimeWrapper object.
	 * @see com.dalralix.converter.lib.interfaces.IDateAndTime#TimeCurrent()
	 */
	@Override
	public TimeWrapperMql TimeCurrent() throws JFException {
		// Time comes from the last tick, not the local clock.
		int mqlTime = CommonHelpers.getTimeMql(getLastTickTime());
		return new TimeWrapperMql(mqlTime);
	}

	/**
	 * Wraps Current server time as TimeWrapper object and set the proper MqlDateTime object.
	 * @see com.dalralix.converter.lib.interfaces.IDateAndTime#TimeCurrent(com.dalralix.converter.lib.objects.MqlDateTime)
	 */
	@Override
	public TimeWrapperMql TimeCurrent(MqlDateTime dt_struct) throws JFException {
		long jfxTime = getLastTickTime();
		// Struct fields use the controller's time zone, while the returned value is derived from
		// the raw timestamp.
		calendar.setTimeInMillis(jfxTime);
		setDateTime(dt_struct, calendar);
		int mqlTime = CommonHelpers.getTimeMql(jfxTime);
		return new TimeWrapperMql(mqlTime);
	}

	/**
	 * Wraps Local computer time as TimeWrapper object.
	 * @see com.dalralix.converter.lib.interfaces.IDateAndTime#TimeLocal()
	 */
	@Override
	public TimeWrapperMql TimeLocal() {
		int mqlTime = CommonHelpers.getTimeMql(System.currentTimeMillis());
		return new TimeWrapperMql(mqlTime);
	}

	/**
	 * Wraps Local computer time as TimeWrapper object and set the proper MqlDateTime object.
	 * @see com.dalralix.converter.lib.interfaces.IDateAndTime#TimeLocal(com.dalralix.converter.lib.objects.MqlDateTime)
	 */
	@Override
	public TimeWrapperMql TimeLocal(MqlDateTime dt_struct) throws JFException {
		long jfxTime = System.currentTimeMillis();
		calendar.setTimeInMillis(jfxTime);
		setDateTime(dt_struct, calendar);
		int mqlTime = CommonHelpers.getTimeMql(jfxTime);
		return new TimeWrapperMql(mqlTime);
	}

	/**
	 * Wraps GMT time as TimeWrapper object.
	 * @see com.dalralix.converter.lib.interfaces.IDateAndTime#TimeGMT()
	 */
	@Override
	public TimeWrapperMql TimeGMT() throws JFException {
		// change timezone to GMT
		calendar.setTimeZone(TimeZone.getTimeZone("GMT"));
		calendar.setTimeInMillis(System.currentTimeMillis());
		int mqlTime = CommonHelpers.getTimeMql(calendar.getTimeInMillis());
		// set calendar timezone to the default one
		calendar.setTimeZone(getController().getTimeZone());
		return new TimeWrapperMql(mqlTime);
	}

	/**
	 * Wraps GMT time as TimeWrapper object and set the proper MqlDateTime object.
	 * @see com.dalralix.converter.lib.interfaces.IDateAndTime#TimeGMT(com.dalralix.converter.lib.objects.MqlDateTime)
	 */
	@Override
	public TimeWrapperMql TimeGMT(MqlDateTime dt_struct) throws JFException {
		// change timezone to GMT
		calendar.setTimeZone(TimeZone.getTimeZone("GMT"));
		calendar.setTimeInMillis(System.currentTimeMillis());
		// The struct is filled while the zone is GMT, so its fields show GMT wall time. The zone
		// is restored afterwards because the calendar is shared.
		setDateTime(dt_struct, calendar);
		int mqlTime = CommonHelpers.getTimeMql(calendar.getTimeInMillis());
		// set calendar timezone to the default one
		calendar.setTimeZone(getController().getTimeZone());
		return new TimeWrapperMql(mqlTime);
	}

	/**
	 * Wraps Time for daylight saving change as integer.
	 * @see com.dalralix.converter.lib.interfaces.IDateAndTime#TimeDaylightSavings()
	 */
	@Override
	public int TimeDaylightSavings() {
		// Uses the JVM default zone, not the controller's. getDSTSavings gives milliseconds, e.g.
		// 3600000 for a one-hour shift, and 0 when that zone has no DST.
		int mqlTime = CommonHelpers.getTimeMql(TimeZone.getDefault().getDSTSavings());
		return mqlTime;
	}

	/**
	 * Wraps Time of difference between local time and GMT.
	 * @see com.dalralix.converter.lib.interfaces.IDateAndTime#TimeGMTOffset()
	 */
	@Override
	public int TimeGMTOffset() throws JFException {
		// Offset of the JVM default zone from GMT at the current moment.
		int mqlTime = CommonHelpers.getTimeMql(TimeZone.getDefault().getOffset(System.currentTimeMillis()));
		return mqlTime;
	}

	/**
	 * Method to get struct time.
	 * @see com.dalralix.converter.lib.interfaces.IDateAndTime#TimeToStruct(TimeWrapperMql, MqlDateTime)
	 */
	@Override
	public void TimeToStruct(TimeWrapperMql dt, MqlDateTime dt_struct) {
		// The MQL time is converted back to milliseconds and split into fields in the controller's
		// time zone.
		calendar.setTimeInMillis(CommonHelpers.getTimeJForex(dt.getTime()));
		setDateTime(dt_struct, calendar);
	}

	/**
	 * Method to set struct time.
	 * @see com.dalralix.converter.lib.interfaces.IDateAndTime#StructToTime(MqlDateTime)
	 */
	@Override
	public TimeWrapperMql StructToTime(MqlDateTime dt_struct) {
		// Calendar months are 0-based, so mon 3 becomes Calendar.MARCH (2).
		calendar.set(dt_struct.year, dt_struct.mon - 1, dt_struct.day, dt_struct.hour, dt_struct.min, dt_struct.sec);
		// MQL counts Sunday as 0, while Calendar.SUNDAY is 1.
		calendar.set(Calendar.DAY_OF_WEEK, dt_struct.day_of_week + 1);
		// The day of month is set again afterwards, so Calendar resolves the date from year, mon
		// and day.
		calendar.set(Calendar.DAY_OF_YEAR, dt_struct.day_of_year);
		calendar.set(Calendar.DAY_OF_MONTH, dt_struct.day);
		int mqlTime = CommonHelpers.getTimeMql(calendar.getTimeInMillis());
		return new TimeWrapperMql(mqlTime);
	}
	
	/**
	 * Fills the values of MqlDateTime object.
	 * @param dt_struct object to be filled.
	 * @param cal calendar containing date information
	 */
	private void setDateTime(MqlDateTime dt_struct, Calendar cal) {
		dt_struct.year = cal.get(Calendar.YEAR);
		// Back to 1-based months: Calendar.MARCH (2) becomes 3.
		dt_struct.mon = cal.get(Calendar.MONTH) + 1;
		dt_struct.day = cal.get(Calendar.DAY_OF_MONTH);
		dt_struct.hour = cal.get(Calendar.HOUR_OF_DAY);
		dt_struct.min = cal.get(Calendar.MINUTE);
		dt_struct.sec = cal.get(Calendar.SECOND);
		// Sunday becomes 0 and Saturday 6.
		dt_struct.day_of_week = cal.get(Calendar.DAY_OF_WEEK) - 1;
		dt_struct.day_of_year = cal.get(Calendar.DAY_OF_YEAR);
	}
	
}
