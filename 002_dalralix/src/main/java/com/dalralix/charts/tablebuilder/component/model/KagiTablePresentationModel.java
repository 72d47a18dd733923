/*
 * Table model for Kagi rows: it passes the KagiColumnBean enum and KagiData class to the base, so
 * columns and row type come from them.
 */
package com.dalralix.charts.tablebuilder.component.model;

import com.dalralix.charts.data.datacache.kagi.KagiData;
import com.dalralix.charts.tablebuilder.component.column.KagiColumnBean;

public class KagiTablePresentationModel extends DataTablePresentationAbstractModel<KagiColumnBean, KagiData> {

	private static final long serialVersionUID = 1L;

	public KagiTablePresentationModel() {
		super( KagiColumnBean.class, KagiData.class);
	}
}
