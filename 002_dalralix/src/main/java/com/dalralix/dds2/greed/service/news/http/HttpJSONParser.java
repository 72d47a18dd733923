package com.dalralix.dds2.greed.service.news.http;

import com.dalralix.api.impl.connect.PlatformNewsMessageImpl;
import com.dalralix.dds2.greed.gui.component.dowjones.news.MarketNewsFilter;
import com.dalralix.dds2.greed.gui.component.dowjones.news.NewsFilterItems;
import com.dalralix.dds3.transport.msg.news.NewsSource;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Reads the news server's answers:
 * <ul>
 * <li>news: {"news": [story, ...]}, an article: {"article": story}, where a story is
 * {"id", "header", "text", "publishDate" (ms), "hot", "currencies": [...]};</li>
 * <li>languages: {"languages": [{"code", "name", "nationalName", "order"}, ...]};</li>
 * <li>filter menu items: {"menuitems": {language: [{"term", "value", "title", "default"}, ...]}}.</li>
 * </ul>
 */
public final class HttpJSONParser {

    private HttpJSONParser() {
    }

    public static List<PlatformNewsMessageImpl> parseNews(JSONObject response) {
        List<PlatformNewsMessageImpl> news = new ArrayList<>();
        JSONArray stories = response.optJSONArray("news");
        for (int i = 0; stories != null && i < stories.length(); i++) {
            news.add(parseStory(stories.getJSONObject(i)));
        }
        return news;
    }

    /**
     * @return the article, null when the answer holds none
     */
    public static PlatformNewsMessageImpl parseArticle(JSONObject response) {
        JSONObject article = response.optJSONObject("article");
        return article == null ? null : parseStory(article);
    }

    public static List<MarketNewsFilter.NewsLanguage> parseLanguages(JSONObject response) {
        List<MarketNewsFilter.NewsLanguage> languages = new ArrayList<>();
        JSONArray array = response.optJSONArray("languages");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject language = array.getJSONObject(i);
            languages.add(new MarketNewsFilter.NewsLanguage(language.getString("code"), language.optString("name"),
                language.optString("nationalName"), language.optInt("order", i)));
        }
        return languages;
    }

    /**
     * @return the menu items in the given language (none when the answer has none for it)
     */
    public static List<NewsFilterItems> parseMenuItemsToList(JSONObject response, Object language) {
        List<NewsFilterItems> items = new ArrayList<>();
        JSONObject byLanguage = response.optJSONObject("menuitems");
        JSONArray array = byLanguage == null ? null : byLanguage.optJSONArray(String.valueOf(language));
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            items.add(new NewsFilterItems(item.getString("term"), item.getString("value"), item.optString("title"),
                item.optBoolean("default")));
        }
        return items;
    }

    private static PlatformNewsMessageImpl parseStory(JSONObject story) {
        Set<String> currencies = new HashSet<>();
        JSONArray array = story.optJSONArray("currencies");
        for (int i = 0; array != null && i < array.length(); i++) {
            currencies.add(array.getString(i));
        }
        return new PlatformNewsMessageImpl(story.optString("text", null), story.optString("header", null), story.getString("id"),
            story.optLong("publishDate"), true, story.optBoolean("hot"), currencies, Collections.emptySet(),
            Collections.emptySet(), Collections.emptySet(), NewsSource.FXSPIDER_NEWS);
    }
}
