package com.dalralix.login.ui.components.tabbedpane;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.UIResource;

/**
 * Viewport for the scrollable tab area of a {@link CommonTabbedPane}; paints
 * separator lines between the tab components and the border of the selected tab.
 */
public class CommonScrollableTabViewport extends JViewport implements UIResource {
    private CommonTabbedPane tabbedPane;
    
    public CommonScrollableTabViewport(CommonTabbedPane tabbedPane) {
        this.tabbedPane = tabbedPane;
        setName("TabbedPane.scrollableViewport");
        setScrollMode(JViewport.SIMPLE_SCROLL_MODE);
        setOpaque(tabbedPane.isOpaque());
        Color bg = UIManager.getColor("TabbedPane.tabAreaBackground");
        if (bg == null) {
            bg = tabbedPane.getBackground();
        }
        setBackground(bg);
    }
    
    /**
     * Runs after the children so the separators and selected-tab edges are drawn on top of the tab
     * components.
     */
    @Override protected void paintChildren(Graphics g) {
		super.paintChildren(g);
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.setColor(UIManager.getColor("CommonTabbedPane.tabOuterBorder2"));
		for (int i = 0; i < this.tabbedPane.getTabCount(); i++) {
		    // A tab added without a tab component has no edges of its own to draw.
		    if (this.tabbedPane.getTabComponentAt(i) == null) {
		        continue;
		    }
		    Rectangle r = this.tabbedPane.getTabComponentAt(i).getBounds();
		    Point p = SwingUtilities.convertPoint(this.tabbedPane.getTabComponentAt(i), 0, 0, this);
		    // Vertical line at each tab's left edge, one pixel shorter at the top and two at the
		    // bottom; a tab at y=0 with height 25 gets a line from y=1 to y=23.
		    g2d.drawLine(p.x, p.y+1, p.x, p.y + r.height -2);
		}
		
		// With no selection (-1), or a selected tab without a tab component, only the separators are drawn.
		if (this.tabbedPane.getSelectedIndex() < 0 || this.tabbedPane.getTabComponentAt(this.tabbedPane.getSelectedIndex()) == null) {
		    return;
		}
		g2d.setColor(this.tabbedPane.getPaneBorderColor());
		Rectangle r = this.tabbedPane.getTabComponentAt(this.tabbedPane.getSelectedIndex()).getBounds();
		Point p = SwingUtilities.convertPoint(this.tabbedPane.getTabComponentAt(this.tabbedPane.getSelectedIndex()), 0, 0, this);
		g2d.drawLine(p.x, p.y+1, p.x, p.y + r.height -2);
		// The right edge sits at x + width, one pixel past the tab's last column.
		g2d.drawLine(p.x + r.width, p.y+1, p.x + r.width, p.y + r.height -2);
	}
}
