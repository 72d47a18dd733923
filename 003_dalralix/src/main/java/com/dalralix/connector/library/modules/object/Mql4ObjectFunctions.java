/*
 * Adapts the MQL4 object calls to the shared chart-object layer inherited from
 * AbstractObjectFunctions. The short overloads fill in absent anchor points, sub-window or type
 * filters and delegate to the chart-id forms with chart 0. Getters and setters first look the
 * object up by name and return a neutral value when it is missing. Two line helpers extrapolate a
 * straight line through an object's first two anchor points, converting between price and bar
 * shift with the data manager's clock and the current period's interval.
 */
package com.dalralix.connector.library.modules.object;

import com.dalralix.api.JFException;
import com.dalralix.connector.engine.controller.ConnectorController;
import com.dalralix.connector.library.drawings.MqlChartObject;
import com.dalralix.connector.log.Logger;
import com.dalralix.connector.log.LoggerFactory;
import com.dalralix.converter.lib.TimeWrapperMql;
import com.dalralix.converter.lib.helpers.CommonHelpers;
import com.dalralix.converter.lib.helpers.IConst;
import com.dalralix.converter.lib.interfaces.mql4.IMql4ObjectFunctions;

import java.awt.Color;
import java.awt.Font;
import java.text.DecimalFormat;

public class Mql4ObjectFunctions extends AbstractObjectFunctions implements IMql4ObjectFunctions {
	private static final Logger LOGGER = LoggerFactory.getLogger(Mql4ObjectFunctions.class);

	public Mql4ObjectFunctions(ConnectorController controller) {
		super(controller);
	}
	
	@Override
	public boolean ObjectCreate(String object_name, int object_type, int sub_window, TimeWrapperMql time1, double price1) {
		// Each shorter overload pads the next missing point with time 0 or price 0.0, so all five
		// end in the nine-point form with three anchors.
		return ObjectCreate(object_name, object_type, sub_window, time1, price1, new TimeWrapperMql(0));
	}

	@Override
	public boolean ObjectCreate(String object_name, int object_type, int sub_window, TimeWrapperMql time1, double price1, TimeWrapperMql time2) {
		return ObjectCreate(object_name, object_type, sub_window, time1, price1, time2, 0.0);
	}

	@Override
	public boolean ObjectCreate(String object_name, int object_type, int sub_window, TimeWrapperMql time1, double price1, TimeWrapperMql time2, double price2) {
		return ObjectCreate(object_name, object_type, sub_window, time1, price1, time2, price2, new TimeWrapperMql(0));
	}
	
	@Override
	public boolean ObjectCreate(String object_name, int object_type, int sub_window, TimeWrapperMql time1, double price1, TimeWrapperMql time2, double price2, TimeWrapperMql time3) {
		return ObjectCreate(object_name, object_type, sub_window, time1, price1, time2, price2, time3, 0.0);
	}

	@Override
	public boolean ObjectCreate(String object_name, int object_type, int sub_window, TimeWrapperMql time1, double price1, TimeWrapperMql time2, double price2, TimeWrapperMql time3, double price3) {
		// Chart id 0L addresses the current chart; the MQL4 signatures carry no chart id.
		return ObjectCreate(0L, object_name, object_type, sub_window, time1, price1, time2, price2, time3, price3);
	}

	@Override
	public String ObjectName(int object_index) {
		return objectName(object_index);
	}

	@Override
	public boolean ObjectDelete(String object_name) {
		return ObjectDelete(0L, object_name);
	}

	@Override
	public int ObjectsDeleteAll() {
		// -1 is passed down as the sub-window, and the next overload adds -1 as the object type.
		return ObjectsDeleteAll(-1);
	}

	@Override
	public int ObjectsDeleteAll(int sub_window) {
		return ObjectsDeleteAll(sub_window, -1);
	}

	@Override
	public int ObjectsDeleteAll(int sub_window, int object_type) {
		return ObjectsDeleteAll(0L, sub_window, object_type);
	}

	@Override
	public int ObjectFind(String object_name) {
		return ObjectFind(0L, object_name);
	}
	
	@Override
	public TimeWrapperMql ObjectGetTimeByValue(String object_name, double value) {
		return ObjectGetTimeByValue(object_name, value, 0);
	}

	@Override
	public TimeWrapperMql ObjectGetTimeByValue(String object_name, double value, int line_id) {
		// Always warns and returns null, whatever the object or line id.
		onConnectorWarning("ObjectGetTimeByValue is not supported");
		return null;
	}

	@Override
	public double ObjectGetValueByTime(String object_name, TimeWrapperMql time) {
		return ObjectGetValueByTime(object_name, time, 0);
	}
	
