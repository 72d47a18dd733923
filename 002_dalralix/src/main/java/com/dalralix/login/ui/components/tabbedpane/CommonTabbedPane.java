/*
 * Tabbed pane limited to top placement and scroll layout that installs CommonTabbedPaneUI and
 * paints its own frame around the content area. The add and insert helpers give each tab a
 * CommonTab header with a fixed width. The overridden setSelectedIndex flips the selected flag on
 * every CommonTab header, so headers re-render with the selected height and colours, and then
 * passes the index on to the UI. The inner border draws the frame below the tab row and repaints
 * the part under the selected tab in that tab's background, so the tab looks joined to its
 * content. A theme change reinstalls the UI and reads all colours again from UIManager.
 */
package com.dalralix.login.ui.components.tabbedpane;

import com.dalralix.login.ui.components.IAppearanceThemeObservable;
import com.dalralix.ui.components.tabbedpane.CommonTab;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.Icon;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;

public class CommonTabbedPane extends JTabbedPane implements IAppearanceThemeObservable {
    /**
     * Width handed to CommonTab.setStrongPreferredSize, which scales it by the zoom ratio, so 120
     * at ratio 1.5 becomes a 180 pixel header.
     */
    public static final int DEFAULT_TAB_COMPONENT_WIDTH = 120;
    /**
     * Colour returned by getTabBackground for tabs whose header is not a CommonTab, whether or not
     * they are selected; refreshed on each theme decoration.
     */
    private Color tabBackground;
    /**
     * Read by the frame border and by the scroll viewport for the selected tab's edges;
     * decorateThemeSpecific reads it again from UIManager.
     */
    private Color paneBorderColor = UIManager.getColor("CommonTabbedPane.tabOuterBorder2");
    protected boolean isAnimated = true;
    /**
     * Only stored and returned by this class.
     */
    protected boolean expandTabs = false;
    
    public CommonTabbedPane() {
        setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
        setFocusable(true);
        
        init();
    }
    
    /**
     * CommonTab headers get the same selected and unselected theme colours that
     * CommonTab.paintComponent fills with, so the border segment drawn under the selected tab
     * matches the tab's own fill.
     */
    public Color getTabBackground(int tabIndex, boolean isSelected) {
        if (getTabComponentAt(tabIndex) != null && getTabComponentAt(tabIndex) instanceof CommonTab) {
            if (isSelected) {
                return UIManager.getColor("CommonTabbedPane.background");
            }
            return UIManager.getColor("CommonTabbedPane.unselectedBackground");
        }
        return this.tabBackground;
    }

    public Color getPaneBorderColor() {
        return this.paneBorderColor;
    }

    public void setPaneBorderColor(Color color) {
        this.paneBorderColor = color;
    }

    private void init() {
        setOpaque(false);
        decorateThemeSpecific();
    }
    
    /**
     * Runs from the constructor and from applyNewTheme. The UI is reinstalled before the colours
     * are read, and a new CommonTabbedBorder replaces the old one.
     */
    private void decorateThemeSpecific() {
        updateUI();
        this.paneBorderColor = UIManager.getColor("CommonTabbedPane.tabOuterBorder2");
        this.tabBackground = UIManager.getColor("CommonTabbedPane.background");
        
        setOpaque(false);
        setBackground(UIManager.getColor("CommonPanel.background"));
        setForeground(UIManager.getColor("CommonTabbedPane.foreground"));
        setBorder(new CommonTabbedBorder());
    }

    public void addTabWithDefaultTabComponent(String titleKey, Component component) {
        addTabWithDefaultTabComponent(titleKey, component, DEFAULT_TAB_COMPONENT_WIDTH);
    }
    
    /**
     * The header goes to index getTabCount() - 1, the tab just appended. Selecting index 0 after
     * the header exists lets the overridden setSelectedIndex mark the first header as selected.
     */
    public void addTabWithDefaultTabComponent(String titleKey, Component component, int tabComponentWidth) {
        addTab(titleKey, component);
        CommonTab tabComponent = new CommonTab(titleKey);
        tabComponent.render();
        tabComponent.setStrongPreferredSize(tabComponentWidth);
        setTabComponentAt(getTabCount() - 1, tabComponent);
        if (getTabCount() == 1) {
            setSelectedIndex(0);
        }
    }
    
