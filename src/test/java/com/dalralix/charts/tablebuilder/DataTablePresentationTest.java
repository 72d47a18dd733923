/*
 * Opens charts on a test feed in table presentation and checks the rows of their tables. The first
 * test compares the top row with the newest bar of the chart's bar sequence, checks that the times
 * fall row by row, and switches back to candles. The second sorts a tick bar table by its tick
 * count. Reading chart state and sorting run on the event thread through
 * ChartTestSupport.onEventThread, which hands back the callable's result.
 */
package com.dalralix.charts.tablebuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dalralix.api.DataType;
import com.dalralix.charts.ChartTestSupport;
import com.dalralix.charts.TestDataServer;
import com.dalralix.charts.chartbuilder.ChartController;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.dataprovider.datasequence.timed.IBufferedTimedDataSequence;
import com.dalralix.charts.tablebuilder.component.column.CandleColumnBean;
import com.dalralix.charts.tablebuilder.component.column.TickBarColumnBean;

import java.util.Date;

import javax.swing.JTable;

import org.junit.Test;

public class DataTablePresentationTest {

    /**
     * A chart shown as a table lists its bars newest first, one row each, and shows the chart again
     * when its presentation changes back.
     */
    @Test
    public void showsTheBarsOfAChartAsATable() throws Exception {
        ChartController chart = ChartTestSupport.openChart(TestDataServer.createFeedDataProvider(),
                ChartTestSupport.chartBean(1, DataType.TIME_PERIOD_AGGREGATION), DataType.DataPresentationType.TABLE);
        JTable table = chart.getTable();
        IBufferedTimedDataSequence<?> bars = ChartTestSupport.onEventThread(
                () -> ChartTestSupport.bars(chart, DataType.TIME_PERIOD_AGGREGATION));
        assertTrue(table.getModel().getRowCount() > 10);
        // The last index of the sequence holds the newest bar, which the table must show in row 0.
        CandleData newest = (CandleData) bars.getData(bars.size() - 1);
        // Column indexes come from the enum ordinals, so the enum order must match the column
        // order of the table model.
        assertEquals(new Date(newest.getTime()), table.getModel().getValueAt(0, CandleColumnBean.TIME.ordinal()));
        // The close is a formatted string; turning a comma into a dot lets Double.parseDouble read
        // a decimal comma, so "1,23456" becomes 1.23456, compared within 1e-9.
        assertEquals(Double.parseDouble(((String) table.getModel().getValueAt(0, CandleColumnBean.CLOSE.ordinal())).replace(',', '.')),
                newest.getClose(), 1e-9);
        // Each row must be strictly older than the row above it, so the rows run newest first and
        // no two rows share a time.
        for (int row = 1; row < table.getModel().getRowCount(); row++) {
            Date time = (Date) table.getModel().getValueAt(row, CandleColumnBean.TIME.ordinal());
            assertTrue(time.before((Date) table.getModel().getValueAt(row - 1, CandleColumnBean.TIME.ordinal())));
        }

        // The callable returns null only because onEventThread takes a value-returning callable.
        ChartTestSupport.onEventThread(() -> {
            chart.setPresentationType(DataType.DataPresentationType.CANDLE);
            return null;
        });
        // Once the chart is back in candles it no longer holds a table.
        assertSame(null, chart.getTable());
    }

    /**
     * A table of tick bars sorts by the number of ticks of each bar, as numbers.
     */
    @Test
    public void sortsTickBarsByTheirTickCount() throws Exception {
        ChartController chart = ChartTestSupport.openChart(TestDataServer.createFeedDataProvider(),
                ChartTestSupport.chartBean(2, DataType.TICK_BAR), DataType.DataPresentationType.TABLE);
        JTable table = chart.getTable();
        int column = TickBarColumnBean.TICK_COUNT.ordinal();
        ChartTestSupport.onEventThread(() -> {
            // A first toggle on an unsorted column sorts it ascending, which the loop below
            // expects.
            table.getRowSorter().toggleSortOrder(column);
            return null;
        });
        // At least two rows are needed, or the loop would check nothing.
        assertTrue(table.getRowCount() > 1);
        for (int row = 1; row < table.getRowCount(); row++) {
            // The values are compared as Long, so 9 comes before 10; a string order would put "10"
            // first.
            assertTrue((Long) table.getValueAt(row - 1, column) <= (Long) table.getValueAt(row, column));
        }
    }
}
