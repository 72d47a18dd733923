/*
 * Provides the chart-related MQL functions for connector modules. Most of them do nothing except
 * send a connector warning and return a neutral value: false, 0 or null. The working parts are
 * opening a chart from a strategy, reporting the module's own instrument and period, and the
 * "dropped" queries. Those take the last tick of the module's instrument as the drop point, and
 * only indicators with drawing support can turn that point into screen X/Y coordinates. Whether a
 * call is served depends on isIndicatorController, which separates indicator modules from
 * strategies.
 */
package com.dalralix.connector.library.modules.chart;

import com.dalralix.api.Instrument;
import com.dalralix.api.JFException;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.feed.util.TimePeriodAggregationFeedDescriptor;
import com.dalralix.api.indicators.IIndicatorDrawingSupport;
import com.dalralix.connector.engine.controller.ConnectorController;
import com.dalralix.connector.library.modules.MqlModule;
import com.dalralix.converter.helpers.ref.ReferenceDouble;
import com.dalralix.converter.helpers.ref.ReferenceInteger;
import com.dalralix.converter.helpers.ref.ReferenceLong;
import com.dalralix.converter.helpers.ref.ReferenceString;
import com.dalralix.converter.lib.TimeWrapperMql;
import com.dalralix.converter.lib.helpers.CommonHelpers;
import com.dalralix.converter.lib.interfaces.IChartOperations;

public abstract class AbstractChartOperations extends MqlModule implements IChartOperations {

	public AbstractChartOperations(ConnectorController controller) {
		super(controller);
	}

	/**
	 * Unsupported operations all follow one pattern: warn through onConnectorWarning, then return
	 * false or 0 so MQL code sees a failed or empty result instead of an exception.
	 */
	@Override
	public boolean ChartApplyTemplate(long chart_id, String filename) {
		onConnectorWarning("ChartApplyTemplate is not supported");
		return false;
	}

	@Override
	public boolean ChartSaveTemplate(long chart_id, String filename) {
		onConnectorWarning("ChartSaveTemplate is not supported");
		return false;
	}

	@Override
	public int ChartWindowFind() {
        onConnectorWarning("ChartWindowFind is not supported");
		return 0;
	}

	@Override
	public int ChartWindowFind(long chart_id, String indicator_shortname) {
        onConnectorWarning("ChartWindowFind is not supported");
		return 0;
	}

	@Override
	public boolean ChartTimePriceToXY(long chart_id, int sub_window, TimeWrapperMql time, double price, ReferenceInteger x, ReferenceInteger y) {
        onConnectorWarning("ChartTimePriceToXY is not supported");
		return false;
	}

	@Override
	public boolean ChartXYToTimePrice(long chart_id, int x, int y, ReferenceInteger sub_window, TimeWrapperMql time, ReferenceDouble price) {
        onConnectorWarning("ChartXYToTimePrice is not supported");
		return false;
	}

	@Override
	public long ChartOpen(Instrument symbol, Period period) {
        if (isIndicatorController()) {
            onConnectorWarning("ChartOpen is not supported for indicators");
        } else {
            // The chart is opened on a time-period aggregation feed of the given instrument and
            // period, using the bid side.
            IFeedDescriptor feedDescriptor = new TimePeriodAggregationFeedDescriptor(symbol, period, OfferSide.BID);
            getStrategyContext().openChart(feedDescriptor);
        }
		return 0;
	}

	@Override
	public long ChartFirst() {
        onConnectorWarning("ChartFirst is not supported");
		return 0;
	}

	@Override
	public long ChartNext(long chart_id) {
        onConnectorWarning("ChartNext is not supported");
		return 0;
	}

	@Override
	public boolean ChartClose() {
        onConnectorWarning("ChartClose is not supported");
		return false;
	}

	@Override
	public boolean ChartClose(long chart_id) {
        onConnectorWarning("ChartClose is not supported");
		return false;
	}

	@Override
	public Instrument ChartSymbol() {
		return getInstrument();
	}

	@Override
	public Instrument ChartSymbol(long chart_id) {
        onConnectorWarning("ChartSymbol(long chart_id) is not supported");
		return null;
	}

	@Override
	public Period ChartPeriod() {
		return getPeriod();
	}

	@Override
	public Period ChartPeriod(long chart_id) {
        onConnectorWarning("ChartPeriod(long chart_id) is not supported");
		return null;
	}

	@Override
	public void ChartRedraw() {
        onConnectorWarning("ChartRedraw is not supported");
	}

	@Override
	public void ChartRedraw(long chart_id) {
        onConnectorWarning("ChartRedraw is not supported");
	}

	@Override
	public boolean ChartSetDouble(long chart_id, int prop_id, double value) {
        onConnectorWarning("ChartSetDouble is not supported");
		return false;
	}

	@Override
	public boolean ChartSetInteger(long chart_id, int prop_id, long value) {
        onConnectorWarning("ChartSetInteger is not supported");
		return false;
	}

	@Override
	public boolean ChartSetString(long chart_id, int prop_id, String str_value) {
        onConnectorWarning("ChartSetString is not supported");
		return false;
	}

