/*
 * Checks that after a platform time zone change, every column header of the news table still
 * matches its model column's name. This holds even when a column has been moved, so that view and
 * model indexes differ.
 */
package com.dalralix.dds2.greed.gui.component.dowjones;

import static org.junit.Assert.assertEquals;

import com.dalralix.api.INewsMessage;
import com.dalralix.api.JFTimeZone;
import com.dalralix.dds2.greed.gui.component.dowjones.news.NewsColumn;
import com.dalralix.dds2.greed.util.PlatformTimeZoneManager;

import javax.swing.SwingUtilities;
import javax.swing.table.TableColumn;

import org.junit.Test;

public class DJNewsTableTest {

    @Test
    public void aTimeZoneChangeKeepsEachMovedColumnsHeader() throws Exception {
        DJNewsTableModelFilter<NewsColumn, INewsMessage> model =
                new DJNewsTableModelFilter<NewsColumn, INewsMessage>(NewsColumn.class, INewsMessage.class);
        DJNewsTable<?, ?>[] table = new DJNewsTable<?, ?>[1];
        SwingUtilities.invokeAndWait(() -> {
            table[0] = new DJNewsTable<NewsColumn, INewsMessage>(model);
            // Swapping the first two columns makes view index and model index differ, so a header
            // refreshed by view position would show the wrong name.
            table[0].moveColumn(0, 1);
        });
        PlatformTimeZoneManager.changeTimeZone(JFTimeZone.JST);
        // Each empty invokeAndWait returns once every task queued before it has run. The second
        // call also lets tasks queued during the first round run.
        SwingUtilities.invokeAndWait(() -> { });
        SwingUtilities.invokeAndWait(() -> { });
        for (int i = 0; i < table[0].getColumnCount(); i++) {
            TableColumn column = table[0].getColumnModel().getColumn(i);
            assertEquals(model.getColumnName(column.getModelIndex()), column.getHeaderValue());
        }
    }
}
