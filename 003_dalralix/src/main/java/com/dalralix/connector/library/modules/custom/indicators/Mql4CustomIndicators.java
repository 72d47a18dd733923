package com.dalralix.connector.library.modules.custom.indicators;

import com.dalralix.api.JFException;
import com.dalralix.connector.engine.controller.ConnectorController;
import com.dalralix.connector.engine.helper.IndicatorOutputStyle;
import com.dalralix.converter.lib.interfaces.mql4.IMql4CustomIndicators;

import java.awt.Color;
import java.util.Arrays;

/**
 * Class with common functionality for MQL4 custom indicators.
 * 
 *
 */
public class Mql4CustomIndicators extends AbstractCustomIndicators implements IMql4CustomIndicators {

	/**
	 * Creates instance of MQL4 implementation for the custom indicators module.
	 * @param controller the connector
	 */
	public Mql4CustomIndicators(ConnectorController controller) {
		super(controller);
	}

	/**
	 * Not supported, only a warning is reported.
	 * @see com.dalralix.converter.lib.interfaces.mql4.IMql4CustomIndicators#HideTestIndicators(boolean) 
	 */
	@Override
	public void HideTestIndicators(boolean hide) {
		onConnectorWarning("HideTestIndicators function is not supported");
	}

	/**
	 * Sets an indicator data buffer.
	 * @see com.dalralix.converter.lib.interfaces.ICustomIndicators#SetIndexBuffer(int, double[], int)
	 */
	@Override
	public boolean SetIndexBuffer(int index, double[] buffer) {
		// Data type 0 routes through the 0..7 index check and the index slot array rather than the
		// MQL5 buffer list.
		return SetIndexBuffer(index, buffer, 0);
	}

	/**
	 * Initializes predefined amount of buffers.
	 */
	@Override
	public void IndicatorBuffers(int count) {
		if (isIndicatorController()) {
			// The count is passed on as given.
			getOutputManager().setIndicatorOutputBuffers(count);
		}
	}

	/**
	 * Always returns 0.
	 * @see com.dalralix.converter.lib.interfaces.mql4.IMql4CustomIndicators#IndicatorCounted()
	 */
	@Override
	public int IndicatorCounted() {
		// Constant 0, so indicators that skip already counted bars recalculate every bar on each
		// call.
		return 0;
	}

	/**
	 * Sets indicator's digits.
	 * @see com.dalralix.converter.lib.interfaces.mql4.IMql4CustomIndicators#IndicatorDigits(int)
	 */
	@Override
	public void IndicatorDigits(int digits) {
		// Property 0 only warns, so the digits value is not applied.
		IndicatorSetInteger(0, digits);
	}

	/**
	 * Sets indicator's short name.
	 * @see com.dalralix.converter.lib.interfaces.mql4.IMql4CustomIndicators#IndicatorShortName(String)
	 */
	@Override
	public void IndicatorShortName(String name) {
		// Property 1 only warns, so the name is not applied.
		IndicatorSetString(1, name);
	}

	/**
	 * Sets index arrow.
	 * @see com.dalralix.converter.lib.interfaces.mql4.IMql4CustomIndicators#SetIndexArrow(int, int)
	 */
	@Override
	public void SetIndexArrow(int index, int code) {
		if (isIndicatorController()) {
			if (index < 0 || index > 7) {
				onConnectorWarning("SetIndexArrow: buffer index has to be between 0 and 7");
			} else {
				// Only the arrow code changes; the rest of this buffer's style stays as set
				// before.
				getOutputManager().getOutputStyle(index).setIndexArrowCode(code);
			}
		}
	}

	/**
	 * Not supported, only a warning is reported.
	 * @see com.dalralix.converter.lib.interfaces.mql4.IMql4CustomIndicators#SetIndexDrawBegin(int, int)
	 */
	@Override
	public void SetIndexDrawBegin(int index, int begin) {
		onConnectorWarning("SetIndexDrawBegin is not supported");
	}

	/**
	 * Sets index's empty value.
	 * @see com.dalralix.converter.lib.interfaces.mql4.IMql4CustomIndicators#SetIndexEmptyValue(int, double)
	 */
	@Override
	public void SetIndexEmptyValue(int index, double value) {
		if (isIndicatorController()) {
			if (index < 0 || index > 7) {
				onConnectorWarning("SetIndexEmptyValue: buffer index has to be between 0 and 7");
			} else {
				// Slots already allocated are overwritten with the new empty value before it is
				// recorded, so values computed earlier in this buffer are lost.
				double[] array = getOutputManager().getOutputBuffer(index);
				if (array != null) { // the buffer may not be defined yet
					Arrays.fill(array, value);
				}
				// Recorded even when the buffer is not allocated yet.
				getOutputManager().setEmptyValue(index, value);
			}
		}
	}

