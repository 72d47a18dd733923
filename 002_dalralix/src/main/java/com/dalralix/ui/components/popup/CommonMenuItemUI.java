/*
 * Swing menu-item delegate for CommonMenuItem. installDefaults takes colors and opacity from the
 * item and from UIManager, and the overrides use them to paint disabled items without the
 * selection highlight and to keep some items open when clicked. Each override casts menuItem to
 * CommonMenuItem, so this delegate must be installed only on such items.
 */
package com.dalralix.ui.components.popup;

import com.dalralix.ui.components.CommonUIConstants;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicMenuItemUI;

import sun.swing.SwingUtilities2;

public class CommonMenuItemUI extends BasicMenuItemUI {

    @Override
    protected void paintBackground(Graphics g, JMenuItem menuItem, Color bgColor) {
	// Disabled items never show the selection color: opaque ones are filled with their own
	// background, and the others get nothing painted.
	if (menuItem.isEnabled()) {
	    super.paintBackground(g, menuItem, bgColor);
	} else if (menuItem.isOpaque()) {
	    super.paintBackground(g, menuItem, menuItem.getBackground());
	}
    }

    @Override
    protected void doClick(MenuSelectionManager msm) {
	CommonMenuItem commonMenuItem = (CommonMenuItem) menuItem;
	if (commonMenuItem.isDoNotHideOnClick()) {
	    // Fires the action without the inherited step that clears the selection path, so the popup
	    // stays open; re-arming keeps the item highlighted.
	    menuItem.doClick(0);
	    if (menuItem != null) {
		menuItem.getModel().setArmed(true);

	    }
	} else {
	    super.doClick(msm);
	}
    }

    public void setAcceleratorFont(Font acceleratorFont) {
	this.acceleratorFont = acceleratorFont;
    }

    @Override
    public MenuElement[] getPath() {
	CommonMenuItem commonMenuItem = (CommonMenuItem) menuItem;
	// The fake-parent flag is true only while the inherited path is built, then it gets its
	// earlier value back.
	boolean oldFakeParent = commonMenuItem.isFakeParent();

	commonMenuItem.setFakeParent(true);
	MenuElement[] path = super.getPath();
	commonMenuItem.setFakeParent(oldFakeParent);
	return path;
    }

    @Override
    protected void installDefaults() {
	super.installDefaults();
	CommonMenuItem commonMenuItem = (CommonMenuItem) menuItem;
	menuItem.setOpaque(commonMenuItem.getLafPropertyBackground() != null);
	checkIcon = commonMenuItem.new EmptyIcon();

	acceleratorForeground = CommonUIConstants.MNEMONIC_BLUE;
	acceleratorSelectionForeground = UIManager.getColor(commonMenuItem.getLafPropertyForeground());
	selectionBackground = UIManager.getColor("CommonMenu.selectionBackground");
	selectionForeground = UIManager.getColor("CommonMenu.selectionForeground");
	// If disabledForeground is null, as UIManager.getColor returns for a missing key, paintText
	// uses the inherited drawing.
	disabledForeground = UIManager.getColor(commonMenuItem.getLafPropertyDisabledForeground());
    }

    @Override
    protected void paintText(Graphics g, JMenuItem menuItem, Rectangle textRect, String text) {
	
	CommonMenuItem commonMenuItem = (CommonMenuItem)menuItem;
	if (commonMenuItem.getTextShift() != null) {
	    // A copy leaves the caller's rectangle unchanged; for example, x 20 with a shift of 6
	    // draws the text at 26.
	    textRect = new Rectangle(textRect.x + commonMenuItem.getTextShift().intValue(), textRect.y, textRect.width, textRect.height);
	}
	
	if (!menuItem.getModel().isEnabled() && disabledForeground != null) {
	    g.setColor(disabledForeground);
	    FontMetrics fm = SwingUtilities2.getFontMetrics(menuItem, g);
	    SwingUtilities2.drawStringUnderlineCharAt(menuItem, g, text, menuItem.getDisplayedMnemonicIndex(), textRect.x, textRect.y + fm.getAscent());
	    
	} else {
	    super.paintText(g, menuItem, textRect, text);
	}
    }

    /*
     * checked unchecked
     */

    public void setCheckIcon(Icon icon) {
	// installDefaults reassigns checkIcon, so set it after the UI is installed.
	this.checkIcon = icon;
    }

    /*
     * for sub menu
     */

    public void setArrowIcon(Icon icon) {
	this.arrowIcon = icon;
    }

    public void setDisabledForeground(Color disabledForeground) {
	this.disabledForeground = disabledForeground;
    }
}
