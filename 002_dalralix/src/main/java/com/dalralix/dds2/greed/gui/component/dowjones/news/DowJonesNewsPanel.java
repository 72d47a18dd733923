/*
 * Shows market news and keeps one MarketNewsFilter that its filter controls edit. The time frame
 * combo and the date and keyword panels change the filter and then run filterChanged. That method
 * recomputes the from and to dates and tells the table model and both panels. When the panel is
 * subscribed, it also clears the table and asks the news manager to subscribe again. A one-second
 * Swing timer keeps rolling time frames current, scrolling to the bottom asks for older news, and
 * incoming messages and deletions reach the table model on the event thread.
 */
package com.dalralix.dds2.greed.gui.component.dowjones.news;

import com.dalralix.api.INewsFilter;
import com.dalralix.api.INewsMessage;
import com.dalralix.api.NewsFilter;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.news.fxspider.FxSpiderHistoricalNewsActionEvent;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.service.news.INewsManager;
import com.dalralix.dds2.greed.service.news.INewsSubscribeManager;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.button.CommonButton;
import com.dalralix.ui.components.panel.CommonPanel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * The market news: a filter bar (time frame, day, keywords, languages and topics) above the news
 * table; the content of the selected news opens below the table. Its filter is the one the news
 * manager subscribes with.
 */
public class DowJonesNewsPanel extends CommonPanel {

    private static final long serialVersionUID = 1L;

    /**
     * Shared: the date chooser and keywords panels receive this same object and write into it.
     */
    private final MarketNewsFilter filter = new MarketNewsFilter();
    private final FxNewsPanelComponentsManager componentsManager;
    private final FxNewsTableModelFilter tableModel;
    private final FxNewsTable table;
    private final JScrollPane tablePanel;
    private final TimeFrameComboBox timeFrameComboBox = new TimeFrameComboBox();
    /**
     * Notified in insertion order: table model, date chooser panel, keywords panel.
     */
    private final List<INewsFilterChangeListener> filterChangeListeners = new ArrayList<INewsFilterChangeListener>();
    private final Timer intervalTimer;

    /**
     * Volatile, so a change made on any thread is seen by the checks in filterChanged and
     * requestMoreNews.
     */
    private volatile boolean subscribed;

    public DowJonesNewsPanel() {
        super(new BorderLayout());
        // May be null; each use below checks for it.
        ClientSettingsStorage settingsStorage = (ClientSettingsStorage) GreedContext.get("settingsStorage");
        TimeFrameComboBox.FxNewsTimeFrame timeFrame = loadTimeFrame(settingsStorage);
        // Selected before the combo's action listener is added, so restoring the saved frame
        // neither saves it again nor triggers filterChanged.
        timeFrameComboBox.setSelectedItem(timeFrame);
        filter.setTimeFrame(timeFrame.getTimeFrame());
        // The filter's time frame must be set first, because updateInterval reads it.
        updateInterval();

        componentsManager = new FxNewsPanelComponentsManager(this);
        tableModel = new FxNewsTableModelFilter(componentsManager);
        table = new FxNewsTable(tableModel);
        tablePanel = new JScrollPane(table);
        tablePanel.getVerticalScrollBar().addAdjustmentListener(e -> {
            JScrollBar bar = tablePanel.getVerticalScrollBar();
            // Fires once scrolling stops, away from the top, with the bottom edge reached. With a
            // maximum of 1000 and 200 visible, value 800 asks for more. Value 0 never does, so a
            // table that fits without scrolling requests nothing.
            if (!e.getValueIsAdjusting() && bar.getValue() > 0 && bar.getValue() + bar.getVisibleAmount() >= bar.getMaximum()) {
                requestMoreNews();
            }
        });

        // One callback serves both filter panels, so their edits take the same path as the time
        // frame combo.
        Callable<Void> filterFunction = () -> {
            filterChanged();
            return null;
        };
        FromDateChooserPanel fromDateChooserPanel = new FromDateChooserPanel(filter, filterFunction, settingsStorage, timeFrame);
        KeywordsTextFieldPanel keywordsPanel = new KeywordsTextFieldPanel(filter, filterFunction, settingsStorage);
        filterChangeListeners.add(tableModel);
        filterChangeListeners.add(fromDateChooserPanel);
        filterChangeListeners.add(keywordsPanel);

        timeFrameComboBox.addActionListener(e -> {
            TimeFrameComboBox.FxNewsTimeFrame selected = timeFrameComboBox.getSelectedTimeFrame();
            filter.setTimeFrame(selected.getTimeFrame());
            // The chosen frame is saved by name, the form in which loadTimeFrame reads it back.
            if (settingsStorage != null) {
                MarketNewsBean bean = new MarketNewsBean();
                bean.setTimeFrame(selected.name());
                settingsStorage.saveMarketNewsBean(bean);
            }
            filterChanged();
        });

        CommonPanel filterBar = new CommonPanel(new FlowLayout(FlowLayout.LEFT, 5, 2));
        filterBar.setOpaque(false);
        filterBar.add(timeFrameComboBox);
        filterBar.add(fromDateChooserPanel);
        filterBar.add(keywordsPanel);
        filterBar.add(new CommonButton("title.setup") {
            private static final long serialVersionUID = 1L;
            {
                // A new setup dialog is built on each click, with this panel passed to it.
                addActionListener(e -> new AdvancedFilterSetupDialog(DowJonesNewsPanel.this));
            }
        });
        add(filterBar, BorderLayout.NORTH);
        add(tablePanel, BorderLayout.CENTER);

        // Created here because fireFilterChanged, on the next line, starts or stops it, so it must
        // exist by then.
        intervalTimer = new Timer(1000, e -> updateInterval());
        fireFilterChanged();
        // The client form keeps the panel while its tab is closed, out of every window.
        UICoreServiceProvider.getAppearanceThemeManager().addAppearanceThemeChangeListener(this);
    }

