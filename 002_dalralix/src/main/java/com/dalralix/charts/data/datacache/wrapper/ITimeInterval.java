package com.dalralix.charts.data.datacache.wrapper;

import com.dalralix.api.Period;

/**
 * General interface for a time interval.
 */
public interface ITimeInterval {
    
    /**
     * Get start of time interval.
     * 
     * @return start of time interval
     */
    public long getStart();
    
    /**
     * Set start of time interval.
     * 
     * @param start
     */
    public void setStart(long start);
    
    /**
     * Get end of time interval.
     * 
     * @return end of time interval
     */
    public long getEnd();
    
    /**
     * Set end of time interval.
     * 
     * @param end
     */
    public void setEnd(long end);
    
    /**
     * Checks whether {@code time} is contained in {@code this} time interval or not.
     *
     * @param time
     * @return {@code true} if {@code time} is contained in {@code this} time interval, {@code false} otherwise
     */
    public boolean isInInterval(long time);
    
    /**
     * Checks whether {@code this} interval intersects other interval.
     *
     * @param otherInterval
     * @return {@code true} if intervals intersect, otherwise returns {@code false}
     */
    public boolean intersects(ITimeInterval otherInterval);

    /**
     * Checks whether interval is the same as {@code this} one. So it checks whether both intervals start and end the same moment in time or not.
     * 
     * @param otherInterval interval to compare with
     * @return {@code true} if both intervals have same start and end, {@code false} otherwise
     */
    public boolean isIntervalTheSame(ITimeInterval otherInterval);
    
    /**
     * Checks whether {@code time} is contained in {@code this} time interval also with taking into account weekends.
     *
     * @param time
     * @return {@code true} contained in {@code this} time interval (also weekends taken into account), {@code false} otherwise
     */
    public boolean isInIntervalForWeekends(long time);
    
    
    
    /**
     * Returns the weekend start for this interval and period.
     * 
     * @param period
     */
    public long getPeriodedWeekendStart(Period period);

    /**
     * Returns the weekend end for this interval and period.
     * 
     * @param period
     */
    public long getPeriodedWeekendEnd(Period period);

    /**
     * Is Summer time (hours) for to-value
     */
    public Boolean isSummerTime();
    /**
     * Sets the value returned by isSummerTime. The type is a boxed Boolean, so null can be stored
     * besides true and false, and readers of isSummerTime must allow for it.
     */
    public void setIsSummerTime(Boolean isSummerTime);


}