    @Override
    public void updateUI() {
        // Always installs a new CommonTabbedPaneUI bound to this pane, whatever the look and feel;
        // the casts in getUI and setSelectedIndex depend on this.
        setUI(new CommonTabbedPaneUI(this));
    }
    
    @Override protected void paintChildren(Graphics g) {
        // The border is painted after the children, so the frame lines lie on top of the tab
        // viewport and the content.
        super.paintChildren(g);
        paintBorder(g);
    }
    
    /**
     * Inner class, so it reads the enclosing pane's selection, UI and colours directly.
     */
    class CommonTabbedBorder extends AbstractBorder {
        @Override
        public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
            Graphics2D g2d = (Graphics2D) g.create();
            
            g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
            RenderingHints.VALUE_ANTIALIAS_ON);
            g2d.setRenderingHint(RenderingHints.KEY_RENDERING,
            RenderingHints.VALUE_RENDER_QUALITY);
            
            // With no selection (-1) no frame is drawn at all.
            int selectedIndex = getSelectedIndex();
            if (selectedIndex < 0) {
                return;
            }
            Component selectedTab = getTabComponentAt(selectedIndex);
            Rectangle selectedTabBounds = getUI().getTabBounds(
                    CommonTabbedPane.this, getSelectedIndex());
            // The top frame line sits at tabHeight - 1. It uses the header component's height when
            // there is one, else the height of the UI's tab bounds.
            int tabHeight = selectedTab != null ? selectedTab.getHeight() : selectedTabBounds.height;
            
            // border line for pane
            g2d.setColor(CommonTabbedPane.this.paneBorderColor);
            
            // For a 300 by 200 pane with tabHeight 27, the top line runs at y 26 from x 1 to 300,
            // the sides are at x 0 and x 299, and the bottom is at y 199.
            g2d.drawLine(1, tabHeight - 1, c.getWidth(), tabHeight - 1);
            
            // left border
            g2d.drawLine(0, tabHeight - 1, 0, c.getHeight());
            
            // right border
            g2d.drawLine(c.getWidth() - 1, tabHeight -1, c.getWidth() - 1, c.getHeight());
            
            // bottom border
            g2d.drawLine(0, c.getHeight() - 1, c.getWidth(), c.getHeight() - 1);
            
            // hides border under current tab
            if (selectedTabBounds.x <= (c.getBounds().width -
                (getUI().isScrollButtonsPanelVisible() ?
                        getUI().getScrollButtonsPanelSize().width : 0) - 1)) {
                // The enclosing check skips this step when the selected tab starts to the right of
                // the visible scroll-button panel, so the covering line is never drawn under the
                // buttons.
                g2d.setColor(getTabBackground(CommonTabbedPane.this
                        .getSelectedIndex(), true));
                // The segment leaves one pixel at each end of the tab and is clipped at the
                // buttons. With the tab at x 100 and width 120, a 400 pixel pane and 60 pixel
                // buttons, it runs from 101 to 219. With the tab at x 300 it runs from 301 to 339.
                g2d.drawLine(Math.max(selectedTabBounds.x + 1, 1), tabHeight - 1,
                        Math.min(selectedTabBounds.x + selectedTabBounds.width - 1,
                        c.getBounds().width - (getUI().isScrollButtonsPanelVisible() ?
                                getUI().getScrollButtonsPanelSize().width :0) - 1),
                        tabHeight - 1);
            }
            
