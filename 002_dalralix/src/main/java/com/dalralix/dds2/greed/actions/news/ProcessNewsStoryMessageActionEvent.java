/*
 * Routes one incoming news story message to the application's event bus. It unescapes HTML in the
 * header, then sends calendar stories from the live calendar source out as calendar events and
 * FXSPIDER or webinar stories as text news events with their story link rewritten. A webinar
 * notification follows for such stories that carry no text content and whose event time is still
 * ahead. Stories from other sources are only logged. After routing, whether it succeeded or threw,
 * the raw message also goes to strategy processing when strategies are allowed.
 */
package com.dalralix.dds2.greed.actions.news;

import com.dalralix.api.impl.connect.PlatformCalendarMessageImpl;
import com.dalralix.api.impl.connect.PlatformNewsMessageImpl;
import com.dalralix.dds2.greed.CommonContext;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.AppActionEvent;
import com.dalralix.dds2.greed.actions.news.calendar.CalendarActionEvent;
import com.dalralix.dds2.greed.actions.news.fxspider.FxSpiderNewsActionEvent;
import com.dalralix.dds2.greed.actions.news.webinar.ShowWebinarNotificationActionEvent;
import com.dalralix.dds2.greed.agent.JFRunnables;
import com.dalralix.dds2.greed.service.news.NewsStoryMessageUtils;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.dds3.transport.msg.news.CalendarEvent;
import com.dalralix.dds3.transport.msg.news.NewsContent;
import com.dalralix.dds3.transport.msg.news.NewsSource;
import com.dalralix.dds3.transport.msg.news.NewsStoryDetails;
import com.dalralix.dds3.transport.msg.news.NewsStoryMessage;
import com.dalralix.dds3.transport.msg.news.TextNews;
import com.dalralix.dds4.transport.msg.types.GeoRegion;
import com.dalralix.dds4.transport.msg.types.MarketSector;
import com.dalralix.dds4.transport.msg.types.StockIndex;

import java.util.Set;

import org.apache.commons.lang3.StringEscapeUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProcessNewsStoryMessageActionEvent extends AppActionEvent {

    private static final long serialVersionUID = -8542098264799097899L;

    private static final Logger LOGGER = LoggerFactory.getLogger(ProcessNewsStoryMessageActionEvent.class);

    /**
     * Held for the event's lifetime; doAction reads its fields, and prepareTextNewsContent reads
     * its story URLs.
     */
    private final NewsStoryMessage newsStoryMessage;

    public ProcessNewsStoryMessageActionEvent(Object source, NewsStoryMessage newsStoryMessage) {
        super(source, false, false);
        this.newsStoryMessage = newsStoryMessage;
    }

    @Override
    public void doAction() {
        try {
            NewsContent content = newsStoryMessage.getContent();
            Set<String> currencies = newsStoryMessage.getCurrencies();
            Set<GeoRegion> geoRegions = newsStoryMessage.getGeoRegions();
            String header = newsStoryMessage.getHeader();
            // Only a non-empty header is trimmed and unescaped, so a null header stays null; for
            // example " A &amp; B " becomes "A & B".
            if (!ObjectUtils.isNullOrEmpty(header)) {
                header = StringEscapeUtils.unescapeHtml4(header.trim());
            }
            Set<MarketSector> marketSectors = newsStoryMessage.getMarketSectors();
            Set<StockIndex> stockIndicies = newsStoryMessage.getIndicies();
            String newsId = newsStoryMessage.getNewsId();
            long publishTime = newsStoryMessage.getPublishDate();
            NewsSource source = newsStoryMessage.getNewsSource();
            boolean endOfStory = newsStoryMessage.isEndOfStory();
            boolean isHot = newsStoryMessage.isHot();

            // Both the source and the content type must match; a live calendar story whose content
            // is not a CalendarEvent falls through to the unsupported-source warning.
            if (source == NewsSource.DJ_LIVE_CALENDAR && content instanceof CalendarEvent) {
                CalendarEvent calendarEvent = (CalendarEvent) content;
                GreedContext.publishEvent(new CalendarActionEvent(this, new PlatformCalendarMessageImpl(calendarEvent, header, newsId, publishTime, endOfStory,
                    isHot, currencies, geoRegions, marketSectors, stockIndicies)));
            } else if (source == NewsSource.FXSPIDER_NEWS || source == NewsSource.DALRALIX_WEBINAR) {
                // FXSPIDER news is always handled; webinar stories only on the Dalralix platform.
                if (source == NewsSource.FXSPIDER_NEWS || GreedContext.isDalralixPlatform()) {
                    // Stays null when the content is neither null nor TextNews, which skips the
                    // news event but leaves the webinar check below able to fire.
                    TextNews plainContent = null;
                    if (content == null || content instanceof TextNews) {
                        plainContent = (TextNews) content;
                        // Rewrites the content's text in place, so the text read next already
                        // holds the platform-specific story URL.
                        prepareTextNewsContent(plainContent);
                        String text = null;
                        if (plainContent != null) {
                            text = plainContent.getText();
                        }
                        GreedContext.publishEvent(new FxSpiderNewsActionEvent(this, new PlatformNewsMessageImpl(text, header, newsId, publishTime, endOfStory,
                            isHot, currencies, geoRegions, marketSectors, stockIndicies, source)));
                    }

                    NewsStoryDetails details = newsStoryMessage.getDetails();
                    // Fires only when the event time is present and later than the local clock;
                    // past or missing times raise no notification.
                    if (details != null && details.getEventTime() != null && details.getEventTime() > System.currentTimeMillis()) {
                        if (plainContent == null) {
                            GreedContext.publishEvent(new ShowWebinarNotificationActionEvent(this, newsStoryMessage));
                        }
                    }
                }
            } else {
                LOGGER.warn("Unsupported news source : {}", source + "; header: " + header);
            }
        } catch (Exception ex) {
            // Exceptions are logged and not rethrown, so the strategy step below still receives
            // the message.
            LOGGER.error(ex.getMessage(), ex);
        }

        // Runs on every path, including unsupported sources and failed routing.
        if (CommonContext.isStrategyAllowed()) {
            JFRunnables.get().processMessage(newsStoryMessage);
        }
    }

    /**
     * Does nothing for null content or null or empty text; otherwise it replaces the text with the
     * result of NewsStoryMessageUtils.prepareTextNews.
     */
    private void prepareTextNewsContent(TextNews textNewsContent) {
        if (textNewsContent != null) {
            String newsContent = textNewsContent.getText();
            if (!ObjectUtils.isNullOrEmpty(newsContent)) {
                // the full story URL depends on the platform
                String fullStoryReplacement;
                // The Dalralix story URL is used on the Dalralix platform and the original story
                // URL everywhere else.
                if (GreedContext.isDalralixPlatform()) {
                    fullStoryReplacement = newsStoryMessage.getDalralixStoryUrl();
                } else {
                    fullStoryReplacement = newsStoryMessage.getOriginalStoryUrl();
                }
                newsContent = NewsStoryMessageUtils.prepareTextNews(newsContent, fullStoryReplacement);
                textNewsContent.setText(newsContent);
            }
        }
    }

}
