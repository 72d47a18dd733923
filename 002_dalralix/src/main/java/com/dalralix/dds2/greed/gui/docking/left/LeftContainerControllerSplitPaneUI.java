/*
 * Swing split pane UI whose divider draws a centered split icon over the standard divider
 * painting. The divider takes its background color from the UIManager key CommonPanel.background
 * and reapplies it whenever a new theme is applied.
 */
package com.dalralix.dds2.greed.gui.docking.left;

import com.dalralix.ui.components.CommonUIConstants;
import com.dalralix.ui.components.IAppearanceThemeObservable;
import com.dalralix.ui.components.split.CommonSplitPaneDivider;

import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

/**
 * BasicSplitPaneUI implementation to be used as a UI for lhs split pane
 * 
 */
public class LeftContainerControllerSplitPaneUI extends BasicSplitPaneUI {

    @Override
    public BasicSplitPaneDivider createDefaultDivider() {

        return new CustomSplitPaneDivider(this);
    }

    class CustomSplitPaneDivider extends CommonSplitPaneDivider implements IAppearanceThemeObservable {
        
        private static final long serialVersionUID = 366280106661042574L;

        public CustomSplitPaneDivider(BasicSplitPaneUI ui) {

            super(ui);
            decorateThemeSpecific();
        }

        @Override
        public void paint(Graphics g) {

            super.paint(g);

            // The icon is chosen by comparing the UI orientation with SwingConstants.HORIZONTAL.
            // On a match, the icon is centered across the width and drawn one pixel above the
            // middle; for example, width 200 and icon width 20 give x 90. Otherwise it is centered
            // down the height and drawn two pixels left of the middle.
            int orient = LeftContainerControllerSplitPaneUI.this.getOrientation();
            int x, y;
            int width = getWidth();
            int height = getHeight();
            
            Icon splitIcon;
            
            if (orient == SwingConstants.HORIZONTAL) {
                
                splitIcon = CommonUIConstants.COMMON_SPLIT_PANE_HORIZONTAL_SPLIT;
                
                x = (width - splitIcon.getIconWidth()) / 2;
                y = height / 2 - 1; 
                
            } else {
                
                splitIcon = CommonUIConstants.COMMON_SPLIT_PANE_VERTICAL_SPLIT;
                
                x = width / 2 - 2;
                y = (height - splitIcon.getIconHeight()) / 2;
            }
            
            splitIcon.paintIcon(this, g, x, y);
        }

        private void decorateThemeSpecific() {
            setBackground(UIManager.getColor("CommonPanel.background"));
        }

        @Override
        public void applyNewTheme() {

            decorateThemeSpecific();
        }

        @Override
        public void applyZoomMode() { }
    }
}
