/*
 * Holds the colors, fonts, sizes, icons and insets shared by the strategy tab's custom components.
 * All of them are final and are assigned once in the static block when the class first loads. The
 * combo box and spinner UIs read DEFAULT_COMPONENT_INSETS from here for their editor padding.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.customUI;

import com.dalralix.dds2.greed.gui.resizing.components.ResizableIcon;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.ImageIcon;

/**
* Container for all useful constants
*
*/
public class CommonUIConstants
{
    public static final Color PANEL_BACKGROUND_COLOR;
    public static final Color PANEL_OUTER_BORDER_COLOR;
    public static final Color PANEL_INNER_BORDER_COLOR;
    
    public static final Color PRESETS_PANEL_COLOR;
    
    public static final Color TOOLBAR_OUTER_BORDER_COLOR;
    public static final Color TOOLBAR_INNER_BORDER_COLOR;
    public static final Color TOOLBAR_BACKGROUND_COLOR;
    public static final Color TOOLBAR_BUTTON_HOVER_COLOR;
    
    public static final Font REGULAR_TOOLBAR_BUTTON_FONT;
    public static final Font SELECTED_TOOBAR_BUTTON_FONT;
    
    public static final int PANEL_HEIGHT;
    
    public static final int TOOLBAR_HEIGHT;
    
    public static final ImageIcon CALENDAR_ICON;
    public static final ImageIcon DROPDOWN_ARROW_ICON;
    
    public static final Insets DEFAULT_COMPONENT_INSETS;
    
    /**
     * Each constant is assigned exactly once here, so a new constant needs both a declaration and
     * a line in this block.
     */
    static
    {
        PANEL_BACKGROUND_COLOR = new Color(224, 223, 228);
        PANEL_OUTER_BORDER_COLOR = new Color(118, 117, 122);
        PANEL_INNER_BORDER_COLOR = new Color(255, 255, 255);
        
        PRESETS_PANEL_COLOR = new Color(243, 243, 243);
        
        // The toolbar outer border uses the same RGB values as PANEL_OUTER_BORDER_COLOR, and its
        // inner border matches the panel inner border.
        TOOLBAR_OUTER_BORDER_COLOR = new Color(118, 117, 122);
        TOOLBAR_INNER_BORDER_COLOR = new Color(255, 255, 255);
        // The toolbar background matches PANEL_BACKGROUND_COLOR, and the hover color matches
        // PRESETS_PANEL_COLOR.
        TOOLBAR_BACKGROUND_COLOR = new Color(224, 223, 228);
        TOOLBAR_BUTTON_HOVER_COLOR = new Color(243, 243, 243);
        
        // The regular and selected button fonts differ only in weight, plain against bold, so
        // switching between them keeps the size at 12.
        REGULAR_TOOLBAR_BUTTON_FONT = new Font("Arial", Font.PLAIN, 12);
        SELECTED_TOOBAR_BUTTON_FONT = new Font("Arial", Font.BOLD, 12);
        
        // The panel height of 60 is twice TOOLBAR_HEIGHT of 30.
        PANEL_HEIGHT = 60;
        
        TOOLBAR_HEIGHT = 30;
        
        // The icons are built from resource names while the class initializes, so a resource that
        // fails to load surfaces on the first use of any constant.
        CALENDAR_ICON = new ResizableIcon("calendar_16x16.png");
        DROPDOWN_ARROW_ICON = new ResizableIcon("combobox_arrow.png");
        
        // Insets of 2 on the left and right and 0 on the top and bottom; they become empty borders
        // in the combo box and spinner editors.
        DEFAULT_COMPONENT_INSETS = new Insets(0, 2, 0, 2);
    }
}
