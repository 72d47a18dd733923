/*
 * Declares the service that subscribes and unsubscribes news filters. It also fills a
 * MarketNewsFilter with languages, filter items and taxonomy, fetches earlier news and their
 * content, and keeps subscription listeners keyed by sets of news sources.
 */
package com.dalralix.dds2.greed.service.news;

import com.dalralix.api.INewsFilter;
import com.dalralix.dds2.greed.gui.component.dowjones.news.MarketNewsFilter;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface INewsSubscribeManager {

    void subscribe(INewsFilter filter);

    void unsubscribe(INewsFilter filter);

    void setAvailableLanguages(MarketNewsFilter filter);

    void requestAndSetAvailableLanguages(MarketNewsFilter filter);

    /**
     * @param lastKnownNewsIds pairs: NewsSource -> newsId
     */
    void requestHistoricalNews(INewsFilter filter, Map<INewsFilter.NewsSource, String> lastKnownNewsIds);

    void requestHistoricalNewsContent(INewsFilter filter, String newsId);

    void setSelectedLanguages(MarketNewsFilter filter);

    void setNewsFilterItems(MarketNewsFilter filter);

    void setSelectedTaxonomy(MarketNewsFilter filter);

    Set<String> getDefaultLanguages();

    /**
     * NewsManager registers itself here with its panel filter's news sources, and that
     * registration is what lets subscriptionChanged update its flag.
     */
    void addSubscribeListener(Set<INewsFilter.NewsSource> newsSources, INewsSubscribeListener subscribeListener);

    void removeSubscribeListener(Set<INewsFilter.NewsSource> newsSources, INewsSubscribeListener subscribeListener);

    List<INewsSubscribeListener> getSubscribeListeners(Set<INewsFilter.NewsSource> newsSources);

    void shutdown();

    void updateNewsFilterMenuItems(Set<String> languages);
}
