package com.dalralix.dds2.greed.actions.news.fxspider;

import com.dalralix.api.impl.connect.PlatformNewsMessageImpl;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.AppActionEvent;
import com.dalralix.dds2.greed.gui.component.dowjones.news.DowJonesNewsPanel;
import com.dalralix.dds2.greed.service.news.INewsManager;

import java.util.Collections;
import java.util.List;

/**
 * Shows received news (live or historical) in the news panel of the client, or of the news frame
 * when the client has none; without a panel the news are dropped.
 */
public class FxSpiderNewsActionEvent extends AppActionEvent {

    private static final long serialVersionUID = -2279950740806442167L;

    private final List<PlatformNewsMessageImpl> news;

    public FxSpiderNewsActionEvent(Object source, PlatformNewsMessageImpl newsMessage) {
        this(source, Collections.singletonList(newsMessage));
    }

    public FxSpiderNewsActionEvent(Object source, List<PlatformNewsMessageImpl> news) {
        super(source, false, true);
        this.news = news;
    }

    @Override
    public void updateGuiAfter() {
        INewsManager newsManager = GreedContext.getFxspiderNewsManager();
        DowJonesNewsPanel newsPanel = newsManager == null ? null : newsManager.getNewsPanel();
        if (newsPanel != null) {
            for (PlatformNewsMessageImpl newsMessage : news) {
                newsPanel.add(newsMessage);
            }
        }
    }
}
