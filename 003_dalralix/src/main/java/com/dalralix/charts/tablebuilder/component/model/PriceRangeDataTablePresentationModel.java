/*
 * Table model for PriceRangeData rows, with columns taken from the price range column enum.
 */
package com.dalralix.charts.tablebuilder.component.model;

import com.dalralix.charts.data.datacache.rangebar.PriceRangeData;
import com.dalralix.charts.tablebuilder.component.column.PriceRangeColumnBean;

public class PriceRangeDataTablePresentationModel extends DataTablePresentationAbstractModel<PriceRangeColumnBean, PriceRangeData> {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Passes the column enum and row classes to the shared base constructor.
	 */
	public PriceRangeDataTablePresentationModel() {
		super(PriceRangeColumnBean.class, PriceRangeData.class);
	}
	
}
