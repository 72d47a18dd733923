/*
 * Renders Date cells as text in a JTextField through the highlighting base renderer, using a
 * SimpleDateFormat supplied by the caller.
 */
package com.dalralix.dds2.greed.gui.component.dowjones;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.JTable;
import javax.swing.JTextField;

public class DateTableCellRenderer extends AbstractHighlightedTableCellRenderer<JTextField> {

    private static final TimeZone TIME_ZONE = TimeZone.getTimeZone("GMT0");

    private final SimpleDateFormat format;

    /**
     * The format is kept by reference and its zone is set to GMT0 here, so the caller's formatter
     * changes too, and any later change the caller makes to it shows in this renderer.
     */
    public DateTableCellRenderer(SimpleDateFormat format) {
        super(new JTextField());
        this.format = format;
        this.format.setTimeZone(TIME_ZONE);
    }

    /* (non-Javadoc)
     * @see com.dalralix.dds2.greed.gui.component.dowjones.AbstractHighlightedTableCellRenderer#customizeTextComponent()
     */
    @Override
    protected void customizeTextComponent() {

    }

    /* (non-Javadoc)
     * @see com.dalralix.dds2.greed.gui.component.dowjones.AbstractHighlightedTableCellRenderer#getValue(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
     */
    @Override
    protected String getValue(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // value is cast to Date, so this renderer suits only columns whose class is Date.
        return format.format((Date) value);
    }

}
