/*
 * Table model for TickBarData rows. Its columns come from the tick bar column enum, and both
 * classes are passed to the base.
 */
package com.dalralix.charts.tablebuilder.component.model;

import com.dalralix.charts.data.datacache.tickbar.TickBarData;
import com.dalralix.charts.tablebuilder.component.column.TickBarColumnBean;

public class TickBarDataTablePresentationModel extends DataTablePresentationAbstractModel<TickBarColumnBean, TickBarData> {

	private static final long serialVersionUID = 1L;

	public TickBarDataTablePresentationModel() {
		super(TickBarColumnBean.class, TickBarData.class);
	}
}
