package com.dalralix.ui.components.tabbedpane;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.plaf.UIResource;

/**
 * The strip of tabs inside the scrollable viewport: each tab's tab component, or its title for a
 * tab without one, laid out in a row. With expanded tabs the row is stretched to the viewport's
 * width.
 */
public class CommonScrollableTabPanel extends JPanel implements UIResource {

    private static final long serialVersionUID = 1L;

    private final JTabbedPane tabbedPane;
    private final Map<Component, JLabel> titleLabels = new HashMap<Component, JLabel>();
    private MouseAdapter tabMouseListener;
    private boolean expandTabs;

    public CommonScrollableTabPanel(JTabbedPane tabbedPane) {
        super(null);
        this.tabbedPane = tabbedPane;
        setOpaque(false);
    }

    /**
     * Puts the listener on the tabs' views in the place of the one set before; null takes it off.
     */
    void setTabMouseListener(MouseAdapter tabMouseListener) {
        for (Component child : getComponents()) {
            child.removeMouseListener(this.tabMouseListener);
            child.removeMouseMotionListener(this.tabMouseListener);
            if (tabMouseListener != null) {
                child.addMouseListener(tabMouseListener);
                child.addMouseMotionListener(tabMouseListener);
            }
        }
        this.tabMouseListener = tabMouseListener;
    }

    void setExpandTabs(boolean expandTabs) {
        this.expandTabs = expandTabs;
    }

    /**
     * The component that shows the tab in the strip.
     */
    Component getTabView(int index) {
        Component tabComponent = tabbedPane.getTabComponentAt(index);
        if (tabComponent != null) {
            return tabComponent;
        }
        Component content = tabbedPane.getComponentAt(index);
        JLabel label = titleLabels.get(content);
        if (label == null) {
            label = new JLabel();
            label.setHorizontalAlignment(SwingConstants.CENTER);
            titleLabels.put(content, label);
        }
        label.setText(tabbedPane.getTitleAt(index));
        label.setIcon(tabbedPane.getIconAt(index));
        return label;
    }

    /**
     * Puts the tabs' views into the strip when the tabs have changed since the last call.
     */
    void syncTabs() {
        List<Component> views = new ArrayList<Component>();
        for (int i = 0; i < tabbedPane.getTabCount(); i++) {
            views.add(getTabView(i));
        }
        boolean same = views.size() == getComponentCount();
        for (int i = 0; same && i < views.size(); i++) {
            same = views.get(i) == getComponent(i);
        }
        if (same) {
            return;
        }
        MouseAdapter listener = tabMouseListener;
        setTabMouseListener(null);
        removeAll();
        for (Component view : views) {
            add(view);
        }
        setTabMouseListener(listener);
        titleLabels.keySet().retainAll(java.util.Arrays.asList(tabbedPane.getComponents()));
    }

    /**
     * The tab at the component that an event came from, or -1.
     */
    int indexOfTabView(Component component) {
        while (component != null && component.getParent() != this) {
            component = component.getParent();
        }
        for (int i = 0; component != null && i < getComponentCount(); i++) {
            if (getComponent(i) == component) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The bounds of every tab in the strip, laid out for the given available width.
     */
    Rectangle[] layoutTabs(int availableWidth) {
        syncTabs();
        Insets insets = getInsets();
        int count = getComponentCount();
        int height = getStripHeight();
        int preferredWidth = 0;
        for (Component view : getComponents()) {
            preferredWidth += view.getPreferredSize().width;
        }
        int free = expandTabs ? Math.max(0, availableWidth - insets.left - insets.right - preferredWidth) : 0;
        Rectangle[] rects = new Rectangle[count];
        boolean leftToRight = tabbedPane.getComponentOrientation().isLeftToRight();
        int total = insets.left + insets.right + preferredWidth + free;
        int x = insets.left;
        for (int i = 0; i < count; i++) {
            Component view = getComponent(i);
            int width = view.getPreferredSize().width + (count > 0 ? free / count + (i < free % count ? 1 : 0) : 0);
            int left = leftToRight ? x : total - x - width;
            rects[i] = new Rectangle(left, insets.top, width, height);
            view.setBounds(rects[i]);
            x += width;
        }
        setPreferredSize(new Dimension(total, height + insets.top + insets.bottom));
        setSize(getPreferredSize());
        return rects;
    }

    int getStripHeight() {
        int height = 0;
        for (Component view : getComponents()) {
            height = Math.max(height, view.getPreferredSize().height);
        }
        return height;
    }
}
