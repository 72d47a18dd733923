/*
 * Declares control of the news subscription behind the news panel: immediate and deferred
 * subscribe and unsubscribe, the subscribed state, panel lookup and requests for earlier news.
 */
package com.dalralix.dds2.greed.service.news;

import com.dalralix.api.INewsFilter;
import com.dalralix.dds2.greed.gui.component.dowjones.news.DowJonesNewsPanel;

import java.util.Map;

public interface INewsManager {

    void init();

    void subscribe();

    /**
     * NewsManager treats true as unsubscribing even when its subscribed flag is false.
     */
    void unsubscribe(boolean ignoreSelected);

    void subscribeLater();

    void unsubscribeLater(boolean ignoreSelected);

    boolean isSubscribed();

    DowJonesNewsPanel getNewsPanel();

    /**
     * @param lastKnownNewsIds pairs: NewsSource -> newsId
     */
    void requestHistoricalNews(Map<INewsFilter.NewsSource, String> lastKnownNewsIds);

    void requestHistoricalNewsContent(String newsId);
}
