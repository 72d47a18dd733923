package com.dalralix.dds2.greed.agent.statistics;

/**
 * Timing of one order: the delay spent in the user interface before sending, and the time from
 * sending to the server's answer.
 */
public class OrderExecution {

    private String id;
    private long uiDelay;
    private boolean manual;
    private long startTime;
    private long stopTime;

    public OrderExecution(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getUiDelay() {
        return uiDelay;
    }

    public void setUiDelay(long uiDelay) {
        this.uiDelay = uiDelay;
    }

    public boolean isManual() {
        return manual;
    }

    public void setManual(boolean manual) {
        this.manual = manual;
    }

    public void startWatch() {
        startTime = System.currentTimeMillis();
    }

    public void stopWatch() {
        stopTime = System.currentTimeMillis();
    }

    /**
     * Time from sending to the answer.
     */
    public long getServerDelay() {
        return stopTime - startTime;
    }

    /**
     * Time the user waited in all: the interface delay plus the server delay.
     */
    public long getTotalDelay() {
        return uiDelay + getServerDelay();
    }
}