    private static TimeFrameComboBox.FxNewsTimeFrame loadTimeFrame(ClientSettingsStorage settingsStorage) {
        // Falls back to ONLINE when there is no storage, no saved bean, no saved name, or a name
        // that matches no constant.
        MarketNewsBean bean = settingsStorage == null ? null : settingsStorage.getMarketNewsBean();
        if (bean != null && bean.getTimeFrame() != null) {
            for (TimeFrameComboBox.FxNewsTimeFrame timeFrame : TimeFrameComboBox.FxNewsTimeFrame.values()) {
                if (timeFrame.name().equals(bean.getTimeFrame())) {
                    return timeFrame;
                }
            }
        }
        return TimeFrameComboBox.FxNewsTimeFrame.ONLINE;
    }

    /**
     * A rolling time frame reaches from its span (or the start of the day) back from now; the
     * specific day is set by the date chooser; ONLINE has no interval.
     */
    void updateInterval() {
        // Looked up from the filter's time frame on each call, so the timer follows whichever
        // frame is current.
        TimeFrameComboBox.FxNewsTimeFrame timeFrame = TimeFrameComboBox.FxNewsTimeFrame.valueOf(filter.getTimeFrame());
        long now = System.currentTimeMillis();
        if (timeFrame.getSpan() > 0) {
            // The span is in milliseconds back from now: with a one-hour span and now at T, from
            // is T - 3600000 and to is T.
            filter.setFrom(new Date(now - timeFrame.getSpan()));
            filter.setTo(new Date(now));
        } else if (timeFrame == TimeFrameComboBox.FxNewsTimeFrame.TODAY) {
            // Runs from the start of the current day, as given by FromDateChooser.getDay, up to
            // now.
            filter.setFrom(FromDateChooser.getDay(new Date(now))[0]);
            filter.setTo(new Date(now));
        } else if (timeFrame == TimeFrameComboBox.FxNewsTimeFrame.ONLINE) {
            // No bounds. Any other frame leaves from and to as they were.
            filter.setFrom(null);
            filter.setTo(null);
        }
    }

    /**
     * Applies the changed filter: the bar and the table follow it, and a subscribed panel gets the
     * news of the new filter.
     */
    private void filterChanged() {
        updateInterval();
        fireFilterChanged();
        if (subscribed) {
            // The old rows belong to the old filter, so the table is emptied before the new
            // subscription; with no news manager, only the table is cleared.
            clearNews();
            INewsManager newsManager = GreedContext.getFxspiderNewsManager();
            if (newsManager != null) {
                newsManager.subscribeLater();
            }
        }
    }