	@Override
	public double ObjectGetValueByTime(String object_name, TimeWrapperMql time, int line_id) {
		// Always warns and returns 0, so callers cannot tell this from a real price of zero.
		onConnectorWarning("ObjectGetValueByTime is not supported");
		return 0;
	}

	@Override
	public boolean ObjectMove(String object_name, int point_index, TimeWrapperMql time, double price) {
		return objectMove(object_name, point_index, time, price);
	}

	@Override
	public int ObjectsTotal() {
		return ObjectsTotal(-1);
	}

	@Override
	public int ObjectsTotal(int type) {
		return ObjectsTotal(0L, type);
	}

	@Override
	public String ObjectDescription(String object_name) {
		MqlChartObject obj = getChartObject(object_name);
		// A missing object yields an empty string rather than null.
		return obj == null? "":obj.getText();
	}

	@Override
	public double ObjectGet(String object_name, int index) {
		MqlChartObject chartObject = getChartObject(object_name);
		if(chartObject == null) {
			// A missing object gives 0, the same as a property whose value is 0.
			return 0;
		}
		// The index is passed straight to the chart object, which decides how it maps to a
		// property.
		double result = chartObject.get(index);
		if(LOGGER.isDebugEnabled()){
			LOGGER.debug("ObjectGet: name=" + object_name + " index=" + index + " result=" + result);
		}
		return result;
	}

	@Override
	public String ObjectGetFiboDescription(String object_name, int index) {
		MqlChartObject chartObject = getChartObject(object_name);
		if(chartObject == null) {
			return "";
		}
		String result = chartObject.getLevelLabel(index);
		if(LOGGER.isDebugEnabled()){
			LOGGER.debug("ObjectGet: name=" + object_name + " index=" + index + " result=" + result);
		}
		return result;
	}

	@Override
	public int ObjectGetShiftByValue(String object_name, double value) {
		MqlChartObject line = getChartObject(object_name);
		if(line == null){
			return 0;
		}
		// the line is defined by its first two points; extrapolate the time at which it reaches the value
		long timePivot = line.getTime(0);
		double pricePivot = line.getPrice(0);
		long timeHandle = line.getTime(1);
		double priceHandle = line.getPrice(1);
		long barInterval = getPeriod().getInterval();
		double priceDelta = pricePivot - priceHandle;
		double timeDelta = timePivot - timeHandle;
		// Slope in price per millisecond: with anchors (t0=0, p0=1.0) and (t1=1000, p1=1.1),
		// tangent = -0.1 / -1000 = 0.0001.
		double tangent = priceDelta / timeDelta;
		double priceDeltaShifted = value - priceHandle;
		// For value 1.2 in that example, (1.2 - 1.1) / 0.0001 = 1000, so the line reaches the
		// value at time 2000. A horizontal line has tangent 0 and gives an infinite or NaN delta
		// here.
		double timeDeltaShifted = priceDeltaShifted / tangent;
		double timeShifted = timeHandle + timeDeltaShifted;
		long currentTime;
		try {
			currentTime = getDataManager().getTime();
		} catch (JFException e) {
			e.printStackTrace();
			// A failed clock read returns 0, the same as a shift of zero bars.
			return 0;
		}
		// Bars between now and the crossing, truncated toward zero: current time 5000, crossing
		// 2000 and interval 1000 give shift 3; a crossing in the future gives a negative shift.
		int shift = (int) ((currentTime - timeShifted) / getPeriod().getInterval());
		if (LOGGER.isDebugEnabled()){
			double timeDeltaInBars = (timeDelta / barInterval);
			double timeDeltaShiftedInBars = (timeDeltaShifted / barInterval);
			LOGGER.debug(String.format("ObjectGetShiftByValue value=%s, shift=%s, priceDelta=%s, timeDelta=%s, timeInBars=%s, tangent=%s, timeDeltaShifted=%s, timeDeltaShiftedInBars=%s, priceDeltaShifted=%s", 
					value, 
					shift, 
					CommonHelpers.df.format(priceDelta), 
					timeDelta, 
					CommonHelpers.df.format(timeDeltaInBars), 
					new DecimalFormat("0.00000##########").format(tangent), 
					timeDeltaShifted, 
					CommonHelpers.df.format(timeDeltaShiftedInBars), 
					CommonHelpers.df.format(priceDeltaShifted)));
		}
		return shift;
	}

