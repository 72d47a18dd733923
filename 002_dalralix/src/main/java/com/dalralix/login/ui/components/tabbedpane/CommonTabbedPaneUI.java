/*
 * Fits the platform's tabbed pane UI to the login dialog's CommonTabbedPane. It routes the
 * viewport, the scroll-button panel, the tab panel and the leading-tab calls to one
 * CommonScrollableTabSupport, and it makes scroll buttons CommonTabScrollButton instances.
 * installComponents creates that support, so the routed methods need it to have run first.
 */
package com.dalralix.login.ui.components.tabbedpane;

import com.dalralix.ui.components.tabbedpane.CommonScrollableTabPanel;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JViewport;

/**
 * The platform's tabbed pane look for the login dialog's tabbed pane, with the dialog's own tab
 * strip support and scroll buttons.
 */
public class CommonTabbedPaneUI extends com.dalralix.ui.components.tabbedpane.CommonTabbedPaneUI {

    private CommonScrollableTabSupport loginTabScroller;

    public CommonTabbedPaneUI(CommonTabbedPane tabbedPane) {
        super(tabbedPane);
    }

    @Override
    protected void installComponents() {
        // The support is created once per UI object, and a repeated install keeps the same one.
        if (loginTabScroller == null) {
            loginTabScroller = new CommonScrollableTabSupport((CommonTabbedPane) tabbedPane);
        }
    }

    @Override
    protected JButton createScrollButton(int direction) {
        return new CommonTabScrollButton(direction);
    }

    @Override
    public void setLeadingTabIndex(int index) {
        loginTabScroller.setLeadingTabIndex(index);
    }

    @Override
    protected JViewport getTabViewport() {
        return loginTabScroller.getViewport();
    }

    @Override
    protected JComponent getScrollButtonsPanel() {
        return loginTabScroller.getButtonsPanel();
    }

    @Override
    protected CommonScrollableTabPanel getTabPanel() {
        return loginTabScroller.getTabPanel();
    }

    @Override
    protected boolean isExpandTabs() {
        return ((CommonTabbedPane) tabbedPane).isExpandTabs();
    }
}
