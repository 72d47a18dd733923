package com.dalralix.connector.library.modules.date;

import com.dalralix.api.JFException;
import com.dalralix.connector.engine.controller.ConnectorController;
import com.dalralix.converter.lib.TimeWrapperMql;
import com.dalralix.converter.lib.helpers.CommonHelpers;
import com.dalralix.converter.lib.interfaces.mql4.IMql4DateAndTime;

import java.util.Calendar;

/**
 * Class with MQL4 Date and Time implementation.
 * 
 *
 */
public class Mql4DateAndTime extends AbstractDateAndTime implements IMql4DateAndTime {

	/**
	 * Creates instance of the current class.
	 * @param controller the connector
	 */
	public Mql4DateAndTime(ConnectorController controller) {
		super(controller);
	}

	/**
	 * Gets day of current time.
	 * @see com.dalralix.converter.lib.interfaces.mql4.IMql4DateAndTime#Day()
	 */
	@Override
	public int Day() throws JFException {
		return getField(Calendar.DAY_OF_MONTH);
	}
	

	/**
	 * Gets day of week of current time.
	 * @see com.dalralix.converter.lib.interfaces.mql4.IMql4DateAndTime#DayOfWeek()
	 */
	@Override
	public int DayOfWeek() throws JFException {
		// Sunday becomes 0 and Saturday 6.
		return getField(Calendar.DAY_OF_WEEK) - 1;
	}

	/**
	 * Gets day of year of current time.
	 * @see com.dalralix.converter.lib.interfaces.mql4.IMql4DateAndTime#DayOfYear()
	 */
	@Override
	public int DayOfYear() throws JFException {
		return getField(Calendar.DAY_OF_YEAR);
	}

	/**
	 * Gets hour of current time.
	 * @see com.dalralix.converter.lib.interfaces.mql4.IMql4DateAndTime#Hour()
	 */
	@Override
	public int Hour() throws JFException {
		return getField(Calendar.HOUR_OF_DAY);
	}

	/**
	 * Gets minute of current time.
	 * @see com.dalralix.converter.lib.interfaces.mql4.IMql4DateAndTime#Minute()
	 */
	@Override
	public int Minute() throws JFException {
		return getField(Calendar.MINUTE);
	}

	/**
	 * Gets month of current time.
	 * @see com.dalralix.converter.lib.interfaces.mql4.IMql4DateAndTime#Month()
	 */
	@Override
	public int Month() throws JFException {
		// Calendar months are 0-based: March (2) becomes 3.
		return getField(Calendar.MONTH) + 1;
	}

	/**
	 * Gets seconds of current time.
	 * @see com.dalralix.converter.lib.interfaces.mql4.IMql4DateAndTime#Seconds()
	 */
	@Override
	public int Seconds() throws JFException {
		return getField(Calendar.SECOND);
	}

	/**
	 * Gets day of given time.
	 * @see com.dalralix.converter.lib.interfaces.mql4.IMql4DateAndTime#TimeDay(TimeWrapperMql)
	 */
	@Override
	public int TimeDay(TimeWrapperMql date) {
		return getField(Calendar.DAY_OF_MONTH, date.getTime());
	}

	/**
	 * Gets day of week of given time.
	 * @see com.dalralix.converter.lib.interfaces.mql4.IMql4DateAndTime#TimeDayOfWeek(TimeWrapperMql)
	 */
	@Override
	public int TimeDayOfWeek(TimeWrapperMql date) {
		// Sunday becomes 0 and Saturday 6, as in DayOfWeek.
		return getField(Calendar.DAY_OF_WEEK, date.getTime()) - 1;
	}

	/**
	 * Gets day of year of given time.
	 * @see com.dalralix.converter.lib.interfaces.mql4.IMql4DateAndTime#TimeDayOfYear(TimeWrapperMql)
	 */
	@Override
	public int TimeDayOfYear(TimeWrapperMql date) throws JFException {
		return getField(Calendar.DAY_OF_YEAR, date.getTime());
	}

	/**
	 * Gets hour of given time.
	 * @see com.dalralix.converter.lib.interfaces.mql4.IMql4DateAndTime#TimeHour(TimeWrapperMql)
	 */
	@Override
	public int TimeHour(TimeWrapperMql time) {
		return getField(Calendar.HOUR_OF_DAY, time.getTime());
	}

	/**
	 * Gets minute of given time.
	 * @see com.dalralix.converter.lib.interfaces.mql4.IMql4DateAndTime#TimeMinute(TimeWrapperMql)
	 */
	@Override
	public int TimeMinute(TimeWrapperMql time) {
		return getField(Calendar.MINUTE, time.getTime());
	}

	/**
	 * Gets month of given time.
	 * @see com.dalralix.converter.lib.interfaces.mql4.IMql4DateAndTime#TimeMonth(TimeWrapperMql)
	 */
	@Override
	public int TimeMonth(TimeWrapperMql time) {
		// Calendar months are 0-based, so 1 is added, as in Month.
		return getField(Calendar.MONTH, time.getTime()) + 1;
	}

	/**
	 * Gets seconds of given time.
	 * @see com.dalralix.converter.lib.interfaces.mql4.IMql4DateAndTime#TimeSeconds(TimeWrapperMql)
	 */
	@Override
	public int TimeSeconds(TimeWrapperMql time) {
		return getField(Calendar.SECOND, time.getTime());
	}

	/**
	 * Gets year of given time.
	 * @see com.dalralix.converter.lib.interfaces.mql4.IMql4DateAndTime#TimeYear(TimeWrapperMql)
	 */
	@Override
	public int TimeYear(TimeWrapperMql time) {
		return getField(Calendar.YEAR, time.getTime());
	}

	/**
	 * Gets year of current time.
	 * @see com.dalralix.converter.lib.interfaces.mql4.IMql4DateAndTime#Year()
	 */
	@Override
	public int Year() throws JFException {
		return getField(Calendar.YEAR);
	}	
	
	/**
	 * Get current time as Time wrapper object.
	 * @see com.dalralix.converter.lib.interfaces.mql4.IMql4DateAndTime#CurTime()
	 */
	@Override
	@Deprecated
	public TimeWrapperMql CurTime() throws JFException {
		// Alias of TimeCurrent, so it follows the last tick rather than the clock.
		return TimeCurrent();
	}

	/**
	 * Get local time as Time wrapper object.
	 * @see com.dalralix.converter.lib.interfaces.mql4.IMql4DateAndTime#LocalTime()
	 */
	@Override
	@Deprecated
	public TimeWrapperMql LocalTime() throws JFException {
		// Alias of TimeLocal, which reads the system clock.
		return TimeLocal();
	}
	
	/**
	 * Calculates, sets and returns field of the current timestamp.
	 * @param field the field
	 * @return result
	 */
	private int getField(int field) throws JFException {
		// The "current time" getters read the last tick time in the controller's time zone, not
		// the local clock. The shared calendar's instant is overwritten on each call.
		calendar.setTimeInMillis(getLastTickTime());
		return calendar.get(field);
	}
	
	/**
	 * Calculates, sets and returns field of the specified timestamp.
	 * @param field the field
	 * @param timeInSecs time from which field calculation is needed
	 * @return result
	 */
	private int getField(int field, int timeInSecs) {
		// The MQL time is converted back to milliseconds before the field is read in the
		// controller's time zone; the calendar's previous instant is overwritten.
		calendar.setTimeInMillis(CommonHelpers.getTimeJForex(timeInSecs));
		return calendar.get(field);
	}
	
}
