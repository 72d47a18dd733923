/*
 * Stand-in for the trading server's news service (a host, not part of this project). It reads the
 * news file named by the setting "news" (a file path, else a class path resource): one story a line, "time|source|currencies|header|text",
 * with the time on the tick file's clock and the source a NewsSource name. Its times move as the
 * tick file's do, so the stories before the replay start are already published and the later ones
 * are published with the replayed ticks, again in every round of the replay. Published stories and
 * those of a subscription's range carry their header only; the text comes on a content request.
 */
package com.dalralix.stubs.trading;

import com.dalralix.dds3.transport.msg.news.NewsAction;
import com.dalralix.dds3.transport.msg.news.NewsSource;
import com.dalralix.dds3.transport.msg.news.NewsStoryMessage;
import com.dalralix.dds3.transport.msg.news.TextNews;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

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

        Story(String line) {
            String[] fields = line.split("\\|", 5);
            if (fields.length < 5) {
                throw new IllegalArgumentException("Bad news line: " + line);
            }
            time = Long.parseLong(fields[0].trim());
            source = NewsSource.valueOf(fields[1].trim());
            currencies = fields[2].trim().isEmpty() ? new ArrayList<>() : Arrays.asList(fields[2].trim().split(","));
            header = fields[3].trim();
            text = fields[4].trim();
        }
    }

    private final List<Story> stories = new ArrayList<>();
    /** Stories published so far, newest last. */
    private final List<NewsStoryMessage> published = new ArrayList<>();
    private final Market market;
    private Thread publisher;

    NewsDesk(String news, Market market) throws IOException {
        this.market = market;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(Market.open(news), StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (!line.trim().isEmpty() && !line.startsWith("#")) {
                    stories.add(new Story(line));
                }
            }
        }
        stories.sort(Comparator.comparingLong(s -> s.time));
        for (Story story : stories) {
            if (story.time < market.getReplayStart()) {
                published.add(toMessage(story, story.time + market.getShift(0), 0));
            }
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

    private static NewsStoryMessage header(NewsStoryMessage story) {
        NewsStoryMessage header = new NewsStoryMessage(story);
        header.setContent(null);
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
        TextNews content = new TextNews();
        content.setText(story.text);
        message.setContent(content);
        LOGGER.debug("Story {}: {}", message.getNewsId(), story.header);
        return message;
    }
}
