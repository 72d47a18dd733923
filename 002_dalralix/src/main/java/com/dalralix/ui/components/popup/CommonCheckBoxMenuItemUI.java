/*
 * Menu item UI that draws a supplied check icon itself. setCheckIcon stores the icon and gives the
 * base class a placeholder of the same size that paints nothing, so the inherited layout reserves
 * room for it. After the text is painted, the real icon is centred in the gap beside the text,
 * allowing for the item's own icon and gap.
 */
package com.dalralix.ui.components.popup;

import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.Icon;
import javax.swing.JMenuItem;

public class CommonCheckBoxMenuItemUI extends CommonMenuItemUI {
    
    private Icon customCheckIcon;
    
    @Override
    protected void paintText(Graphics g, JMenuItem menuItem, Rectangle textRect, String text) {
        super.paintText(g, menuItem, textRect, text);
        paintCustomCheckIcon(g, menuItem, textRect.x, text);    
    }    
    
    private void paintCustomCheckIcon(
            Graphics g,
            JMenuItem menuItem, 
            int textOffset, 
            String text) {
        // Nothing is drawn until setCheckIcon has run.
        if (customCheckIcon == null) {
            return;
        }
        
        ComponentOrientation currentOrientation = menuItem.getComponentOrientation();
        int customCheckIconHeight = customCheckIcon.getIconHeight();
        int menuItemHeight = menuItem.getHeight();
        int customCheckIconWidth = customCheckIcon.getIconWidth();
        int x;
        int menuItemIconOffset = 0;
        Icon menuItemIcon = menuItem.getIcon();
        if (menuItemIcon != null) {
            // The item's own icon and its gap sit between the check icon and the text.
            menuItemIconOffset = menuItemIcon.getIconWidth() + defaultTextIconGap;
        }
        if (currentOrientation.isLeftToRight()) {
            // For example, textOffset 50, an item icon of 16 with a gap of 4, and a check icon of
            // 16 give x = (50-16-20)/2 = 7. That leaves 7 px on each side before the item icon at
            // 30.
            x = (textOffset - customCheckIconWidth - menuItemIconOffset) / 2;
        } else {
            FontMetrics fontMetrics = g.getFontMetrics();
            int menuItemWidth = menuItem.getWidth();
            int stringWidth = fontMetrics.stringWidth(text);
            // Mirrors the left-to-right case, centring in the space past the text and the item
            // icon's offset, toward the right edge.
            x = (menuItemWidth + textOffset + stringWidth + menuItemIconOffset - customCheckIconWidth) / 2;                    
        }
        customCheckIcon.paintIcon(menuItem, g, x, (menuItemHeight - customCheckIconHeight) / 2);
    }    
        
    @Override
    public void setCheckIcon(final Icon icon) {
        this.customCheckIcon = icon;
        // The placeholder reads its width and height from icon on each call and paints nothing;
        // paintText draws the real icon.
        this.checkIcon = new Icon() {
            @Override
            public void paintIcon(Component c, Graphics g, int x, int y) {
            }

            @Override
            public int getIconWidth() {
                return icon.getIconWidth();
            }

            @Override
            public int getIconHeight() {
                return icon.getIconHeight();
            }
        };
    }
}
