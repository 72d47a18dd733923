/*
 * Stand-in for the news history server (a host, not part of this project) that the client's news
 * panel asks over HTTP (dds2/greed/service/news/http at the account settings' news.http.url) for the
 * stories of a time frame, a story's text, the news languages and the advanced filter's items. It
 * answers from the trading stand-in's news desk (NewsDesk): its FXSPIDER_NEWS stories published so
 * far, on the stand-in's clock, in the one language of the news file (English). The query's "data"
 * says what is asked:
 *   news        the stories, newest first, at most "count": those between the two bounds "from" and
 *               "to" (seconds since 1970, UTC, in either order; one alone is the earliest), older
 *               than the story "last_id" when it is given; with "tags", only those of one of
 *               the tags' news_sector currencies; with "keywords", only those whose header or text
 *               holds one of the words; none when "languages" names others than English
 *   article     the story "id" with its text
 *   languages   the news languages
 *   menusitems  the filter's items in each language asked for: a news_sector item for each currency
 *               of the stories published so far
 */
package com.dalralix.stubs.trading;

import com.dalralix.dds3.transport.msg.news.NewsSource;
import com.dalralix.dds3.transport.msg.news.NewsStoryMessage;
import com.dalralix.dds3.transport.msg.news.TextNews;
import com.dalralix.stubs.http.HttpStandIn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NewsHistoryServer extends HttpStandIn {

    /** The language of the news file's stories. */
    private static final Locale LANGUAGE = Locale.ENGLISH;
    static final String SECTOR_TERM = "news_sector";

    private final NewsDesk news;

    public NewsHistoryServer(NewsDesk news) {
        this.news = news;
    }

    @Override
    protected Answer answer(String path, Map<String, String> query) {
        String data = String.valueOf(query.get("data"));
        switch (data) {
            case "news":
                return Answer.json(new JSONObject().put("news", stories(query)));
            case "article":
                NewsStoryMessage story = news.getStory(String.valueOf(query.get("id")));
                return story == null ? null : Answer.json(new JSONObject().put("article", toJson(story)));
            case "languages":
                return Answer.json(new JSONObject().put("languages", new JSONArray().put(new JSONObject().put("code", LANGUAGE.getLanguage())
                        .put("name", LANGUAGE.getDisplayLanguage(Locale.ENGLISH)).put("nationalName", LANGUAGE.getDisplayLanguage(LANGUAGE))
                        .put("order", 1))));
            case "menusitems":
                return Answer.json(new JSONObject().put("menuitems", menuItems(query)));
            default:
                throw new IllegalArgumentException("Unknown data [" + data + "]");
        }
    }

    private JSONArray stories(Map<String, String> query) {
        List<NewsStoryMessage> stories = new ArrayList<>(news.getStories(NewsSource.FXSPIDER_NEWS, Long.MIN_VALUE, Long.MAX_VALUE));
        stories.sort(Comparator.comparingLong(NewsStoryMessage::getPublishDate).reversed());
        Long from = millis(query.get("from"));
        Long to = millis(query.get("to"));
        long earliest = from == null ? to == null ? Long.MIN_VALUE : to : to == null ? from : Math.min(from, to);
        long latest = from == null || to == null ? Long.MAX_VALUE : Math.max(from, to) + TimeUnit.SECONDS.toMillis(1) - 1;
        if (query.containsKey("last_id")) {
            NewsStoryMessage last = news.getStory(query.get("last_id"));
            latest = last == null ? Long.MIN_VALUE : Math.min(latest, last.getPublishDate() - 1);
        }
        Set<String> sectors = new HashSet<>();
        for (String tag : String.valueOf(query.get("tags")).split("[,+\\s]+")) {
            if (tag.startsWith(SECTOR_TERM + ":")) {
                sectors.add(tag.substring(SECTOR_TERM.length() + 1));
            }
        }
        String[] keywords = query.getOrDefault("keywords", "").trim().toLowerCase(Locale.ROOT).split("\\s+");
        int count = query.containsKey("count") ? Integer.parseInt(query.get("count")) : Integer.MAX_VALUE;
        JSONArray result = new JSONArray();
        for (NewsStoryMessage header : stories) {
            NewsStoryMessage story = news.getStory(header.getNewsId());
            if (result.length() < count && languages(query).contains(LANGUAGE.getLanguage()) && story.getPublishDate() >= earliest
                    && story.getPublishDate() <= latest && NewsDesk.ofCurrencies(sectors, story)
                    && holdsOne(story, keywords)) {
                result.put(toJson(header));
            }
        }
        return result;
    }

    private static Long millis(String seconds) {
        return seconds == null ? null : TimeUnit.SECONDS.toMillis(Long.parseLong(seconds));
    }

    private static boolean holdsOne(NewsStoryMessage story, String[] keywords) {
        String text = (story.getHeader() + " " + (story.getContent() instanceof TextNews ? ((TextNews) story.getContent()).getText() : ""))
                .toLowerCase(Locale.ROOT);
        for (String keyword : keywords) {
            if (text.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private JSONObject menuItems(Map<String, String> query) {
        Set<String> currencies = new TreeSet<>();
        for (NewsStoryMessage story : news.getStories(NewsSource.FXSPIDER_NEWS, Long.MIN_VALUE, Long.MAX_VALUE)) {
            currencies.addAll(story.getCurrencies());
        }
        JSONArray items = new JSONArray();
        for (String currency : currencies) {
            items.put(new JSONObject().put("term", SECTOR_TERM).put("value", currency).put("title", currency).put("default", true));
        }
        JSONObject byLanguage = new JSONObject();
        for (String language : languages(query)) {
            byLanguage.put(language, items);
        }
        return byLanguage;
    }

    /**
     * The languages asked for; all (the file's one) when none is named.
     */
    private static Set<String> languages(Map<String, String> query) {
        String languages = query.getOrDefault("languages", "");
        return languages.isEmpty() ? Collections.singleton(LANGUAGE.getLanguage()) : new HashSet<>(Arrays.asList(languages.split(",")));
    }

    private static JSONObject toJson(NewsStoryMessage story) {
        JSONObject json = new JSONObject().put("id", story.getNewsId()).put("header", story.getHeader())
                .put("publishDate", story.getPublishDate()).put("hot", story.isHot()).put("currencies", new JSONArray(story.getCurrencies()));
        if (story.getContent() instanceof TextNews) {
            json.put("text", ((TextNews) story.getContent()).getText());
        }
        return json;
    }
}
