package com.dalralix.ui.components.table;

import static org.junit.Assert.assertEquals;

import com.dalralix.ui.components.popup.CommonCheckBoxMenuItem;

import javax.swing.SwingUtilities;
import javax.swing.table.TableColumn;

import org.junit.Test;

/**
 * The header menu of the platform's tables, which hides and shows columns.
 */
public class CommonTableTest {

    @Test
    public void aColumnHiddenAndShownAgainFromTheHeaderMenuGetsBackItsWidthAndMinimum() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            CommonTable table = new CommonTable(new Object[0][], new String[] {"Time", "Label"});
            TableColumn column = table.getColumnModel().getColumn(1);
            int width = column.getWidth();
            int minWidth = column.getMinWidth();
            // the menu's items: select all, a separator, then one a column
            CommonCheckBoxMenuItem label = (CommonCheckBoxMenuItem) table.tableHeaderPopup.getComponent(3);
            label.setSelectedSilently(true);

            label.setSelected(false);
            assertEquals(0, column.getWidth());
            label.setSelected(true);
            assertEquals(width, column.getWidth());
            assertEquals(minWidth, column.getMinWidth());
        });
    }
}
