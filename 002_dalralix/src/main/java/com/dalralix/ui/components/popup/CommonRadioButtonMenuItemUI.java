/*
 * Paints a radio menu item's check icon apart from the inherited layout. setCheckIcon stores the
 * real icon and gives the base UI a blank icon of the same size, so the layout reserves room for
 * it while nothing is drawn there. After the text is painted, paintCustomCheckIcon draws the
 * stored icon in that gap, centered vertically and horizontally.
 */
package com.dalralix.ui.components.popup;

import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.Icon;
import javax.swing.JMenuItem;

public class CommonRadioButtonMenuItemUI extends CommonMenuItemUI {
    
    private Icon customCheckIcon;
    
    @Override
    protected void paintText(Graphics g, JMenuItem menuItem, Rectangle textRect, String text) {
	super.paintText(g, menuItem, textRect, text);
	paintCustomCheckIcon(g, menuItem, textRect.x, text);
    }
    
    private void paintCustomCheckIcon(Graphics g, JMenuItem menuItem, int textOffset, String text) {
	if (customCheckIcon != null) {
            // Paint the check icon, vertically centered
	    ComponentOrientation currentOrientation = menuItem.getComponentOrientation();
            int customCheckIconHeight = customCheckIcon.getIconHeight();
            int menuItemHeight        = menuItem.getHeight();
            int customCheckIconWidth  = customCheckIcon.getIconWidth();
    	    int menuItemIconOffset = 0;
    	    Icon menuItemIcon = menuItem.getIcon();
    	    if (menuItemIcon != null) {
    		menuItemIconOffset = menuItemIcon.getIconWidth() + defaultTextIconGap;
    	    }
            int x;
            if (currentOrientation.isLeftToRight()) {
        	// Centers the icon between the left edge and the text, less any item icon; for
        	// example, textOffset 40 with icon width 12 and no item icon gives x = 14.
        	x = (textOffset - customCheckIconWidth - menuItemIconOffset) / 2;
            } else {
        	FontMetrics fontMetrics = g.getFontMetrics();
        	int menuItemWidth = menuItem.getWidth();
        	int stringWidth = fontMetrics.stringWidth(text);
        	// In right-to-left order, the icon is centered between the right edge and the end of
        	// the text plus any item icon, using the text width measured with the graphics font.
        	x = (menuItemWidth + textOffset + stringWidth + menuItemIconOffset - customCheckIconWidth) / 2;
            }
            customCheckIcon.paintIcon(menuItem, g, x, (menuItemHeight - customCheckIconHeight) / 2);
        }
    }

    @Override
    public void setCheckIcon(final Icon icon) {
	customCheckIcon = icon;	
	checkIcon = new Icon() {
	    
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
