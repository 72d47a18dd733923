/*
 * Holds the FX news rows for the table, drops messages that fall outside a rolling time frame, and
 * drives the content pane through the components manager. Header messages are inserted as rows
 * while the viewport stays on the same top message. Content messages only refresh the content
 * panel and the per-id cache when they belong to the message on show. expandCollapseContent opens
 * or closes the pane, using cached content or publishing a request event. The NewsFilter set by
 * newsFilterChanged decides whether a one-second Swing timer prunes stale rows; dispose stops it.
 */
package com.dalralix.dds2.greed.gui.component.dowjones.news;

import com.dalralix.api.INewsMessage;
import com.dalralix.api.NewsFilter;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.news.fxspider.FxSpiderNewsContentRequestActionEvent;
import com.dalralix.dds2.greed.gui.component.dowjones.DJNewsTable;
import com.dalralix.dds2.greed.gui.component.dowjones.DJNewsTableModelFilter;
import com.dalralix.dds2.greed.util.ObjectUtils;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.apache.commons.lang3.builder.CompareToBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FxNewsTableModelFilter extends DJNewsTableModelFilter<NewsColumn, INewsMessage> implements INewsFilterChangeListener {

    private static final long serialVersionUID = 6724932924759223145L;

    private static final Logger LOGGER = LoggerFactory.getLogger(FxNewsTableModelFilter.class);

    /**
     * Row count at which the model counts as a full page; below it, getLastKnownNewsId returns
     * null.
     */
    public static final int PAGE_SIZE = 199;

    private Timer timer;

    private static final Comparator<INewsMessage> ALL_NEWS_COMPARATOR = new AllNewsComparator();
    private NewsFilter filter;

    /**
     * Messages with content, keyed by news id, so reopening a row needs no new request; one entry
     * goes on remove, and all go on clearAll.
     */
    private final Map<String, INewsMessage> contentCache = new HashMap<>();

    private final FxNewsPanelComponentsManager componentsManager;

    /**
     * Read by the table to decide whether to stripe rows; flipped on each header insert while
     * scrolled away from the first row, and reset to false at the top.
     */
    private boolean switchColor;

    public FxNewsTableModelFilter(FxNewsPanelComponentsManager componentsManager) {
        super(NewsColumn.class, INewsMessage.class);
        this.componentsManager = componentsManager;
        // A javax.swing.Timer fires on the event thread, so pruning runs on the same thread as the
        // table listeners; only newsFilterChanged starts it.
        timer = new Timer(1000, new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                removeStaleNews();
            }
        });
    }

    @Override
    public void insert(INewsMessage newsMessage) {
        // ignore stale news and news without header and content
        if (isNewsIsStale(newsMessage) || (newsMessage.getHeader() == null) && (newsMessage.getContent() == null)) {
            return;
        }
        DJNewsTable<NewsColumn, INewsMessage> table = getTable();

        String newsId = newsMessage.getId();
        NewsContentPanel newsContentPanel = componentsManager.getNewsContentPanel();
        INewsMessage contentNewsMessage = newsContentPanel.getNewsMessage();

        // Content for any message other than the one in the content panel is dropped, neither
        // cached nor inserted.
        if (newsMessage.getContent() != null) {
            if (contentNewsMessage != null && ObjectUtils.isEqual(contentNewsMessage.getId(), newsId)) {
                newsContentPanel.setNewsMessage(newsMessage);
                contentCache.put(newsId, newsMessage);
                scrollRectToVisible(newsId);
            }
        } else if (newsMessage.getHeader() != null) {
            Rectangle vr = table.getVisibleRect();
            // rowAtPoint at the visible rect's top-left gives the first visible view row, or -1
            // for an empty table.
            int firstRowIndex = table.rowAtPoint(vr.getLocation()); // view
            String firstNewsMessageId = null;
            // Index 0 or -1 means the view is at the top, so no anchor is kept and the new row can
            // push rows down.
            if (firstRowIndex > 0) { // there are some news before
                INewsMessage firstNewsMessage = get(table.convertRowIndexToModel(firstRowIndex));
                if (firstNewsMessage != null) {
                    firstNewsMessageId = firstNewsMessage.getId();
                    switchColor = !switchColor;
                }
            } else {
                switchColor = false;
            }
            super.insert(newsMessage);
            // After the insert shifts rows, the anchor is found again by id and the viewport moved
            // so its row is back on top; for example, an anchor at view row 12 becomes row 13 when
            // the insert lands above it, and the view scrolls down by one row.
            if (firstNewsMessageId != null) {
                int modelRowIndex = findRow(firstNewsMessageId);
                if (modelRowIndex >= 0) {
                    int viewRowIndex = table.convertRowIndexToView(modelRowIndex);
                    if (viewRowIndex >= 0) {
                        JViewport viewport = (JViewport) table.getParent();
                        Rectangle cellRect = table.getCellRect(viewRowIndex, 0, false);
                        viewport.setViewPosition(cellRect.getLocation());
                    }
                }
            }
        }
    }

    public void expandCollapseContent(INewsMessage newsMessage) {
        String newsId = newsMessage.getId();
        NewsContentPanel newsContentPanel = componentsManager.getNewsContentPanel();
        INewsMessage contentNewsMessage = newsContentPanel.getNewsMessage();
        // A second call for the message already shown in a visible pane closes the pane; every
        // other case shows content.
        if (!componentsManager.isNewsContentHidden() && contentNewsMessage != null
                && contentNewsMessage.getId().equals(newsId)) {
            hideContentPanel();
        } else {
            INewsMessage cachedContentNewsMessage = contentCache.get(newsId);
            if (cachedContentNewsMessage != null) {
                newsContentPanel.setNewsMessage(cachedContentNewsMessage);
            } else {
                newsContentPanel.setNewsMessage(newsMessage);
                // Without cached content, the header-only message is shown at once and its content
                // is requested; when the content arrives through insert, it fills the cache and
                // refreshes the panel.
                GreedContext.publishEvent(new FxSpiderNewsContentRequestActionEvent(this, newsMessage));
            }
            // Scrolls only when the pane opens, because the split pane shrinks the table's visible
            // area.
            if (componentsManager.isNewsContentHidden()) {
                componentsManager.showNewsContent();
                scrollRectToVisible(newsId);
            }
        }
    }

    @Override
    public void newsFilterChanged(NewsFilter filter) {
        this.filter = filter;
        // Rolling frames need the timer to drop rows as the window moves, and fixed frames stop
        // it; a timer already in the needed state is left alone.
        if (isTimeFrameShifting()) {
            if (!timer.isRunning()) {
                timer.start();
            }
        } else if (timer.isRunning()) {
            timer.stop();
        }
    }

    @Override
    public void clearAll() {
        // The cache and content pane are cleared before the rows, so nothing keeps showing a
        // message whose row is gone.
        contentCache.clear();
        hideContentPanel();
        super.clearAll();
    }

    @Override
    public void remove(String id) {
        contentCache.remove(id);
        // The content pane closes if it shows the removed message.
        INewsMessage contentNewsMessage = componentsManager.getNewsContentPanel().getNewsMessage();
        if (contentNewsMessage != null && contentNewsMessage.getId().equals(id)) {
            hideContentPanel();
        }
        super.remove(id);
    }

    public boolean isSwitchColor() {
        return switchColor;
    }

    /**
     * Returns the id of the first message in id order, but only once at least PAGE_SIZE rows are
     * held; for example, 150 rows give null, and 199 or more give the smallest id.
     */
    public String getLastKnownNewsId() {
        String lastNewsId = null;
        List<INewsMessage> news = getNews();
        if (!ObjectUtils.isNullOrEmpty(news)) {
            if (news.size() >= PAGE_SIZE) {
                lastNewsId = news.get(0).getId();
            }
        }
        return lastNewsId;
    }

    void dispose() {
        timer.stop();
    }

    private List<INewsMessage> getNews() {
        // Sorts a copy, so allRowData keeps its order, and remove calls made while iterating the
        // result do not change the list being walked.
        List<INewsMessage> news = new ArrayList<INewsMessage>(allRowData);
        Collections.sort(news, ALL_NEWS_COMPARATOR);
        return news;
    }

    private void scrollRectToVisible(final String newsId) {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                int modelRowIndex = findRow(newsId);
                if (modelRowIndex >= 0) {
                    int viewRowIndex = table.convertRowIndexToView(modelRowIndex);
                    if (viewRowIndex >= 0) {
                        Rectangle cellRect = table.getCellRect(viewRowIndex, 0, false);
                        table.scrollRectToVisible(cellRect);
                    }
                }
            }
        });
    }

    private void removeStaleNews() {
        // Walks messages in ascending id order, removing those published before the filter's
        // from-time, and stops at the first that is not older; with from at 10:00:00, a message at
        // 09:59:59 is removed and one at 10:00:00 ends the loop.
        if (isTimeFrameShifting()) {
            long from = filter.getFrom().getTime();
            List<INewsMessage> data = getNews();
            for (INewsMessage newsMessage : data) {
                long publishDate = newsMessage.getPublishDate();
                if (publishDate < from) {
                    String id = newsMessage.getId();
                    remove(id);
                } else {
                    break;
                }
            }
        }
    }

    private boolean isNewsIsStale(INewsMessage newsMessage) {
        // Only rolling frames judge staleness, and nothing is stale in fixed frames; the publish
        // date is compared with the from Date's getTime value.
        if (isTimeFrameShifting()) {
            long from = filter.getFrom().getTime();
            long publishDate = newsMessage.getPublishDate();
            if (publishDate < from) {
                return true;
            }
        }
        return false;
    }

    private boolean isTimeFrameShifting() {
        boolean shifting = false;
        if (filter != null) {
            NewsFilter.ITimeFrame timeFrame = filter.getTimeFrame();
            // Rolling frames are the last 10 minutes, the last 30 minutes, the last hour and
            // today; SPECIFIC_DATE, any other value and a null filter count as fixed.
            shifting = ObjectUtils.isEqual(NewsFilter.TimeFrame.LAST_10_MINUTES, timeFrame)
                    || ObjectUtils.isEqual(NewsFilter.TimeFrame.LAST_30_MINUTES, timeFrame)
                    || ObjectUtils.isEqual(NewsFilter.TimeFrame.LAST_HOUR, timeFrame)
                    || ObjectUtils.isEqual(NewsFilter.TimeFrame.TODAY, timeFrame);
        }
        return shifting;
    }

    private int findRow(String newsId) {
        // Linear scan over model rows, returning the model index or -1 when no row has the id.
        for (int i = 0; i < getRowCount(); i++) {
            INewsMessage newsMessage = get(i);
            if (ObjectUtils.isEqual(newsMessage.getId(), newsId)) {
                return i;
            }
        }
        return -1;
    }
    
    private void hideContentPanel() {
        componentsManager.hideNewsContent();
    }

    private static class AllNewsComparator implements Comparator<INewsMessage> {

        @Override
        public int compare(INewsMessage o1, INewsMessage o2) {
            // Orders by id only; CompareToBuilder puts a null id before any non-null one.
            return new CompareToBuilder().append(o1.getId(), o2.getId()).toComparison();
        }

    }

}
