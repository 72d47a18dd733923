/*
 * Table model that pairs the Renko column enum with RenkoData rows and adds no behavior of its
 * own.
 */
package com.dalralix.charts.tablebuilder.component.model;

import com.dalralix.charts.data.datacache.nisonrenko.RenkoData;
import com.dalralix.charts.tablebuilder.component.column.RenkoColumnBean;

public class RenkoTablePresentationModel extends DataTablePresentationAbstractModel<RenkoColumnBean, RenkoData> {

	private static final long serialVersionUID = 1L;

	public RenkoTablePresentationModel() {
		super(RenkoColumnBean.class, RenkoData.class);
	}

}
