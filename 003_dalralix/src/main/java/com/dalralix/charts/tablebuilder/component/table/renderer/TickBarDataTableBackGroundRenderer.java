/*
 * Renders tick-bar rows exactly like price-range rows, with open-versus-close colouring and
 * millisecond GMT times; it adds only a constructor.
 */
package com.dalralix.charts.tablebuilder.component.table.renderer;

import com.dalralix.charts.chartbuilder.ChartState;

public class TickBarDataTableBackGroundRenderer extends PriceRangeDataTableBackGroundRenderer {

    private static final long serialVersionUID = 1L;

    public TickBarDataTableBackGroundRenderer(ChartState chartState) {
        super( chartState);
    }


}
