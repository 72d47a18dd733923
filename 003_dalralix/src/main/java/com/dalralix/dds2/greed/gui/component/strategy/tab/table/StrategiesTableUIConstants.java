/*
 * Shared colors for the strategies table header, status cells and row selection.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.table;

import java.awt.Color;

/**
 * Constants for strategies table.
 */
public class StrategiesTableUIConstants {
    public static final Color TABLE_HEADER_BACKGROUND_COLOR = new Color(246, 247, 249);
    public static final Color TABLE_HEADER_BORDER_COLOR = new Color(192, 192, 192);
    
    public static final Color TABLE_STATUS_CELL_RUN_COLOR = new Color(0x90,0xC5,0x2C);
    /**
     * The stopped status color is the header border gray, so changing one changes both.
     */
    public static final Color TABLE_STATUS_CELL_STOP_COLOR = TABLE_HEADER_BORDER_COLOR;

    public static final Color TABLE_SELECTION_COLOR = new Color(0xA5,0xDB,0xFD);
}
