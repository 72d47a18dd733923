/*
 * When the action runs, it gives its filter to the news subscribe manager taken from GreedContext.
 * If GreedContext has no manager, the action does nothing.
 */
package com.dalralix.dds2.greed.actions.dowjones;

import com.dalralix.api.NewsFilter;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.AppActionEvent;
import com.dalralix.dds2.greed.actions.news.INewsSubscriptionActionEvent;
import com.dalralix.dds2.greed.service.news.INewsSubscribeManager;

/**
 * Subscribes on the news of the given filter through the news subscribe manager.
 */
public class NewsSubscribeActionEvent extends AppActionEvent implements INewsSubscriptionActionEvent {

    private static final long serialVersionUID = -5101957207342245468L;

    /**
     * The filter is kept as passed, so whatever it holds when doAction runs is what gets
     * subscribed.
     */
    private final NewsFilter newsFilter;

    public NewsSubscribeActionEvent(Object source, NewsFilter newsFilter) {
        super(source, false, false);
        this.newsFilter = newsFilter;
    }

    @Override
    public void doAction() {
        INewsSubscribeManager newsSubscribeManager = GreedContext.getNewsSubscribeManager();
        if (newsSubscribeManager != null) {
            newsSubscribeManager.subscribe(newsFilter);
        }
    }
}
