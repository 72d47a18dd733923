/*
 * Holds shared look-and-feel values in public static final fields: colors, a toolbar font,
 * heights, empty borders, insets and icons. The non-constant fields are created in textual order
 * during class initialization, so the first read of any Color, Border or Icon here runs every
 * ImageFactory call below. The two int heights are compile-time constants, so they are inlined
 * into callers and reading them does not start that initialization. If any ImageFactory call
 * throws, initialization fails with ExceptionInInitializerError, and later uses of the class fail
 * with NoClassDefFoundError.
 */
package com.dalralix.ui.components;

import com.dalralix.util.ImageFactory;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.border.Border;

@SuppressWarnings({"UnusedDeclaration"})
public class CommonUIConstants {

    // Common colors
    public static final Color GREY_BORDER = new Color(195, 195, 195);
    // Color components are red, green and blue in the range 0 to 255. GREY_BORDER2, at 120 per
    // channel, is darker than GREY_BORDER at 195.
    public static final Color GREY_BORDER2 = new Color(120, 120, 120);
    public static final Color MNEMONIC_BLUE = new Color(112, 146, 190);
    public static final Color TOOLBAR_BUTTON_HOVER_COLOR = new Color(243, 243, 243);
    public static final Color COND_ORDER_BLUE = new Color(0, 162, 232);
    public static final Color COND_ORDER_RED = new Color(237, 28, 36);
    public static final Color COND_ORDER_GREEN = new Color(181, 230, 29);

    // This is a compile-time constant, so callers keep the inlined 25 until they are recompiled.
    public static final int TABLE_HEADER_HEIGHT = 25;
    // If no Arial family is available, the Font constructor falls back to the Dialog font, still
    // plain at size 12.
    public static final Font REGULAR_TOOLBAR_BUTTON_FONT = new Font("Arial", Font.PLAIN, 12);
    
	public static final int TOOLBAR_HEIGHT = 32;
   
	// createEmptyBorder takes top, left, bottom and right, so these borders pad only sideways.
	// BORDER_5PX adds 5 on each side, 10 in width and nothing in height.
	public static final Border BORDER_5PX = BorderFactory.createEmptyBorder(0, 5, 0, 5);
	public static final Border BORDER_3PX = BorderFactory.createEmptyBorder(0, 3, 0, 3);

    
	// Insets has public mutable fields, and this one object is shared, so any change made through
	// it reaches every reader. Copy it before adjusting it.
	public static final Insets DEFAULT_COMPONENT_INSETS = new Insets(0, 2, 0, 2);

    // Common icons
    public static final ImageIcon PLATFORM_ICON = new ImageIcon(ImageFactory.getImage("logo_empty_titlebar.png"));
    // Paths with the dds4/ prefix go to ImageFactory as written. PLATFORM_ICON above is the only
    // ImageIcon, built from getImage, so callers can get the Image back from it.
    public static final Icon COMMON_MENU_ARROW = ImageFactory.getIcon("dds4/sub_menu_arrow.png");
    public static final Icon COMMON_SPLIT_PANE_HORIZONTAL_SPLIT = ImageFactory.getIcon("dds4/splitter_horizontal.png");
    public static final Icon COMMON_SPLIT_PANE_VERTICAL_SPLIT = ImageFactory.getIcon("dds4/splitter_vertical.png");
    public static final Icon FOLDER_ICON = ImageFactory.getIcon("dds4/open.png");
    public static final Icon OPEN_FOLDER_ICON = ImageFactory.getIcon("dds4/open_file.png");
    public static final Icon PRIMARY_SORTED = ImageFactory.getIcon("dds4/column_primary_sorted.png");
    public static final Icon PRIMARY_SORTED_REVERSE = ImageFactory.getIcon("dds4/column_primary_sorted_reverse.png");
    public static final Icon NORMAL_ICON = ImageFactory.getIcon("dds4/restore_regular.png");
    public static final Icon NORMAL_ICON_HOVER = ImageFactory.getIcon("dds4/restore_hover.png");
    public static final Icon MAXIMIZED_ICON = ImageFactory.getIcon("dds4/maximize_regular.png");
    public static final Icon MAXIMIZED_ICON_HOVER = ImageFactory.getIcon("dds4/maximize_hover.png");
    public static final Icon MINIMIZE_ICON = ImageFactory.getIcon("dds4/minimize_regular.png");
    public static final Icon MINIMIZE_ICON_HOVER = ImageFactory.getIcon("dds4/minimize_hover.png");
    public static final Icon OPTION_PANE_CLOSE_ICON = ImageFactory.getIcon("dds4/close_regular.png");
    public static final Icon OPTION_PANE_CLOSE_HOVER_ICON = ImageFactory.getIcon("dds4/close_hover.png");
    public static final Icon OPTION_PANE_TITLE_ICON_ERROR = ImageFactory.getIcon("dds4/error.png");
    public static final Icon OPTION_PANE_TITLE_ICON_CONFIRMATION = ImageFactory.getIcon("dds4/question.png");
    public static final Icon OPTION_PANE_TITLE_ICON_CONFIRMATION_BIG = ImageFactory.getIcon("dds4/question_big.png");
    public static final Icon OPTION_PANE_TITLE_ICON_INFORMATION = ImageFactory.getIcon("dds4/information.png");
    public static final Icon OPTION_PANE_TITLE_ICON_WARNING = ImageFactory.getIcon("dds4/warning.png");
    public static final Icon OPTION_PANE_TITLE_ICON_WARNING_BIG = ImageFactory.getIcon("dds4/warning_big.png");
    // The paging icons are hover variants only; no regular states are defined here.
    public static final Icon PAGES_FIRST_HOVER = ImageFactory.getIcon("dds4/first_hover.png");
    public static final Icon PAGES_PREV_HOVER = ImageFactory.getIcon("dds4/previous_hover.png");
    public static final Icon PAGES_LAST_HOVER = ImageFactory.getIcon("dds4/last_hover.png");    
    public static final Icon PAGES_NEXT_HOVER = ImageFactory.getIcon("dds4/next_hover.png");    
    
    public static final Icon PREFERENCES_ARROW_LEFT = ImageFactory.getIcon("dds4/pref_menu_left_arrow.png");
    public static final Icon PREFERENCES_ARROW_RIGHT = ImageFactory.getIcon("dds4/pref_menu_right_arrow.png");
    
    public static final Icon PROPERTIES_HOVER = ImageFactory.getIcon("dds4/properties_hover.png");
    
    // This is the only GIF resource in the class; all the others are PNG files.
    public static final Icon JDATE_CHOOSER_ICON = ImageFactory.getIcon("dds4/date_chooser.gif");
    
    public static final Icon COPY_ICON = ImageFactory.getIcon("dds4/copy.png");
    public static final Icon SAVE_ICON = ImageFactory.getIcon("dds4/save.png");
    public static final Icon DELETE_ICON = ImageFactory.getIcon("dds4/delete.png");
    
    public static final Icon CLEAN_ICON = ImageFactory.getIcon("dds4/clean.png");
    public static final Icon CLEAN_HOVER_ICON = ImageFactory.getIcon("dds4/clean_hover.png");

    // The filter icons come from the jstore/ folder rather than from dds4/.
    public static final Icon FILTER_ICON = ImageFactory.getIcon("jstore/filter.png");
    public static final Icon FILTER_LIGHT_ICON = ImageFactory.getIcon("jstore/filter_light.png");
    
}
