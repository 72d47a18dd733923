/*
 * Table for PriceRangeData rows. It uses the base table's Ctrl+C copy and column reordering, and
 * paints String and Date cells with one renderer created from the ChartState passed in.
 */
package com.dalralix.charts.tablebuilder.component.table;

import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.data.datacache.rangebar.PriceRangeData;
import com.dalralix.charts.tablebuilder.component.column.PriceRangeColumnBean;
import com.dalralix.charts.tablebuilder.component.table.renderer.AbstractDataTableBackgroundRenderer;
import com.dalralix.charts.tablebuilder.component.table.renderer.PriceRangeDataTableBackGroundRenderer;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableAnnotatedTableModel;

import java.util.Date;

public class PriceRangeDataTablePresentationJTable extends DataTablePresentationAbstractJTable<PriceRangeColumnBean, PriceRangeData> {
	
	private static final long serialVersionUID = 1L;
	
	private ChartState chartState;
	
	/**
	 * Cached after the first getRenderer call and shared by both default renderers.
	 */
	private AbstractDataTableBackgroundRenderer renderer;
	
	public PriceRangeDataTablePresentationJTable(ChartState chartState, JLocalizableAnnotatedTableModel<PriceRangeColumnBean, PriceRangeData> tableModel) {
		super(tableModel);
		this.chartState = chartState;
		// chartState is assigned first because getRenderer builds and caches the renderer with
		// whatever chartState holds when it is first called.
		setDefaultRenderer(String.class, getRenderer());
		setDefaultRenderer(Date.class, getRenderer());
	}
	
	@Override
	public AbstractDataTableBackgroundRenderer getRenderer() {
		if (renderer == null) {
			renderer = new PriceRangeDataTableBackGroundRenderer(chartState);
		}
		return renderer;
	}
	
}
