package com.dalralix.api.instrument;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneId;

/**
 * Interface exposing functionality to get information about markets.
 */
public interface IMarketInfo {
	
	public String getShortName();

	public String getName();

	public DayOfWeek getFirstWorkingDay();

	public DayOfWeek getLastWorkingDay();

	public LocalTime getOpenTime();
	
	public LocalTime getCloseTime();

	public ZoneId getZoneId();

	public boolean isOpenNow();

	/**
	 * Takes an absolute Instant, so the caller supplies no time zone of its own.
	 */
	public boolean isOpenAt(Instant when);

	public boolean isWeekendNow();

	/**
	 * Same rule as isOpenAt: the moment is an Instant, independent of any caller zone.
	 */
	public boolean isWeekendAt(Instant when);

	/**
	 * Represents a time interval between now and the next open.
	 * 
	 * <p> When market is opened at the moment, in this case will be returned negative time interval. Otherwise, positive time interval will be returned.
	 * @return Time interval between now and the next open
	 */
	public Duration untilOpen();

	/**
	 * Represents a time interval between now and the first close.
	 * 
	 * <p> When market is opened at the moment, in this case will be returned positive time interval. Otherwise, negative time interval will be returned.
	 * @return Time interval between now and the first close
	 */
	public Duration untilClose();
}
