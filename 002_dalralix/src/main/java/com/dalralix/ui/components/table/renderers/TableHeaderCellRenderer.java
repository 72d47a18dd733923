/*
 * A header cell renderer that returns one shared panel for every header cell, filled with that
 * cell's text and drawn over a vertical gradient taken from two theme colors. The panel holds
 * three labels: an alignment label on the west, the header text in the center and a sort label on
 * the east with a five-pixel right gap. The constructor builds the panel and applies border and
 * font. It then registers the renderer with the theme manager, which later calls applyNewTheme and
 * applyZoomMode.
 */
package com.dalralix.ui.components.table.renderers;

import com.dalralix.service.IAppearanceThemeManager;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.IAppearanceThemeObservable;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.login.util.GradientImageUtils;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

public class TableHeaderCellRenderer extends TransparentPanel implements TableCellRenderer, IAppearanceThemeObservable {

    /**
     * The gradient is cached and reused across paints; it is cleared on a theme change so the next
     * paint builds it from the new colors.
     */
    private BufferedImage gradientImage;

    /**
     * Each of these is 0 or 1 and is used directly as a matte border width in pixels.
     */
    protected final int leftBorder;
    protected final int rightBorder;
    protected final int topBorder;
    protected final int bottomBorder;

    protected JComponent componentPanel;

    protected JLabel align;
    protected JLabel headerComponent;
    protected JLabel sort;

    private String themePropertyFont = "CommonLabel.font";


    public TableHeaderCellRenderer(boolean leftBorder,boolean rightBorder, boolean topBorder, boolean bottomBorder) {

        this.leftBorder = leftBorder ? 1 : 0;
        this.rightBorder = rightBorder ? 1 : 0;
        this.topBorder = topBorder ? 1 : 0;
        this.bottomBorder = bottomBorder ? 1 : 0;
        componentPanel = new TransparentPanel(new BorderLayout()) {
            @Override
            public void paint(Graphics g) {
                // Hands over the cached image and the current height, and keeps whatever image
                // comes back.
                gradientImage = GradientImageUtils.checkOrGetVerticalGradientImage(gradientImage,
                        getHeight(),
                        UIManager.getColor("CommonTable.headerGradientTop"),
                        UIManager.getColor("CommonTable.headerGradientBottom")
                );
                // The image is drawn stretched to the panel's full size before super.paint, so the
                // border and labels paint on top of it.
                g.drawImage(gradientImage, 0, 0, getWidth(), getHeight(), null);
                super.paint(g);
            }
        };
        align = new JLabel();
        componentPanel.add(align, BorderLayout.WEST);
        headerComponent = new JLabel();
        componentPanel.add(headerComponent, BorderLayout.CENTER);
        sort = new JLabel();
        sort.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 5));
        componentPanel.add(sort, BorderLayout.EAST);

        IAppearanceThemeManager appThemeManager = UICoreServiceProvider.getAppearanceThemeManager();
        decorateThemeSpecific();
        decorateFonts();
        // Registered after the panel and labels exist and have been decorated.
        appThemeManager.addAppearanceThemeChangeListener(this);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        align.setForeground(table.getForeground());
        headerComponent.setForeground(table.getForeground());
        headerComponent.setHorizontalAlignment(SwingConstants.CENTER);
        headerComponent.setHorizontalTextPosition(SwingConstants.LEADING);
        sort.setForeground(table.getForeground());
        // The value must be a String or null; any other type throws ClassCastException. Selection,
        // focus, row and column are ignored, and the same panel is returned for every cell.
        headerComponent.setText((String)value);
        return componentPanel;
    }

    private void decorateThemeSpecific() {
        // MatteBorder takes top, left, bottom, right in that order, unlike the constructor's left,
        // right, top, bottom parameters.
        componentPanel.setBorder(BorderFactory.createMatteBorder(topBorder, leftBorder, bottomBorder, rightBorder,
                        UIManager.getColor("CommonBorder.lineColor")));
    }

    private void decorateFonts() {
        IAppearanceThemeManager themeManager = UICoreServiceProvider.getAppearanceThemeManager();
        // label.font
        Font font = themeManager.getFont(themePropertyFont);
        // Only the center label gets the theme font; the alignment and sort labels keep their own.
        headerComponent.setFont(font);
    }

    public void setThemePropertyFont(String themePropertyFont) {
        this.themePropertyFont = themePropertyFont;
        decorateFonts();
    }

    @Override
    public void applyNewTheme() {
        // Invalidate cached image
        gradientImage = null;
        decorateThemeSpecific();
    }

    @Override
    public void applyZoomMode() {
        decorateFonts();
    }

}
