/*
 * Adapts the MQL5 object calls to the shared logic in AbstractObjectFunctions. The chart id,
 * sub-window and type arguments are dropped: names are looked up by position alone, objects are
 * moved by name, and time-by-value and value-by-time lookups only raise a connector warning.
 */
package com.dalralix.connector.library.modules.object;

import com.dalralix.connector.engine.controller.ConnectorController;
import com.dalralix.converter.lib.TimeWrapperMql;
import com.dalralix.converter.lib.interfaces.mql5.IMql5ObjectFunctions;

public class Mql5ObjectFunctions extends AbstractObjectFunctions implements IMql5ObjectFunctions {
	public Mql5ObjectFunctions(ConnectorController controller) {
		super(controller);
	}

	@Override
	public String ObjectName(long chart_id, int pos) {
		return ObjectName(chart_id, pos, -1);
	}

	@Override
	public String ObjectName(long chart_id, int pos, int sub_window) {
		return ObjectName(chart_id, pos, sub_window, -1);
	}

	@Override
	public String ObjectName(long chart_id, int pos, int sub_window, int type) {
		// The result depends only on pos, so sub_window and type do not narrow the search.
		return objectName(pos);
	}

	@Override
	public TimeWrapperMql ObjectGetTimeByValue(long chart_id, String name, double value, int line_id) {
		onConnectorWarning("ObjectGetTimeByValue is not supported");
		return null;
	}

	@Override
	public double ObjectGetValueByTime(int chart_id, String name, TimeWrapperMql time, int line_id) {
		onConnectorWarning("ObjectGetValueByTime is not supported");
		return 0;
	}

	@Override
	public boolean ObjectMove(int chart_id, String name, int point_index, TimeWrapperMql time, double price) {
		// The chart id is ignored and the move goes through the same helper the MQL4 ObjectMove
		// uses.
		return objectMove(name, point_index, time, price);
	}
	
}