	/**
	 * Sets index's label.
	 * @see com.dalralix.converter.lib.interfaces.mql4.IMql4CustomIndicators#SetIndexLabel(int, String)
	 */
	@Override
	public void SetIndexLabel(int index, String text) {
		if (isIndicatorController()) {
			if (index < 0 || index > 7) {
				onConnectorWarning("SetIndexLabel: buffer index has to be between 0 and 7");
			} else {
				getOutputManager().setBufferLabel(index, text);
			}
		}
	}

	/**
	 * Sets index's shift.
	 * @see com.dalralix.converter.lib.interfaces.mql4.IMql4CustomIndicators#SetIndexShift(int, int)
	 */
	@Override
	public void SetIndexShift(int index, int shift) {
		if (isIndicatorController()) {
			if (index < 0 || index > 7) {
				onConnectorWarning("SetIndexShift: buffer index has to be between 0 and 7");
			} else {
				getOutputManager().setShift(index, shift);
			}
		}
	}

	/**
	 * Sets output style.
	 * @throws JFException possible exception
	 * @see com.dalralix.converter.lib.interfaces.mql4.IMql4CustomIndicators#SetIndexStyle(int, int) 
	 */
	@Override
	public void SetIndexStyle(int index, int type) throws JFException {
		// The shorter overloads fill in style 0, width 1 and no colour (null).
		SetIndexStyle(index, type, 0);
	}

	/**
	 * Sets output style.
	 * @throws JFException possible exception
	 * @see com.dalralix.converter.lib.interfaces.mql4.IMql4CustomIndicators#SetIndexStyle(int, int, int)
	 */
	@Override
	public void SetIndexStyle(int index, int type, int style) throws JFException {
		SetIndexStyle(index, type, style, 1);
	}

	/**
	 * Sets output style.
	 * @throws JFException possible exception
	 * @see com.dalralix.converter.lib.interfaces.mql4.IMql4CustomIndicators#SetIndexStyle(int, int, int, int)
	 */
	@Override
	public void SetIndexStyle(int index, int type, int style, int width) throws JFException {
		SetIndexStyle(index, type, style, width, null);
	}

	/**
	 * Sets output style.
	 * @throws JFException possible exception
	 * @see com.dalralix.converter.lib.interfaces.mql4.IMql4CustomIndicators#SetIndexStyle(int, int, int, int, Color)
	 */
	@Override
	public void SetIndexStyle(int index, int type, int style, int width, Color clr) throws JFException {
		if (isIndicatorController()) {
			if (index < 0 || index > 7) {
				onConnectorWarning("SetIndexStyle: buffer index has to be between 0 and 7");
			} else {
				// Parameter infos are created on first use, so a style can be set before any other
				// output setup.
				if (getOutputManager().getOutputParameterInfos() == null) {
					getOutputManager().initOutputParameterInfos();
				}
				// Each call replaces the whole style. The over-chart flag is read at call time, so
				// later changes to it do not reach this style.
				getOutputManager().setOutputStyle(index, new IndicatorOutputStyle(type, style, width, clr, getOutputManager().isOverChart()));
			}
		}
	}

	/**
	 * Not supported, only a warning is reported.
	 * @see com.dalralix.converter.lib.interfaces.mql4.IMql4CustomIndicators#SetLevelStyle(int, int)
	 */
	@Override
	public void SetLevelStyle(int draw_style, int line_width) {
		onConnectorWarning("SetLevelStyle is not supported");
	}

	/**
	 * Not supported, only a warning is reported.
	 * @see com.dalralix.converter.lib.interfaces.mql4.IMql4CustomIndicators#SetLevelStyle(int, int, Color)
	 */
	@Override
	public void SetLevelStyle(int draw_style, int line_width, Color clr) {
		onConnectorWarning("SetLevelStyle is not supported");
	}

	/**
	 * Sets the value of the given level. 
	 * @see com.dalralix.converter.lib.interfaces.mql4.IMql4CustomIndicators#SetLevelValue(int, double)
	 */
	@Override
	public void SetLevelValue(int level, double value) {
		// The level number travels as the property modifier; each call appends another level.
		IndicatorSetDouble(8, level, value);
	}

}
