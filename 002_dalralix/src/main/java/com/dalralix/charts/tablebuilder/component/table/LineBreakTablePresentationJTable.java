/*
 * Line-break version of the presentation table: it stores the chart state and lazily builds one
 * LineBreakTableBackGroundRenderer from it. That renderer is installed for String and Date cells
 * and is also the one the pattern accessors read and write.
 */
package com.dalralix.charts.tablebuilder.component.table;

import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.data.datacache.nlinebreak.LineBreakData;
import com.dalralix.charts.tablebuilder.component.column.LineBreakColumnBean;
import com.dalralix.charts.tablebuilder.component.table.renderer.AbstractDataTableBackgroundRenderer;
import com.dalralix.charts.tablebuilder.component.table.renderer.LineBreakTableBackGroundRenderer;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableAnnotatedTableModel;

import java.util.Date;

public class LineBreakTablePresentationJTable extends DataTablePresentationAbstractJTable<LineBreakColumnBean, LineBreakData> {

	private static final long serialVersionUID = 1L;
	
	private ChartState chartState;
	
	private AbstractDataTableBackgroundRenderer renderer;
	
	public LineBreakTablePresentationJTable(ChartState chartState, JLocalizableAnnotatedTableModel<LineBreakColumnBean, LineBreakData> tableModel ) {
		super( tableModel );
		this.chartState = chartState;
		// chartState must already be set here, because the renderer is built from whatever value
		// the field holds on this first call.
		setDefaultRenderer( String.class, getRenderer() );
		setDefaultRenderer( Date.class, getRenderer() );
	}

	@Override
	public AbstractDataTableBackgroundRenderer getRenderer(){
		// It is built on first use and reused afterwards, so both column types and the pattern
		// accessors work with one renderer.
		if( renderer == null ){
			renderer = new LineBreakTableBackGroundRenderer( chartState );
		}
		return renderer;
	}
}
