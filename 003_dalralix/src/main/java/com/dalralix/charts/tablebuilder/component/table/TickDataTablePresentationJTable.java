/*
 * Table for TickData rows. String and Date cells share one renderer built from the ChartState
 * passed in, and the base table adds copying and column reordering.
 */
package com.dalralix.charts.tablebuilder.component.table;

import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.tablebuilder.component.column.TickColumnBean;
import com.dalralix.charts.tablebuilder.component.table.renderer.AbstractDataTableBackgroundRenderer;
import com.dalralix.charts.tablebuilder.component.table.renderer.TickDataTableBackGroundRenderer;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableAnnotatedTableModel;

import java.util.Date;

public class TickDataTablePresentationJTable extends DataTablePresentationAbstractJTable<TickColumnBean, TickData> {
	
	private static final long serialVersionUID = 1L;
	
	private ChartState chartState;
	
	/**
	 * Built once on demand, then shared by both default renderers and by getPattern and
	 * setPattern.
	 */
	private AbstractDataTableBackgroundRenderer renderer;
	
	public TickDataTablePresentationJTable(ChartState chartState, JLocalizableAnnotatedTableModel<TickColumnBean, TickData> tableModel) {
		super(tableModel);
		this.chartState = chartState;
		// Runs after chartState is assigned, because this first call fixes the ChartState the
		// cached renderer uses.
		setDefaultRenderer(String.class, getRenderer());
		setDefaultRenderer(Date.class, getRenderer());
	}
	
	@Override
	public AbstractDataTableBackgroundRenderer getRenderer() {
		if (renderer == null) {
			renderer = new TickDataTableBackGroundRenderer(chartState);
		}
		return renderer;
	}
	
}
