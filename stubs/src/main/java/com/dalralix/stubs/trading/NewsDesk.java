/*
 * Stand-in for the trading server's news service (a host, not part of this project). It reads the
 * news file named by the setting "news" (a file path, else a class path resource): one story a line, "time|source|currencies|header|text",
 * with the time on the tick file's clock and the source a NewsSource name. Its times move as the
 * tick file's do, so the stories before the replay start are already published and the later ones
 * are published with the replayed ticks, again in every round of the replay. Published stories and
 * those of a subscription's range carry their header only; the text comes on a content request.
 * The economic calendar's events (setting "calendar") are published the same way, as stories of
 * the source DJ_LIVE_CALENDAR: one a line, "time|country|currencies|event|period|actual|expected|previous";
 * they carry their figures with the header.
 */
package com.dalralix.stubs.trading;

import com.dalralix.dds3.transport.msg.news.CalendarEvent;
import com.dalralix.dds3.transport.msg.news.CalendarEventDetail;
import com.dalralix.dds3.transport.msg.news.NewsAction;
import com.dalralix.dds3.transport.msg.news.NewsSource;
import com.dalralix.dds3.transport.msg.news.NewsStoryMessage;
import com.dalralix.dds3.transport.msg.news.TextNews;
import com.dalralix.stubs.http.HttpStandIn;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class NewsDesk {

    private static final Logger LOGGER = LoggerFactory.getLogger(NewsDesk.class);

    private static final class Story {
        final long time;
        final NewsSource source;
        final List<String> currencies;
        final String header;
        final String text;
        /** The event of a calendar story, null for a news story. */
        final CalendarEvent event;

        private Story(String[] fields, NewsSource source, String text, CalendarEvent event) {
            time = Long.parseLong(fields[0].trim());
            this.source = source;
            currencies = fields[2].trim().isEmpty() ? new ArrayList<>() : Arrays.asList(fields[2].trim().split(","));
            header = fields[3].trim();
            this.text = text;
            this.event = event;
        }

        static Story news(String line) {
            String[] fields = split(line, 5);
            return new Story(fields, NewsSource.valueOf(fields[1].trim()), fields[4].trim(), null);
        }

        static Story calendar(String line) {
            String[] fields = split(line, 8);
            CalendarEvent event = new CalendarEvent();
            event.setCountry(fields[1].trim());
            event.setPeriod(fields[4].trim());
            CalendarEventDetail detail = new CalendarEventDetail();
            detail.setDescription(fields[1].trim() + ", " + fields[4].trim());
            detail.setActual(fields[5].trim());
            detail.setExpected(fields[6].trim());
            detail.setPrevious(fields[7].trim());
            event.getDetails().add(detail);
            return new Story(fields, NewsSource.DJ_LIVE_CALENDAR, null, event);
        }

        private static String[] split(String line, int count) {
            String[] fields = line.split("\\|", count);
            if (fields.length < count) {
                throw new IllegalArgumentException("Bad line: " + line);
            }
            return fields;
        }
    }

    private final List<Story> stories = new ArrayList<>();
    /** Stories published so far, newest last. */
    private final List<NewsStoryMessage> published = new ArrayList<>();
    private final Market market;
    private Thread publisher;

    /**
     * @param calendar the calendar file, "" for none
     */
    NewsDesk(String news, String calendar, Market market) throws IOException {
        this.market = market;
        read(news, Story::news);
        if (!calendar.isEmpty()) {
            read(calendar, Story::calendar);
        }
        stories.sort(Comparator.comparingLong(s -> s.time));
        for (Story story : stories) {
            if (story.time < market.getReplayStart()) {
                published.add(toMessage(story, story.time + market.getShift(0), 0));
            }
        }
    }

    private void read(String file, Function<String, Story> parser) throws IOException {
        for (String line : HttpStandIn.lines(file)) {
            stories.add(parser.apply(line));
        }
    }

    /**
     * Publishes the later stories at their time in each round of the replay.
     */
    synchronized void start(Consumer<NewsStoryMessage> onStory) {
        if (publisher != null || market.getRound() <= 0) {
            return;
        }
        publisher = new Thread(() -> {
            try {
                for (int round = 0; ; round++) {
                    for (Story story : stories) {
                        if (story.time < market.getReplayStart()) {
                            continue;
                        }
                        long time = story.time + market.getShift(round);
                        long wait = market.toRealTime(time) - System.currentTimeMillis();
                        if (wait > 0) {
                            Thread.sleep(wait);
                        }
                        NewsStoryMessage message = toMessage(story, time, round);
                        synchronized (published) {
                            published.add(message);
                        }
                        onStory.accept(header(message));
                    }
                    long end = market.toRealTime(market.getReplayStart() + market.getShift(round + 1)) - System.currentTimeMillis();
                    if (end > 0) {
                        Thread.sleep(end);
                    }
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }, "Trading server news");
        publisher.setDaemon(true);
        publisher.start();
    }

    synchronized void stop() {
        if (publisher != null) {
            publisher.interrupt();
        }
    }

    /**
     * The published stories of the source from from to to (both included).
     */
    List<NewsStoryMessage> getStories(NewsSource source, long from, long to) {
        List<NewsStoryMessage> result = new ArrayList<>();
        synchronized (published) {
            for (NewsStoryMessage story : published) {
                if (story.getNewsSource() == source && story.getPublishDate() >= from && story.getPublishDate() <= to) {
                    result.add(header(story));
                }
            }
        }
        return result;
    }

    /**
     * The story with its text.
     */
    NewsStoryMessage getStory(String newsId) {
        synchronized (published) {
            for (NewsStoryMessage story : published) {
                if (story.getNewsId().equals(newsId)) {
                    return story;
                }
            }
        }
        return null;
    }

    /**
     * Whether the story is of one of the currencies of a filter; a filter of none takes all.
     */
    static boolean ofCurrencies(Set<String> currencies, NewsStoryMessage story) {
        return currencies.isEmpty() || !Collections.disjoint(currencies, story.getCurrencies());
    }

    private static NewsStoryMessage header(NewsStoryMessage story) {
        NewsStoryMessage header = new NewsStoryMessage(story);
        if (story.getContent() instanceof TextNews) {
            header.setContent(null);
        }
        return header;
    }

    private NewsStoryMessage toMessage(Story story, long time, int round) {
        NewsStoryMessage message = new NewsStoryMessage();
        message.setNewsSource(story.source);
        message.setNewsId(stories.indexOf(story) + "-" + round);
        message.setPublishDate(time);
        message.setHeader(story.header);
        message.setAction(NewsAction.PUBLISH);
        message.setEndOfStory(true);
        message.getCurrencies().addAll(story.currencies);
        if (story.event != null) {
            CalendarEvent event = new CalendarEvent(story.event);
            event.setEventId(message.getNewsId());
            event.setEventTimestamp(time);
            message.setContent(event);
        } else {
            TextNews content = new TextNews();
            content.setText(story.text);
            message.setContent(content);
        }
        LOGGER.debug("Story {}: {}", message.getNewsId(), story.header);
        return message;
    }
}