            g2d.dispose();
        }
        
        @Override
        public Insets getBorderInsets(Component c) {
            // Zero insets, so the border takes no layout space and its lines are drawn over the
            // edges of the children.
            return new Insets(0, 0, 0, 0);
        }
    }

    @Override
    public void firePropertyChange(final String propertyName,
            final int oldValue, final int newValue) {
        // In this int overload, these two property names are fired under their Impl names, so
        // listeners registered for the plain names don't receive them.
        if ("indexForTabComponent".equals(propertyName)) {
            super.firePropertyChange("indexForTabComponentImpl", oldValue,
                    newValue);
        } else if ("tabPlacement".equals(propertyName)) {
            super.firePropertyChange("tabPlacementImpl", oldValue, newValue);
        } else {
            super.firePropertyChange(propertyName, oldValue, newValue);
        }
    }
    
    @Override
    public void setSelectedIndex(int index) {
        // For -1 the headers keep their current selected flags.
        if (index != -1) {
            int tabCount = getTabCount();
            // Every CommonTab header is deselected, then the target is marked. Each setSelected
            // call re-renders its header, changing its height between 25 and 27 zoom units.
            for (int i = 0; i < tabCount; i++) {
                Component tabComponent = getTabComponentAt(i);
                if (tabComponent instanceof CommonTab) {
                    ((CommonTab)tabComponent).setSelected(false);
                }
            }
            // When the index is past the last tab, all headers stay deselected.
            if (index < tabCount) {
                Component selected = getTabComponentAt(index);
                if (selected instanceof CommonTab) {
                    ((CommonTab)selected).setSelected(true);
                }
            }
        }
        
        // Only while the pane is inside a window. The index is clamped to the last tab (index 7
        // with 5 tabs becomes 4) before the layout lays out that tab's content.
        if (index > -1 && getTopLevelAncestor() != null) {
            index = Math.min(getTabCount() - 1, index);
            ((CommonTabbedPaneUI.CommonTabbedPaneScrollLayout) getLayout()).layoutTabContent(getComponentAt(index));
        }
        
        super.setSelectedIndex(index);
        // Runs after the selection change and receives the same index, including -1.
        getUI().setLeadingTabIndex(index);
    }
    
    @Override
    public CommonTabbedPaneUI getUI() {
        return (CommonTabbedPaneUI)super.getUI();
    }
    
    /**
     * Returns <code>true</code> if animation should be applied.
     * 
     */
    public boolean isAnimated() {
        return this.isAnimated;
    }
    
    /**
     * Sets animation flag. <code>True</code> if animation should be applied.
     * Default value is <code>true</code>.
     * 
     */
    public void setAnimated(boolean value) {
        // Revalidates only when the flag actually changes.
        if (value != this.isAnimated) {
            this.isAnimated = value;
            revalidate();
        }
    }
    
    /**
     * Sets tabs expanding to TabbedPane available component width.
     */
    public void setExpandTabs(boolean expandTabs) {
        // Stores the flag without revalidating.
        this.expandTabs = expandTabs;
    }
    
    public boolean isExpandTabs() {
        return this.expandTabs;
    }
    
    @Override
    public void setTabPlacement(int tabPlacement) {
        // Any placement other than TOP throws IllegalArgumentException.
        if (tabPlacement == JTabbedPane.TOP) {
            super.setTabPlacement(tabPlacement);
        } else {
            throw new IllegalArgumentException("TOP placement is supported only!");
        }
    }
    
    public void insertTabWithDefaultTabComponent(String titleKey, Icon icon,
            Component component, String tip, int index) {
        // 120 is the same width as DEFAULT_TAB_COMPONENT_WIDTH.
        insertTabWithDefaultTabComponent(titleKey, icon, component, tip, index, 120);
    }
    
    public void insertTabWithDefaultTabComponent(String titleKey, Icon icon,
            Component component, String tip, int index, int tabComponentWidth) {
        super.insertTab(titleKey, icon, component, tip, index);
        CommonTab tabComponent = new CommonTab(titleKey);
        tabComponent.render();
        tabComponent.setStrongPreferredSize(tabComponentWidth);
        // The tab component goes to the inserted tab, even when an earlier tab has the same title.
        setTabComponentAt(index, tabComponent);
        
        // The layout is redone at once only when the pane is inside a window.
        if (getTopLevelAncestor() != null) {
            doLayout();
        }
    }
    
    @Override
    public void applyNewTheme() {
        decorateThemeSpecific();
    }
    
    @Override
    public void applyZoomMode() {
        // Only the pane re-lays out here; each CommonTab header rescales itself in its own
        // applyZoomMode.
        if (getTopLevelAncestor() != null) {
            doLayout();
        }
    }
}
