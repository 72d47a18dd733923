/*
 * Turns an economic calendar event into a news message. The content is built from the event and
 * its details, and every other argument goes unchanged to the news message constructor, with the
 * calendar news source fixed. The static content method runs before the superclass constructor, so
 * it can read only the event and no instance state.
 */
package com.dalralix.api.impl.connect;

import com.dalralix.api.ICalendarMessage;
import com.dalralix.dds3.transport.msg.news.CalendarEvent;
import com.dalralix.dds3.transport.msg.news.CalendarEventDetail;
import com.dalralix.dds3.transport.msg.news.NewsSource;
import com.dalralix.dds4.transport.msg.types.GeoRegion;
import com.dalralix.dds4.transport.msg.types.MarketSector;
import com.dalralix.dds4.transport.msg.types.StockIndex;

import java.util.Set;

/**
 * An event of the economic calendar. Its content is the event's description followed by one line per
 * detail: its description, then the actual, expected and previous figures that are known.
 */
public class PlatformCalendarMessageImpl extends PlatformNewsMessageImpl implements ICalendarMessage {

    public PlatformCalendarMessageImpl(CalendarEvent calendarEvent, String header, String newsId, long publishTime,
            boolean endOfStory, boolean hot, Set<String> currencies, Set<GeoRegion> geoRegions,
            Set<MarketSector> marketSectors, Set<StockIndex> stockIndicies) {
        super(content(calendarEvent), header, newsId, publishTime, endOfStory, hot, currencies, geoRegions, marketSectors,
            stockIndicies, NewsSource.DJ_LIVE_CALENDAR);
    }

    /**
     * For description "GDP" and one detail "Q1" with actual "2.1", an empty expected and previous
     * "1.9", this builds "GDP\nQ1, actual 2.1, previous 1.9".
     */
    private static String content(CalendarEvent event) {
        StringBuilder content = new StringBuilder();
        if (event.getDescription() != null) {
            content.append(event.getDescription());
        }
        if (event.getDetails() != null) {
            for (CalendarEventDetail detail : event.getDetails()) {
                // A break is put only after text that is already there. Without an event
                // description, the first detail starts the content with no leading break.
                if (content.length() > 0) {
                    content.append('\n');
                }
                content.append(detail.getDescription() == null ? "" : detail.getDescription());
                append(content, "actual", detail.getActual());
                append(content, "expected", detail.getExpected());
                append(content, "previous", detail.getPrevious());
            }
        }
        return content.toString();
    }

    private static void append(StringBuilder content, String name, String value) {
        // A null or empty figure is left out together with its label, so no dangling ", expected"
        // appears.
        if (value != null && !value.isEmpty()) {
            content.append(", ").append(name).append(' ').append(value);
        }
    }
}
