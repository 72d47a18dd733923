/*
 * Provides the UI delegate for CustomTabbedPane. It installs CustomScrollableTabSupport as the tab
 * scroller and turns on tab minimizing. It wraps next and previous tab selection so the new
 * selection is reported as the active widget, and it narrows the tab area when the open-chart
 * button takes space.
 */
package com.dalralix.dds2.greed.gui.docking.components.tabbedpane;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.component.widget.IWidget;
import com.dalralix.ui.components.tabbedpane.CommonScrollableTabSupport;
import com.dalralix.ui.components.tabbedpane.CommonTabScrollButton;
import com.dalralix.ui.components.tabbedpane.CommonTabbedPaneUI;

import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseListener;

public class CustomTabbedPaneUI extends CommonTabbedPaneUI {
    /**
     * Mirrors the flag passed to the scroller, because getTabAreaSize needs it during layout.
     */
    private boolean showOpenChartButton;

    public CustomTabbedPaneUI(CustomTabbedPane tabbedPane) {
        super(tabbedPane);
    }

    protected void installComponents() {
        // The custom scroller is created before super.installComponents, so the base class
        // installs this scroller instead of building its own.
        if (tabScroller == null) {
            tabScroller = new CustomScrollableTabSupport(getTabbedPane());
        }
        super.installComponents();
    }


    protected CustomTabbedPane getTabbedPane() {
        return (CustomTabbedPane) tabbedPane;
    }

    @Override
    protected boolean isTabsMinimizingSupported() {
        return true;
    }

    public void selectPreviousTab() {
        // Steps from the current selected index, then reports the selected content as the active
        // widget.
        super.selectPreviousTab(tabbedPane.getSelectedIndex());
        updateActiveWidget();
    }

    public void selectNextTab() {
        super.selectNextTab(tabbedPane.getSelectedIndex());
        updateActiveWidget();
    }

    /**
     * The newly selected tab is reported as the active widget when its content is an IWidget.
     */
    private void updateActiveWidget() {
        if (getTabbedPane().getSelectedComponent() instanceof IWidget) {
            GreedContext.getWidgetSelectionListener().updateActiveWidget((IWidget) getTabbedPane().getSelectedComponent());
        }
    }

    public void setShowOpenChartButton(boolean show) {
        ((CustomScrollableTabSupport) tabScroller).setShowOpenChartButton(show);
        // The flag is stored here as well as in the scroller, because getTabAreaSize reads it.
        showOpenChartButton = show;
    }

    protected CommonTabScrollButton createScrollButton(int direction) {
        CustomTabScrollButton button = new CustomTabScrollButton(direction);
        // Scroll buttons are not focusable, so keyboard traversal never stops on them. Their size
        // is fixed at BUTTONS_SIZE.
        button.setFocusable(false);
        button.setAllSizes(new Dimension(CommonScrollableTabSupport.BUTTONS_SIZE));
        return button;
    }

    protected Dimension getTabAreaSize() {
        Dimension baseDim = super.getTabAreaSize();
        // Width is reduced only while the open-chart button is shown and the buttons panel is
        // hidden. For example, a 400-pixel tab area with a 20-pixel horizontal offset becomes 380.
        if (showOpenChartButton && !isButtonsPanelVisible()) {
            baseDim.width -= ((CustomScrollableTabSupport) tabScroller).getHorizontalOffset();
        }
        return baseDim;
    }

    @Override
    protected MouseListener createMouseListener() {
        // Mouse handling on tabs is intentionally disabled
        return new MouseAdapter() {
        };
    }
}
