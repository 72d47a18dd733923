/*
 * Table for TickBarData rows. It paints String and Date cells with one renderer made from the
 * given ChartState, and it inherits Ctrl+C copy and column reordering from the base table.
 */
package com.dalralix.charts.tablebuilder.component.table;

import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.data.datacache.tickbar.TickBarData;
import com.dalralix.charts.tablebuilder.component.column.TickBarColumnBean;
import com.dalralix.charts.tablebuilder.component.table.renderer.AbstractDataTableBackgroundRenderer;
import com.dalralix.charts.tablebuilder.component.table.renderer.TickBarDataTableBackGroundRenderer;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableAnnotatedTableModel;

import java.util.Date;

public class TickBarDataTablePresentationJTable extends DataTablePresentationAbstractJTable<TickBarColumnBean, TickBarData> {
	
	private static final long serialVersionUID = 1L;
	
	private ChartState chartState;
	
	/**
	 * Set on the first getRenderer call and reused afterwards, so a pattern change affects both
	 * cell types.
	 */
	private AbstractDataTableBackgroundRenderer renderer;
	
	public TickBarDataTablePresentationJTable(ChartState chartState, JLocalizableAnnotatedTableModel<TickBarColumnBean, TickBarData> tableModel) {
		super(tableModel);
		this.chartState = chartState;
		// chartState must already be set here, since this first call creates the renderer from it
		// and caches the result.
		setDefaultRenderer(String.class, getRenderer());
		setDefaultRenderer(Date.class, getRenderer());
	}
	
	@Override
	public AbstractDataTableBackgroundRenderer getRenderer() {
		if (renderer == null) {
			renderer = new TickBarDataTableBackGroundRenderer(chartState);
		}
		return renderer;
	}
}
