/*
 * Implements the custom-indicator calls shared by the MQL4 and MQL5 modules. Each setter first
 * checks isIndicatorController(), and if that fails it does nothing and returns false.
 * SetIndexBuffer finds the public IndicatorBuffer-annotated field of the concrete indicator that
 * holds the caller's array and records that Field in the output manager. The property setters
 * store level values for property 8, warn for some other ids and otherwise ignore the value.
 */
package com.dalralix.connector.library.modules.custom.indicators;

import com.dalralix.connector.engine.IndicatorBuffer;
import com.dalralix.connector.engine.controller.ConnectorController;
import com.dalralix.connector.engine.helper.ConnectorIndicatorLevel;
import com.dalralix.connector.library.modules.MqlModule;
import com.dalralix.connector.log.Logger;
import com.dalralix.connector.log.LoggerFactory;
import com.dalralix.converter.lib.interfaces.ICustomIndicators;

import java.lang.reflect.Field;

/**
 * Class with common functionality for MQL4 and MQL5 custom indicators.
 * 
 *
 */
public abstract class AbstractCustomIndicators extends MqlModule implements ICustomIndicators {

	private static final Logger LOGGER = LoggerFactory.getLogger(AbstractCustomIndicators.class);
	
	/**
	 * Creates instance of the current class.
	 * @param controller the connector
	 */
	public AbstractCustomIndicators(ConnectorController controller) {
		super(controller);
	}

	/**
	 * Set buffer using reflection for tracking those values in connector.
	 * @see com.dalralix.converter.lib.interfaces.ICustomIndicators#SetIndexBuffer(int, double[], int)
	 */
	@Override
	public boolean SetIndexBuffer(int index, double[] buffer, int data_type) {
		boolean result = false;
		if (isIndicatorController()) {
			// Data type 0 fills a fixed slot per index. Types 1 and 2 append in call order, so the
			// order of calls decides each buffer's position in the MQL5 list. Any other data type
			// matches no case and leaves the result false.
			switch (data_type) {
				case 0:
					// Indices 0 to 7 pass this check. An index in that range still gives false
					// later if the output manager's field array is shorter.
					if (index < 0 || index > 7) {
						onConnectorWarning("SetIndexBuffer: buffer index has to be between 0 and 7");
					} else {
						Field field = getIndicatorBuffers(getController().getConcreteInstance(), buffer);
						if (field == null) {
							// If no public annotated field of the concrete instance holds this
							// exact array, the call stops with an unchecked exception instead of
							// returning false.
							throw new RuntimeException("Buffer field not found");
						}
						Field[] indexBufferFields = getOutputManager().getIndexBufferFields();
						// A null or too-short array leaves the result false. For example, index 5
						// with a 4-slot array is skipped. A field already stored at the same index
						// is overwritten.
						if (indexBufferFields != null && index > -1 && index < indexBufferFields.length) {
							indexBufferFields[index] = field;
							result = true;
						}
					}
					break;
				case 1:
				case 2:
					Field bufferField = getIndicatorBuffers(getController().getConcreteInstance(), buffer);
					if (bufferField == null) {
						throw new RuntimeException("Buffer field not found.");
					}
					// Each call appends, so registering the same buffer twice adds it twice.
					getOutputManager().getMql5Buffers().add(bufferField);
					result = true;
					break;
			}
		}
		return result;
	}

	/**
	 * Sets double indicator's property.
	 * @see com.dalralix.converter.lib.interfaces.ICustomIndicators#IndicatorSetDouble(int, double)
	 */
	@Override
	public boolean IndicatorSetDouble(int prop_id, double prop_value) {
		// Delegates with modifier 0, so a level set this way is stored as level 0.
		return IndicatorSetDouble(prop_id, 0, prop_value);		
	}

