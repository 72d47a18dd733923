package com.dalralix.dds2.greed.gui.component.table;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Base of the price cell renderers: prices are right-aligned.
 */
public abstract class AbstractPriceRenderer extends DefaultTableCellRenderer {

    private static final long serialVersionUID = -3127400617014339426L;

    public AbstractPriceRenderer() {
        setHorizontalAlignment(SwingConstants.RIGHT);
    }
}
