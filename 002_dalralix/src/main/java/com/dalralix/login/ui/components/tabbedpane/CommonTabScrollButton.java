/*
 * Transparent button whose role is set by the id given to the constructor: previous, popup or
 * next, each with its own resizable icon. The id never changes and is read back through getId, and
 * any other id makes the constructor throw IllegalArgumentException.
 */
package com.dalralix.login.ui.components.tabbedpane;

import com.dalralix.ui.components.button.CommonTransparentButton;

import javax.swing.border.Border;

public class CommonTabScrollButton extends CommonTransparentButton  {
    public static final int PREV = 1;
    public static final int POPUP = 2;
    public static final int NEXT = 3;
    
    private final int id;
    
    public CommonTabScrollButton(int id) {
        this.id = id;
        switch (this.id) {
        case PREV: {
            setResizableIcon("previous.png", true);
            break;
        }
        case NEXT: {
            setResizableIcon("next.png", true);
            break;
        }
        case POPUP: {
            setResizableIcon("properties.png", true);
            break;
        }
        default:
            throw new IllegalArgumentException("Unknown ID: " + id);
        }
    }
    
    public int getId() {
        return this.id;
    }
    
    // dont modify border
    @Override
    public void setBorder(Border border) {
    }
}
