/*
 * Table for RenkoData rows. Its String and Date cells are painted by one renderer that is created
 * lazily from the given ChartState, and copying and reordering come from the base.
 */
package com.dalralix.charts.tablebuilder.component.table;

import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.data.datacache.nisonrenko.RenkoData;
import com.dalralix.charts.tablebuilder.component.column.RenkoColumnBean;
import com.dalralix.charts.tablebuilder.component.table.renderer.AbstractDataTableBackgroundRenderer;
import com.dalralix.charts.tablebuilder.component.table.renderer.RenkoTableBackGroundRenderer;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableAnnotatedTableModel;

import java.util.Date;

public class RenkoTablePresentationJTable extends DataTablePresentationAbstractJTable<RenkoColumnBean, RenkoData> {
	
	private static final long serialVersionUID = 1L;
	
	private ChartState chartState;
	
	/**
	 * One instance, created on demand, serves both cell types and the pattern accessors.
	 */
	private AbstractDataTableBackgroundRenderer renderer;
	
	public RenkoTablePresentationJTable(ChartState chartState, JLocalizableAnnotatedTableModel<RenkoColumnBean, RenkoData> tableModel) {
		super(tableModel);
		this.chartState = chartState;
		// The assignment above has to happen first, because the renderer is created here from
		// chartState and never rebuilt.
		setDefaultRenderer(String.class, getRenderer());
		setDefaultRenderer(Date.class, getRenderer());
	}
	
	@Override
	public AbstractDataTableBackgroundRenderer getRenderer() {
		if (renderer == null) {
			renderer = new RenkoTableBackGroundRenderer(chartState);
		}
		return renderer;
	}
	
}
