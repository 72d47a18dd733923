/*
 * Replaces the basic tabbed pane layout with a strip of tab views kept by a
 * CommonScrollableTabSupport, which installComponents creates and getTabViewport,
 * getScrollButtonsPanel and getTabPanel reach. Layout asks the tab panel for the tabs' bounds,
 * stores them in the basic UI's rects array and places viewport, buttons and the selected content;
 * hit tests and getTabBounds read those stored bounds, so they reflect the last layout. Mouse
 * events on tab views are forwarded to the pane, where the listener from createMouseListener
 * selects the pressed tab.
 */
package com.dalralix.ui.components.tabbedpane;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

/**
 * The common tabbed panes' look: the tabs' own components in a scrollable strip on top, with
 * scroll and list buttons at its end when the tabs do not fit, and the selected tab's content
 * below. The tab components and the pane's border paint everything, so this UI paints nothing
 * itself.
 */
public class CommonTabbedPaneUI extends BasicTabbedPaneUI {

    /**
     * The pane given at construction, used where the common pane's own methods are needed; the
     * installed listeners and the layout use the basic UI's tabPane.
     */
    protected JTabbedPane tabbedPane;
    /**
     * Created on the first install and kept afterwards, so the strip and its views outlive a
     * reinstall of the UI.
     */
    protected CommonScrollableTabSupport tabScroller;

    private PropertyChangeListener tabComponentListener;

    public CommonTabbedPaneUI(JTabbedPane tabbedPane) {
        this.tabbedPane = tabbedPane;
    }

    @Override
    protected void installComponents() {
        // The basic UI's version is not called; only the common scroller is built here.
        if (tabScroller == null) {
            tabScroller = new CommonScrollableTabSupport((CommonTabbedPane) tabbedPane);
        }
    }

    @Override
    protected void installListeners() {
        super.installListeners();
        // A mouse event on a tab's view goes on to the tabbed pane, so that its own listeners (this
        // UI's and those of the pane's users, such as a tab popup menu) get it.
        getTabPanel().setTabMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                // The event is rebuilt in the pane's coordinates with the pane as its source, so
                // its x and y suit tabForCoordinate.
                tabPane.dispatchEvent(SwingUtilities.convertMouseEvent(e.getComponent(), e, tabPane));
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                tabPane.dispatchEvent(SwingUtilities.convertMouseEvent(e.getComponent(), e, tabPane));
            }

            @Override
            public void mouseClicked(MouseEvent e) {
                tabPane.dispatchEvent(SwingUtilities.convertMouseEvent(e.getComponent(), e, tabPane));
            }

