/*
 * Base cell renderer that left-aligns cell content by default, for concrete table renderers to
 * extend.
 */
package com.dalralix.ui.components.table;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public abstract class AbstractTableCellRenderer extends DefaultTableCellRenderer {
    public AbstractTableCellRenderer() {
        setHorizontalAlignment(SwingConstants.LEFT);
    }
}