	/**
	 * Sets double indicator's property.
	 * @see com.dalralix.converter.lib.interfaces.ICustomIndicators#IndicatorSetDouble(int, int, double)
	 */
	@Override
	public boolean IndicatorSetDouble(int prop_id, int prop_modifier, double prop_value) {
		boolean result = false;
		if (isIndicatorController()) {
			switch (prop_id) {
				case 8: {
					// Each call adds a new entry rather than replacing one with the same modifier.
					// SetLevelValue(1, x) called twice therefore leaves two entries for level 1.
					getIndicatorController().getLevels().add(new ConnectorIndicatorLevel(prop_modifier, prop_value));					
					break;
				}
				
				case 2:
					onConnectorWarning("INDICATOR_MINIMUM is not supported");
					break;
				case 3:
					onConnectorWarning("INDICATOR_MAXIMUM is not supported");
					break;
			}
			// Returns true for any property id once the controller is an indicator, including
			// unsupported and unknown ids.
			result = true;
		}
		return result;
	}

	/**
	 * Sets integer indicator's property.
	 * @see com.dalralix.converter.lib.interfaces.ICustomIndicators#IndicatorSetInteger(int, int)
	 */
	@Override
	public boolean IndicatorSetInteger(int prop_id, int prop_value) {
		return IndicatorSetInteger(prop_id, 0, prop_value);
	}

	/**
	 * Sets integer indicator's property.
	 * @see com.dalralix.converter.lib.interfaces.ICustomIndicators#IndicatorSetInteger(int, int, int)
	 */
	@Override
	public boolean IndicatorSetInteger(int prop_id, int prop_modifier, int prop_value) {
		boolean result = false;
		if (isIndicatorController()) {
			switch (prop_id) {
				case 0:
					onConnectorWarning("INDICATOR_DIGITS is not supported");
					break;
				case 10:
					onConnectorWarning("INDICATOR_HEIGHT is not supported");					
					break;
				case 4:
					onConnectorWarning("INDICATOR_LEVELS is not supported");
					break;
				case 5:
					onConnectorWarning("INDICATOR_LEVELCOLOR is not supported");
					break;
				case 6:
					onConnectorWarning("INDICATOR_LEVELSTYLE is not supported");
					break;
				case 7:
					onConnectorWarning("INDICATOR_LEVELWIDTH is not supported");
					break;
			}
			result = true;
		}
		return result;
	}

	/**
	 * Sets String indicator's property.
	 * @see com.dalralix.converter.lib.interfaces.ICustomIndicators#IndicatorSetString(int, String)
	 */
	@Override
	public boolean IndicatorSetString(int prop_id, String prop_value) {
		return IndicatorSetString(prop_id, 0, prop_value);
	}

	/**
	 * Sets String indicator's property.
	 * @see com.dalralix.converter.lib.interfaces.ICustomIndicators#IndicatorSetString(int, int, String)
	 */
	@Override
	public boolean IndicatorSetString(int prop_id, int prop_modifier, String prop_value) {
		boolean result = false;
		if (isIndicatorController()) {
			switch (prop_id) {
				case 9:
					onConnectorWarning("INDICATOR_LEVELTEXT is not supported");
					break;
				case 1:
					onConnectorWarning("INDICATOR_SHORTNAME is not supported");
					break;
			}
			result = true;
		}
		return result;
	}
	
	/**
	 * Matches by reference identity (==), not array contents, and looks only at public fields
	 * (getFields also returns inherited public ones) that carry IndicatorBuffer. Returns the first
	 * match, or null if none matches. A field whose read throws is logged and skipped.
	 */
	private Field getIndicatorBuffers(Object indicatorInstance, Object buffer) {
		Field[] fields = indicatorInstance.getClass().getFields();
		Field resultField = null;
		for (Field field : fields) {
			IndicatorBuffer indicatorBuffer = field.getAnnotation(IndicatorBuffer.class);
			if (indicatorBuffer != null) {
				try {
					Object fieldValue = field.get(indicatorInstance);
					if (fieldValue == buffer) {
						resultField = field;
						break;
					}
				} catch (IllegalArgumentException | IllegalAccessException e) {
					LOGGER.error(e);
				}
			}
		}
		return resultField;
	}
	
}
