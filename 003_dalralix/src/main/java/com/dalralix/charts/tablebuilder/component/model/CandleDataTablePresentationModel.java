/*
 * Ties the candle column enum to CandleData rows in the generic table model; the constructor only
 * hands both Class objects to the base.
 */
package com.dalralix.charts.tablebuilder.component.model;

import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.tablebuilder.component.column.CandleColumnBean;

public class CandleDataTablePresentationModel extends DataTablePresentationAbstractModel<CandleColumnBean, CandleData> {
	
	private static final long serialVersionUID = 1L;
	
	public CandleDataTablePresentationModel() {
		super(CandleColumnBean.class, CandleData.class);
	}
	
}
