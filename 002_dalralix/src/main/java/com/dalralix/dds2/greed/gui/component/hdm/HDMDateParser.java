/*
 * Computes start and end timestamps for the predefined date intervals, measured from the current
 * moment, and shifts timestamps between two time zones. Each method builds an instant in the
 * client zone and formats it as wall-clock text in the selected zone. It then parses that text
 * back as client-zone time, so the result reads in the client zone as the computed instant reads
 * in the selected zone. For CUSTOM, calculateFrom and calculateTo skip the interval logic and only
 * apply this shift to the given timestamp.
 */
package com.dalralix.dds2.greed.gui.component.hdm;

import com.dalralix.api.JFTimeZone;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Helper to parse time from date
 *
 */
public class HDMDateParser {

	/**
	 * Return predefined api times
	 */
	public static long calculateFrom(IntervalDescriptorEnum selectedInterval, JFTimeZone clienttTimeZone, Long filterFromTimestamp,
			JFTimeZone selectedTimeZone) throws ParseException {
		// Day and period starts are computed in the client zone. With Monday as the first day of
		// the week, setting DAY_OF_WEEK to MONDAY below moves back to this week's Monday, even on
		// a Sunday.
		Calendar calendar = Calendar.getInstance(clienttTimeZone.getTimeZone());
		calendar.setFirstDayOfWeek(Calendar.MONDAY);
		SimpleDateFormat sdtcDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
		sdtcDate.setTimeZone(selectedTimeZone.getTimeZone());
		SimpleDateFormat sdc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
		sdc.setTimeZone(clienttTimeZone.getTimeZone());

		// For CUSTOM the Long is unboxed, so a null filterFromTimestamp throws
		// NullPointerException; the other intervals ignore it.
		if (IntervalDescriptorEnum.CUSTOM.equals(selectedInterval)) {
			return convertTimeToDifferentTimeZone(clienttTimeZone, filterFromTimestamp, selectedTimeZone);

		} else {
			// Truncating to 00:00:00.000 of today makes every case below start at a day boundary.
			calendar.setTime(new Date());
			calendar.set(Calendar.MILLISECOND, 0);
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.HOUR_OF_DAY, 0);

			switch (selectedInterval) {
				case TODAY:
					break;
				case CURRENT_WEEK:
					calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
					break;
				case CURRENT_MONTH:
					calendar.set(Calendar.DAY_OF_MONTH, 1);
					break;
				case CURRENT_YEAR:
					calendar.set(Calendar.DAY_OF_YEAR, 1);
					break;
				case YESTERDAY:
					// Adding to DAY_OF_WEEK steps one day back and rolls over month and year, so 1
					// March becomes the last day of February.
					calendar.add(Calendar.DAY_OF_WEEK, -1);
					break;
				case PREVIOUS_WEEK:
					// Goes back seven days, then to that week's Monday: on Wednesday the 10th this
					// gives Monday the 1st.
					calendar.add(Calendar.WEEK_OF_MONTH, -1);
					calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
					break;
				case PREVIOUS_MONTH:
					calendar.add(Calendar.MONTH, -1);
					calendar.set(Calendar.DAY_OF_MONTH, 1);
					break;
				case PREVIOUS_3_MONTHS:
					// Day 1 first, then three months back, so any day in May gives 1 February.
					calendar.set(Calendar.DAY_OF_MONTH, 1);
					calendar.add(Calendar.MONTH, -3);
					break;
				case PREVIOUS_6_MONTHS:
					calendar.set(Calendar.DAY_OF_MONTH, 1);
					calendar.add(Calendar.MONTH, -6);
					break;
				case PREVIOUS_YEAR:
					calendar.set(Calendar.DAY_OF_YEAR, 1);
					calendar.add(Calendar.YEAR, -1);
					break;
			}
			// Example: with client zone UTC and selected zone UTC+2, the instant 00:00 UTC formats
			// as 02:00, which parses as 02:00 UTC, so the result is two hours later than the
			// computed instant.
			String stringToParceFromGuiFormat = sdtcDate.format(calendar.getTime());
			return sdc.parse(stringToParceFromGuiFormat).getTime();
		}
	}

	/**
	 * Return predefined api times
	 */
	public static long calculateTo(IntervalDescriptorEnum selectedInterval, JFTimeZone clienttTimeZone, Long filterFromTimestamp,
			JFTimeZone selectedTimeZone) throws ParseException {
		Calendar calendar = Calendar.getInstance(clienttTimeZone.getTimeZone());
		SimpleDateFormat sdtcDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
		sdtcDate.setTimeZone(selectedTimeZone.getTimeZone());
		SimpleDateFormat sdc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
		sdc.setTimeZone(clienttTimeZone.getTimeZone());

		if (IntervalDescriptorEnum.CUSTOM.equals(selectedInterval)) {
			return convertTimeToDifferentTimeZone(clienttTimeZone, filterFromTimestamp, selectedTimeZone);

		} else {
			calendar.setTime(new Date());
			// End of day 23:59:59.999, so TODAY and the CURRENT_ intervals end at the close of
			// today rather than at the end of their period.
			calendar.set(Calendar.MILLISECOND, 999);
			calendar.set(Calendar.SECOND, 59);
			calendar.set(Calendar.MINUTE, 59);
			calendar.set(Calendar.HOUR_OF_DAY, 23);

			switch (selectedInterval) {
				case TODAY:
					break;
				case CURRENT_WEEK:
					break;
				case CURRENT_MONTH:
					break;
				case CURRENT_YEAR:
					break;
				case YESTERDAY:
					calendar.add(Calendar.DAY_OF_WEEK, -1);
					break;
				case PREVIOUS_WEEK:
					// Monday of the current week minus one day is the Sunday that closes the
					// previous week: Wednesday the 10th gives Sunday the 7th.
					calendar.setFirstDayOfWeek(Calendar.MONDAY);
					calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
					calendar.add(Calendar.DAY_OF_WEEK, -1);
					break;
				case PREVIOUS_MONTH:
				case PREVIOUS_3_MONTHS:
				case PREVIOUS_6_MONTHS:
					// Day 1 of this month minus one day is the last day of the previous month, so
					// all three intervals end on the same date, for example 31 May when today is
					// in June.
					calendar.set(Calendar.DAY_OF_MONTH, 1);
					calendar.add(Calendar.DAY_OF_MONTH, -1);
					break;
				case PREVIOUS_YEAR:
					// The first day of this year minus one day gives 31 December of the previous
					// year.
					calendar.set(Calendar.DAY_OF_YEAR, 1);
					calendar.add(Calendar.DAY_OF_YEAR, -1);
					break;
			}
			String stringToParceFromGuiFormat = sdtcDate.format(calendar.getTime());
			return sdc.parse(stringToParceFromGuiFormat).getTime();
		}
	}

	/**
	 * Converts time to pointed time zone
	 */
	public static long convertTimeToDifferentTimeZone(JFTimeZone clienttTimeZone, long aTimestamp, JFTimeZone selectedTimeZone)
			throws ParseException {
		SimpleDateFormat sdtcDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
		sdtcDate.setTimeZone(selectedTimeZone.getTimeZone());
		SimpleDateFormat sdc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
		sdc.setTimeZone(clienttTimeZone.getTimeZone());

		// Formats the instant as selected-zone wall-clock text and reads that text as client-zone
		// time, the same shift the interval methods apply.
		String stringToParceFromGuiFormat = sdtcDate.format(new Date(aTimestamp));
		return sdc.parse(stringToParceFromGuiFormat).getTime();
	}
}