    private void fireFilterChanged() {
        for (INewsFilterChangeListener listener : filterChangeListeners) {
            listener.newsFilterChanged(filter);
        }
        TimeFrameComboBox.FxNewsTimeFrame timeFrame = TimeFrameComboBox.FxNewsTimeFrame.valueOf(filter.getTimeFrame());
        boolean rolling = timeFrame.getSpan() > 0 || timeFrame == TimeFrameComboBox.FxNewsTimeFrame.TODAY;
        // Runs only for frames whose interval moves with the clock, and is started only when idle,
        // so a running timer is left as it is.
        if (rolling && !intervalTimer.isRunning()) {
            intervalTimer.start();
        } else if (!rolling) {
            intervalTimer.stop();
        }
    }

    /**
     * At the end of the table, asks for the page of news older than the oldest one shown.
     */
    private void requestMoreNews() {
        String lastKnownNewsId = tableModel.getLastKnownNewsId();
        // Only for a subscribed panel with a known last news id and a frame other than ONLINE.
        if (subscribed && lastKnownNewsId != null && NewsFilter.TimeFrame.ONLINE != filter.getTimeFrame()) {
            // Keyed by news source and holding only the fxspider entry.
            Map<INewsFilter.NewsSource, String> lastKnownNewsIds = new EnumMap<INewsFilter.NewsSource, String>(INewsFilter.NewsSource.class);
            lastKnownNewsIds.put(INewsFilter.NewsSource.FXSPIDER_NEWS, lastKnownNewsId);
            GreedContext.publishEvent(new FxSpiderHistoricalNewsActionEvent(this, lastKnownNewsIds));
        }
    }

    public MarketNewsFilter getFilter() {
        return filter;
    }

    public void subscribe() {
        // Sets the flag, clears the table and refreshes the interval; with no news manager, only
        // this local state changes.
        subscribed = true;
        clearNews();
        updateInterval();
        INewsManager newsManager = GreedContext.getFxspiderNewsManager();
        if (newsManager != null) {
            newsManager.subscribeLater();
        }
    }

    public void unsubscribe(boolean force) {
        // The flag drops even when no news manager exists; force is passed on unchanged.
        subscribed = false;
        INewsManager newsManager = GreedContext.getFxspiderNewsManager();
        if (newsManager != null) {
            newsManager.unsubscribeLater(force);
        }
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    /**
     * The panel was brought to front: it subscribes when it was not.
     */
    public void setActive() {
        if (!subscribed) {
            subscribe();
        }
        // Focus is requested whether or not a subscription was started.
        table.requestFocusInWindow();
    }

    public void clearNews() {
        // Queued onto the event thread unless the call is already on it.
        runOnEdt(() -> tableModel.clearAll());
    }

    public JComponent getTablePanel() {
        return tablePanel;
    }

    FxNewsTableModelFilter getTableModel() {
        return tableModel;
    }

    public Set<String> getSelectedLanguages() {
        return filter.getSelectedLanguages();
    }

    public Set<String> getDefaultSelectedLanguages() {
        INewsSubscribeManager newsSubscribeManager = GreedContext.getNewsSubscribeManager();
        // Empty when no subscribe manager is available.
        return newsSubscribeManager == null ? Collections.<String>emptySet() : newsSubscribeManager.getDefaultLanguages();
    }

    public Map<String, Set<String>> getSelectedTaxonomy() {
        return filter.getSelectedTaxonomy();
    }

    /**
     * A news message, or the content of one, from the news server.
     */
    public void add(final INewsMessage newsMessage) {
        // Additions and deletions both go through runOnEdt, so the model changes only on the event
        // thread.
        runOnEdt(() -> tableModel.insert(newsMessage));
    }

    public void delete(final String newsId) {
        runOnEdt(() -> tableModel.remove(newsId));
    }

    public void dispose() {
        // Stops the timer and disposes the model, but neither unsubscribes nor clears the flag.
        intervalTimer.stop();
        tableModel.dispose();
    }

    private static void runOnEdt(Runnable runnable) {
        if (SwingUtilities.isEventDispatchThread()) {
            runnable.run();
        } else {
            SwingUtilities.invokeLater(runnable);
        }
    }
}
