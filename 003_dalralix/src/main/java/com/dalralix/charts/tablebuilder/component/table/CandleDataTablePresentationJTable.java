/*
 * Table for CandleData rows. It keeps the base table's column reordering and Ctrl+C copy, and
 * paints String and Date cells through one renderer built from the ChartState passed in.
 */
package com.dalralix.charts.tablebuilder.component.table;

import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.tablebuilder.component.column.CandleColumnBean;
import com.dalralix.charts.tablebuilder.component.table.renderer.AbstractDataTableBackgroundRenderer;
import com.dalralix.charts.tablebuilder.component.table.renderer.CandleDataTableBackGroundRenderer;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableAnnotatedTableModel;

import java.util.Date;

public class CandleDataTablePresentationJTable extends DataTablePresentationAbstractJTable<CandleColumnBean, CandleData> { 
	
	private static final long serialVersionUID = 1L;
	
	private ChartState chartState;
	
	/**
	 * Created on first use and then reused, so both default renderers and the pattern accessors
	 * work on the same instance.
	 */
	private AbstractDataTableBackgroundRenderer renderer;
	
	public CandleDataTablePresentationJTable(ChartState chartState, JLocalizableAnnotatedTableModel<CandleColumnBean, CandleData> tableModel) {
		super(tableModel);
		this.chartState = chartState;
		// chartState is set just before this call because the first getRenderer call builds the
		// renderer from the value the field holds at that moment.
		setDefaultRenderer(String.class, getRenderer());
		setDefaultRenderer(Date.class, getRenderer());
	}
	
	@Override
	public AbstractDataTableBackgroundRenderer getRenderer() {
		if (renderer == null) {
			renderer = new CandleDataTableBackGroundRenderer(chartState);
		}
		return renderer;
	}
	
}