	@Override
	public double ObjectGetValueByShift(String object_name, int shift) {
		MqlChartObject line = getChartObject(object_name);
		if(line == null){
			return 0;
		}
		// the line is defined by its first two points; extrapolate its price at the bar's time
		long timePivot = line.getTime(0);
		double pricePivot = line.getPrice(0);
		long timeHandle = line.getTime(1);
		double priceHandle = line.getPrice(1);
		long barInterval = getPeriod().getInterval();
		double priceDelta = pricePivot - priceHandle;
		double timeDelta = timePivot - timeHandle;
		double tangent = priceDelta / timeDelta;
		long shiftedBarTime;
		try {
			// The time comes from the bar at the requested shift, not from now minus shift times
			// the interval, so gaps in the data are respected.
			shiftedBarTime = getDataManager().getTime(shift);
		} catch (JFException e) {
			e.printStackTrace();
			return 0;
		}
		double timeDeltaShifted = shiftedBarTime - timeHandle;
		double priceDeltaShifted = timeDeltaShifted * tangent;
		// Continuing the example, a bar at time 3000 gives 1.1 + (3000 - 1000) * 0.0001 = 1.3.
		double result = priceHandle + priceDeltaShifted;
		if (LOGGER.isDebugEnabled()){
			double timeDeltaInBars = (timeDelta / barInterval);
			double timeDeltaShiftedInBars = (timeDeltaShifted / barInterval);
			LOGGER.debug(String.format("ObjectGetValueByShift shift=%s, result=%s, priceDelta=%s, timeDelta=%s, timeInBars=%s, tangent=%s, timeDeltaShifted=%s, timeDeltaShiftedInBars=%s, priceDeltaShifted=%s, barTime=%s", 
					shift,
					CommonHelpers.df.format(result),
					CommonHelpers.df.format(priceDelta), 
					timeDelta, 
					CommonHelpers.df.format(timeDeltaInBars), 
					new DecimalFormat("0.00000##########").format(tangent), 
					timeDeltaShifted, 
					CommonHelpers.df.format(timeDeltaShiftedInBars), 
					CommonHelpers.df.format(priceDeltaShifted),
					CommonHelpers.sdf.format(shiftedBarTime)));
		}
		return result;
	}

	@Override
	public boolean ObjectSet(String object_name, int index, double value) {
		MqlChartObject chartObject = getChartObject(object_name);
		if(chartObject == null) {
			// Only a missing object fails; any index is handed to the chart object and reported as
			// success.
			return false;
		}
		chartObject.set(index, value);
		if (LOGGER.isDebugEnabled()){
			LOGGER.debug("ObjectSet long: name=%s, index=%s, type=%s, value=%s", 
					object_name, 
					index, 
					CommonHelpers.getConstName(index, "OBJPROP"),
					CommonHelpers.sdf.format(CommonHelpers.getTimeJForex(value)));
		}
		return true;
	}

	@Override
	public boolean ObjectSetFiboDescription(String object_name, int index, String text) {
		MqlChartObject chartObject = getChartObject(object_name);
		if(chartObject == null) {
			return false;
		}
		// Returns true once the object exists, without checking that the level index is in range.
		chartObject.setLevelLabel(index, text);
		if (LOGGER.isDebugEnabled()){
			LOGGER.debug("ObjectSetFiboDescription: name=%s, index=%s, value=%s", 
					object_name, 
					index, 
					text);
		}
		return true;
	}

	@Override
	public boolean ObjectSetText(String object_name, String text) {
		return ObjectSetText(object_name, text, 0);
	}

	@Override
	public boolean ObjectSetText(String object_name, String text, int font_size) {
		return ObjectSetText(object_name, text, font_size, null);
	}

	@Override
	public boolean ObjectSetText(String object_name, String text, int font_size, String font_name) {
		// Unset arguments become size 0, a null font name and CLR_NONE, which the full overload
		// reads as "leave unchanged" where it checks for them.
		return ObjectSetText(object_name, text, font_size, font_name, IConst.CLR_NONE);
	}

	@Override
	public boolean ObjectSetText(String object_name, String text, int font_size, String font_name, Color text_color) {
		boolean result = false;
		MqlChartObject chartObject = getChartObject(object_name);
		if(chartObject != null){
			// A size with a name builds a new plain font; a size alone rescales the object's
			// current font; size 0 changes only the text and ignores any font name.
			if(font_size != 0 && font_name != null){
				chartObject.setText(text, new Font(font_name, Font.PLAIN, font_size));
			} else if(font_size != 0) {
				chartObject.setText(text, chartObject.getFont().deriveFont((float)font_size));
			} else {
				chartObject.setText(text);
			}
			// Only a null colour skips the colour update.
			if(text_color != null){
				chartObject.setColor(text_color);
			}
			result = true;
		}
		if(LOGGER.isDebugEnabled()) {
			LOGGER.debug("ObjectSetText: name=%s, text=%s, font_size=%s, font=%s, text_color=%s, result=%s", object_name, text, font_size, font_name, text_color, result);
		}
		return result;
	}

	@Override
	public int ObjectType(String object_name) {
		MqlChartObject obj = getChartObject(object_name);
		if(obj != null){
			// Returns the MQL type stored on the object; 0 means no object by that name exists.
			return obj.getMqlType();
		}
		return 0;
	}
}