	@Override
	public double ChartGetDouble(long chart_id, int prop_id) {
        onConnectorWarning("ChartGetDouble is not supported");
		return 0;
	}

	@Override
	public double ChartGetDouble(long chart_id, int prop_id, int sub_window) {
        onConnectorWarning("ChartGetDouble is not supported");
		return 0;
	}

	@Override
	public boolean ChartGetDouble(long chart_id, int prop_id, int sub_window, ReferenceDouble double_var) {
        onConnectorWarning("ChartGetDouble is not supported");
		return false;
	}

	@Override
	public long ChartGetInteger(long chart_id, int prop_id) {
        onConnectorWarning("ChartGetInteger is not supported");
		return 0;
	}

	@Override
	public long ChartGetInteger(long chart_id, int prop_id, int sub_window) {
        onConnectorWarning("ChartGetInteger is not supported");
		return 0;
	}

	@Override
	public boolean ChartGetInteger(long chart_id, int prop_id, int sub_window, ReferenceLong long_var) {
        onConnectorWarning("ChartGetInteger is not supported");
		return false;
	}

	@Override
	public String ChartGetString(long chart_id, int prop_id) {
        onConnectorWarning("ChartGetString is not supported");
		return null;
	}

	@Override
	public boolean ChartGetString(long chart_id, int prop_id, ReferenceString string_var) {
        onConnectorWarning("ChartGetString is not supported");
		return false;
	}

	@Override
	public boolean ChartNavigate(long chart_id, int position) {
        onConnectorWarning("ChartNavigate is not supported");
		return false;
	}

	@Override
	public boolean ChartNavigate(long chart_id, int position, int shift) {
        onConnectorWarning("ChartNavigate is not supported");
		return false;
	}

	@Override
	public long ChartID() {
        onConnectorWarning("ChartID is not supported");
		return 0;
	}

	@Override
	public boolean ChartIndicatorDelete(long chart_id, int sub_window, String indicator_shortname) {
        onConnectorWarning("ChartIndicatorDelete is not supported");
		return false;
	}

	@Override
	public String ChartIndicatorName(long chart_id, int sub_window, int index) {
        onConnectorWarning("ChartIndicatorName is not supported");
		return null;
	}

	@Override
	public int ChartIndicatorsTotal(long chart_id, int sub_window) {
        onConnectorWarning("ChartIndicatorsTotal is not supported");
		return 0;
	}

	@Override
	public int ChartWindowOnDropped() {
        onConnectorWarning("ChartWindowOnDropped is not supported");
		return 0;
	}

	@Override
	public double ChartPriceOnDropped() throws JFException {
        Instrument instrument = getInstrument();
		double price = getHistory().getLastTick(instrument).getBid();
		return price;
	}

	@Override
	public TimeWrapperMql ChartTimeOnDropped() throws JFException {
        Instrument instrument = getInstrument();
		long time = getHistory().getTimeOfLastTick(instrument);
		int mqlTime = CommonHelpers.getTimeMql(time);
		return new TimeWrapperMql(mqlTime);
	}

	@Override
	public int ChartXOnDropped() throws JFException {
		int result = 0;
        if (isIndicatorController()) {
            IIndicatorDrawingSupport support = getIndicatorController().getIndicatorDrawingSupport();
            if (support != null) {
                // The drop time is converted back from MQL time before it is passed to the drawing
                // support's getXForTime.
                result = support.getXForTime(CommonHelpers.getTimeJForex(ChartTimeOnDropped().getTime()));
            } else {
                onConnectorWarning("ChartXOnDropped: Drawing support is not initialized yet");
            }
        } else {
            onConnectorWarning("ChartXOnDropped is not supported for strategies");
        }
        return result;
	}

	@Override
	public int ChartYOnDropped() throws JFException {
		int result = 0;
        if (isIndicatorController()) {
            IIndicatorDrawingSupport support = getIndicatorController().getIndicatorDrawingSupport();
            if (support != null) {
                // The Y coordinate for the drop price comes from getYForValue and is cast to int,
                // which drops any fractional part, so 123.9 becomes 123.
                result = (int)support.getYForValue(ChartPriceOnDropped());
            } else {
                onConnectorWarning("ChartYOnDropped: Drawing support is not initialized yet");
            }
	    } else {
	        // Strategies have no indicator drawing support, so they always get 0 together with
	        // this warning.
	        onConnectorWarning("ChartYOnDropped is not supported for strategies");    
        }
	    return result;
	}

	@Override
	public boolean ChartSetSymbolPeriod(long chart_id, Instrument symbol, Period period) {
        onConnectorWarning("ChartSetSymbolPeriod is not supported");
		return false;
	}

	@Override
	public boolean ChartScreenShot(long chart_id, String filename, int width, int height) {
        onConnectorWarning("ChartScreenShot is not supported");
		return false;
	}

	@Override
	public boolean ChartScreenShot(long chart_id, String filename, int width, int height, int align_mode) {
        onConnectorWarning("ChartScreenShot is not supported");
		return false;
	}

}
