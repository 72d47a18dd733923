/*
 * A CommonTableHeader that differs only in the third flag passed to TableHeaderCellRenderer, true
 * here; sizing and zoom behaviour are inherited.
 */
package com.dalralix.ui.components.table;

import com.dalralix.ui.components.table.renderers.TableHeaderCellRenderer;

import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

public class CommonTableHeaderWithTopBorder extends CommonTableHeader {
    private static final long serialVersionUID = 1L;

    public CommonTableHeaderWithTopBorder() {
        super();
    }

    public CommonTableHeaderWithTopBorder(final TableColumnModel columnModel) {
        super(columnModel);
    }

    @Override
    protected TableCellRenderer createDefaultRenderer() {
        return new TableHeaderCellRenderer(false, true, true, true);
    }
}
