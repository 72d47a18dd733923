/*
 * A top-only JTabbedPane that gives tabs added through its helper methods a CommonTab header,
 * keeps each CommonTab's selected flag in step with the selected index, and paints its own pane
 * outline plus a fading shadow next to the scroll buttons panel. Theme values are read from
 * UIManager keys in decorateThemeSpecific. That method runs at construction and again on
 * applyNewTheme, each time installing a fresh CommonTabbedPaneUI. The border and the paintChildren
 * overlay both read tab bounds and the scroller from that delegate. A tab insert or removal made
 * off the event thread is logged as an error and then carried out anyway.
 */
package com.dalralix.ui.components.tabbedpane;

import com.dalralix.ui.components.IAppearanceThemeObservable;
import com.dalralix.util.AWTThreadExecutor;

import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A subclass of JTabbedPane for common components
 *
 */
public class CommonTabbedPane extends JTabbedPane implements IAppearanceThemeObservable {
    /**
     * Used only by insertTab and removeTabAt, to log calls made off the event dispatch thread with
     * a stack trace.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(CommonTabbedPane.class);
    /** Default width of tab component (<code>CommonTab</code>). */
    public static final int DEFAULT_TAB_COMPONENT_WIDTH = 120;
    /** Shadow offset value. */
    public static final int SHADOW_OFFSET = 7;
    /** Background color of the tabbed pane */
    private java.awt.Color tabBackground;
    /** Border color of the tabbed plane */
    private java.awt.Color paneBorderColor = UIManager.getColor("CommonTabbedPane.tabOuterBorder2");
    /**
     * Read through isAnimated(); setAnimated revalidates only when the value actually changes.
     */
    protected boolean isAnimated = false;
    /**
     * Stored and returned as is; setExpandTabs triggers no relayout of its own.
     */
    protected boolean expandTabs = false;

    /**
     * Constructs a <code>CommonTabbedPane</code>. Tab placement is TOP and scroll layout is SCROLL.
     */
    public CommonTabbedPane() {
        // Set before init, so the delegate installed by decorateThemeSpecific works with the
        // scroll layout. setSelectedIndex casts the layout to the delegate's scroll layout class.
        setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
        init();
    }

    /**
     * Returns the background color of the tab (of type <code>CommonTab</code>) at index <code>tabIndex</code>
     * when <code>isSelected</code> is true or false.
     *
     * @param tabIndex index of tab to be inspected
     * @param isSelected true if query is made for selected tab
     * @return background color of the tab <code>tabIndex</code>
     */
    public Color getTabBackground(int tabIndex, boolean isSelected) {
        // Null and non-CommonTab headers both take the else branch. An invalid tabIndex makes
        // getTabComponentAt throw IndexOutOfBoundsException.
        Component tabComponent = getTabComponentAt(tabIndex);
        if (tabComponent != null && tabComponent instanceof CommonTab) {
            // CommonTab headers read their color from UIManager on each call, so they follow the
            // current theme without any caching.
            if (isSelected) {
                return UIManager.getColor("CommonTabbedPane.background");
            } else {
                return UIManager.getColor("CommonTabbedPane.unselectedBackground");
            }
        } else  {
            // Other tabs get the cached theme background, whether or not they are selected.
            return tabBackground;
        }
    }

    /**
     * Returns the color for opaque border of this tabbed pane.
     *
     * @return color for opaque border of this tabbed pane.
     */
    public java.awt.Color getPaneBorderColor() {
        return paneBorderColor;
    }

    /**
     * @param paneBorderColor color for opaque border of this tabbed pane.
     */
    public void setPaneBorderColor(java.awt.Color paneBorderColor) {
        this.paneBorderColor = paneBorderColor;
    }

    /**
     *
     * Initial initialization (to be called by constructors).
     */
    private void init() {
        // Orientation follows the default locale. paintChildren and CommonTabbedBorder mirror
        // their geometry when it is right-to-left.
        setComponentOrientation(ComponentOrientation.getOrientation(JComponent.getDefaultLocale()));
        setOpaque(false);

        decorateThemeSpecific();
    }

