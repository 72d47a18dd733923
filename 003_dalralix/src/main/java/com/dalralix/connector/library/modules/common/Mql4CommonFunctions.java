/*
 * Binds the shared common functions to the MQL4 interface, adding nothing, so every behaviour
 * comes from AbstractCommonFunctions.
 */
package com.dalralix.connector.library.modules.common;

import com.dalralix.connector.engine.controller.ConnectorController;
import com.dalralix.converter.lib.interfaces.mql4.IMql4CommonFunctions;

/**
 * Mql4 common functions
 */
public class Mql4CommonFunctions extends AbstractCommonFunctions implements IMql4CommonFunctions {

	public Mql4CommonFunctions(ConnectorController controller) {
		super(controller);
	}

}
