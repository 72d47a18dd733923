/*
 * Menu item that shows two strings on one row: part1 at the normal text position and part2 in
 * italics, starting rightOffset pixels from the right edge, which by default right-aligns it
 * inside the insets. The superclass receives both strings joined by two spaces, while the inner UI
 * class paints them separately. getPreferredSize sizes the item from part1's width plus
 * rightOffset, and orientation stays left-to-right to match this layout.
 */
package com.dalralix.ui.components.popup;

import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.ButtonModel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.UIManager;

import sun.swing.SwingUtilities2;

public class TwoLabelMenuItem extends CommonMenuItem {

    private static final String SPACE = "  ";
    private String part1;
    private String part2;
    private int rightOffset;
    
    public TwoLabelMenuItem(String label1Text, String label2Text) {
	super(label1Text + SPACE + label2Text);
	part1 = label1Text;
	part2 = label2Text;
	// Computed once here from part2's italic width plus the right inset; for example, part2 at 60
	// px with a right inset of 4 gives 64.
	rightOffset = getPreferredRightOffset();
    }
    
    @Override
    protected CommonMenuItemUI createUI() {
	return new TwoLabelMenuItemUI();
    }

    class TwoLabelMenuItemUI extends CommonMenuItemUI {

	@Override
	protected void installDefaults() {
	    super.installDefaults();
	    // Selected items draw part2 in the same color as part1, not in a separate accelerator
	    // color.
	    acceleratorSelectionForeground = selectionForeground;
	}
	
	@Override
	protected void paintText(Graphics g, JMenuItem menuItem, Rectangle textRect, String text) {
	    ButtonModel model = menuItem.getModel();
	    FontMetrics fm = SwingUtilities2.getFontMetrics(menuItem, g);
            int mnemIndex = menuItem.getDisplayedMnemonicIndex();
            
            // Left x of part2; for example, width 200 with rightOffset 64 puts it at 136.
            int x2 = menuItem.getWidth() - rightOffset;
            
            if (!model.isEnabled()) {
        	// paint both parts disabled
        	if (UIManager.get("MenuItem.disabledForeground") instanceof Color) {
        	    g.setColor(UIManager.getColor("MenuItem.disabledForeground"));
        	    SwingUtilities2.drawStringUnderlineCharAt(menuItem, g, part1, mnemIndex, textRect.x, textRect.y + fm.getAscent());
        	    g.setFont(getFont().deriveFont(Font.ITALIC));
        	    SwingUtilities2.drawStringUnderlineCharAt(menuItem, g, part2, mnemIndex, x2, textRect.y + fm.getAscent());
        	} else {
        	    g.setColor(menuItem.getBackground().brighter());
        	    SwingUtilities2.drawStringUnderlineCharAt(menuItem, g, part1, mnemIndex, textRect.x, textRect.y + fm.getAscent());
        	    g.setColor(menuItem.getBackground().darker());
        	    SwingUtilities2.drawStringUnderlineCharAt(menuItem, g, part1, mnemIndex, textRect.x - 1, textRect.y + fm.getAscent() - 1);
        	    // disabled - text 2
        	    g.setFont(getFont().deriveFont(Font.ITALIC));
        	    SwingUtilities2.drawStringUnderlineCharAt(menuItem, g, part2, mnemIndex, x2, textRect.y + fm.getAscent());
        	    g.setColor(menuItem.getBackground().darker());
        	    SwingUtilities2.drawStringUnderlineCharAt(menuItem, g, part2, mnemIndex, x2, textRect.y + fm.getAscent() - 1);
        	}
            } else {
        	// Armed items, and menus in the selected state, get the selection colors; other items
        	// draw part1 in the current graphics color and part2 in the accelerator color.
        	if (model.isArmed() || (menuItem instanceof JMenu && model.isSelected())) {
        	    g.setColor(selectionForeground); // Uses protected
                    // field.
        	    SwingUtilities2.drawStringUnderlineCharAt(menuItem, g, part1, mnemIndex, textRect.x, textRect.y + fm.getAscent());
        	    g.setColor(acceleratorSelectionForeground);
        	} else {
        	    SwingUtilities2.drawStringUnderlineCharAt(menuItem, g, part1, mnemIndex, textRect.x, textRect.y + fm.getAscent());
        	    g.setColor(acceleratorForeground);
        	}
        	// Uses the same italic font that getPreferredRightOffset measures, so part2 fits the
        	// default offset.
        	g.setFont(getFont().deriveFont(Font.ITALIC));
        	SwingUtilities2.drawStringUnderlineCharAt(menuItem, g, part2, mnemIndex, x2, textRect.y + fm.getAscent());
            }  
	}
    }
    
    @Override
    public void setComponentOrientation(ComponentOrientation o) {
	// always LEFT_TO_RIGHT, whatever orientation is requested
        super.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
    }
    
    public int getPreferredRightOffset() {
	FontMetrics fontMetrics = getFontMetrics(getFont().deriveFont(Font.ITALIC));
	int width2 = fontMetrics.stringWidth(part2);
	return width2 + getInsets().right;	
    }
    
    public void setRightOffset(int rightOffset) {
	this.rightOffset = rightOffset;
    }
    
    @Override
    public Dimension getPreferredSize() {
	// Width is the italic width of part1, plus the minimum text offset if the look and feel gives
	// an Integer, the icon-text gap and 10 px, then the left inset and rightOffset; the height
	// comes from the superclass.
	FontMetrics fontMetrics = getFontMetrics(getFont().deriveFont(Font.ITALIC));
	int width1 = fontMetrics.stringWidth(part1);
		
	// now minimum space between parts
        Object o = UIManager.get("MenuItem.minimumTextOffset");
        if (o != null && o instanceof Integer) {
            width1 += ((Integer)o).intValue();
        }

	width1 += getIconTextGap();
	width1 += 10;
	
	return new Dimension(getInsets().left + width1 + rightOffset, super.getPreferredSize().height);
    }
}
