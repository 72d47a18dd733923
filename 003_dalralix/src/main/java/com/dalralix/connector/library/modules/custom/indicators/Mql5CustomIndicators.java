/*
 * Adds the MQL5 plot-property calls to the shared indicator module. Each setter returns false when
 * the controller is not an indicator and true otherwise, whatever the property id. Only
 * PlotIndexSetInteger with property 7 changes state, by passing the shift to the output manager.
 * The other listed ids only log a warning. Both getters return 0 for any plot and property.
 */
package com.dalralix.connector.library.modules.custom.indicators;

import com.dalralix.connector.engine.controller.ConnectorController;
import com.dalralix.converter.lib.interfaces.mql5.IMql5CustomIndicators;

/**
 * Class with common functionality for MQL5 custom indicators.
 * 
 *
 */
public class Mql5CustomIndicators extends AbstractCustomIndicators implements IMql5CustomIndicators {

	/**
	 * Creates instance of MQL5 implementation for the custom indicators module.
	 * @param controller the connector
	 */
	public Mql5CustomIndicators(ConnectorController controller) {
		super(controller);
	}

	@Override
	public boolean PlotIndexSetDouble(int plot_index, int prop_id, double prop_value) {
		boolean result = false;
		if (isIndicatorController()) {
			// Only id 4 is recognised, and prop_value is never used, so no double plot property is
			// stored.
			switch (prop_id) {
				case 4:
					onConnectorWarning("PLOT_EMPTY_VALUE is not available");
					break;
			}
			result = true;
		}
		return result;
	}

	@Override
	public boolean PlotIndexSetInteger(int plot_index, int prop_id, int prop_value) {
		// Delegates with modifier 0, which the four-argument form does not use.
		return PlotIndexSetInteger(plot_index, prop_id, 0, prop_value);
	}

	@Override
	public boolean PlotIndexSetInteger(int plot_index, int prop_id, int prop_modifier, int prop_value) {
		boolean result = false;
		if (isIndicatorController()) {
			switch (prop_id) {
				case 0:
					onConnectorWarning("PLOT_ARROW is not available");
					break;
				case 1:
					onConnectorWarning("PLOT_ARROW_SHIFT is not available");
					break;
				case 2:
					onConnectorWarning("PLOT_DRAW_BEGIN is not available");
					break;
				case 3:
					onConnectorWarning("PLOT_DRAW_TYPE is not available");
					break;
				case 5:
					onConnectorWarning("PLOT_SHOW_DATA is not available");
					break;
				// This is the one property applied. The shift is keyed by plot_index with no range
				// check in this method, unlike the 0–7 check in the MQL4 calls.
				case 7:
					// plot shift
					getOutputManager().setShift(plot_index, prop_value);
					break;
				case 8:
					onConnectorWarning("PLOT_LINE_STYLE is not available");
					break;
				case 9:
					onConnectorWarning("PLOT_LINE_WIDTH is not available");
					break;
				case 10:
					onConnectorWarning("PLOT_COLOR_INDEXES is not available");
					break;
				case 11:
					onConnectorWarning("PLOT_LINE_COLOR is not available");
					break;
			}
			result = true;
		}
		return result;
	}

	@Override
	public boolean PlotIndexSetString(int plot_index, int prop_id, String prop_value) {
		boolean result = false;
		if (isIndicatorController()) {
			switch (prop_id) {
				case 6:
					onConnectorWarning("PLOT_LABEL is not available");
					break;
			}
			result = true;
		}
		return result;
	}

	@Override
	public int PlotIndexGetInteger(int plot_index, int prop_id) {
		return PlotIndexGetInteger(plot_index, prop_id, 0);
	}

	@Override
	public int PlotIndexGetInteger(int plot_index, int prop_id, int prop_modifier) {
		// Returns 0 whatever the arguments. Reading a shift back after case 7 set it also gives 0.
		return 0;
	}

}
