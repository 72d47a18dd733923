/*
 * Table model for line-break rows: it passes the LineBreakColumnBean enum and LineBreakData class
 * to the base, so columns and row type come from them.
 */
package com.dalralix.charts.tablebuilder.component.model;

import com.dalralix.charts.data.datacache.nlinebreak.LineBreakData;
import com.dalralix.charts.tablebuilder.component.column.LineBreakColumnBean;

public class LineBreakTablePresentationModel extends DataTablePresentationAbstractModel<LineBreakColumnBean, LineBreakData> {

	private static final long serialVersionUID = 1L;

	public LineBreakTablePresentationModel() {
		super( LineBreakColumnBean.class, LineBreakData.class);
	}
}
