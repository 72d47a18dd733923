/*
 * Draws a radio-button menu entry as a colour swatch of its WidgetGroup, centred over the default
 * rendering and outlined in grey. Both the entry's preferred width and the swatch size are scaled
 * by the theme's current zoom ratio. decorateFonts computes them at construction and again on
 * every applyZoomMode call.
 */
package com.dalralix.dds2.greed.gui.docking.popup;

import com.dalralix.dds2.greed.gui.docking.group.WidgetGroup;
import com.dalralix.service.IAppearanceThemeManager;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.popup.CommonRadioButtonMenu;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Special rendering mechanism for group colors.
 */
public class GroupColorRadioButtonMenu extends CommonRadioButtonMenu {

    public static final int DEFAULT_WIDTH = 160;
    public static final Dimension IMAGE_SIZE = new Dimension(68, 12);
    public static final Color BORDER_COLOR = new Color(145, 145, 145);
    /**
     * May be null, in which case only the default rendering is painted.
     */
    private WidgetGroup widgetGroup = null;
    private int preferredWidth = DEFAULT_WIDTH;
    private Dimension preferredImageSize = IMAGE_SIZE;

    public GroupColorRadioButtonMenu(WidgetGroup widgetGroup) {
        super();
        this.widgetGroup = widgetGroup;
        decorateFonts();
    }

    public WidgetGroup getWidgetGroup() {
        return widgetGroup;
    }

    private void decorateFonts() {

        IAppearanceThemeManager themeManager = UICoreServiceProvider.getAppearanceThemeManager();
        float ratio = themeManager.getCurrentZoomMode().getRatio();

        // The float product is truncated by the int cast. A ratio of 1.5 gives a width of 240 and
        // a swatch of 102 by 18.
        preferredWidth = (int) (DEFAULT_WIDTH * ratio);

        int width = (int) (IMAGE_SIZE.width * ratio);
        int height = (int) (IMAGE_SIZE.height * ratio);
        preferredImageSize = new Dimension(width, height);
    }

    @Override
    public Dimension getPreferredSize() {
        // Only the width is forced; the height still comes from the superclass.
        Dimension size = super.getPreferredSize();

        size.width = preferredWidth;

        return size;
    }

    @Override
    public void applyZoomMode() {
        super.applyZoomMode();

        decorateFonts();
    }


    @Override
    protected void paintComponent(Graphics g) {
        if (widgetGroup == null) {
            super.paintComponent(g);
            return;
        }

        super.paintComponent(g);

        // Centres the swatch: in a 160 by 20 entry with a 68 by 12 swatch, the fill starts at (46,
        // 4).
        int x1 = (getWidth() - preferredImageSize.width)/2;
        int y1 = (getHeight() - preferredImageSize.height)/2;

        // The outline starts one pixel above and left of the fill. Because drawRect spans width+1
        // by height+1 pixels, its right and bottom edges fall on the fill's last column and row.
        // It is drawn after the fill so it stays on top.
        int x2 = (getWidth() - preferredImageSize.width)/2 - 1;
        int y2 = (getHeight() - preferredImageSize.height)/2 - 1;

        g.setColor(widgetGroup.getColor());
        g.fillRect(x1, y1, preferredImageSize.width, preferredImageSize.height);

        g.setColor(BORDER_COLOR);
        g.drawRect(x2, y2, preferredImageSize.width, preferredImageSize.height);
    }


}
