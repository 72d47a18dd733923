/*
 * Table model for PointAndFigureData rows, keyed by the point and figure column enum.
 */
package com.dalralix.charts.tablebuilder.component.model;

import com.dalralix.charts.data.datacache.pnf.PointAndFigureData;
import com.dalralix.charts.tablebuilder.component.column.PointAndFigureColumnBean;

public class PointAndFigureDataTablePresentationModel extends DataTablePresentationAbstractModel<PointAndFigureColumnBean, PointAndFigureData> {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * The Class arguments must name the same types as the generic parameters in the extends
	 * clause.
	 */
	public PointAndFigureDataTablePresentationModel() {
		super(PointAndFigureColumnBean.class, PointAndFigureData.class);
	}
	
}
