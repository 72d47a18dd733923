/*
 * Lets the user pick the single day whose news the filter asks for, starting at today and capped
 * at the date the chooser was built. Picking a date fires the "date" property listener. Only while
 * the filter's time frame is SPECIFIC_DATE, that listener calls checkTimeFrame to write the day's
 * bounds from getDay into the filter, then runs the filter function.
 */
package com.dalralix.dds2.greed.gui.component.dowjones.news;

import com.dalralix.api.NewsFilter;
import com.dalralix.dds2.greed.gui.component.datechooser.CustomLocalizableDateChooser;

import java.awt.Dimension;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Chooses the day whose news the filter asks for (time frame SPECIFIC_DATE): the filter's
 * interval becomes that whole day, and the filter function runs when the day changes.
 */
public class FromDateChooser extends CustomLocalizableDateChooser {

    private static final long serialVersionUID = 1L;

    private static final Logger LOGGER = LoggerFactory.getLogger(FromDateChooser.class);

    /**
     * The filter passed in by the caller; this chooser writes its from and to bounds.
     */
    private final NewsFilter newsFilter;

    public FromDateChooser(NewsFilter newsFilter, final Callable<Void> filterFunction) {
        super(new Date());
        this.newsFilter = newsFilter;
        // The cap is fixed when the chooser is built, so it does not move forward if the chooser
        // stays open past midnight.
        setMaxSelectableDate(new Date());
        addPropertyChangeListener("date", evt -> {
            if (isSpecificDate() && getDate() != null) {
                // The bounds are written before the filter function is called, so the call sees
                // the new day.
                checkTimeFrame();
                try {
                    filterFunction.call();
                } catch (Exception e) {
                    // A failing filter function is only logged, and the chooser keeps the new
                    // date.
                    LOGGER.error("Unable to call filter function", e);
                }
            }
        });
    }

    private boolean isSpecificDate() {
        return NewsFilter.TimeFrame.SPECIFIC_DATE == newsFilter.getTimeFrame();
    }

    /**
     * With the SPECIFIC_DATE time frame, sets the filter's interval to the chosen day.
     */
    public void checkTimeFrame() {
        if (isSpecificDate() && getDate() != null) {
            Date[] day = getDay(getDate());
            newsFilter.setFrom(day[0]);
            newsFilter.setTo(day[1]);
        }
    }

    /**
     * Returns local midnight at the start of the date's day and the following midnight: 15:42 on a
     * day gives 00:00:00.000 that day and 00:00:00.000 the next. Adding one DAY_OF_MONTH rolls
     * over month and year ends and keeps wall-clock midnight across daylight-saving changes, so
     * the span can be 23 or 25 hours.
     */
    static Date[] getDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date from = calendar.getTime();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return new Date[] {from, calendar.getTime()};
    }

    /**
     * Setting all three sizes stops layout managers from stretching or shrinking the chooser.
     */
    public void setAllSizes(Dimension size) {
        setMinimumSize(size);
        setPreferredSize(size);
        setMaximumSize(size);
    }
}
