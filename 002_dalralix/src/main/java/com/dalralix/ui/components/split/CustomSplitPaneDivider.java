/*
 * A split-pane divider that, after the superclass paints, draws a 4-pixel band in the theme's grid
 * colour through its middle and centres a grip icon on it. The band direction and icon are chosen
 * from the split orientation. The colour is set at construction and again on each theme change.
 */
package com.dalralix.ui.components.split;

import com.dalralix.ui.components.CommonUIConstants;
import com.dalralix.ui.components.IAppearanceThemeObservable;

import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JSplitPane;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicSplitPaneUI;

/**
 * 
 * Own divider
 * 
 */
public class CustomSplitPaneDivider extends CommonSplitPaneDivider implements IAppearanceThemeObservable {
    private static final long serialVersionUID = 366280106661042574L;

    public CustomSplitPaneDivider(BasicSplitPaneUI ui) {
        super(ui);
        decorateThemeSpecific();
    }

    @Override
    public void paint(Graphics g) {
        super.paint(g);
        int orient = splitPaneUI.getOrientation();

        int width = getWidth();
        int height = getHeight();
        Icon splitIcon = null;
        int x = 0;
        int y = 0;
        g.setColor(getBackground());
        // For a vertical split the band runs horizontally; with height 13, halfHeight is 6, the
        // band covers rows 4 to 7, and the icon is centred horizontally with its top at row 5.
        if (orient == JSplitPane.VERTICAL_SPLIT) {
            int halfHeight = height / 2;
            g.fillRect(0, halfHeight - 2, width, 4);

            splitIcon = CommonUIConstants.COMMON_SPLIT_PANE_HORIZONTAL_SPLIT;
            x = (width - splitIcon.getIconWidth()) / 2;
            y = (height / 2) - 1;
        } else {
            // For a horizontal split the band runs vertically through the middle column, and the
            // icon is centred vertically with its left edge one pixel before the middle.
            int halfWidth = width / 2;
            g.fillRect(halfWidth - 2, 0, 4, height);

            splitIcon = CommonUIConstants.COMMON_SPLIT_PANE_VERTICAL_SPLIT;
            x = (width / 2) - 1;
            y = (height - splitIcon.getIconHeight()) / 2;
        }

        splitIcon.paintIcon(this, g, x, y);
    }

    private void decorateThemeSpecific() {
        setBackground(UIManager.getColor("CommonTable.gridColor"));
    }

    @Override
    public void applyNewTheme() {
        decorateThemeSpecific();

    }

    @Override
    public void applyZoomMode() {
    }

}
