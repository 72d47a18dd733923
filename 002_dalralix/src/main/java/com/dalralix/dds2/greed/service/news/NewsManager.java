/*
 * Drives the news subscription for the news panel. On construction it finds the panel, has the
 * subscribe manager fill the panel's filter, and registers for subscription and localization
 * callbacks. subscribe and unsubscribe send requests built from the panel's current filter. The
 * Later variants only publish action events. The subscribed flag changes only through
 * subscriptionChanged, never through the request methods.
 */
package com.dalralix.dds2.greed.service.news;

import com.dalralix.api.INewsFilter;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.news.fxspider.SubscribeFxSpiderNewsActionEvent;
import com.dalralix.dds2.greed.actions.news.fxspider.UnsubscribeFxSpiderNewsActionEvent;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.dds2.greed.gui.component.dowjones.news.DowJonesNewsPanel;
import com.dalralix.dds2.greed.gui.component.dowjones.news.MarketNewsFilter;
import com.dalralix.dds2.greed.gui.component.dowjones.news.NewsFrame;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.util.AWTThreadExecutor;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class NewsManager implements INewsManager, INewsSubscribeListener, ILocalizable {

    /**
     * Starts false. AtomicBoolean makes a value set in the callback visible to readers on other
     * threads.
     */
    private final AtomicBoolean SUBSCRIBED = new AtomicBoolean();

    /**
     * Captured only in the constructor. Later requests call getNewsFilter, which reads the panel
     * again each time.
     */
    MarketNewsFilter filter;

    public NewsManager() {
        // May be null if neither the client form nor the news frame has a panel yet. Then no
        // filter setup or listener registration happens, and the flag stays false.
        DowJonesNewsPanel newsPanel = getNewsPanel();
        if (newsPanel != null) {
            filter = newsPanel.getFilter();
            INewsSubscribeManager newsSubscribeManager = GreedContext.getNewsSubscribeManager();

            if (filter != null && newsSubscribeManager != null) {

                newsSubscribeManager.setAvailableLanguages(filter);
                newsSubscribeManager.setSelectedLanguages(filter);
                newsSubscribeManager.setNewsFilterItems(filter);
                newsSubscribeManager.setSelectedTaxonomy(filter);

                // Without this registration, subscriptionChanged is never called and isSubscribed
                // keeps returning false.
                newsSubscribeManager.addSubscribeListener(filter.getNewsSources(), this);
            }
        }

        // Runs even when no panel was found, so localize is still called on language changes.
        LocalizationManager.addLocalizable(this);
    }

    @Override
    public void init() {
        // Subscribes only when the panel reports itself subscribed and this manager's flag is
        // still false, and it does so through the deferred event.
        if (isDowJonesNewsPanelSubscribed()) {
            if (!isSubscribed()) {
                subscribeLater();
            }
        }
    }

    @Override
    public void subscribeLater() {
        // Publishes an action event through GreedContext instead of sending the request from here.
        GreedContext.publishEvent(new SubscribeFxSpiderNewsActionEvent());
    }

    @Override
    public void unsubscribeLater(boolean force) {
        // The force flag is passed on inside the event.
        GreedContext.publishEvent(new UnsubscribeFxSpiderNewsActionEvent(force));
    }

    @Override
    public void subscribe() {
        // Does not touch SUBSCRIBED; the flag changes only when the subscribe manager calls
        // subscriptionChanged.
        sendSubscribeRequest();
    }

    @Override
    public void requestHistoricalNews(Map<INewsFilter.NewsSource, String> lastKnownNewsIds) {

        // With no subscribe manager the request is dropped silently; the same holds for the
        // content request below.
        INewsSubscribeManager newsSubscribeManager = GreedContext.getNewsSubscribeManager();

        if (newsSubscribeManager != null) {
            newsSubscribeManager.requestHistoricalNews(getNewsFilter(), lastKnownNewsIds);
        }
    }

    @Override
    public void requestHistoricalNewsContent(String newsId) {

        INewsSubscribeManager newsSubscribeManager = GreedContext.getNewsSubscribeManager();

        if (newsSubscribeManager != null) {
            newsSubscribeManager.requestHistoricalNewsContent(getNewsFilter(), newsId);
        }
    }

    @Override
    public void unsubscribe(boolean force) {
        // With force true the request is sent whatever the flag says; with false it is sent only
        // while the flag is true.
        if (force == true) {
            unsubscribe();
        } else {
            if (isSubscribed()) {
                unsubscribe();
            }
        }
    }

    @Override
    public boolean isSubscribed() {
        return SUBSCRIBED.get();
    }

    @Override
    public void subscriptionChanged(boolean subscribed) {
        SUBSCRIBED.set(subscribed);
    }

    @Override
    public void localize() {
        // When subscribed, news the panel shows is cleared, and a new subscription is requested
        // through the deferred event.
        if (isSubscribed()) {
            DowJonesNewsPanel newsPanel = getNewsPanel();

            if (newsPanel != null) {
                if (newsPanel.isSubscribed()) {
                    newsPanel.clearNews();
                }
            }

            subscribeLater();
        }
    }

    private void unsubscribe() {
        sendUnsubscribeRequest();
    }

    private boolean isDowJonesNewsPanelSubscribed() {
        boolean result = false;

        DowJonesNewsPanel newsPanel = getNewsPanel();

        if (newsPanel != null) {
            result = newsPanel.isSubscribed();
        }

        return result;
    }

    private MarketNewsFilter getNewsFilter() {
        // Starts from an empty filter, so a filter still comes back when no panel exists.
        MarketNewsFilter filter = new MarketNewsFilter();

        DowJonesNewsPanel newsPanel = getNewsPanel();

        if (newsPanel != null) {
            filter = newsPanel.getFilter();
        }

        return filter;
    }

    @Override
    public DowJonesNewsPanel getNewsPanel() {
        // Looks up the panel from the client form stored under "clientGui" first, then falls back
        // to the NewsFrame singleton.
        class NewsPanelGetter {

            private DowJonesNewsPanel getNewsPanel() {
                DowJonesNewsPanel newsPanel = null;

                // The cast needs the object stored under "clientGui" to be a ClientForm or null.
                ClientForm clientForm = (ClientForm) GreedContext.get("clientGui");
                if (clientForm != null) {
                    newsPanel = clientForm.getNewsPanel();
                }

                if (newsPanel == null) {
                    NewsFrame newsFrame = NewsFrame.getInstance();
                    if (newsFrame != null) {
                        //get from newsFrame instance
                        newsPanel = newsFrame.getNewsPanel();
                    }
                }

                return newsPanel;
            }
        }

        NewsPanelGetter newsPanelGetter = new NewsPanelGetter();

        // The anonymous class cannot assign a local variable, so the panel found through
        // executeAndWait is handed back in this holder.
        final ObjectUtils.Holder<DowJonesNewsPanel> holder = ObjectUtils.getHolder();

        new AWTThreadExecutor() {

            @Override
            protected void invoke() {
                holder.setValue(newsPanelGetter.getNewsPanel());
            }

        }.executeAndWait();

        return holder.getValue();
    }

    private void sendSubscribeRequest() {
        final INewsSubscribeManager newsSubscribeManager = GreedContext.getNewsSubscribeManager();
        if (newsSubscribeManager != null) {
            // Each request uses the filter read from the panel at the time of the call.
            newsSubscribeManager.subscribe(getNewsFilter());
        }
    }

    private void sendUnsubscribeRequest() {
        INewsSubscribeManager newsSubscribeManager = GreedContext.getNewsSubscribeManager();

        if (newsSubscribeManager != null) {
            newsSubscribeManager.unsubscribe(getNewsFilter());
        }
    }
}
