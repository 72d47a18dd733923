/*
 * Holds the market news panel's from-date, keywords and time-frame strings, each with a flag that
 * turns true once its setter is called. The three-argument constructor assigns the values directly
 * and leaves every flag false.
 */
package com.dalralix.dds2.greed.gui.component.dowjones.news;

public class MarketNewsBean {

    private String fromDate;
    private boolean fromDateChanged;
    private String keywords;
    private boolean keywordsChanged;
    private String timeFrame;
    private boolean timeFrameChanged;

    public MarketNewsBean() {
    }

    public MarketNewsBean(String fromDate, String keywords, String timeFrame) {
        this.fromDate = fromDate;
        this.keywords = keywords;
        this.timeFrame = timeFrame;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDateChanged = true;
        this.fromDate = fromDate;
    }

    public String getKeywords() {
        return keywords;
    }

    /**
     * The text is trimmed, so " oil " is stored as "oil"; null raises the flag but keeps the
     * previous value.
     */
    public void setKeywords(String keywords) {
        this.keywordsChanged = true;
        if (keywords != null) {
            this.keywords = keywords.trim();
        }
    }

    public String getTimeFrame() {
        return timeFrame;
    }

    public void setTimeFrame(String timeFrame) {
        this.timeFrameChanged = true;
        this.timeFrame = timeFrame;
    }

    public boolean isFromDateChanged() {
        return fromDateChanged;
    }

    public boolean isKeywordsChanged() {
        return keywordsChanged;
    }

    public boolean isTimeFrameChanged() {
        return timeFrameChanged;
    }
}
