/*
 * Getters and setters for two per-bar flags about finishing from the end and ending the base
 * period.
 */
package com.dalralix.charts.data.datacache.pamanager;

public interface IPACacheBar {
    
    boolean isFinishedFromTheEnd();
    boolean isLastBarInTheBasePeriod();
    void setFinishedFromTheEnd(boolean value);
    void setLastBarInTheBasePeriod(boolean value);

}
