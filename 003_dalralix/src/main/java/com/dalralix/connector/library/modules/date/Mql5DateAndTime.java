package com.dalralix.connector.library.modules.date;

import com.dalralix.api.JFException;
import com.dalralix.connector.engine.controller.ConnectorController;
import com.dalralix.converter.lib.TimeWrapperMql;
import com.dalralix.converter.lib.interfaces.mql5.IMql5DateAndTime;
import com.dalralix.converter.lib.objects.MqlDateTime;

/**
 * Class with MQL5 Date and Time implementation.
 * 
 *
 */
public class Mql5DateAndTime extends AbstractDateAndTime implements IMql5DateAndTime {

	/**
	 * Creates instance of the current class.
	 * @param controller the connector
	 */
	public Mql5DateAndTime(ConnectorController controller) {
		super(controller);
	}

	/**
	 * Retrieves last tick time of the current instrument.
	 * @see com.dalralix.converter.lib.interfaces.mql5.IMql5DateAndTime#TimeTradeServer()
	 */
	@Override
	public TimeWrapperMql TimeTradeServer() throws JFException {
		// Same value as TimeCurrent, taken from the last tick time.
		return TimeCurrent();
	}

	/**
	 * Retrieves last tick time of the current instrument.
	 * @see com.dalralix.converter.lib.interfaces.mql5.IMql5DateAndTime#TimeTradeServer(com.dalralix.converter.lib.objects.MqlDateTime)
	 */
	@Override
	public TimeWrapperMql TimeTradeServer(MqlDateTime dt_struct) throws JFException {
		// The struct is filled in the controller's time zone, as in TimeCurrent.
		return TimeCurrent(dt_struct);
	}

}
