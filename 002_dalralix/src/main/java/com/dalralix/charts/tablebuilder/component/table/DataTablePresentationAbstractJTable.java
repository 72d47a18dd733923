/*
 * Shared setup for the chart-data tables. The constructor allows column reordering and
 * multi-interval selection, and it installs CommonTableTransferHandler for copying while turning
 * off drops. The pattern accessors go through whatever renderer the subclass supplies.
 */
package com.dalralix.charts.tablebuilder.component.table;

import com.dalralix.api.ITimedData;
import com.dalralix.charts.tablebuilder.component.table.renderer.AbstractDataTableBackgroundRenderer;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableAnnotatedTable;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableAnnotatedTableModel;
import com.dalralix.ui.components.table.CommonTableTransferHandler;

import javax.swing.ListSelectionModel;

public abstract class DataTablePresentationAbstractJTable<ColumnBean extends Enum<ColumnBean>, T extends ITimedData> extends JLocalizableAnnotatedTable<ColumnBean, T>{

	private static final long serialVersionUID = 1L;

	public DataTablePresentationAbstractJTable( JLocalizableAnnotatedTableModel<ColumnBean, T> tableModel) {
		super( tableModel );
		getTableHeader().setReorderingAllowed( true );
		setSelectionMode( ListSelectionModel.MULTIPLE_INTERVAL_SELECTION );
		setTransferHandler( new CommonTableTransferHandler() );
		// This must follow setTransferHandler, because Swing installs the drop target there;
		// deactivating the target blocks drops but leaves the handler in place.
		getDropTarget().setActive( false );
	}
	
	/**
	 * Subclasses should return the same instance on each call, or a pattern set through setPattern
	 * would not reach the renderer that paints.
	 */
	public abstract AbstractDataTableBackgroundRenderer getRenderer();
	public String getPattern(){
		return getRenderer().getPattern();
	}
	
	public void setPattern( final String pattern ) {
		getRenderer().setPattern( pattern );
	}
}