    /**
     *
     * Feeds tabbed pane with theme specific properties.
     */
    private void decorateThemeSpecific() {
        // The delegate is replaced first, so the colors, opacity and border set below are applied
        // after it installs itself.
        updateUI(); // let's UI delegate to decorate itself

        // Re-read from UIManager here, so a value given to setPaneBorderColor is overwritten on
        // every theme change.
        paneBorderColor = UIManager.getColor("CommonTabbedPane.tabOuterBorder2");
        tabBackground = UIManager.getColor("CommonTabbedPane.background");
        setOpaque(false);
        setBackground(UIManager.getColor("CommonPanel.background"));
        setForeground(UIManager.getColor("CommonTabbedPane.foreground"));
        // A new CommonTabbedBorder is created on each theme pass. It reads paneBorderColor when
        // painting, not when it is constructed.
        setBorder(new CommonTabbedBorder());
    }

    /**
     * Adds component with default <code>CommonTab</code>.
     * Default tab component width is 120.
     *
     * @param titleKey the title to be displayed in this tab
     * @param component the component to be displayed when this tab is clicked
     * @see #addTabWithDefaultTabComponent(String, java.awt.Component, int)
     */
    public void addTabWithDefaultTabComponent(String titleKey, Component component) {
        addTabWithDefaultTabComponent(titleKey, component, DEFAULT_TAB_COMPONENT_WIDTH);
    }

    /**
     * Adds <code>component</code> to the tabbed pane with <code>CommonTab</code>
     * of width <code>tabComponentWidth</code>.
     *
     * @param titleKey the title to be displayed in this tab
     * @param component the component to be displayed when this tab is clicked
     * @param tabComponentWidth strong preferred width of tab component
     */
    public void addTabWithDefaultTabComponent(String titleKey, Component component, int tabComponentWidth) {
        // The tab is appended, so the header set below belongs at index getTabCount() - 1.
        super.addTab(titleKey, component);
        CommonTab tabComponent = new CommonTab(titleKey);
        tabComponent.render();
        // setStrongPreferredSize fixes the header's preferred width, 120 through the two-argument
        // overload.
        tabComponent.setStrongPreferredSize(tabComponentWidth);
        tabComponent.setName(titleKey);

        setTabComponentAt(getTabCount() - 1, tabComponent);
        // JTabbedPane already selects the first tab while inserting it, but the CommonTab header
        // does not exist yet at that point. Selecting again here marks the new header as selected.
        if (getTabCount() == 1) {
            setSelectedIndex(0);
        }
    }

    /**
     * Replaces the UI delegate with the one returned by {@link #createUI()}.
     */
    @Override
    public void updateUI() {
        // This also runs from the inherited constructor, so the pane always uses
        // CommonTabbedPaneUI, whatever the look and feel maps tabbed panes to.
        setUI(createUI());
    }

    /**
     * An override must still return a CommonTabbedPaneUI, because getUI casts to that type and a
     * different delegate would cause a ClassCastException.
     */
    protected BasicTabbedPaneUI createUI() {
        return new CommonTabbedPaneUI(this);
    }

