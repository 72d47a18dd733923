/*
 * Table model that binds the tick column enum to TickData rows and only forwards both classes to
 * its base.
 */
package com.dalralix.charts.tablebuilder.component.model;

import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.tablebuilder.component.column.TickColumnBean;

public class TickDataTablePresentationModel extends DataTablePresentationAbstractModel<TickColumnBean, TickData> {
	
	private static final long serialVersionUID = 1L;
	
	public TickDataTablePresentationModel() {
		super(TickColumnBean.class, TickData.class);
	}
	
}
