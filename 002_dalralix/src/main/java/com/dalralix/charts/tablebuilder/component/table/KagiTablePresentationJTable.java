/*
 * Kagi version of the presentation table: it stores the chart state and lazily builds one
 * KagiTableBackGroundRenderer from it. That single renderer is then installed for String and Date
 * cells, and the pattern accessors use it too.
 */
package com.dalralix.charts.tablebuilder.component.table;

import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.data.datacache.kagi.KagiData;
import com.dalralix.charts.tablebuilder.component.column.KagiColumnBean;
import com.dalralix.charts.tablebuilder.component.table.renderer.AbstractDataTableBackgroundRenderer;
import com.dalralix.charts.tablebuilder.component.table.renderer.KagiTableBackGroundRenderer;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableAnnotatedTableModel;

import java.util.Date;

public class KagiTablePresentationJTable extends DataTablePresentationAbstractJTable<KagiColumnBean, KagiData> {

	private static final long serialVersionUID = 1L;
	
	private ChartState chartState;
	
	private AbstractDataTableBackgroundRenderer renderer;
	
	public KagiTablePresentationJTable(ChartState chartState, JLocalizableAnnotatedTableModel<KagiColumnBean, KagiData> tableModel ) {
		super( tableModel );
		this.chartState = chartState;
		// chartState is assigned just above, so this first getRenderer call builds the renderer
		// with the real state instead of null.
		setDefaultRenderer( String.class, getRenderer() );
		setDefaultRenderer( Date.class, getRenderer() );
	}

	@Override
	public AbstractDataTableBackgroundRenderer getRenderer(){
		// It is created once and cached, so both default renderers and getPattern/setPattern share
		// one instance.
		if( renderer == null ){
			renderer = new KagiTableBackGroundRenderer( chartState );
		}
		return renderer;
	}
}