    /**
     * Make normal children painting and then add custom painting
     */
    @Override
    protected void paintChildren(Graphics g) {
        // Children paint first, so the border lines and the shadow are drawn on top of the tab
        // headers.
        super.paintChildren(g);
        paintBorder(g);
        if (!getUI().isButtonsPanelVisible()) return;

        boolean ltr = getComponentOrientation().isLeftToRight();
        // No shadow is drawn when nothing is clipped on the buttons side. In left-to-right that is
        // when isFullyVisible reports the view's full width. In right-to-left it is when the
        // viewport is scrolled to x = 0.
        if (ltr && getUI().isFullyVisible(getUI().tabScroller.getViewport().getView().getWidth(), 0) ||
                !ltr && getUI().tabScroller.getViewport().getViewPosition().x == 0) {
            return;
        }
        // The shadow strip runs from startX - 7 to startX - 1. In left-to-right it sits just
        // inside the viewport's right edge. In right-to-left it sits just past the buttons panel,
        // e.g. buttons 60 wide puts it over x = 60..66.
        int startX = getComponentOrientation().isLeftToRight() ?
                getUI().tabScroller.getViewport().getWidth() :
                getUI().tabScroller.getButtonsPanelPreferredWidth() + SHADOW_OFFSET;

        // A copy is used so the rendering hints and paints below don't leak into the caller's
        // Graphics; it is disposed at the end.
        Graphics2D g2 = (Graphics2D) g.create();

        g2.setRenderingHint(RenderingHints.KEY_ALPHA_INTERPOLATION, RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY);
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);
        g2.setRenderingHint(RenderingHints.KEY_DITHERING, RenderingHints.VALUE_DITHER_ENABLE);
        g2.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
        g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g2.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);

        // Integer division gives 200 / 7 = 28 per step for the bottom alpha and 200 / 35 = 5 per
        // step for the top alpha.
        int topOpacity = 200;
        int pixels = SHADOW_OFFSET;
        int shade = 0;
        // In left-to-right the bottom alpha rises 0, 28, ... 168 toward startX. In right-to-left
        // pixels - i reverses it to 196 down to 28, so the dark side always faces the hidden tabs.
        if (ltr) {
            for (int i = 0; i < pixels; i++) {
                Color color = new Color(shade, shade, shade, topOpacity / pixels * i);
                Color color1 = new Color(shade, shade, shade, topOpacity / (pixels * 5) * i);
                GradientPaint gradientPaint = new GradientPaint(0, 0, color1, 0, getHeight(), color);

                g2.setPaint(gradientPaint);
                // The gradient spans the full pane height, but each line stops at the buttons
                // panel height, so only the upper, lighter part of the gradient shows.
                g2.drawLine(startX - pixels + i, 0, startX - pixels + i, getUI().tabScroller.buttonsPanel.getHeight());
            }
        } else {
            for (int i = 0; i < pixels; i++) {
                Color color = new Color(shade, shade, shade, topOpacity / pixels * (pixels - i));
                Color color1 = new Color(shade, shade, shade, topOpacity / (pixels * 5) * (pixels - i));
                GradientPaint gradientPaint = new GradientPaint(0, 0, color1, 0, getHeight(), color);

                g2.setPaint(gradientPaint);
                g2.drawLine(startX - pixels + i, 0, startX - pixels + i, getUI().tabScroller.buttonsPanel.getHeight());
            }
        }

        g2.dispose();
    }

    /**
     * Border that outlines the pane and joins it with the selected tab.
     */
    class CommonTabbedBorder extends AbstractBorder {
        /**
         * {@inheritDoc}
         */
        @Override
        public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
            // Runs for every border paint; the outline depends on the selected tab's height, not
            // on the border insets.
            Graphics2D g2d = (Graphics2D) g.create();
            g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);

            int selectedIndex = getSelectedIndex();
            // With no selection, e.g. an empty pane, neither the outline nor the joining line is
            // drawn.
            if (selectedIndex < 0) return;

            Component selectedTab = getTabComponentAt(selectedIndex);
            // A custom header's own height takes precedence over the delegate's tab bounds when
            // setting the outline's top row.
            Rectangle selectedTabBounds = getUI().getTabBounds(CommonTabbedPane.this, getSelectedIndex());
            // draw outer border
            int tabHeight = selectedTab != null ? selectedTab.getHeight() : selectedTabBounds.height;
            // The four edges form a rectangle whose top runs along row tabHeight - 1, directly
            // beneath the tab row.
            g2d.setColor(paneBorderColor);
            // top
            g2d.drawLine(1, tabHeight - 1, c.getWidth(), tabHeight - 1);
            // left
            g2d.drawLine(0, tabHeight - 1, 0, c.getHeight());
            // right
            g2d.drawLine(c.getWidth() - 1, tabHeight - 1, c.getWidth() - 1, c.getHeight());
            // bottom
            g2d.drawLine(0, c.getHeight() - 1, c.getWidth(), c.getHeight() - 1);

            // match bottom selected tab color with border color
            boolean ltr = c.getComponentOrientation().isLeftToRight();
            // The joining line is drawn only if the selected tab reaches the visible area outside
            // the buttons panel. Example: pane width 500 and buttons 60 in left-to-right means the
            // tab's x must be at most 439.
            if (ltr && selectedTabBounds.x <= c.getBounds().width - getUI().getScrollButtonsPanelPreferredWidth() - 1 ||
                    !ltr && selectedTabBounds.x + selectedTabBounds.width >= getUI().getScrollButtonsPanelPreferredWidth()) {
                // The top border under the selected tab is repainted in that tab's selected color,
                // so the tab appears to open into the pane.
                g2d.setColor(getTabBackground(getSelectedIndex(), true));
                // draw line
                int x1 = ltr ? Math.max(selectedTabBounds.x + 1, 1) : Math.min(selectedTabBounds.x + selectedTabBounds.width - 1, c.getBounds().width - 1);
                int y1 = tabHeight - 1;
                int x2;
                if (ltr) {
                    // Example: pane width 500, buttons 60, tab x 400 and width 100 gives right
                    // bound 499 and panel bound 439. Since 499 > 439 the bound drops to 432, and
                    // the line stops short of the shadow strip.
                    int x2SelectedTabRightBound = selectedTabBounds.x + selectedTabBounds.width - 1;
                    int x2ButtonPanelLeftBound = c.getBounds().width - 1;
                    if (getUI().isButtonsPanelVisible()) {
                        x2ButtonPanelLeftBound -= getUI().getScrollButtonsPanelPreferredWidth();
                        if (x2SelectedTabRightBound > x2ButtonPanelLeftBound) {
                            x2ButtonPanelLeftBound -= SHADOW_OFFSET;
                        }
                    }
                    x2 = Math.min(x2SelectedTabRightBound, x2ButtonPanelLeftBound);
                } else {
                    // Mirror case: the line ends no further left than the buttons panel width,
                    // plus 7 more when the tab runs under the panel.
                    int x1SelectedTabLeftBound = selectedTabBounds.x + 1;
                    int x1ButtonPanelRightBound = 0;
                    if (getUI().isButtonsPanelVisible()) {
                        x1ButtonPanelRightBound += getUI().getScrollButtonsPanelPreferredWidth();
                        if (x1SelectedTabLeftBound < x1ButtonPanelRightBound) {
                            x1ButtonPanelRightBound += SHADOW_OFFSET;
                        }
                    }
                    x2 = Math.max(x1SelectedTabLeftBound, x1ButtonPanelRightBound);
                }

                // This reads as ltr ^ (x1 > x2). Left-to-right draws only when x1 <= x2, and
                // right-to-left only when x1 > x2, so a line that would run backwards is skipped.
                if (ltr ^ x1 > x2) {
                    g2d.drawLine(x1, y1, x2, y1);
                }
            }

            g2d.dispose();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public Insets getBorderInsets(Component c) {
            // Zero insets mean the border takes no layout space and is drawn over the pane's own
            // area.
            return new Insets(0, 0, 0, 0);
        }
    }

    /**
     * {@inheritDoc}
     *
     * Overridden method changes property name from <code>indexForTabComponent</code>
     * to <code>indexForTabComponentImpl</code> and from <code>tabPlacement</code>
     * to <code>tabPlacementImpl</code>.
     *
     * @param propertyName the property name.
     * @param oldValue the old value.
     * @param newValue the new value.
     */
    @Override
    public void firePropertyChange(String propertyName, int oldValue, int newValue) {
        // Only this int overload renames events. Listeners registered for the original two names
        // won't receive these int events, while all other names pass through unchanged.
        if ("indexForTabComponent".equals(propertyName)) {
            super.firePropertyChange("indexForTabComponentImpl", oldValue, newValue);
        } else if ("tabPlacement".equals(propertyName)) {
            super.firePropertyChange("tabPlacementImpl", oldValue, newValue);
        } else {
            super.firePropertyChange(propertyName, oldValue, newValue);
        }
    }

    @Override
    public void setSelectedIndex(int index) {
        // Every CommonTab header is cleared first, so at most one is marked selected. An index of
        // -1 leaves the flags as they were.
        if (index != -1) {
            int tabCount = getTabCount();
            for (int i = 0; i < tabCount; i++) {
                Component tabComponent = getTabComponentAt(i);
                if (tabComponent instanceof CommonTab) {
                    ((CommonTab) tabComponent).setSelected(false);
                }
            }

            // An index at or past the tab count marks no header.
            if (index < tabCount) {
                Component selected = getTabComponentAt(index);
                if (selected instanceof CommonTab) {
                    ((CommonTab) selected).setSelected(true);
                }
            }
        }
        // Once the pane is in a window, an index past the end is reduced to the last tab, e.g. 5
        // with 3 tabs becomes 2. That tab's content is laid out before the selection changes.
        if (index > -1 && getTopLevelAncestor() != null) {
            index = Math.min(getTabCount() - 1, index);
            ((CommonTabbedPaneUI.CommonTabbedPaneScrollLayout) getLayout()).layoutTabContent(getComponentAt(index));

        }
        // The delegate receives the same, possibly reduced, index that the inherited selection
        // receives, including -1.
        getUI().setLeadingTabIndex(index);
        super.setSelectedIndex(index);
        revalidate();
        repaint();
    }

    @Override
    public CommonTabbedPaneUI getUI() {
        // Throws ClassCastException if a delegate other than CommonTabbedPaneUI was installed
        // through setUI.
        return (CommonTabbedPaneUI) super.getUI();
    }

    public boolean isAnimated() {
        return this.isAnimated;
    }

    public void setAnimated(boolean value) {
        if (value != this.isAnimated) {
            this.isAnimated = value;
            revalidate();
        }
    }

    public void setExpandTabs(boolean expandTabs) {
        this.expandTabs = expandTabs;
    }

    public boolean isExpandTabs() {
        return expandTabs;
    }

    @Override
    public void setTabPlacement(int tabPlacement) {
        // The inherited constructor passes TOP, so construction succeeds; any other placement
        // throws.
        if (tabPlacement == JTabbedPane.TOP) {
            super.setTabPlacement(tabPlacement);
        } else {
            throw new IllegalArgumentException("TOP placement is supported only!");
        }
    }

    public void insertTabWithDefaultTabComponent(String titleKey, Icon icon,
                                                 Component component, String tip,
                                                 int index) {
        insertTabWithDefaultTabComponent(titleKey, icon, component, tip, index, DEFAULT_TAB_COMPONENT_WIDTH);
    }

    public void insertTabWithDefaultTabComponent(String titleKey, Icon icon,
                                                 Component component, String tip,
                                                 int index, int tabComponentWidth) {
        // This goes through the insertTab override below, so it is subject to the same
        // event-thread check.
        super.insertTab(titleKey, icon, component, tip, index);
        CommonTab tabComponent = new CommonTab(titleKey);
        tabComponent.render();
        tabComponent.setStrongPreferredSize(tabComponentWidth);
        tabComponent.setName(titleKey);

        // The tab component goes to the inserted tab, even when an earlier tab has the same title.
        setTabComponentAt(index, tabComponent);
        // Layout is redone immediately only when the pane is in a window; otherwise the normal
        // validation takes care of it.
        if (getTopLevelAncestor() != null) {
            doLayout();
        }
    }

    @Override
    public void applyNewTheme() {
        decorateThemeSpecific();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void applyZoomMode() {
        // Zoom needs only a relayout, and only once the pane is displayed.
        if (getTopLevelAncestor() != null) {
            doLayout();
        }
    }

    @Override
    public Dimension getMaximumSize() {
        // Unless a maximum was set explicitly, the pane reports unbounded size, so size-respecting
        // layouts can stretch it in both directions.
        if (isMaximumSizeSet()) {
            return super.getMaximumSize();
        } else {
            return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
        }
    }

    /**
    * {@inheritDoc}
    */
    @Override
    public void insertTab(final String title, final Icon icon, final Component component, final String tip, final int index) {
        // addTab reaches here too. Throwing and catching the exception records the offending
        // caller's stack in the log, and then the insert still happens.
        if (!SwingUtilities.isEventDispatchThread()) {
            try {
                throw new IllegalStateException("UI change attempt on non-AWT thread");
            } catch (IllegalStateException e) {
                LOGGER.error(e.getLocalizedMessage(), e);
                // A caller holding the tree lock inserts directly rather than handing the work to
                // AWTThreadExecutor.
                if (Thread.holdsLock(getTreeLock())) {
                    super.insertTab(title, icon, component, tip, index);
                } else {
                    new AWTThreadExecutor() {
                        @Override
                        protected void invoke() {
                            CommonTabbedPane.super.insertTab(title, icon, component, tip, index);
                        }
                    }.executeAndWait();
                }
            }
        } else {
            super.insertTab(title, icon, component, tip, index);
        }
    }

    /**
    * {@inheritDoc}
    */
    @Override
    public void removeTabAt(final int index) {
        // remove(int) and removeAll in JTabbedPane route through removeTabAt, so they get the same
        // event-thread check and fallback as insertTab.
        if (!SwingUtilities.isEventDispatchThread()) {
            try {
                throw new IllegalStateException("UI change attempt on non-AWT thread");
            } catch (IllegalStateException e) {
                LOGGER.error(e.getLocalizedMessage(), e);
                if (Thread.holdsLock(getTreeLock())) {
                    super.removeTabAt(index);
                } else {
                    new AWTThreadExecutor() {
                        @Override
                        protected void invoke() {
                            CommonTabbedPane.super.removeTabAt(index);
                        }
                    }.executeAndWait();
                }
            }
        } else {
            super.removeTabAt(index);
        }
    }
}
