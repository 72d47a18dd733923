/*
 * Creates the table component that matches a chart's data type and loads rows from a buffered data
 * sequence into it. createTable pairs each aggregated data type with its own table and model
 * class. fill later hands the table's model a fresh row list, read from the sequence's last index
 * back to its first. Both methods are static and share no state. fill reaches the rows only
 * through the model, cast to the common abstract model type.
 */
package com.dalralix.charts.tablebuilder;

import com.dalralix.api.DataType;
import com.dalralix.api.ITimedData;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.dataprovider.datasequence.timed.IBufferedTimedDataSequence;
import com.dalralix.charts.tablebuilder.component.model.CandleDataTablePresentationModel;
import com.dalralix.charts.tablebuilder.component.model.DataTablePresentationAbstractModel;
import com.dalralix.charts.tablebuilder.component.model.KagiTablePresentationModel;
import com.dalralix.charts.tablebuilder.component.model.LineBreakTablePresentationModel;
import com.dalralix.charts.tablebuilder.component.model.PointAndFigureDataTablePresentationModel;
import com.dalralix.charts.tablebuilder.component.model.PriceRangeDataTablePresentationModel;
import com.dalralix.charts.tablebuilder.component.model.RenkoTablePresentationModel;
import com.dalralix.charts.tablebuilder.component.model.TickBarDataTablePresentationModel;
import com.dalralix.charts.tablebuilder.component.model.TickDataTablePresentationModel;
import com.dalralix.charts.tablebuilder.component.table.CandleDataTablePresentationJTable;
import com.dalralix.charts.tablebuilder.component.table.DataTablePresentationAbstractJTable;
import com.dalralix.charts.tablebuilder.component.table.KagiTablePresentationJTable;
import com.dalralix.charts.tablebuilder.component.table.LineBreakTablePresentationJTable;
import com.dalralix.charts.tablebuilder.component.table.PointAndFigureDataTablePresentationJTable;
import com.dalralix.charts.tablebuilder.component.table.PriceRangeDataTablePresentationJTable;
import com.dalralix.charts.tablebuilder.component.table.RenkoTablePresentationJTable;
import com.dalralix.charts.tablebuilder.component.table.TickBarDataTablePresentationJTable;
import com.dalralix.charts.tablebuilder.component.table.TickDataTablePresentationJTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the table that shows a chart's data when its presentation type is TABLE: one row per tick or
 * bar, the newest first, with the columns of the chart's data type.
 */
public final class DataTablePresentationBuilder {

    /**
     * Private so that the class is used only through its static methods.
     */
    private DataTablePresentationBuilder() {
    }

    public static DataTablePresentationAbstractJTable<?, ?> createTable(ChartState chartState, DataType dataType) {
        // A null data type makes this switch throw NullPointerException.
        switch (dataType) {
            case TICKS:
                return new TickDataTablePresentationJTable(chartState, new TickDataTablePresentationModel());
            case PRICE_RANGE_AGGREGATION:
                return new PriceRangeDataTablePresentationJTable(chartState, new PriceRangeDataTablePresentationModel());
            case POINT_AND_FIGURE:
                return new PointAndFigureDataTablePresentationJTable(chartState, new PointAndFigureDataTablePresentationModel());
            case TICK_BAR:
                return new TickBarDataTablePresentationJTable(chartState, new TickBarDataTablePresentationModel());
            case RENKO:
                return new RenkoTablePresentationJTable(chartState, new RenkoTablePresentationModel());
            case LINE_BREAK:
                return new LineBreakTablePresentationJTable(chartState, new LineBreakTablePresentationModel());
            case KAGI:
                return new KagiTablePresentationJTable(chartState, new KagiTablePresentationModel());
            // Time-period candles, and every data type not listed above, fall back to the candle
            // table and model.
            default:
                return new CandleDataTablePresentationJTable(chartState, new CandleDataTablePresentationModel());
        }
    }

    /**
     * Puts the visible part of the sequence in the table, newest first.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void fill(DataTablePresentationAbstractJTable<?, ?> table, IBufferedTimedDataSequence<?> dataSequence) {
        // A new list is built on every call and no later call touches it.
        List<ITimedData> rows = new ArrayList<ITimedData>();
        // An empty sequence leaves the list empty, and that empty list is still passed to setData.
        if (!dataSequence.isEmpty()) {
            // Walks from the highest index down, so the last element of the sequence becomes the
            // first row: with size 3 the order is indices 2, 1, 0.
            for (int i = dataSequence.size() - 1; i >= 0; i--) {
                ITimedData data = dataSequence.getData(i);
                // Null entries are skipped, so the table can have fewer rows than the sequence
                // size: size 3 with index 1 null gives rows for indices 2 and 0.
                if (data != null) {
                    rows.add(data);
                }
            }
        }
        ((DataTablePresentationAbstractModel) table.getModel()).setData(rows);
    }
}
