/*
 * Transparent button for scrolling tabs, with an icon picked by its id, one of the three constants
 * that the scroll support passes to the UI's createScrollButton; the previous and next icons also
 * get an Arabic flip.
 */
package com.dalralix.ui.components.tabbedpane;

import com.dalralix.ui.components.button.CommonTransparentButton;

import javax.swing.border.Border;

public class CommonTabScrollButton extends CommonTransparentButton {
	
	public static final int PREV = 1;
    public static final int POPUP = 2;
    public static final int NEXT = 3;
    
    protected final int id;
    
    public CommonTabScrollButton(int id) {
        // The id must be assigned before init runs, because init switches on it.
        this.id = id;
        init();
    }
    
    protected void init() {
        switch (id) {
        case PREV:
        	setResizableIcon("previous.png", true);
        	applyArabicFlipIcon();
            break;
        case POPUP:
        	setResizableIcon("properties.png", true);
            break;
        case NEXT:
        	setResizableIcon("next.png", true);
        	applyArabicFlipIcon();
            break;
        default:
            // Any id other than 1, 2 or 3 makes the constructor throw.
            throw new IllegalArgumentException("Unknown ID: " + id);
        }
    }
    
    /**
     * The empty body discards every border, including any set during superclass construction.
     */
    @Override
    public void setBorder(Border border) {
    }

    public int getId() {
        return id;
    }
    
}
