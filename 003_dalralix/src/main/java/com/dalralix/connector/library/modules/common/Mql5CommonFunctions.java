/*
 * Binds the shared common functions to the MQL5 interface and adds TesterWithdrawal, which always
 * returns false; every other behaviour comes from AbstractCommonFunctions.
 */
package com.dalralix.connector.library.modules.common;

import com.dalralix.connector.engine.controller.ConnectorController;
import com.dalralix.converter.lib.interfaces.mql5.IMql5CommonFunctions;

/**
 * Mql5 common functions
 */
public class Mql5CommonFunctions extends AbstractCommonFunctions implements IMql5CommonFunctions {

	public Mql5CommonFunctions(ConnectorController controller) {
		super(controller);
	}

	@Override
	public boolean TesterWithdrawal(double money) {
		return false;
	}

}
