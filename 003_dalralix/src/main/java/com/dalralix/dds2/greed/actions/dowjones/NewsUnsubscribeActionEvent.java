/*
 * When the action runs, it builds a new NewsFilter holding the given sources and passes it to the
 * manager's unsubscribe. If GreedContext gives no manager, nothing happens.
 */
package com.dalralix.dds2.greed.actions.dowjones;

import com.dalralix.api.INewsFilter;
import com.dalralix.api.NewsFilter;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.AppActionEvent;
import com.dalralix.dds2.greed.actions.news.INewsSubscriptionActionEvent;
import com.dalralix.dds2.greed.service.news.INewsSubscribeManager;

import java.util.Set;

/**
 * Unsubscribes from the news of the given sources through the news subscribe manager.
 */
public class NewsUnsubscribeActionEvent extends AppActionEvent implements INewsSubscriptionActionEvent {

    private static final long serialVersionUID = 3008616962718146245L;

    /**
     * The set is kept as passed and read only in doAction, so its contents at that time decide
     * what is unsubscribed.
     */
    private final Set<INewsFilter.NewsSource> newsSources;

    public NewsUnsubscribeActionEvent(Object source, Set<INewsFilter.NewsSource> newsSources) {
        super(source, false, false);
        this.newsSources = newsSources;
    }

    @Override
    public void doAction() {
        INewsSubscribeManager newsSubscribeManager = GreedContext.getNewsSubscribeManager();
        if (newsSubscribeManager != null) {
            NewsFilter newsFilter = new NewsFilter();
            // Only the sources are added; every other setting of the filter stays at what a new
            // NewsFilter holds.
            newsFilter.getNewsSources().addAll(newsSources);
            newsSubscribeManager.unsubscribe(newsFilter);
        }
    }
}
