/*
 * Tab header panel with a localizable label centred in a BorderLayout and an invisible vertical
 * strut on the east side that sets its height: 27 units when selected, 25 otherwise, times the
 * current zoom ratio. render rebuilds the contents and the preferred size, and both setSelected
 * and applyZoomMode call it. paintComponent fills the background with the selected or unselected
 * theme colour and keeps the label foreground in step.
 */
package com.dalralix.ui.components.tabbedpane;

import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.login.ui.components.label.JLocalizableLabel;
import com.dalralix.ui.components.panel.CommonPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

public class CommonTab extends CommonPanel {
    protected JLabel label;
    private boolean selected;
    
    /**
     * -1 means no fixed width, so the preferred size comes from the layout.
     */
    private int strongPreferredWidth = -1;
    
    
    /**
     * Registers with the theme manager for theme and zoom callbacks. No layout is built here, so
     * render must run before the header is shown.
     */
    public CommonTab(String titleKey) {
        UICoreServiceProvider.getAppearanceThemeManager().addAppearanceThemeChangeListener(this);
        this.label = createLabel(titleKey);
        label.setBorder(BorderFactory.createEmptyBorder(4, 3, 3, 3));
        label.setHorizontalAlignment(SwingConstants.CENTER);
    }
    
    protected JLabel createLabel(String title) {
        return new JLocalizableLabel(title);
    }
    
    public JLabel getLabel() {
        return label;
    }
    
    public void render() {
        removeAll();
        setOpaque(false);
        setLayout(new BorderLayout());
        add(label, BorderLayout.CENTER);
        float ratio = UICoreServiceProvider.getAppearanceThemeManager().getCurrentZoomMode().getRatio();
        if (isSelected()) {
            add(Box.createVerticalStrut((int)(27 * ratio)), BorderLayout.EAST);
        } else {
            add(Box.createVerticalStrut((int)(25 * ratio)), BorderLayout.EAST);
        }
        resetPreferredSize();
    }
    
    public void setSelected(boolean selected) {
        this.selected = selected;
        render();
    }
    
    public boolean isSelected() {
        return this.selected;
    }
    
    protected void resetPreferredSize() {
        if (this.strongPreferredWidth != -1) {
            // With a fixed width of 120, unselected, at ratio 1.25, the size is 150 by 31, because
            // 25 × 1.25 = 31.25 is truncated.
            int stringHeight = (isSelected() ? 27 : 25);
            float ratio = UICoreServiceProvider.getAppearanceThemeManager().getCurrentZoomMode().getRatio();
            setPreferredSize(new Dimension((int)(this.strongPreferredWidth * ratio), (int)(stringHeight * ratio)));
            return;
        }
        
        if (getLayout() instanceof BoxLayout) {
            ((BoxLayout) getLayout()).invalidateLayout(this);
        }
        setPreferredSize(getLayout().preferredLayoutSize(this));
    }
    
    @Override
    public void applyZoomMode() {
        render();
    }
    
    public void setStrongPreferredSize(int strongPreferredWidth) {
        this.strongPreferredWidth = strongPreferredWidth;
        resetPreferredSize();
    }
    
    @Override
    protected void paintComponent(Graphics g) {
        Graphics2D g2d = (Graphics2D) g;
        
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
        RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_RENDERING,
        RenderingHints.VALUE_RENDER_QUALITY);
        
        Color titleForeground = null;
        if (isSelected()) {
            g2d.setColor(UIManager.getColor("CommonTabbedPane.background"));
            titleForeground = UIManager.getColor("CommonTabbedPane.foreground");
        } else {
            g2d.setColor(UIManager.getColor("CommonTabbedPane.unselectedBackground"));
            titleForeground = UIManager.getColor("CommonTabbedPane.foreground");
        }
        // The fill starts 2 pixels down, leaves the bottom row unfilled and reaches 5 pixels past
        // the right edge.
        g2d.fillRect(0, 2, getWidth() + 5, getHeight() - 3);
        // The label colour is set during painting, and only when it differs from the theme
        // foreground.
        if (!this.label.getForeground().equals(titleForeground)) {
            this.label.setForeground(titleForeground);
        }
    }
}
