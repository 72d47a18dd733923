/*
 * Editable, serializable news filter. Setters cover the time frame, interval bounds, hot-only
 * flag, calendar type and keywords. Each other category is an initially empty set that callers
 * fill or clear through the live set returned by its getter. The copy constructor gives a new
 * filter its own copies of every set, so the copy can be edited apart from the original.
 */
package com.dalralix.api;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * A news filter the user edits: the sets are empty for "all", the interval is given by a time
 * frame.
 */
public class NewsFilter implements INewsFilter, Serializable {

    /**
     * A fixed serial version keeps streams written earlier readable while the class stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    protected static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * How far back news are shown.
     */
    public interface ITimeFrame {

        /**
         * @return the unit the time frame is counted in (DAYS for the day-based ones), null for
         *         ONLINE
         */
        TimeUnit getTimeUnit();
    }

    public enum TimeFrame implements ITimeFrame {
        /**
         * ONLINE is the only frame with no unit. TODAY and SPECIFIC_DATE are both counted in days
         * and differ only by enum constant.
         */
        ONLINE(null), LAST_10_MINUTES(TimeUnit.MINUTES), LAST_30_MINUTES(TimeUnit.MINUTES), LAST_HOUR(TimeUnit.HOURS),
        TODAY(TimeUnit.DAYS), SPECIFIC_DATE(TimeUnit.DAYS);

        private final TimeUnit timeUnit;

        TimeFrame(TimeUnit timeUnit) {
            this.timeUnit = timeUnit;
        }

        @Override
        public TimeUnit getTimeUnit() {
            return timeUnit;
        }
    }

    /**
     * Starts at ONLINE. The field is protected, so subclasses can set it directly without going
     * through setTimeFrame.
     */
    protected ITimeFrame timeFrame = TimeFrame.ONLINE;
    private Date from;
    private Date to;
    private boolean onlyHot;
    private Type type;
    /**
     * EnumSet is used for the enum categories. Currencies and keywords use HashSet because
     * ICurrency is an interface rather than an enum.
     */
    private Set<NewsSource> newsSources = EnumSet.noneOf(NewsSource.class);
    private Set<Country> countries = EnumSet.noneOf(Country.class);
    private Set<MarketSector> marketSectors = EnumSet.noneOf(MarketSector.class);
    private Set<StockIndex> stockIndicies = EnumSet.noneOf(StockIndex.class);
    private Set<ICurrency> currencies = new HashSet<>();
    private Set<EventCategory> eventCategories = EnumSet.noneOf(EventCategory.class);
    private Set<String> keywords = new HashSet<>();

    public NewsFilter() {
    }

    public NewsFilter(NewsFilter filter) {
        // Time frame, dates and type are copied by reference, so both filters point at the same
        // Date objects.
        timeFrame = filter.timeFrame;
        from = filter.from;
        to = filter.to;
        onlyHot = filter.onlyHot;
        type = filter.type;
        // Sets are filled element by element into this filter's own fresh sets, so later edits to
        // either filter's sets stay separate.
        newsSources.addAll(filter.newsSources);
        countries.addAll(filter.countries);
        marketSectors.addAll(filter.marketSectors);
        stockIndicies.addAll(filter.stockIndicies);
        currencies.addAll(filter.currencies);
        eventCategories.addAll(filter.eventCategories);
        keywords.addAll(filter.keywords);
    }

    public ITimeFrame getTimeFrame() {
        return timeFrame;
    }

    public void setTimeFrame(ITimeFrame timeFrame) {
        this.timeFrame = timeFrame;
    }

    @Override
    public Date getFrom() {
        return from;
    }

    public void setFrom(Date from) {
        this.from = from;
    }

    @Override
    public Date getTo() {
        return to;
    }

    public void setTo(Date to) {
        this.to = to;
    }

    @Override
    public boolean isOnlyHot() {
        return onlyHot;
    }

    public void setOnlyHot(boolean onlyHot) {
        this.onlyHot = onlyHot;
    }

    @Override
    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    @Override
    public Set<NewsSource> getNewsSources() {
        // Returns the live set rather than a copy. Adding or removing through it changes this
        // filter, and that is how these categories are edited.
        return newsSources;
    }

    @Override
    public Set<Country> getCountries() {
        return countries;
    }

    @Override
    public Set<MarketSector> getMarketSectors() {
        return marketSectors;
    }

    @Override
    public Set<StockIndex> getStockIndicies() {
        return stockIndicies;
    }

    @Override
    public Set<ICurrency> getCurrencies() {
        return currencies;
    }

    @Override
    public Set<EventCategory> getEventCategories() {
        return eventCategories;
    }

    @Override
    public Set<String> getKeywords() {
        return keywords;
    }

    public void setKeywords(Set<String> keywords) {
        // Stores the given set itself, so later changes the caller makes to it show up in this
        // filter. A null argument would leave getKeywords returning null.
        this.keywords = keywords;
    }
}
