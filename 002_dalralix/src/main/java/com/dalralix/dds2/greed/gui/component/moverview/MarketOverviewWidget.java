/*
 * Wraps a MiniPanelsContainer in a scroll pane that scrolls only vertically and shows it as a
 * docking widget of the market-overview type. A resize listener makes the container reflow its
 * mini panels whenever the widget changes size. The minimum size follows the first mini panel,
 * undocking and full screen are refused, and disposal empties the container.
 */
package com.dalralix.dds2.greed.gui.component.moverview;

import com.dalralix.dds2.greed.gui.component.scrollpane.NoBorderScrollPane;
import com.dalralix.dds2.greed.gui.component.widget.AbstractWidget;
import com.dalralix.dds2.greed.gui.docking.ContainerType;

import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.List;

import javax.swing.JScrollPane;

public class MarketOverviewWidget extends AbstractWidget {
    
    protected MiniPanelsContainer mainPanel;

    public MarketOverviewWidget(Integer panelId) {
        this(panelId, "Tab 1");
    }
    
    public MarketOverviewWidget(Integer panelId, String titleKey) {
        super(panelId, null);
        setTitle(titleKey);
        containerType = ContainerType.MARKET_OVERVIEW;

        mainPanel = new MiniPanelsContainer();

        JScrollPane scrollPane = new NoBorderScrollPane(mainPanel, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        // A non-opaque viewport lets the background behind the scroll pane show through around the
        // mini panels.
        scrollPane.getViewport().setOpaque(false);
        setContentPanel(scrollPane);

        // Reflows the mini panels each time the widget is resized.
        addComponentListener(new ComponentAdapter() {
            @Override
            public void componentResized(ComponentEvent e) {
                mainPanel.resize();
            }
        });
    }

    public MiniPanelsContainer getMainPanel() {
        return mainPanel;
    }

    public boolean isUndockAllowed() {
        return false;
    }

    public boolean supportsFullScreen() {
        return false;
    }

    public void localizeTitle() {
    }
    
    @Override
    public Dimension getMinimumSize() {
        List<MiniPanel> miniPanels = mainPanel.getMiniPanels();

        // With no mini panels the superclass minimum applies; otherwise the widget cannot shrink
        // below one panel's preferred size.
        return miniPanels.size() == 0 ? super.getMinimumSize() :
                miniPanels.get(0).getPreferredSize();
    }

    @Override
    public void dispose() {
        super.dispose();
        // Runs after the superclass cleanup and drops every mini panel from the container.
        mainPanel.removeAll();
    }
}