            @Override
            public void mouseDragged(MouseEvent e) {
                tabPane.dispatchEvent(SwingUtilities.convertMouseEvent(e.getComponent(), e, tabPane));
            }
        });
        // The common panes report a tab component change under this name, so the basic UI does
        // not take the component into a container of its own.
        tabComponentListener = e -> {
            // Runs when a tab component is set: the strip is rebuilt from the current tabs, then
            // the pane is laid out and painted again.
            getTabPanel().syncTabs();
            tabPane.revalidate();
            tabPane.repaint();
        };
        tabPane.addPropertyChangeListener("indexForTabComponentImpl", tabComponentListener);
    }

    @Override
    protected void uninstallListeners() {
        // Undone in reverse order of installing; the mouse forwarder is also taken off every tab
        // view.
        tabPane.removePropertyChangeListener("indexForTabComponentImpl", tabComponentListener);
        getTabPanel().setTabMouseListener(null);
        super.uninstallListeners();
    }

    @Override
    protected void uninstallComponents() {
        tabPane.remove(getTabViewport());
        tabPane.remove(getScrollButtonsPanel());
    }

    @Override
    protected LayoutManager createLayoutManager() {
        return new CommonTabbedPaneScrollLayout();
    }

    /**
     * A press on a tab selects it.
     */
    @Override
    protected MouseListener createMouseListener() {
        return new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if (!tabPane.isEnabled() || !SwingUtilities.isLeftMouseButton(e)) {
                    return;
                }
                // Forwarded events come with the pane as source and are hit-tested by coordinate;
                // an event straight from a tab view is resolved by walking up to the strip.
                int index = e.getComponent() == tabPane
                        ? tabForCoordinate(tabPane, e.getX(), e.getY()) : getTabPanel().indexOfTabView(e.getComponent());
                // A disabled tab, or a press outside every tab (-1), leaves the selection as it
                // is.
                if (index >= 0 && tabPane.isEnabledAt(index)) {
                    tabPane.setSelectedIndex(index);
                }
            }
        };
    }

    @Override
    protected JButton createScrollButton(int direction) {
        return new CommonTabScrollButton(direction);
    }

    /**
     * Empty: the tab components, the viewport and the pane's border draw everything.
     */
    @Override
    public void paint(Graphics g, JComponent c) {
    }

    @Override
    public int tabForCoordinate(JTabbedPane pane, int x, int y) {
        Rectangle[] tabRects = getRects();
        for (int i = 0; i < tabRects.length; i++) {
            // Each stored bound is converted to pane coordinates, so the test follows the strip's
            // scroll position; the first tab containing the point wins.
            if (getTabBounds(pane, i).contains(x, y)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Rectangle getTabBounds(JTabbedPane pane, int index) {
        Rectangle[] tabRects = getRects();
        if (index < 0 || index >= tabRects.length) {
            return new Rectangle();
        }
        // Bounds are kept in the tab panel's coordinates; converting adds the panel's offset in
        // the viewport and the viewport's place in the pane, so a scrolled strip gives shifted or
        // negative x.
        return SwingUtilities.convertRectangle(getTabPanel(), tabRects[index], pane);
    }

    /**
     * The tabs' bounds in the strip.
     */
    public Rectangle[] getRects() {
        return rects;
    }

    public void setLeadingTabIndex(int index) {
        tabScroller.setLeadingTabIndex(index);
    }

    public boolean isButtonsPanelVisible() {
        return getScrollButtonsPanel().isVisible();
    }

    public boolean isScrollButtonsPanelVisible() {
        return isButtonsPanelVisible();
    }

    public Dimension getScrollButtonsPanelSize() {
        return getScrollButtonsPanel().getSize();
    }

    public int getScrollButtonsPanelPreferredWidth() {
        // Zero while the buttons are hidden, so the tab area then gets the pane's full inner
        // width.
        return isButtonsPanelVisible() ? getScrollButtonsPanel().getPreferredSize().width : 0;
    }

    /**
     * Whether the point of the strip is within the part the viewport shows.
     */
    public boolean isFullyVisible(int x, int y) {
        // Moving one pixel left lets a tab ending exactly at the view's right edge count as shown:
        // with a view 200 wide from x 0, x 200 is checked as 199.
        return getTabViewport().getViewRect().contains(Math.max(0, x - 1), y);
    }

    /**
     * The tabs are shown minimized while they do not all fit, where the pane supports it.
     */
    public boolean isTabsMinimized() {
        return isTabsMinimizingSupported() && isButtonsPanelVisible();
    }

    protected boolean isTabsMinimizingSupported() {
        // Off here; a subclass that returns true makes isTabsMinimized follow the buttons'
        // visibility.
        return false;
    }

    /**
     * The room the strip's viewport gets: the pane's width less the buttons, and the tabs'
     * height.
     */
    protected Dimension getTabAreaSize() {
        Insets insets = tabPane.getInsets();
        // A 500 wide pane with 2-pixel side insets and a 60 wide buttons panel gives 436; a
        // negative result is clamped to 0.
        int width = tabPane.getWidth() - insets.left - insets.right - getScrollButtonsPanelPreferredWidth();
        return new Dimension(Math.max(0, width), getTabPanel().getStripHeight());
    }

    protected JViewport getTabViewport() {
        return tabScroller.getViewport();
    }

    protected JComponent getScrollButtonsPanel() {
        return tabScroller.getButtonsPanel();
    }

    protected CommonScrollableTabPanel getTabPanel() {
        return tabScroller.getTabPanel();
    }

    protected boolean isExpandTabs() {
        return ((CommonTabbedPane) tabbedPane).isExpandTabs();
    }

    /**
     * Lays out the strip, the buttons and the selected content.
     */
    public class CommonTabbedPaneScrollLayout implements LayoutManager {

        @Override
        public void addLayoutComponent(String name, Component comp) {
        }

        @Override
        public void removeLayoutComponent(Component comp) {
        }

        @Override
        public Dimension preferredLayoutSize(Container parent) {
            return size(true);
        }

        @Override
        public Dimension minimumLayoutSize(Container parent) {
            return size(false);
        }

        private Dimension size(boolean preferred) {
            CommonScrollableTabPanel tabPanel = getTabPanel();
            // Synced first so the sizes come from the views of the current tabs.
            tabPanel.syncTabs();
            int width = 0;
            int height = 0;
            for (Component content : contents()) {
                Dimension size = preferred ? content.getPreferredSize() : content.getMinimumSize();
                width = Math.max(width, size.width);
                height = Math.max(height, size.height);
            }
            // Only the preferred size reserves room for every tab view side by side; the minimum
            // size ignores them, since the strip can scroll.
            if (preferred) {
                int tabsWidth = 0;
                for (Component view : tabPanel.getComponents()) {
                    tabsWidth += view.getPreferredSize().width;
                }
                width = Math.max(width, tabsWidth);
            }
            Insets insets = tabPane.getInsets();
            return new Dimension(width + insets.left + insets.right,
                    height + tabPanel.getStripHeight() + insets.top + insets.bottom);
        }

        @Override
        public void layoutContainer(Container parent) {
            CommonScrollableTabPanel tabPanel = getTabPanel();
            // Must be set before layoutTabs, which reads it to stretch the tabs.
            tabPanel.setExpandTabs(isExpandTabs());
            Insets insets = tabPane.getInsets();
            JComponent buttonsPanel = getScrollButtonsPanel();
            Dimension tabArea = getTabAreaSize();
            boolean leftToRight = tabPane.getComponentOrientation().isLeftToRight();
            // Stored in the basic UI's rects field, which getRects returns for hit tests and tab
            // bounds.
            rects = tabPanel.layoutTabs(tabArea.width);
            int stripHeight = tabPanel.getStripHeight();
            int buttonsWidth = getScrollButtonsPanelPreferredWidth();
            int width = tabPane.getWidth() - insets.left - insets.right;
            // Left to right puts the viewport at the left and the buttons at the right end, right
            // to left swaps them; with 2-pixel insets, a 500 wide pane and 60 wide buttons, the
            // buttons start at x 438.
            getTabViewport().setBounds(leftToRight ? insets.left : insets.left + buttonsWidth, insets.top, tabArea.width, stripHeight);
            buttonsPanel.setBounds(leftToRight ? insets.left + width - buttonsWidth : insets.left, insets.top, buttonsWidth,
                    Math.min(stripHeight, buttonsPanel.getPreferredSize().height));
            Component selected = tabPane.getSelectedComponent();
            // Only the selected content gets bounds here; setVisibleComponent then shows it and
            // hides the one shown before.
            for (Component content : contents()) {
                if (content == selected) {
                    layoutTabContent(content);
                }
            }
            setVisibleComponent(selected);
        }

        /**
         * Gives the content the area below the strip.
         */
        public void layoutTabContent(Component content) {
            Insets insets = tabPane.getInsets();
            // The content starts below the strip's full height whether or not every tab is in
            // view; a pane shorter than that gives it height 0.
            int top = insets.top + getTabPanel().getStripHeight();
            content.setBounds(insets.left, top, tabPane.getWidth() - insets.left - insets.right,
                    Math.max(0, tabPane.getHeight() - top - insets.bottom));
            // Validated at once so its children are laid out for the new bounds.
            content.validate();
        }

        private java.util.List<Component> contents() {
            java.util.List<Component> contents = new java.util.ArrayList<Component>();
            for (int i = 0; i < tabPane.getTabCount(); i++) {
                Component content = tabPane.getComponentAt(i);
                // Tabs without a content component are skipped, so no null reaches the size or
                // layout code.
                if (content != null) {
                    contents.add(content);
                }
            }
            return contents;
        }
    }
}
