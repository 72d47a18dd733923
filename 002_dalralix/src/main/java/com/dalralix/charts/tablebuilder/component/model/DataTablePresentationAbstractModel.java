/*
 * Generic base for the chart-data table models, binding an enum of columns to a timed-data row
 * type and passing both class tokens unchanged to the localizable annotated table model.
 */
package com.dalralix.charts.tablebuilder.component.model;

import com.dalralix.api.impl.TimedData;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableAnnotatedTableModel;

public abstract class DataTablePresentationAbstractModel<ColumnBean extends Enum<ColumnBean>, T extends TimedData> extends JLocalizableAnnotatedTableModel<ColumnBean, T>{
	
	private static final long serialVersionUID = 1L;

	public DataTablePresentationAbstractModel( Class<ColumnBean> columnBeanClass, Class<T> infoClass) {
		super(columnBeanClass, infoClass);
	}
}
