/*
 * Table for PointAndFigureData rows. String and Date columns share one lazily built renderer that
 * is made from the given ChartState, and copying and column reordering come from the base table.
 */
package com.dalralix.charts.tablebuilder.component.table;

import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.data.datacache.pnf.PointAndFigureData;
import com.dalralix.charts.tablebuilder.component.column.PointAndFigureColumnBean;
import com.dalralix.charts.tablebuilder.component.table.renderer.AbstractDataTableBackgroundRenderer;
import com.dalralix.charts.tablebuilder.component.table.renderer.PointAndFigureDataTableBackGroundRenderer;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableAnnotatedTableModel;

import java.util.Date;

public class PointAndFigureDataTablePresentationJTable extends DataTablePresentationAbstractJTable<PointAndFigureColumnBean, PointAndFigureData> {
	
	private static final long serialVersionUID = 1L;
	
	private ChartState chartState;
	
	/**
	 * Null until the first getRenderer call, then kept for the life of the table.
	 */
	private AbstractDataTableBackgroundRenderer renderer;
	
	public PointAndFigureDataTablePresentationJTable(ChartState chartState, JLocalizableAnnotatedTableModel<PointAndFigureColumnBean, PointAndFigureData> tableModel) {
		super(tableModel);
		// Must come before getRenderer, or the cached renderer would be built from a null
		// chartState.
		this.chartState = chartState;
		setDefaultRenderer(String.class, getRenderer());
		setDefaultRenderer(Date.class, getRenderer());
	}
	
	@Override
	public AbstractDataTableBackgroundRenderer getRenderer() {
		// Builds the renderer once, so setPattern through the base class reaches the same object
		// that paints the cells.
		if (renderer == null) {
			renderer = new PointAndFigureDataTableBackGroundRenderer(chartState);
		}
		return renderer;
	}
	
	
}
